/*
 * Full-screen pre-match screen that shows the own play info against the chosen target, titled for
 * country or region mode, with a close button and a start button. startMatch, reached through the
 * start button, checks stage 16 and charges the entry cost from PkManager. On success it closes
 * the screen, switches to scene 19 and advances the match count, which raises later costs.
 */
package com.jallatro.pk;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

public final class ReadyWindow extends Screen
{
    public static ReadyWindow instance;
    private ReadyPanel myPanel;
    private ReadyPanel rivalPanel;
    private TextSprite titleBack;
    private TextSprite titleSprite;
    private TextSprite vsSprite;
    private Button2 pkButton;
    private Button2 closeButton;

    public static ReadyWindow getInstance()
    {
        if (instance == null)
        {
            instance = new ReadyWindow();
        }
        return instance;
    }

    public ReadyWindow()
    {
        myPanel = null;
        rivalPanel = null;
        titleBack = null;
        titleSprite = null;
        vsSprite = null;
        closeButton = null;
        pkButton = null;
    }

    /**
     * A failed stage check does nothing, and a failed payment leaves pending recharge action 11
     * set; success resets it to -1 before leaving. Example: at matchCount 4 this match costs 0,
     * and advancing makes the next one cost 5000.
     */
    public final void startMatch()
    {
    	GameHub hub = GameHub.getInstance();
        if (hub.gameLoader.tryStage(16))
        {
            RechargeManager.setPendingAction(11);
            // Pay the entry cost for this match
            if (hub.progress.addTickets(-PkManager.getInstance().getRewardCombat(), ""))
            {
            	RechargeManager.setPendingAction(-1);
                stop();
                SceneManager sceneManager = hub.scene;
                sceneManager.setScene((byte) 19);
                PkManager.getInstance().advanceRewardStage();
            }
        }
    }

    @Override
    public void update(long time, Object frameBuffer)
    {
        FrameBuffer buf = (FrameBuffer) frameBuffer;
        // Covers the whole 800x480 area before super.update draws the children on top.
        SpriteDrawer.drawSized(buf, "grey", 0, 0, 800, 480, 255);
        SpriteDrawer.drawSized(buf, "grey", 0, 0, 800, 480, 255);
        super.update(time, frameBuffer);
    }

    @Override
    public void assignIndex()
    {
        // Here the size is set before super.assignIndex, unlike PrizeWindow.
        setSizeValues(850.0F, 500.0F);
        super.assignIndex();
        // Reads the target set by PkManager.selectPlayer, so that call must come before this
        // screen starts.
        myPanel = new ReadyPanel(PkManager.getInstance().getMyPlayInfo(), true);
        rivalPanel = new ReadyPanel(PkManager.getInstance().getTargetPlayInfo(), false);
        addChild(myPanel);
        addChild(rivalPanel);
        myPanel.setPosition(2.0F, 124.0F);
        rivalPanel.setPosition(456.0F, 124.0F);
        titleBack = new TextSprite("pk_ready_title_back", 96.0F, 0.0F);
        titleBack.setOffset(1.1719F, 1.0F);
        addChild(titleBack);
        if (PkManager.getInstance().isCountryMode())
        {
            titleSprite = new TextSprite("pk_ready_title_national", 174.0F, 37.0F);
        }
        else
        {
            titleSprite = new TextSprite("pk_ready_title_regional", 174.0F, 37.0F);
        }
        titleBack.addChild(titleSprite);
        closeButton = new ReadyCloseButton(this, "Common_close_pre");
        closeButton.setHoverText("Common_close");
        // Both buttons get this screen's index as their id, the same value getReadyState returns.
        closeButton.setId(index);
        addChild(closeButton);
        vsSprite = new TextSprite("pk_ready_vs", 324.0F, 113.0F);
        addChild(vsSprite);
        pkButton = new ReadyPkButton(this, "pk_ready_pk");
        pkButton.setSizeValues(185.0F, 68.0F);
        pkButton.setHoverText("pk_ready_pk_pre");
        pkButton.setId(index);
        addChild(pkButton);
    }

    public final int getReadyState()
    {
        return index;
    }
}
