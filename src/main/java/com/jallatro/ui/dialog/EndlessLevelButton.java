/*
 * Builds a 140×140 clickable tile for one endless-campaign level. On click it chooses between
 * opening EndlessScreen and opening MissionPage's prize selection for that level. The inner
 * EndlessLevelClickButton forwards its click to onLevelClicked. That method reads config row 10 +
 * level (level 0 → row 10 … level 3 → row 13) and the star progress from GameHub's progress
 * object.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Rect2;
import game.ui.TextSprite;
import game.ui.Widget;

final class EndlessLevelButton extends Widget {
    public Button2 levelButton = null;
    private int level = 0;

    public EndlessLevelButton(int level) {
        this.level = level;
        this.levelButton = new EndlessLevelClickButton(this, "");
        this.levelButton.setSizeValues(140.0f, 140.0f);
        this.levelButton.setHoverText("Mission_btn_pre");
        this.levelButton.setHitArea(new Rect2(0.0f, 0.0f, 140.0f, 140.0f));
        this.addChild(this.levelButton);
        TextSprite sprite = new TextSprite("Mission_EndLess_" + level, 13.0f, 13.0f);
        this.levelButton.addChild(sprite);
        this.setSize(this.levelButton.getSize());
        // positionsA is indexed by level, so level must be 0..3. For example, level 1 is placed at
        // (518, 55).
        this.setPosition((float) MissionConfig.positionsA[level][0], (float) MissionConfig.positionsA[level][1]);
    }

    public final void onLevelClicked() {
        MusicPlayer.playEffect(10);
        boolean isEntered = false;
        if (this.level == 3) {
            isEntered = false;
            // Level 3 reads column 1 of row 13. A non-numeric value there makes parseInt throw
            // NumberFormatException.
            String endlessParam6 = GameHub.getInstance().progress.findConfigRow(13)[1];
            if (Integer.parseInt(endlessParam6) > 0) {
                isEntered = true;
            }
            // The toast blocks entry only when the last stage has no stars (≤ 0) and the row value
            // is positive. Every other combination, including a row value of zero or less, goes to
            // prize selection.
            if (GameHub.getInstance().progress.getStars(GameHub.getInstance().progress.stageStars.length - 1) <= 0 && isEntered) {
                GameHub.getInstance().dialogs.showToast("亲，只有解锁所有区域关卡后，才能开启无尽战役IV");
                return;
            }

            MissionPage.getInstance().selectPrize(this.level);
        } else {
            if (this.level == 0) {
                String endlessParam3 = GameHub.getInstance().progress.findConfigRow(10)[1];
                if (Integer.parseInt(endlessParam3) > 0) {
                    isEntered = true;
                }
            } else if (this.level == 1) {
                String endlessParam4 = GameHub.getInstance().progress.findConfigRow(11)[1];
                if (Integer.parseInt(endlessParam4) > 0) {
                    isEntered = true;
                }
            } else if (this.level == 2) {
                String endlessParam5 = GameHub.getInstance().progress.findConfigRow(12)[1];
                if (Integer.parseInt(endlessParam5) > 0) {
                    isEntered = true;
                }
            }

            // EndlessScreen opens only when all three hold: total stars are below costs[level]
            // (9), the last stage has no stars, and the row value is positive. For example, 5
            // stars, last stage 0 and row value 1 opens EndlessScreen. Anything else goes to
            // MissionPage.selectPrize.
            if (GameHub.getInstance().progress.sumStars() < MissionConfig.costs[this.level] && GameHub.getInstance().progress.getStars(GameHub.getInstance().progress.stageStars.length - 1) <= 0 && isEntered) {
                EndlessScreen.getInstance().setLevel(this.level);
            } else {
                MissionPage.getInstance().selectPrize(this.level);
            }
        }
    }
}
