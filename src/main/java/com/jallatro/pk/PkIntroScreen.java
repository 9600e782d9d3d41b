/*
 * Builds a singleton PK intro screen that fills 800x480 with the grey image each frame and then
 * runs the base update. assignIndex places a 721x450 container holding a horizontally stretched
 * background, which in turn holds the title, a VIP button, a corner image and a close button. When
 * GameConfig.newYearEdition is set, it adds side columns to the screen and snow decorations to the
 * background. Both buttons call stop on this screen when clicked.
 */
package com.jallatro.pk;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;
import game.ui.Widget;

public final class PkIntroScreen extends Screen {

    public static PkIntroScreen instance = null;

    public static PkIntroScreen getInstance() {
        if (instance == null) {
            instance = new PkIntroScreen();
        }
        return instance;
    }

    private TextSprite introBackground = null;
    private Button2 introButton = null;
    private Button2 closeButton = null;
    private TextSprite rightTopImage = null;

    @Override
    public final void update(long l, Object obj) {
        // The grey fill runs before super.update, so anything the base update draws lands on top
        // of it.
        SpriteDrawer.drawSized((FrameBuffer) obj, "grey", 0, 0, 800, 480, 0xff);
        super.update(l, obj);
    }

    @Override
    public final void assignIndex() {
        super.assignIndex();
        // The screen is sized 850x500, larger than the 800x480 area the grey fill covers.
        setSizeValues(850f, 500f);
        // Container offset to 40,5; the background and everything under it hang from this widget,
        // not from the screen.
        Widget widget = new Widget();
        widget.setSizeValues(721f, 450f);
        widget.setPosition(40f, 5f);
        // The container is not updatable. The GameConfig.newYearEdition branch turns updating on for
        // introBackground only.
        widget.setUpdatable(false);
        addChild(widget);
        introBackground = new TextSprite("pk_Intr_bg", 0f, 31f);
        // Only the x scale is set, to 1.4082031; the y scale is not changed here.
        introBackground.setScaleX(1.4082031f, false);
        widget.addChild(introBackground);
        TextSprite titleBack = new TextSprite("pk_ready_title_back", 107f, -35f);
        introBackground.addChild(titleBack);
        TextSprite titleImage = new TextSprite("pk_ready_title_national", 130f, 37f);
        titleBack.addChild(titleImage);
        // introButton is a PkVipButton, whose click chooses between the VIP dialog and a ranking
        // request.
        introButton = new PkVipButton(this, "pk_Intr_btn");
        introButton.setHoverText("pk_Intr_btn_pre");
        introButton.setId(index);
        introBackground.addChild(introButton);
        rightTopImage = new TextSprite("Common_Dlg_RightTop", 534f, -7f);
        introBackground.addChild(rightTopImage);
        // Both buttons take this screen's index as their id, read after super.assignIndex().
        closeButton = new PkCloseButton(this, "Common_close");
        closeButton.setHoverText("Common_close_pre");
        closeButton.setId(index);
        introBackground.addChild(closeButton);
        if (GameConfig.newYearEdition) {
            introBackground.setUpdatable(true);
            // The two columns go on the screen itself, outside the container, while the snowmen
            // and snow pieces go on introBackground.
            TextSprite wordColLeft = new TextSprite("NY_WordCol_BgL", -18f, 28f);
            // Offsets repeat per image kind: 0.7109,0.7139 for both columns and 0.5391,0.5547 for
            // both snowmen, while the snow sprites get none.
            wordColLeft.setOffset(0.7109f, 0.7139f);
            addChild(wordColLeft);
            TextSprite wordColRight = new TextSprite("NY_WordCol_BgR", 765f, 25f);
            wordColRight.setOffset(0.7109f, 0.7139f);
            addChild(wordColRight);
            TextSprite snowman0 = new TextSprite("NY_decor_snowman0", 138f, 322f);
            snowman0.setOffset(0.5391f, 0.5547f);
            introBackground.addChild(snowman0);
            TextSprite snow2 = new TextSprite("NY_decor_snow2", 14f, 385f);
            introBackground.addChild(snow2);
            TextSprite snow4 = new TextSprite("NY_decor_snow4", 96f, 393f);
            introBackground.addChild(snow4);
            TextSprite snowCracker = new TextSprite("NY_decor_snowcracker", 14f, 336f);
            introBackground.addChild(snowCracker);
            TextSprite snowman1 = new TextSprite("NY_decor_snowman1", 566f, 317f);
            snowman1.setOffset(0.5391f, 0.5547f);
            introBackground.addChild(snowman1);
            TextSprite snow4_2 = new TextSprite("NY_decor_snow4", 588f, 385f);
            introBackground.addChild(snow4_2);
            TextSprite snow3 = new TextSprite("NY_decor_snow3", 524f, 383f);
            introBackground.addChild(snow3);
            TextSprite snow4_3 = new TextSprite("NY_decor_snow4", 6f, -2f);
            introBackground.addChild(snow4_3);
            TextSprite snow3_2 = new TextSprite("NY_decor_snow3", 592f, -14f);
            introBackground.addChild(snow3_2);
            TextSprite snow2_2 = new TextSprite("NY_decor_snow2", 503f, -14f);
            introBackground.addChild(snow2_2);
        }
    }

}
