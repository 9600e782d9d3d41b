/*
 * Button at (556, 390) on the word-collect dialog that redeems the second word set. When
 * hasSecondSet holds, it posts event NY_WordPrize1, grants the prize through redeemSecondSet,
 * refreshes the words, and shows a "+100000" money icon that slides and is then hidden by
 * HidePrizeAction. Otherwise it plays sound 10 and posts message 304 with a not-yet-collected
 * notice. Clicks always return true.
 */
package com.jallatro.newyear;

import app.action.SequenceAction;
import app.action.SlideAction;
import app.action.ActionManager;
import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class SecondPrizeButton extends Button2 {
    SecondPrizeButton(WordCollectDialog dialog, String ref) {
        super(ref, 556.0f, 390.0f);
        this.screen = dialog;
    }

    @Override
    public final boolean canClick() {
        if (EventConfig.getInstance().hasSecondSet()) {
            MessagePoster.postEvent("6", "NY_WordPrize1", "", "");
            EventConfig.getInstance().redeemSecondSet();
            this.screen.refreshWords();
            this.screen.moneyIcon.setPosition(550.0f, 420.0f);
            this.screen.moneyLabel.setText("+100000");
            SlideAction slideLeft = new SlideAction(0.5f, 0.0f, -70.0f);
            HidePrizeAction then_hide = new HidePrizeAction(this);
            this.screen.moneyIcon.setVisible(true);
            ActionManager.getInstance().addAction(this.screen.moneyIcon, new SequenceAction(slideLeft, then_hide));
            MusicPlayer.playEffect(76);
        } else {
            MusicPlayer.playEffect(10);
            GameConfig.pendingMessage = "您还没收集齐春联下联！再接再厉";
            GameHub.sendMessage(304);
        }
        return true;
    }

    final WordCollectDialog screen;
}
