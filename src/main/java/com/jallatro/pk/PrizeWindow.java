package com.jallatro.pk;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

/**
 * Singleton pop-up that shows the player's current place and then either the money prize or a
 * message. Each assignIndex builds new children from PkManager state.
 */
public final class PrizeWindow extends Screen
{
    public static PrizeWindow instance;
    private TextSprite titleSprite, moneyIcon, placeSprite, prizeSprite;
    private PkRankNumberPanel rankPanel;
    private Label prizeLabel;
    private String message;
    private Label messageLabel;
    private Button2 winButton;

    public static PrizeWindow getInstance()
    {
        if (instance == null)
        {
            instance = new PrizeWindow();
        }
        return instance;
    }

    public PrizeWindow()
    {
        titleSprite = null;
        moneyIcon = null;
        placeSprite = null;
        prizeSprite = null;
        rankPanel = null;
        prizeLabel = null;
        message = null;
        messageLabel = null;
        winButton = null;
    }

    @Override
    public void update(long time, Object frameBuffer)
    {
        // Lays a faint grey layer (alpha 20) over the whole 800x480 frame before the children are
        // drawn on top.
        SpriteDrawer.drawSized((FrameBuffer) frameBuffer, "grey", 0, 0, 800, 480, 20);
        super.update(time, frameBuffer);
    }

    /**
     * The text must be stored before start(), because assignIndex reads it to choose between the label
     * and the money prize. It stays set until the next call, so a later plain start() shows the
     * same message.
     */
    public void setMessage(String text)
    {
        message = text;
        super.start();
    }

    @Override
    public void assignIndex()
    {
        super.assignIndex();
        setSizeValues(850.0F, 500.0F);
        titleSprite = new TextSprite("pk_Prize_Tittle", 149.0F, 50.0F);
        addChild(titleSprite);
        if (PkManager.getInstance().isCountryMode())
        {
            placeSprite = new TextSprite("pk_Prize_national", 280.0F, 260.0F);
            addChild(placeSprite);
            // The rank panel is a child of the place sprite, so its x of 139 is relative to that
            // sprite.
            rankPanel = new PkRankNumberPanel(PkManager.getInstance().getMyPlayInfo().getCountryPlace());
            rankPanel.setPosition(139.0F, 0.0F);
            placeSprite.addChild(rankPanel);
        }
        else
        {
            placeSprite = new TextSprite("pk_Prize_regional", 280.0F, 260.0F);
            addChild(placeSprite);
            rankPanel = new PkRankNumberPanel(PkManager.getInstance().getMyPlayInfo().getRegionPlace());
            rankPanel.setPosition(139.0F, 0.0F);
            placeSprite.addChild(rankPanel);
        }

        // Without a message the money prize is shown
        if (message == null)
        {
            prizeSprite = new TextSprite("pk_Prize_prize", 280.0F, 320.0F);
            addChild(prizeSprite);
            moneyIcon = new TextSprite("Icon_Item_Money", 134.0F, 0.0F);
            prizeSprite.addChild(moneyIcon);
            // Shows pendingRewardMoney, which receiveRewardMoney also adds to the player's money, so the
            // figure matches the amount credited.
            prizeLabel = new Label(String.valueOf(PkManager.getInstance().getPendingRewardMoney()), new Vec2(45.0F, 7.0F), new Size(100.0F, 16.0F), 4);
            moneyIcon.addChild(prizeLabel);
        }
        else
        {
            // Stands at the same spot the money prize uses, so only one of the two is ever shown.
            messageLabel = new Label(message, new Vec2(280.0F, 320.0F), new Size(100.0F, 16.0F), 6);
            addChild(messageLabel);
        }

        winButton = new PrizeWinButton(this, "WinButton");
        winButton.setHoverText("WinButtonDown");
        winButton.setId(index);
        addChild(winButton);
    }
    
}
