/*
 * Builds a singleton 800x480 screen whose layout depends on a mode value, so setMode must store it
 * before assignIndex runs. assignIndex nests a grey backdrop, a paper body and a top layer holding
 * images and two buttons, choosing image names by mode and by GameHub.isSimReady(). It then starts
 * three repeating action sequences: one on the get button and a slide, hide, wait and return cycle
 * for each heart. The get button leads to onGetPaper, which may record a pending action and then
 * requests a recharge, and the close button leads to stopIfRunning, which removes those three
 * action targets before the base screen stops.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

final class PaperShowScreen extends Screen {

    /**
     * The one shared instance, created lazily and kept, so mode keeps its last value until setMode
     * changes it.
     */
    private static PaperShowScreen instance = null;
    /**
     * Layout selector read by assignIndex, onGetPaper and shiftItemsUp; the branches here test the
     * values 0 to 3.
     */
    private int mode;
    private TextSprite background;
    private TextSprite greyOverlay;
    private TextSprite paperTop;
    private TextSprite paperBody;
    private Button2 closeButton;
    private Button2 getButton;
    private TextSprite hintBadge;
    private TextSprite moneyLabel;
    private TextSprite assistImage;
    private TextSprite crackerImage;
    private TextSprite noticeGetImage;
    private TextSprite getHappyImage;
    /**
     * Package-visible so HideHeartAction, ShowHeartAction and HideHeart2Action can hide, move and
     * show the hearts.
     */
    TextSprite heartImage;
    TextSprite heart2Image;
    private TextSprite titleImage;

    /**
     * Creates the instance through the private constructor on first use, starting with mode 0 and
     * every sprite null.
     */
    public static PaperShowScreen getInstance() {
        if(instance == null) {
            instance = new PaperShowScreen();
        }
        return instance;
    }

    /**
     * Only changes the layout if called before assignIndex; onGetPaper reads the value again at
     * click time.
     */
    public final void setMode(int i) {
        mode = i;
    }

    /**
     * Builds the view tree: background holds paperBody, paperBody holds paperTop and the hint
     * badge, and paperTop holds the buttons, images and hearts.
     */
    @Override
    public final void assignIndex() {
        // The base call comes first; the setId calls below read the index field after it.
        super.assignIndex();
        setSizeValues(800F, 480F);
        // Two full-size sprites of the same grey image, the second nested inside the first.
        background = new TextSprite("grey", 0F, 0F);
        background.setSizeValues(800F, 480F);
        addChild(background);
        greyOverlay = new TextSprite("grey", 0F, 0F);
        greyOverlay.setSizeValues(800F, 480F);
        background.addChild(greyOverlay);
        paperBody = new TextSprite("newyear_paper_show_back_body", 137F, 128F);
        paperBody.setSizeValues(512F, 290F);
        background.addChild(paperBody);
        paperTop = new TextSprite("newyear_paper_show_back_top", 0F, -76F);
        paperBody.addChild(paperTop);
        closeButton = new PaperShowCloseButton(this, "Common_close");
        closeButton.setHoverText("Common_close_pre");
        closeButton.setId(index);
        paperTop.addChild(closeButton);
        // Modes 2 and 3 use the gift title and gift images; every other mode, 0 and 1 included,
        // uses the happy title with the assist and cracker images, the title sitting 30 lower.
        if(mode == 2 || mode == 3) {
            titleImage = new TextSprite("newyear_paper_show_title_three", 156F, 17F);
            if(GameHub.isSimReady()) {
                getHappyImage = new TextSprite("newyear_paper_show_three_dircribe_dianxin", 10F, 289F);
            } else {
                getHappyImage = new TextSprite("newyear_paper_show_three_dircribe", 10F, 289F);
            }
            assistImage = new TextSprite("newyear_paper_show_gift", 18F, 67F);
            crackerImage = new TextSprite("newyear_paper_show_gift2", 358F, 103F);
        } else {
            titleImage = new TextSprite("newyear_paper_show_title_happy", 156F, 47F);
            assistImage = new TextSprite("newyear_paper_show_assist", 68F, 151F);
            if(GameHub.isSimReady()) {
                getHappyImage = new TextSprite("newyear_paper_show_get_happy_dianxin", 10F, 289F);
            } else {
                getHappyImage = new TextSprite("newyear_paper_show_get_happy", 10F, 289F);
            }
            crackerImage = new TextSprite("newyear_paper_show_cracker", 349F, 145F);
        }
        // When GameHub.isSimReady() is true, the _dianxin or money20 variant of each image name is
        // chosen here and in the branches above.
        if(GameHub.isSimReady()) {
            moneyLabel = new TextSprite("newyear_paper_show_money20", 193F, 115F);
        } else {
            moneyLabel = new TextSprite("newyear_paper_show_money", 193F, 115F);
        }
        paperTop.addChild(assistImage);
        paperTop.addChild(titleImage);
        paperTop.addChild(getHappyImage);
        paperTop.addChild(crackerImage);
        paperTop.addChild(moneyLabel);
        getButton = new PaperShowGetButton(this, "newyear_paper_show_get");
        getButton.setHoverText("newyear_paper_show_get_pre");
        // The get button is given an explicit 255x75 size, unlike the close button.
        getButton.setSizeValues(255F, 75F);
        getButton.setId(index);
        paperTop.addChild(getButton);
        // Starts hidden; shiftItemsUp shows it in place of the get button for modes 0 and 1.
        noticeGetImage = new TextSprite("newyear_paper_show_notice_get", 142F, 128F);
        noticeGetImage.setVisible(false);
        paperTop.addChild(noticeGetImage);
        // A positive remaining time picks the return badge; otherwise the first badge is picked
        // only if the offer has not started, and when both tests fail hintBadge keeps its earlier
        // value.
        if(GameHub.getInstance().progress.getRemainingTime() > 0L) {
            hintBadge = new TextSprite("newyear_paper_show_return", 41F, -41F);
        } else if(!GameHub.getInstance().progress.hasOfferStarted()) {
            hintBadge = new TextSprite("newyear_paper_show_first", 41F, -41F);
        }
        paperBody.addChild(hintBadge);
        // Modes 1 and 3 call shiftItemsUp, but it only acts for modes 0 and 1, so mode 1 hides the
        // get button and moves three images while mode 3 keeps the layout.
        if(mode == 3 || mode == 1) {
            shiftItemsUp();
        }
        // Two MoveToAction steps of 2.0 each, toward 0.92,0.92 and then back to 1.0,1.0, so every
        // cycle ends on its starting values.
        SequenceAction sequenceaction = new SequenceAction(new MoveToAction(2.0F, 0.92F, 0.92F), new MoveToAction(2.0F, 1.0F, 1.0F));
        // All three sequences here use a repeat count of -1; stopIfRunning removes their targets
        // from ActionManager.
        sequenceaction.setRepeat(-1);
        ActionManager.getInstance().addAction(getButton, sequenceaction);
        // Start positions 165,352 and 281,352; ShowHeartAction resets heartImage to the same
        // 165,352, so change both together.
        heartImage = new TextSprite("newyear_paper_show_heart", 165F, 352F);
        heart2Image = new TextSprite("newyear_paper_show_heart2", 281F, 352F);
        paperTop.addChild(heartImage);
        paperTop.addChild(heart2Image);
        // Each heart slides away, hides, waits, then returns to its start and shows again
        SequenceAction sequenceaction1 = new SequenceAction(new SlideAction(0.4F, -50F, -40F), new HideHeartAction(this));
        // Pause of 2 between hiding the heart and bringing it back.
        sequenceaction1.addAction(new CountdownAction(2F));
        sequenceaction1.addAction(new ShowHeartAction(this));
        sequenceaction1.setRepeat(-1);
        ActionManager.getInstance().addAction(heartImage, sequenceaction1);
        // Mirror of the first heart's slide: the same 0.4 and -40, with the sign of the 50
        // flipped.
        SequenceAction sequenceaction2 = new SequenceAction(new SlideAction(0.4F, 50F, -40F), new HideHeart2Action(this));
        sequenceaction2.addAction(new CountdownAction(2F));
        // The second heart comes back through TimerRevealAction instead of ShowHeartAction.
        sequenceaction2.addAction(new TimerRevealAction(this));
        sequenceaction2.setRepeat(-1);
        ActionManager.getInstance().addAction(heart2Image, sequenceaction2);
    }

    /**
     * Mode 0 sets pending action 21 and mode 2 sets 22, while modes 1 and 3 set none; each call
     * then requests recharge 5 when the sim is ready, or 6 otherwise.
     */
    public final void onGetPaper() {
        if(mode == 0) {
            RechargeManager.setPendingAction(21);
        } else if(mode == 2) {
            RechargeManager.setPendingAction(22);
        }
        if(GameHub.isSimReady()) {
            RechargeManager.requestRecharge(5);
        } else {
            RechargeManager.requestRecharge(6);
        }
    }

    /**
     * Removes every action target started in assignIndex before delegating to
     * Screen.stopIfRunning.
     */
    @Override
    public final void stopIfRunning() {
        ActionManager.getInstance().removeTarget(getButton);
        ActionManager.getInstance().removeTarget(heartImage);
        ActionManager.getInstance().removeTarget(heart2Image);
        super.stopIfRunning();
    }

    /**
     * For modes 0 and 1, swaps the get button for the notice image, hides getHappyImage and adds
     * 50 to the y of assistImage, moneyLabel and crackerImage; other modes are left as they are.
     * It needs the sprites from assignIndex, and a second call adds another 50, for 100 in total.
     */
    public final void shiftItemsUp() {
        if(mode == 1 || mode == 0) {
            getButton.setEnabled(false);
            getButton.setVisible(false);
            noticeGetImage.setVisible(true);
            getHappyImage.setVisible(false);
        }
        if(mode == 1 || mode == 0) {
            assistImage.setPosition(assistImage.getX(), 50F + assistImage.getY());
            moneyLabel.setPosition(moneyLabel.getX(), 50F + moneyLabel.getY());
            crackerImage.setPosition(crackerImage.getX(), 50F + crackerImage.getY());
        }
    }

    /**
     * Private, so getInstance is the only way in; mode starts at 0 and every sprite stays null
     * until assignIndex.
     */
    private PaperShowScreen() {
        mode = 0;
        background = null;
        greyOverlay = null;
        paperTop = null;
        paperBody = null;
        closeButton = null;
        getButton = null;
        hintBadge = null;
        moneyLabel = null;
        assistImage = null;
        crackerImage = null;
        noticeGetImage = null;
        getHappyImage = null;
        heartImage = null;
        heart2Image = null;
        titleImage = null;
    }
}
