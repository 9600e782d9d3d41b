/*
 * Builds one 350×160 mission tile for a stage. It holds a back sprite with three star sprites, a
 * title label built from the stage's tip, and a stage button whose class depends on whether the
 * stage is locked. Both button classes forward clicks to confirmSelection. That method either
 * starts the stage through MissionDialog and MissionPage or shows a toast when the stage is
 * locked.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class MissionBox extends Widget {
    private int missionIndex = 0;
    private TextSprite boxBack = null;
    private Label titleLabel = null;
    private TextSprite[] stars = new TextSprite[3];
    private Button2 currentButton = null;
    private boolean unlocked = false;

    public MissionBox(int stage, int buttonId) {
        this.setSize(new Size(350.0f, 160.0f));
        // missionIndex is one-based, so stage 0 is stored as 1; this value is later passed to
        // setStage.
        this.missionIndex = stage + 1;

        Object textMgr = TextSprite.textureManager;
        this.boxBack = new TextSprite("dlg_mission_box_back", 3.0f, 107.0f);
        this.addChild(this.boxBack);

        // The stars sit 24 px apart inside boxBack, at x = 24, 48 and 72.
        for (int i = 0; i < 3; ++i) {
            this.stars[i] = new TextSprite("Mission_star", 24 * i + 24, 3.0f);
            this.boxBack.addChild(this.stars[i]);
        }

        String tipClass = GameHub.getInstance().progress.getTip(stage);
        String title = "-" + tipClass + "-";
        this.titleLabel = new Label(title, new Vec2(7.0f, -20.0f), new Size(100.0f, 20.0f), 4);
        this.addChild(this.titleLabel);

        int starCount = GameHub.getInstance().progress.getStars(stage);
        // -1 marks a stage that is still locked
        if (starCount == -1) {
            this.titleLabel.setColour(39);
            for (int i = 0; i < 3; ++i) {
                this.stars[i].setText("Mission_star_dis");
            }
            String className = GameHub.getInstance().progress.getClassName(stage);
            // A locked stage gets a plain MissionBoxButton with the '_dis' image and no hover
            // image. Because unlocked stays false, its clicks only produce the toast.
            this.currentButton = new MissionBoxButton(this, className + "_dis");
            this.currentButton.setId(buttonId);
            this.addChild(this.currentButton);
            this.unlocked = false;
        } else {
            this.titleLabel.setColour(4);
            String className2 = GameHub.getInstance().progress.getClassName(stage);
            // An unlocked stage gets MissionBoxPreButton, which enlarges while pressed and has a
            // '_pre' hover image.
            this.currentButton = new MissionBoxPreButton(this, className2);
            this.currentButton.setHoverText(GameHub.getInstance().progress.getClassName(stage) + "_pre");
            this.addChild(this.currentButton);
            this.currentButton.setId(buttonId);

            int i;
            // Filled stars come first and dark stars fill the rest; for example, starCount 2 gives
            // star, star, dark. This assumes starCount is 0..3, the size of the stars array.
            for (i = 0; i < starCount; ++i) {
                this.stars[i].setText("Mission_star");
            }

            for (i = starCount; i < 3; ++i) {
                this.stars[i].setText("Mission_star_dark");
            }

            this.unlocked = true;
        }
    }

    /**
     * For an unlocked box, clears both the endless and timed mode flags before setting the stage.
     * It then stops MissionDialog and puts MissionPage into its reward state with the pending flag
     * set.
     */
    public final void confirmSelection() {
        if (this.unlocked) {
            GameHub.getInstance().progress.endlessMode = false;
            GameHub.getInstance().progress.timedMode = false;
            GameHub.getInstance().progress.setStage(this.missionIndex);
            MusicPlayer.playEffect(10);
            MissionDialog.getInstance().stop();
            MissionPage.getInstance().startRewardState();
            MissionPage.getInstance().setRewardPending(true);
        } else {
            // A locked box still plays the click sound but changes no progress state.
            MusicPlayer.playEffect(10);
            GameHub.getInstance().dialogs.showToast("需求解锁上一关卡才可以挑战");
        }

    }
}
