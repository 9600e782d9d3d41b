/*
 * Registers image assets as named textures in the jPCT TextureManager singleton. Each screen or
 * dialog has one method that runs a fixed list of loadTexture or loadTextureWithMode calls. Both
 * helpers first look the requested name up in the sprite-frame map held by GameHub's loader. On a
 * hit, the frame's image name becomes the registration key and the file is read from
 * package/<image>; otherwise it is read from the given path. A name already in the manager is not
 * loaded again, so groups can run repeatedly and can overlap. A TextureLoader must be constructed
 * before any asset is opened, because that sets the static resources field.
 */
package com.jallatro.texture;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.sprite.SpriteFrame;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.dialog.MainLoadingScreen;

import java.io.IOException;

/**
 * Nearly everything is static. The only per-instance state is the two once-only flags used by
 * loadWeaponSelectTextures and loadVipTextures. The constructor writes into static fields that
 * every caller shares.
 */
public final class TextureLoader {
    /**
     * Written only by the constructor and read on every asset open. It stays null until the first
     * TextureLoader is built, and each later construction replaces it with the newest context's
     * Resources.
     */
    public static Resources resources = null;
    /**
     * Captured once when the class initialises and used by loadTexture, loadTextureWithMode and
     * the unload methods. Several group methods call TextureManager.getInstance() again instead,
     * which returns this same jPCT singleton.
     */
    public static TextureManager textureManager = TextureManager.getInstance();
    /**
     * Per-instance guard for loadVipTextures. Nothing in this class resets it, so each instance
     * loads that group through that method at most once.
     */
    private boolean vipLoaded = false;
    /**
     * Per-instance guard for loadWeaponSelectTextures. Like vipLoaded, nothing here sets it back
     * to false.
     */
    private boolean weaponSelectLoaded = false;

    /**
     * Must run before any group that reaches loadTexture without checking resources, because
     * opening an asset dereferences that static field. It also points SpriteDrawer.currentTexture
     * at the TextureHolder singleton, which changes shared drawing state rather than this object.
     */
    public TextureLoader(Context context) {
        resources = context.getResources();
        SpriteDrawer.currentTexture=TextureHolder.getInstance();
    }

    /**
     * Loads seven fixed textures from textures/PkBala/, each registered under its file stem unless
     * the frame map redirects it. There is no resources check here, so a TextureLoader must
     * already have been constructed.
     */
    public static void loadPkBalaTextures() {
        loadTexture("Wining", "PkBala/Wining.png");
        loadTexture("RankUp", "PkBala/RankUp.png");
        loadTexture("RankDown", "PkBala/RankDown.png");
        loadTexture("Credits", "PkBala/Credits.png");
        loadTexture("Failing", "PkBala/Failing.png");
        loadTexture("FailButton", "PkBala/FailButton.png");
        loadTexture("FailButtonDown", "PkBala/FailButtonDown.png");
    }

    /**
     * Loads the Pri dialog set: one background, two text images and TeHui_0 through TeHui_4. There
     * is no resources guard.
     */
    public static void loadPriTextures() {
        loadTexture("Dlg_Pri_Bg", "Pri/Dlg_Pri_Bg.png");
        loadTexture("Dlg_Pri_Text_01", "Pri/Dlg_Pri_Text_01.png");
        loadTexture("Dlg_Pri_Text_1", "Pri/Dlg_Pri_Text_1.png");
        loadTexture("TeHui_0", "Pri/TeHui_0.png");
        loadTexture("TeHui_1", "Pri/TeHui_1.png");
        loadTexture("TeHui_2", "Pri/TeHui_2.png");
        loadTexture("TeHui_3", "Pri/TeHui_3.png");
        loadTexture("TeHui_4", "Pri/TeHui_4.png");
    }

    /**
     * Loads seventeen textures from dlg_TS. The background is a .jpg and the rest are .png. The
     * file type only appears in the path string; loadTexture takes the same steps for both.
     */
    public static void loadTsDialogTextures() {
        loadTexture("dlgTS_bg", "dlg_TS/dlgTS_bg.jpg");
        loadTexture("DlgTS_Award_20", "dlg_TS/DlgTS_Award_20.png");
        loadTexture("DlgTS_Award_30", "dlg_TS/DlgTS_Award_30.png");
        loadTexture("dlgTS_Buy", "dlg_TS/dlgTS_Buy.png");
        loadTexture("dlgTS_Buy_pre", "dlg_TS/dlgTS_Buy_pre.png");
        loadTexture("DlgTS_Money_20", "dlg_TS/DlgTS_Money_20.png");
        loadTexture("DlgTS_Money_30", "dlg_TS/DlgTS_Money_30.png");
        loadTexture("DlgTS_Price_20", "dlg_TS/DlgTS_Price_20.png");
        loadTexture("DlgTS_Price_30", "dlg_TS/DlgTS_Price_30.png");
        loadTexture("DlgTS_Return_20", "dlg_TS/DlgTS_Return_20.png");
        loadTexture("DlgTS_Return_30", "dlg_TS/DlgTS_Return_30.png");
        loadTexture("DlgTS_Text_first1", "dlg_TS/DlgTS_Text_first1.png");
        loadTexture("DlgTS_Text_first2", "dlg_TS/DlgTS_Text_first2.png");
        loadTexture("DlgTS_Text_return1", "dlg_TS/DlgTS_Text_return1.png");
        loadTexture("DlgTS_Text_return2", "dlg_TS/DlgTS_Text_return2.png");
        loadTexture("DlgTS_Tittle_First", "dlg_TS/DlgTS_Tittle_First.png");
        loadTexture("DlgTS_Tittle_Return", "dlg_TS/DlgTS_Tittle_Return.png");
    }

    /**
     * Loads the Christmas event set, which includes the CA_ and CR_ images in the same folder.
     */
    public static void loadChristmasTextures() {
        loadTexture("CT_back", "Christmas/CT_back.png");
        loadTexture("CT_back1", "Christmas/CT_back1.png");
        loadTexture("CT_btn_Award", "Christmas/CT_btn_Award.png");
        loadTexture("CT_btn_Award_pre", "Christmas/CT_btn_Award_pre.png");
        loadTexture("CT_btn_close", "Christmas/CT_btn_close.png");
        loadTexture("CT_btn_close_pre", "Christmas/CT_btn_close_pre.png");
        loadTexture("CT_btn_Rank", "Christmas/CT_btn_Rank.png");
        loadTexture("CT_btn_Rank_pre", "Christmas/CT_btn_Rank_pre.png");
        loadTexture("CT_shine", "Christmas/CT_shine.png");
        loadTexture("CT_shine1", "Christmas/CT_shine1.png");
        loadTexture("CT_text_1W", "Christmas/CT_text_1W.png");
        loadTexture("CT_text_free", "Christmas/CT_text_free.png");
        loadTexture("CT_tree", "Christmas/CT_tree.png");
        loadTexture("CT_Ribbon", "Christmas/CT_Ribbon.png");
        // i runs from 0 to 10, so this adds CT_leb0 through CT_leb10, eleven textures. Raising the
        // bound needs matching asset files, or each missing one ends in a caught IOException and a
        // printed stack trace.
        for (int i = 0; i < 11; i++) {
            loadTexture("CT_leb" + i, "Christmas/CT_leb" + i + ".png");
        }
        loadTexture("CA_Back", "Christmas/CA_Back.png");
        loadTexture("CA_Shine", "Christmas/CA_Shine.png");
        loadTexture("CR_Back", "Christmas/CR_Back.png");
        loadTexture("CR_Back1", "Christmas/CR_Back1.png");
        loadTexture("CR_btn_Rank", "Christmas/CR_btn_Rank.png");
        loadTexture("CR_btn_Rank_pre", "Christmas/CR_btn_Rank_pre.png");
        loadTexture("Mission_btn_Christmas", "Christmas/Mission_btn_Christmas.png");
        loadTexture("Mission_btn_Christmas_pre", "Christmas/Mission_btn_Christmas_pre.png");
        loadTexture("CA_Item_Money", "Christmas/CA_Item_Money.png");
        loadTexture("CA_Item_Bullets", "Christmas/CA_Item_Bullets.png");
        loadTexture("CA_Item_Box", "Christmas/CA_Item_Box.png");
    }

    /**
     * Loads nine dlg_FireNE textures. The background is a JPEG; the three gun images and the
     * button normal/pressed pairs are PNGs.
     */
    public static void loadFireNeTextures() {
        loadTexture("dlg_FireNE_Bg", "dlg_FireNE/dlg_FireNE_Bg.jpg");
        loadTexture("dlg_FireNE_Gun0", "dlg_FireNE/dlg_FireNE_Gun0.png");
        loadTexture("dlg_FireNE_Gun1", "dlg_FireNE/dlg_FireNE_Gun1.png");
        loadTexture("dlg_FireNE_Gun2", "dlg_FireNE/dlg_FireNE_Gun2.png");
        loadTexture("dlg_FireNE_tittle", "dlg_FireNE/dlg_FireNE_tittle.png");
        loadTexture("dlg_FireNE_BtnBuy", "dlg_FireNE/dlg_FireNE_BtnBuy.png");
        loadTexture("dlg_FireNE_BtnBuy_pre", "dlg_FireNE/dlg_FireNE_BtnBuy_pre.png");
        loadTexture("dlg_FireNE_BtnGo", "dlg_FireNE/dlg_FireNE_BtnGo.png");
        loadTexture("dlg_FireNE_BtnGo_pre", "dlg_FireNE/dlg_FireNE_BtnGo_pre.png");
    }

    /**
     * Loads twenty-one dlg_crackers textures. Each button and prize image comes with its _pre or
     * _dis variant, so both states are registered before the dialog needs them.
     */
    public static void loadCrackersTextures() {
        loadTexture("Dlg_Crackers_Bg", "dlg_crackers/Dlg_Crackers_Bg.jpg");
        loadTexture("Dlg_Crackers_Bg1", "dlg_crackers/Dlg_Crackers_Bg1.jpg");
        loadTexture("Dlg_Crackers_btn_ok", "dlg_crackers/Dlg_Crackers_btn_ok.png");
        loadTexture("Dlg_Crackers_btn_ok_pre", "dlg_crackers/Dlg_Crackers_btn_ok_pre.png");
        loadTexture("Dlg_Crackers_buff_bg", "dlg_crackers/Dlg_Crackers_buff_bg.png");
        loadTexture("Dlg_Crackers_buff2", "dlg_crackers/Dlg_Crackers_buff2.png");
        loadTexture("Dlg_Crackers_buff3", "dlg_crackers/Dlg_Crackers_buff3.png");
        loadTexture("Dlg_Crackers_buff5", "dlg_crackers/Dlg_Crackers_buff5.png");
        loadTexture("Dlg_Crackers_buff10", "dlg_crackers/Dlg_Crackers_buff10.png");
        loadTexture("Dlg_Crackers_crackers", "dlg_crackers/Dlg_Crackers_crackers.png");
        loadTexture("Dlg_Crackers_crackers_ex", "dlg_crackers/Dlg_Crackers_crackers_ex.png");
        loadTexture("Dlg_Crackers_dlg", "dlg_crackers/Dlg_Crackers_dlg.png");
        loadTexture("Dlg_Crackers_left", "dlg_crackers/Dlg_Crackers_left.png");
        loadTexture("Dlg_Crackers_Nian", "dlg_crackers/Dlg_Crackers_Nian.png");
        loadTexture("Dlg_Crackers_Nian_shine", "dlg_crackers/Dlg_Crackers_Nian_shine.png");
        loadTexture("Dlg_Crackers_prize", "dlg_crackers/Dlg_Crackers_prize.png");
        loadTexture("Dlg_Crackers_prize_dis", "dlg_crackers/Dlg_Crackers_prize_dis.png");
        loadTexture("Dlg_Crackers_progress", "dlg_crackers/Dlg_Crackers_progress.png");
        loadTexture("Dlg_Crackers_text0", "dlg_crackers/Dlg_Crackers_text0.png");
        loadTexture("Dlg_Crackers_text1", "dlg_crackers/Dlg_Crackers_text1.png");
        loadTexture("Dlg_Crackers_text2", "dlg_crackers/Dlg_Crackers_text2.png");
    }

    /**
     * Loads the word-collection images plus a JPEG background and shine and the button pair.
     */
    public static void loadWordColTextures() {
        // Each pass loads an enabled image and a _dis image for the same index. For example, i = 3
        // gives NY_WordCol_3 and NY_WordCol_dis_3, so the ten passes add twenty textures.
        for (int i = 0; i < 10; i++) {
            loadTexture("NY_WordCol_" + i, "NY_WordCol/NY_WordCol_" + i + ".png");
            loadTexture("NY_WordCol_dis_" + i, "NY_WordCol/NY_WordCol_dis_" + i + ".png");
        }
        loadTexture("NY_WordCol_Bg", "NY_WordCol/NY_WordCol_Bg.jpg");
        loadTexture("NY_WordCol_shine", "NY_WordCol/NY_WordCol_shine.jpg");
        loadTexture("NY_WordCol_btn", "NY_WordCol/NY_WordCol_btn.png");
        loadTexture("NY_WordCol_btn_pre", "NY_WordCol/NY_WordCol_btn_pre.png");
    }

    /**
     * Loads the red-paper set from one folder, newyear_redpaper. The newyear_redpaper_ and
     * newyear_paper_show_ prefixes share that folder, and every call goes through the same
     * duplicate check in loadTexture.
     */
    public static void loadRedPaperTextures() {
        loadTexture("newyear_redpaper_back", "newyear_redpaper/newyear_redpaper_back.png");
        loadTexture("newyear_redpaper_back_light", "newyear_redpaper/newyear_redpaper_back_light.png");
        loadTexture("newyear_redpaper_choose", "newyear_redpaper/newyear_redpaper_choose.png");
        loadTexture("newyear_redpaper_get", "newyear_redpaper/newyear_redpaper_get.png");
        loadTexture("newyear_redpaper_get_pre", "newyear_redpaper/newyear_redpaper_get_pre.png");
        loadTexture("newyear_redpaper_happy_paper", "newyear_redpaper/newyear_redpaper_happy_paper.png");
        loadTexture("newyear_redpaper_three_paper", "newyear_redpaper/newyear_redpaper_three_paper.png");
        loadTexture("newyear_redpaper_title", "newyear_redpaper/newyear_redpaper_title.png");
        loadTexture("newyear_paper_show_back_body", "newyear_redpaper/newyear_paper_show_back_body.jpg");
        loadTexture("newyear_paper_show_get", "newyear_redpaper/newyear_paper_show_get.png");
        loadTexture("newyear_paper_show_get_pre", "newyear_redpaper/newyear_paper_show_get_pre.png");
        loadTexture("newyear_paper_show_money", "newyear_redpaper/newyear_paper_show_money.png");
        loadTexture("newyear_paper_show_couplet", "newyear_redpaper/newyear_paper_show_couplet.png");
        loadTexture("newyear_paper_show_cracker", "newyear_redpaper/newyear_paper_show_cracker.png");
        loadTexture("newyear_paper_show_assist", "newyear_redpaper/newyear_paper_show_assist.png");
        loadTexture("newyear_paper_show_notice_get", "newyear_redpaper/newyear_paper_show_notice_get.png");
        loadTexture("newyear_paper_show_title_happy", "newyear_redpaper/newyear_paper_show_title_happy.png");
        loadTexture("newyear_paper_show_title_three", "newyear_redpaper/newyear_paper_show_title_three.png");
        loadTexture("newyear_paper_show_get_happy", "newyear_redpaper/newyear_paper_show_get_happy.png");
        loadTexture("newyear_paper_show_get_three", "newyear_redpaper/newyear_paper_show_get_three.png");
        loadTexture("newyear_paper_show_show", "newyear_redpaper/newyear_paper_show_show.png");
        loadTexture("newyear_paper_show_show_pre", "newyear_redpaper/newyear_paper_show_show_pre.png");
        loadTexture("newyear_paper_show_first", "newyear_redpaper/newyear_paper_show_first.png");
        loadTexture("newyear_paper_show_return", "newyear_redpaper/newyear_paper_show_return.png");
        loadTexture("newyear_paper_show_gift", "newyear_redpaper/newyear_paper_show_gift.png");
        loadTexture("newyear_paper_show_gift2", "newyear_redpaper/newyear_paper_show_gift2.png");
        loadTexture("newyear_paper_show_heart", "newyear_redpaper/newyear_paper_show_heart.png");
        loadTexture("newyear_paper_show_heart2", "newyear_redpaper/newyear_paper_show_heart2.png");
        loadTexture("newyear_paper_show_lottery", "newyear_redpaper/newyear_paper_show_lottery.png");
        loadTexture("newyear_paper_show_lottery_pre", "newyear_redpaper/newyear_paper_show_lottery_pre.png");
        loadTexture("newyear_paper_show_three_dircribe", "newyear_redpaper/newyear_paper_show_three_dircribe.png");
        loadTexture("newyear_paper_show_item_back", "newyear_redpaper/newyear_paper_show_item_back.png");
        loadTexture("newyear_paper_show_item_cracker", "newyear_redpaper/newyear_paper_show_item_cracker.png");
        loadTexture("newyear_paper_show_item_money", "newyear_redpaper/newyear_paper_show_item_money.png");
        loadTexture("newyear_paper_show_item_cuplet", "newyear_redpaper/newyear_paper_show_item_cuplet.png");
        loadTexture("newyear_paper_show_heart", "newyear_redpaper/newyear_paper_show_heart.png");
        loadTexture("newyear_paper_show_heart2", "newyear_redpaper/newyear_paper_show_heart2.png");
        loadTexture("newyear_paper_show_money20", "newyear_redpaper/newyear_paper_show_money20.png");
        loadTexture("newyear_paper_show_get_happy_dianxin", "newyear_redpaper/newyear_paper_show_get_happy_dianxin.png");
        loadTexture("newyear_paper_show_three_dircribe_dianxin", "newyear_redpaper/newyear_paper_show_three_dircribe_dianxin.png");
    }

    /**
     * Loads the New Year main dialog. It also pulls three images from other event folders.
     */
    public static void loadNyMainTextures() {
        // i takes 0, 1 and 2, giving dlg_NYMain_Bg0, dlg_NYMain_Text0, then Bg1/Text1 and
        // Bg2/Text2: six textures.
        for (int i = 0; i < 3; i++) {
            loadTexture("dlg_NYMain_Bg" + i, "dlg_NY_Main/dlg_NYMain_Bg" + i + ".png");
            loadTexture("dlg_NYMain_Text" + i, "dlg_NY_Main/dlg_NYMain_Text" + i + ".png");
        }
        loadTexture("dlg_NYMain_Tittle", "dlg_NY_Main/dlg_NYMain_Tittle.png");
        loadTexture("dlg_NYMain_Lantern", "dlg_NY_Main/dlg_NYMain_Lantern.png");
        loadTexture("dlg_NYMain_btn", "dlg_NY_Main/dlg_NYMain_btn.png");
        loadTexture("dlg_NYMain_btn_pre", "dlg_NY_Main/dlg_NYMain_btn_pre.png");
        loadTexture("dlg_NYMain_RedPoint", "dlg_NY_Main/dlg_NYMain_RedPoint.png");
        // newyear_paper_show_back_top, NY_WordCol_BgL and NY_WordCol_BgR are read from the
        // red-paper and word-collection folders. loadRedPaperTextures and loadWordColTextures do
        // not list these three names, so only this method registers them.
        loadTexture("newyear_paper_show_back_top", "newyear_redpaper/newyear_paper_show_back_top.png");
        loadTexture("NY_WordCol_BgL", "NY_WordCol/NY_WordCol_BgL.png");
        loadTexture("NY_WordCol_BgR", "NY_WordCol/NY_WordCol_BgR.png");
    }

    /**
     * Loads the New Year login calendar: numbered tiles plus left/right backgrounds, frames and
     * button states.
     */
    public static void loadNewYearLoginTextures() {
        // The range starts at 1 and includes 14, giving newyear_login_1 through newyear_login_14.
        // No newyear_login_0 is requested.
        for (int i = 1; i <= 14; i++) {
            loadTexture("newyear_login_" + i, "newyear_login/newyear_login_" + i + ".png");
        }
        loadTexture("newyear_login_back_left", "newyear_login/newyear_login_back_left.jpg");
        loadTexture("newyear_login_back_right", "newyear_login/newyear_login_back_right.jpg");
        loadTexture("newyear_login_frame_left", "newyear_login/newyear_login_frame_left.png");
        loadTexture("newyear_login_frame_right", "newyear_login/newyear_login_frame_right.png");
        loadTexture("newyear_login_get", "newyear_login/newyear_login_get.png");
        loadTexture("newyear_login_get_pre", "newyear_login/newyear_login_get_pre.png");
        loadTexture("newyear_login_got", "newyear_login/newyear_login_got.png");
        loadTexture("newyear_login_lantern_right", "newyear_login/newyear_login_lantern_right.png");
        loadTexture("newyear_login_locked", "newyear_login/newyear_login_locked.png");
        loadTexture("newyear_login_title", "newyear_login/newyear_login_title.png");
    }

    /**
     * Loads New Year decorations and buttons from textures/newyear.
     */
    public static void loadNewYearTextures() {
        // i takes only 1 and 2. Each pass registers three names, for example NY_btn_right1,
        // NY_btn_right1_pre and NY_text_R1, so the loop adds six textures.
        for (int i = 1; i < 3; i++) {
            loadTexture("NY_btn_right" + i, "newyear/NY_btn_right" + i + ".png");
            loadTexture("NY_btn_right" + i + "_pre", "newyear/NY_btn_right" + i + "_pre.png");
            loadTexture("NY_text_R" + i, "newyear/NY_text_R" + i + ".png");
        }
        loadTexture("newyear_mission", "newyear/newyear_mission.png");
        loadTexture("newyear_mission1", "newyear/newyear_mission1.png");
        loadTexture("NY_Mission_btn", "newyear/NY_Mission_btn.png");
        loadTexture("NY_Mission_btn_pre", "newyear/NY_Mission_btn_pre.png");
        loadTexture("NY_decor_lantern_couplet_left", "newyear/NY_decor_lantern_couplet_left.png");
        loadTexture("NY_decor_lantern_couplet_right", "newyear/NY_decor_lantern_couplet_right.png");
        // Adds NY_decor_snow0 through NY_decor_snow4, five images.
        for (int i = 0; i < 5; i++) {
            loadTexture("NY_decor_snow" + i, "newyear/NY_decor_snow" + i + ".png");
        }
        loadTexture("NY_decor_snowman0", "newyear/NY_decor_snowman0.png");
        loadTexture("NY_decor_snowman1", "newyear/NY_decor_snowman1.png");
        loadTexture("NY_decor_snowcracker", "newyear/NY_decor_snowcracker.png");
    }

    /**
     * Loads twelve dlg_tsWeapon textures: six JPEGs in L/R pairs for 3, 6 and 9, then PNG overlays
     * for the role and text images.
     */
    public static void loadTsWeaponTextures() {
        loadTexture("dlg_tsWeapon_3L", "dlg_tsWeapon/dlg_tsWeapon_3L.jpg");
        loadTexture("dlg_tsWeapon_3R", "dlg_tsWeapon/dlg_tsWeapon_3R.jpg");
        loadTexture("dlg_tsWeapon_6L", "dlg_tsWeapon/dlg_tsWeapon_6L.jpg");
        loadTexture("dlg_tsWeapon_6R", "dlg_tsWeapon/dlg_tsWeapon_6R.jpg");
        loadTexture("dlg_tsWeapon_9L", "dlg_tsWeapon/dlg_tsWeapon_9L.jpg");
        loadTexture("dlg_tsWeapon_9R", "dlg_tsWeapon/dlg_tsWeapon_9R.jpg");
        loadTexture("dlg_tsWeapon_Role", "dlg_tsWeapon/dlg_tsWeapon_Role.png");
        loadTexture("dlg_tsWeapon_Text", "dlg_tsWeapon/dlg_tsWeapon_Text.png");
        loadTexture("dlg_tsWeapon_text_Bullets", "dlg_tsWeapon/dlg_tsWeapon_text_Bullets.png");
        loadTexture("dlg_tsWeapon_text_Freezing", "dlg_tsWeapon/dlg_tsWeapon_text_Freezing.png");
        loadTexture("dlg_tsWeapon_text_GoldenBullet", "dlg_tsWeapon/dlg_tsWeapon_text_GoldenBullet.png");
        loadTexture("dlg_tsWeapon_text_Scan", "dlg_tsWeapon/dlg_tsWeapon_text_Scan.png");
    }

    /**
     * Loads twelve qingming textures, each button with its _pre variant alongside the left and
     * right background parts.
     */
    public static void loadQingmingTextures() {
        loadTexture("qingming_bg", "qingming/qingming_bg.png");
        loadTexture("qingming_bg_right", "qingming/qingming_bg_right.png");
        loadTexture("qingming_close", "qingming/qingming_close.png");
        loadTexture("qingming_close_pre", "qingming/qingming_close_pre.png");
        loadTexture("qingming_entry", "qingming/qingming_entry.png");
        loadTexture("qingming_entry_pre", "qingming/qingming_entry_pre.png");
        loadTexture("qingming_gun", "qingming/qingming_gun.png");
        loadTexture("qingming_gun_right", "qingming/qingming_gun_right.png");
        loadTexture("qingming_info", "qingming/qingming_info.png");
        loadTexture("qingming_info_pre", "qingming/qingming_info_pre.png");
        loadTexture("qingming_pk", "qingming/qingming_pk.png");
        loadTexture("qingming_pk_right", "qingming/qingming_pk_right.png");
    }

    /**
     * Loads the day-event dialog, ending with two frames from the pk folder.
     */
    public static void loadDayEventTextures() {
        loadTexture("dlg_dayevent_bg", "dlg_dayevent/dlg_dayevent_bg.jpg");
        loadTexture("dlg_dayevent_img", "dlg_dayevent/dlg_dayevent_img.png");
        loadTexture("dlg_dayevent_award", "dlg_dayevent/dlg_dayevent_award.png");
        loadTexture("dlg_dayevent_award_pre", "dlg_dayevent/dlg_dayevent_award_pre.png");
        loadTexture("dlg_dayevent_enter", "dlg_dayevent/dlg_dayevent_enter.png");
        loadTexture("dlg_dayevent_enter_pre", "dlg_dayevent/dlg_dayevent_enter_pre.png");
        loadTexture("dlg_dayevent_icon", "dlg_dayevent/dlg_dayevent_icon.png");
        loadTexture("dlg_dayevent_icon_light", "dlg_dayevent/dlg_dayevent_icon_light.png");
        loadTexture("dlg_dayevent_line", "dlg_dayevent/dlg_dayevent_line.png");
        loadTexture("dlg_dayevent_rank_title", "dlg_dayevent/dlg_dayevent_rank_title.png");
        loadTexture("dlg_dayevent_text_award", "dlg_dayevent/dlg_dayevent_text_award.png");
        loadTexture("dlg_dayevent_time", "dlg_dayevent/dlg_dayevent_time.png");
        loadTexture("dlg_dayevent_title", "dlg_dayevent/dlg_dayevent_title.png");
        loadTexture("dlg_dayevent_title_r", "dlg_dayevent/dlg_dayevent_title_r.png");
        loadTexture("dlg_dayevent_disable0", "dlg_dayevent/dlg_dayevent_disable0.png");
        loadTexture("dlg_dayevent_disable1", "dlg_dayevent/dlg_dayevent_disable1.png");
        loadTexture("dlg_dayevent_disable2", "dlg_dayevent/dlg_dayevent_disable2.png");
        loadTexture("dlg_dayevent_text", "dlg_dayevent/dlg_dayevent_text.png");
        loadTexture("dlg_dayevent_notopen", "dlg_dayevent/dlg_dayevent_notopen.png");
        loadTexture("dayevent_currentscore", "dlg_dayevent/dayevent_currentscore.png");
        loadTexture("dayevent_nextscore", "dlg_dayevent/dayevent_nextscore.png");
        loadTexture("dlg_dayevent_awardbg", "dlg_dayevent/dlg_dayevent_awardbg.png");
        // pk_frame_lef_up and pk_frame_lef_down are also requested by loadPkTextures. Whichever
        // group runs first registers them, and the other only reaches the already-registered log
        // branch for these two.
        loadTexture("pk_frame_lef_up", "pk/pk_frame_lef_up.png");
        loadTexture("pk_frame_lef_down", "pk/pk_frame_lef_down.png");
    }

    /**
     * The whole group is inside a resources check. If no TextureLoader has been constructed yet,
     * it returns without loading or logging anything, and calling it again after construction
     * loads the set then.
     */
    public static void loadBaseTextures() {
        if (resources != null) {
            loadTexture("base_title", "base/base_title.png");
            loadTexture("base_frame_left", "base/base_frame_left.png");
            loadTexture("base_vip_nor", "base/base_vip_nor.png");
            loadTexture("base_vip_pre", "base/base_vip_pre.png");
            loadTexture("base_life_vip", "base/base_life_vip.png");
            loadTexture("base_frame_right", "base/base_frame_right.jpg");
            loadTexture("base_operate_open", "base/base_operate_open.png");
            loadTexture("base_operate_open_pre", "base/base_operate_open_pre.png");
            loadTexture("base_operate_close", "base/base_operate_close.png");
            loadTexture("base_operate_close_pre", "base/base_operate_close_pre.png");
            loadTexture("base_repair", "base/base_repair.png");
            loadTexture("base_repair_pre", "base/base_repair_pre.png");
            loadTexture("base_change", "base/base_change.png");
            loadTexture("base_change_pre", "base/base_change_pre.png");
            loadTexture("base_get_bullet", "base/base_get_bullet.png");
            loadTexture("base_get_bullet_pre", "base/base_get_bullet_pre.png");
            loadTexture("base_bullet_small", "base/base_bullet_small.png");
            loadTexture("base_change_tip", "base/base_change_tip.png");
            loadTexture("base_frame_down", "base/base_frame_down.jpg");
            loadTexture("base_mission", "base/base_mission.png");
            loadTexture("base_mission_pre", "base/base_mission_pre.png");
            loadTexture("base_start", "base/base_start.png");
            loadTexture("base_start_pre", "base/base_start_pre.png");
            loadTexture("base_start_anime", "base/base_start_anime.png");
            loadTexture("base_match_info", "base/base_match_info.png");
            loadTexture("base_match_info_pre", "base/base_match_info_pre.png");
            loadTexture("base_match_player", "base/base_match_player.png");
            loadTexture("base_match_rank", "base/base_match_rank.png");
            loadTexture("base_match_rank_pre", "base/base_match_rank_pre.png");
            loadTexture("base_match_title", "base/base_match_title.png");
            loadTexture( "base_mission", "base/base_mission.png");
            loadTexture("base_mission_pre", "base/base_mission_pre.png");
        }
    }

    /**
     * Takes the key the texture is registered under. After a frame-map redirect, that key is the
     * image name, not the name originally passed to loadTexture. A null or unregistered name is
     * ignored, so a second call for the same name does nothing. removeAndUnload drops the manager
     * entry and asks GameRenderer.frameBuffer to unload it.
     */
    public static void unloadTexture(String textureName) {
        if (textureName != null && textureManager.containsTexture(textureName)) {
            textureManager.removeAndUnload(textureName, GameRenderer.frameBuffer);
        }
    }

    /**
     * textureName is the key to register and assetName is a path relative to textures/; a null
     * name returns at once. Every newly added texture is clamped and compressed. A failed open
     * leaves nothing registered, so a later call with the same name tries again.
     */
    public static void loadTexture(String textureName, String assetName) {
        if (textureName != null) {
            String assetPath;
            // The frame map is checked before the duplicate test. For example, if "main_bg" maps
            // to a frame whose getImage() is "ui_sheet.png", the code reads package/ui_sheet.png
            // and registers it as "ui_sheet.png". assetName is then used only by the log line
            // below.
            if (GameHub.getInstance().loader.frames.containsKey(textureName)) {
                SpriteFrame frame = (SpriteFrame) GameHub.getInstance().loader.frames.get(textureName);
                String pakImgName = frame.getImage();
                assetPath = "package/" + pakImgName;
                // Overwriting the parameter makes every frame that names the same image share one
                // texture. The first such call loads it; later ones take the already-registered
                // branch.
                textureName = pakImgName;
            } else {
                // Assets without a frame-map entry are read from textures/ plus the caller's path.
                // For example, "main/main_bg.jpg" opens textures/main/main_bg.jpg.
                assetPath = "textures/" + assetName;
            }
            // Nothing checks that the asset exists beforehand. A missing file surfaces as an
            // IOException from open, which the catch below handles.
            if (!textureManager.containsTexture(textureName)) {
                try {
                    // resources must be non-null here. If it is null, getAssets() throws a
                    // NullPointerException, which the IOException catch does not handle and which
                    // reaches the caller. The second constructor argument, true, is jPCT's alpha
                    // flag.
                    Texture texture = new Texture(resources.getAssets().open(assetPath), true);
                    // The manager and the code below hold the same Texture object. Setting
                    // clamping and compressing after addTexture still affects the registered
                    // texture.
                    textureManager.addTexture(textureName, texture);
                    texture.setClamping(true);
                    texture.compress();
                } catch (IOException e) {
                    // Only the stack trace is printed and the caller gets no signal. Group methods
                    // carry on with their next texture.
                    e.printStackTrace();
                }
            } else {
                // Reached whenever the final key is already registered, including when several
                // frames share one image. The message shows the caller's assetName even when the
                // key came from a redirect.
                Log.e("loadError", "ErrorName= " + assetName);
            }
        }
    }

    /**
     * Applies the same frame-map redirect and duplicate check as loadTexture, with three
     * differences: texturePath is used exactly as given with no textures/ prefix, a repeated name
     * is skipped without logging, and clamping is never set. The boolean only chooses between the
     * two Texture constructors.
     */
    public static void loadTextureWithMode(String textureName, String texturePath, boolean mipmap) {
        if (textureName != null) {
            if (GameHub.getInstance().loader.frames.containsKey(textureName)) {
                SpriteFrame frame = (SpriteFrame) GameHub.getInstance().loader.frames.get(textureName);
                String pakImgName = frame.getImage();
                texturePath = "package/" + pakImgName;
                textureName = pakImgName;
            }
            if (!textureManager.containsTexture(textureName)) {
                // true calls the constructor with true as its second argument, jPCT's alpha flag.
                // false uses the one-argument constructor. Both branches then register and
                // compress the texture in the same way.
                if (mipmap) {
                    try {
                        Texture texture = new Texture(resources.getAssets().open(texturePath), true);
                        textureManager.addTexture(textureName, texture);
                        texture.compress();
                    } catch (IOException e) {
                        // Unlike loadTexture, a failed open here also logs the attempted path
                        // under the tag CL before printing the stack trace.
                        Log.e("CL", "ErrorName= " + texturePath);
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Texture texture = new Texture(resources.getAssets().open(texturePath));
                        textureManager.addTexture(textureName, texture);
                        texture.compress();
                    } catch (IOException e) {
                        Log.e("CL", "ErrorName= " + texturePath);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The paths carry no textures/ prefix and go through loadTextureWithMode, so these files are
     * read from InGame/ at the asset root. Every call passes true. Because loadTextureWithMode
     * does not clamp, the three item textures are clamped separately at the end.
     */
    public static void loadInGameTextures() {
        loadTextureWithMode("Game_Blood", "InGame/Game_Blood.png", true);
        loadTextureWithMode("Game_B", "InGame/Game_B.png", true);
        loadTextureWithMode("Game_Hujia", "InGame/Game_Hujia.png", true);
        loadTextureWithMode("Game_Gun", "InGame/Game_Gun.png", true);
        loadTextureWithMode("TimeAndKill_Numal", "InGame/TimeAndKill_Numal.png", true);
        loadTextureWithMode("FledParaboy", "InGame/FledParaboy.png", true);
        loadTextureWithMode("HadFled", "InGame/HadFled.png", true);
        loadTextureWithMode("HostageRescue", "InGame/HostageRescue.png", true);
        loadTextureWithMode("ToBeStruck", "InGame/ToBeStruck.png", true);
        loadTextureWithMode("Common", "InGame/Common.png", true);
        loadTextureWithMode("scan", "InGame/scan.png", true);
        loadTextureWithMode("iceStar", "InGame/iceStar.png", true);
        loadTextureWithMode("iceEnd", "InGame/iceEnd.png", true);
        loadTextureWithMode("blooding", "InGame/blooding.png", true);
        loadTextureWithMode("bottom", "InGame/bottom.png", true);
        loadTextureWithMode("B_bloodTh", "InGame/B_bloodTh.png", true);
        loadTextureWithMode("bottomArm", "InGame/bottomArm.png", true);
        loadTextureWithMode("Common", "InGame/Common.png", true);
        loadTextureWithMode("goods", "InGame/goods.png", true);
        // Each clamp runs only if a texture with that exact name is already registered, for
        // example from loadCommonTextures. Otherwise the step is skipped and no error is raised.
        if (TextureManager.getInstance().containsTexture("Item_freezing")) {
            TextureManager.getInstance().getTexture("Item_freezing").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("Item_GoldenBullet")) {
            TextureManager.getInstance().getTexture("Item_GoldenBullet").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("Item_scan")) {
            TextureManager.getInstance().getTexture("Item_scan").setClamping(true);
        }
    }

    /**
     * Loads the daily-quest background and four state images, guarded by the same resources check
     * as the base group.
     */
    public static void loadEverydayQuestTextures() {
        if (resources != null) {
            loadTexture("everydayquest_back", "everydayquest/everydayquest_back.jpg");
            loadTexture("everydayquest_get", "everydayquest/everydayquest_get.png");
            loadTexture("everydayquest_get_pre", "everydayquest/everydayquest_get_pre.png");
            loadTexture("everydayquest_got", "everydayquest/everydayquest_got.png");
            loadTexture("everydayquest_not_finish", "everydayquest/everydayquest_not_finish.png");
        }
    }

    /**
     * Loads the shop screen set under a resources check. The shop_buy_/shop_return_ images and the
     * sp_gift_ images come in numbered families, and the sp_btn_gift_ buttons have _pre variants.
     */
    public static void loadShopTextures() {
        if (resources != null) {
            loadTexture("shop_title_return", "buymoney/shop_title_return.png");
            loadTexture("shop_title_shop", "buymoney/shop_title_shop.png");
            loadTexture("shop_buy_2", "buymoney/shop_buy_2.png");
            loadTexture("shop_buy_4", "buymoney/shop_buy_4.png");
            loadTexture("shop_buy_6", "buymoney/shop_buy_6.png");
            loadTexture("shop_buy_8", "buymoney/shop_buy_8.png");
            loadTexture("shop_buy_20", "buymoney/shop_buy_20.png");
            loadTexture("shop_buy_20_CTCC", "buymoney/shop_buy_20_CTCC.png");
            loadTexture("shop_buy_30", "buymoney/shop_buy_30.png");
            loadTexture("shop_award_8", "buymoney/shop_award_8.png");
            loadTexture("shop_award_20", "buymoney/shop_award_20.png");
            loadTexture("shop_award_30", "buymoney/shop_award_30.png");
            loadTexture("shop_return_2", "buymoney/shop_return_2.png");
            loadTexture("shop_return_4", "buymoney/shop_return_4.png");
            loadTexture("shop_return_6", "buymoney/shop_return_6.png");
            loadTexture("shop_return_8", "buymoney/shop_return_8.png");
            loadTexture("shop_return_20", "buymoney/shop_return_20.png");
            loadTexture("shop_return_30", "buymoney/shop_return_30.png");
            loadTexture("shop_first_buy", "buymoney/shop_first_buy.png");
            loadTexture("shop_time_limit", "buymoney/shop_time_limit.png");
            loadTexture("shop_notic_buy", "buymoney/shop_notic_buy.png");
            loadTexture("shop_notice_service", "buymoney/shop_notice_service.png");
            loadTexture("shop_buyText", "buymoney/shop_buyText.png");
            loadTexture("sp_btnBg", "buymoney/sp_btnBg.png");
            loadTexture("sp_gift_privilege", "buymoney/sp_gift_privilege.png");
            loadTexture("sp_gift_wx", "buymoney/sp_gift_wx.png");
            loadTexture("sp_gift_vip", "buymoney/sp_gift_vip.png");
            loadTexture("sp_gift_50", "buymoney/sp_gift_50.png");
            loadTexture("sp_gift_100", "buymoney/sp_gift_100.png");
            loadTexture("sp_btn_gift_50", "buymoney/sp_btn_gift_50.png");
            loadTexture("sp_btn_gift_50_pre", "buymoney/sp_btn_gift_50_pre.png");
            loadTexture("sp_btn_gift_100", "buymoney/sp_btn_gift_100.png");
            loadTexture("sp_btn_gift_100_pre", "buymoney/sp_btn_gift_100_pre.png");
            loadTexture("shop_img_tehui", "buymoney/shop_img_tehui.png");
        }
    }

    /**
     * Loads twelve login-reward images under a resources check. They cover the available, disabled
     * and got states and the normal/pressed pairs for the get and double-get buttons.
     */
    public static void loadLoginPrizeTextures() {
        if (resources != null) {
            loadTexture("login_award_available", "login_prize/login_award_available.png");
            loadTexture("login_award_disable", "login_prize/login_award_disable.png");
            loadTexture("login_award_got", "login_prize/login_award_got.png");
            loadTexture("login_button_decorate_left", "login_prize/login_button_decorate_left.png");
            loadTexture("login_button_decorate_right", "login_prize/login_button_decorate_right.png");
            loadTexture("login_connect_point", "login_prize/login_connect_point.png");
            loadTexture("login_double_get", "login_prize/login_double_get.png");
            loadTexture("login_double_get_pre", "login_prize/login_double_get_pre.png");
            loadTexture("login_get", "login_prize/login_get.png");
            loadTexture("login_get_pre", "login_prize/login_get_pre.png");
            loadTexture("login_title", "login_prize/login_title.png");
            loadTexture("login_money", "login_prize/login_money.png");
        }
    }

    /**
     * Loads the result screen set under a resources check: JPEG backgrounds, digit images, titles,
     * buttons and stat labels.
     */
    public static void loadSuccessTextures() {
        if (resources != null) {
            loadTexture("Suc_back", "success/Suc_back.jpg");
            loadTexture("Suc_back1", "success/Suc_back1.jpg");
            // Adds the ten digit images Suc_Num0 through Suc_Num9, one per decimal digit index.
            for (int i = 0; i < 10; i++) {
                loadTexture("Suc_Num" + i, "success/Suc_Num" + i + ".png");
            }
            loadTexture("Challenge_tittle", "success/Challenge_tittle.png");
            loadTexture("fail_tittle", "success/fail_tittle.png");
            loadTexture("Suc_tittle", "success/Suc_tittle.png");
            loadTexture("Suc_line", "success/Suc_line.png");
            loadTexture("Suc_btn_back", "success/Suc_btn_back.png");
            loadTexture("Suc_btn_back_pre", "success/Suc_btn_back_pre.png");
            loadTexture("Suc_btn_more", "success/Suc_btn_more.png");
            loadTexture("Suc_btn_more_pre", "success/Suc_btn_more_pre.png");
            loadTexture("Suc_btn_con", "success/Suc_btn_con.png");
            loadTexture("Suc_btn_con_pre", "success/Suc_btn_con_pre.png");
            loadTexture("Suc_prize", "success/Suc_prize.png");
            loadTexture("Suc_prize_back", "success/Suc_prize_back.png");
            loadTexture("text_combo", "success/text_combo.png");
            loadTexture("text_gametime", "success/text_gametime.png");
            loadTexture("text_headshot", "success/text_headshot.png");
            loadTexture("text_kill", "success/text_kill.png");
            loadTexture("text_level", "success/text_level.png");
            loadTexture("text_rescue", "success/text_rescue.png");
            loadTexture("text_score", "success/text_score.png");
            loadTexture("text_totalscore", "success/text_totalscore.png");
            loadTexture("text_pize", "success/text_pize.jpg");
            loadTexture("text_highscore", "success/text_highscore.jpg");
        }
    }

    /**
     * Loads four about-screen images under a resources check; the background is a JPEG.
     */
    public static void loadAboutTextures() {
        if (resources != null) {
            loadTexture("about_backDlgImage", "about/about_backDlgImage.jpg");
            loadTexture("about_bottom_about", "about/about_bottom_about.png");
            loadTexture("about_title_about", "about/about_title_about.png");
            loadTexture("beian", "about/beian.png");
        }
    }

    /**
     * The paths have no subfolder, so these files come straight from textures/. For example, i = 0
     * reads textures/base_medal_0.png, textures/base_medal_0_dark.png and
     * textures/Medal_Text0.png.
     */
    public static void loadSceneMedalTextures() {
        if (resources != null) {
            // Three textures per index for i from 0 to 4, fifteen in all: a medal, its _dark
            // version and its text image.
            for (int i = 0; i < 5; i++) {
                loadTexture("base_medal_" + i, "base_medal_" + i + ".png");
                loadTexture("base_medal_" + i + "_dark", "base_medal_" + i + "_dark.png");
                loadTexture("Medal_Text" + i, "Medal_Text" + i + ".png");
            }
            loadTexture("SceneMedal_bg", "SceneMedal_bg.png");
            loadTexture("SceneMedal_line", "SceneMedal_line.png");
            loadTexture("SceneMedal_tittle", "SceneMedal_tittle.png");
            // loadTexture already clamps whatever it adds. This extra step reaches a SceneMedal_bg
            // that was registered earlier by another path. It finds nothing if the frame map
            // redirected the name to an image key.
            if (TextureManager.getInstance().containsTexture("SceneMedal_bg")) {
                TextureManager.getInstance().getTexture("SceneMedal_bg").setClamping(true);
            }
        }
    }

    /**
     * Loads the three pause-menu buttons and their _pre pressed variants, under a resources check.
     */
    public static void loadPauseTextures() {
        if (resources != null) {
            loadTexture("pause_btn_game", "pause/pause_btn_game.png");
            loadTexture("pause_btn_game_pre", "pause/pause_btn_game_pre.png");
            loadTexture("pause_btn_help", "pause/pause_btn_help.png");
            loadTexture("pause_btn_help_pre", "pause/pause_btn_help_pre.png");
            loadTexture("pause_btn_base", "pause/pause_btn_base.png");
            loadTexture("pause_btn_base_pre", "pause/pause_btn_base_pre.png");
        }
    }

    /**
     * Loads the main menu set under a resources check: a JPEG background, buttons with _pre
     * variants, shine and ring effects, and logo parts.
     */
    public static void loadMainTextures() {
        if (resources != null) {
            loadTexture("main_btn_music_on", "main/main_btn_music_on.png");
            loadTexture("main_btn_music_off", "main/main_btn_music_off.png");
            loadTexture("main_btn_music_pre", "main/main_btn_music_pre.png");
            loadTexture("main_btn_about", "main/main_btn_about.png");
            loadTexture("main_btn_about_pre", "main/main_btn_about_pre.png");
            loadTexture("main_bg", "main/main_bg.jpg");
            loadTexture("main_btn_left", "main/main_btn_left.png");
            loadTexture("main_btn_left_pre", "main/main_btn_left_pre.png");
            loadTexture("main_btn_more", "main/main_btn_more.png");
            loadTexture("main_btn_more_pre", "main/main_btn_more_pre.png");
            loadTexture("main_btn_play", "main/main_btn_play.png");
            loadTexture("main_btn_play_pre", "main/main_btn_play_pre.png");
            loadTexture("main_btn_play_shine", "main/main_btn_play_shine.png");
            loadTexture("main_btn_right1", "main/main_btn_right1.png");
            loadTexture("main_btn_right1_pre", "main/main_btn_right1_pre.png");
            loadTexture("main_btn_right2", "main/main_btn_right2.png");
            loadTexture("main_btn_right2_pre", "main/main_btn_right2_pre.png");
            loadTexture("main_btn_shine1", "main/main_btn_shine1.png");
            loadTexture("main_btn_shine2", "main/main_btn_shine2.png");
            loadTexture("main_btntext_duihuan", "main/main_btntext_duihuan.png");
            loadTexture("main_btntext_event", "main/main_btntext_event.png");
            loadTexture("main_btntext_match", "main/main_btntext_match.png");
            loadTexture("main_cross", "main/main_cross.png");
            loadTexture("main_frame1", "main/main_frame1.png");
            loadTexture("main_frame2", "main/main_frame2.png");
            loadTexture("main_gun", "main/main_gun.png");
            loadTexture("main_logo", "main/main_logo.png");
            loadTexture("main_logoBack", "main/main_logoBack.png");
            loadTexture("main_logo_shine", "main/main_logo_shine.png");
            loadTexture("main_ring", "main/main_ring.png");
            loadTexture("main_ring_left", "main/main_ring_left.png");
            loadTexture("main_ring_right", "main/main_ring_right.png");
            loadTexture("main_ring_shine", "main/main_ring_shine.png");
            loadTexture("main_shot", "main/main_shot.png");
            loadTexture("main_logo_text", "main/main_logo_text.png");
            loadTexture("main_logo_bullet", "main/main_logo_bullet.png");
            loadTexture("main_user_rule", "main/main_user_rule.png");
        }
    }

    /**
     * Loads the equipment selection screen, then clamps some entries, then loads the guard images.
     * There is no resources check.
     */
    public static void loadEquipSelectTextures() {
        loadTexture("EquipSelect_btn_buy", "weaponSelect/EquipSelect_btn_buy.png");
        loadTexture("EquipSelect_btn_equip", "weaponSelect/EquipSelect_btn_equip.png");
        loadTexture("EquipSelect_btn_buy_highlight", "weaponSelect/EquipSelect_btn_buy_highlight.png");
        loadTexture("EquipSelect_btn_equip_highlight", "weaponSelect/EquipSelect_btn_equip_highlight.png");
        loadTexture("EquipSelect_img_equiped", "weaponSelect/EquipSelect_img_equiped.png");
        loadTexture("EquipSelect_map_bg", "weaponSelect/EquipSelect_map_bg.png");
        loadTexture("EquipSelect_bg_bottom1", "weaponSelect/EquipSelect_bg_bottom1.png");
        loadTexture("EquipSelect_bg_bottom2", "weaponSelect/EquipSelect_bg_bottom2.png");
        loadTexture("EquipSelect_coin", "weaponSelect/EquipSelect_coin.png");
        loadTexture("EquipSelect_map_bg1", "weaponSelect/EquipSelect_map_bg1.png");
        loadTexture("EquipSelect_map_bg2", "weaponSelect/EquipSelect_map_bg2.png");
        loadTexture("EquipSelect_price_shadow", "weaponSelect/EquipSelect_price_shadow.png");
        loadTexture("EquipSelect_tittle", "weaponSelect/EquipSelect_tittle.png");
        loadTexture("EquipSelect_line1", "weaponSelect/EquipSelect_line1.png");
        loadTexture("EquipSelect_line2", "weaponSelect/EquipSelect_line2.png");
        loadTexture("EquipSelect_line3", "weaponSelect/EquipSelect_line3.png");
        // These lookups use the literal names. Entries loaded above were already clamped by
        // loadTexture, and redirected names are not found. EquipSelect_btn_back, its highlight,
        // EquipSelect_bg_top1 and EquipSelect_bg_top2 are not loaded in this method, so they are
        // clamped only if something else already registered them.
        if (TextureManager.getInstance().containsTexture("EquipSelect_map_bg1")) {
            TextureManager.getInstance().getTexture("EquipSelect_map_bg1").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_map_bg2")) {
            TextureManager.getInstance().getTexture("EquipSelect_map_bg2").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_btn_back")) {
            TextureManager.getInstance().getTexture("EquipSelect_btn_back").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_btn_back_highlight")) {
            TextureManager.getInstance().getTexture("EquipSelect_btn_back_highlight").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_bg_top1")) {
            TextureManager.getInstance().getTexture("EquipSelect_bg_top1").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_bg_top2")) {
            TextureManager.getInstance().getTexture("EquipSelect_bg_top2").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_bg_bottom1")) {
            TextureManager.getInstance().getTexture("EquipSelect_bg_bottom1").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_bg_bottom2")) {
            TextureManager.getInstance().getTexture("EquipSelect_bg_bottom2").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_btn_buy")) {
            TextureManager.getInstance().getTexture("EquipSelect_btn_buy").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("EquipSelect_btn_equip")) {
            TextureManager.getInstance().getTexture("EquipSelect_btn_equip").setClamping(true);
        }
        loadTexture("weaponSelect_title_guard", "weaponSelect/weaponSelect_title_guard.png");
        // Adds four JPEGs, weaponSelect_guard_0 through weaponSelect_guard_3, between the title
        // and the sign image.
        for (int i = 0; i < 4; i++) {
            loadTexture("weaponSelect_guard_" + i, "weaponSelect/weaponSelect_guard_" + i + ".jpg");
        }
        loadTexture("weaponSelect_sign_guard", "weaponSelect/weaponSelect_sign_guard.png");
    }

    /**
     * Loads the mission map and mission dialog sets. It also pulls item icons from the textures
     * root and one day-event image.
     */
    public static void loadMissionTextures() {
        loadTexture("Mission_tittle", "mission/Mission_tittle.png");
        loadTexture("Mission_btn_left", "mission/Mission_btn_left.png");
        loadTexture("Mission_btn_left_pre", "mission/Mission_btn_left_pre.png");
        loadTexture("Mission_btn_left_dis", "mission/Mission_btn_left_dis.png");
        loadTexture("Mission_btn_right", "mission/Mission_btn_right.png");
        loadTexture("Mission_btn_right_pre", "mission/Mission_btn_right_pre.png");
        loadTexture("Mission_btn_right_dis", "mission/Mission_btn_right_dis.png");
        // Adds six JPEG backgrounds, Mission_box_back0 through Mission_box_back5.
        for (int i = 0; i < 6; i++) {
            loadTexture("Mission_box_back" + i, "mission/Mission_box_back" + i + ".jpg");
        }
        // Twenty indices with two images each. For example, i = 7 gives Mission_name_7 and
        // Mission_name_7_1, so the loop adds forty textures.
        for (int i = 0; i < 20; i++) {
            loadTexture("Mission_name_" + i, "mission/Mission_name_" + i + ".png");
            loadTexture("Mission_name_" + i + "_1", "mission/Mission_name_" + i + "_1.png");
        }
        loadTexture("Mission_btn_PK", "mission/Mission_btn_PK.png");
        loadTexture("Mission_btn_back", "mission/Mission_btn_back.png");
        loadTexture("Mission_btn_pre", "mission/Mission_btn_pre.png");
        loadTexture("Mission_btn_Mission", "mission/Mission_btn_Mission.png");
        loadTexture("Mission_btn_DoubleHit", "mission/Mission_btn_DoubleHit.png");
        // i from 0 to 3 adds Mission_EndLess_0..3 and Mission_Page_0..3, eight textures.
        for (int i = 0; i < 4; i++) {
            loadTexture("Mission_EndLess_" + i, "mission/Mission_EndLess_" + i + ".png");
            loadTexture("Mission_Page_" + i, "mission/Mission_Page_" + i + ".png");
        }
        loadTexture("Mission_AreaLock", "mission/Mission_AreaLock.png");
        loadTexture("dlg_mission_back", "dlg_Mission/dlg_mission_back.png");
        loadTexture("dlg_mission_back1", "dlg_Mission/dlg_mission_back1.png");
        loadTexture("dlg_mission_box_back", "dlg_Mission/dlg_mission_box_back.png");
        loadTexture("dlg_mission_progress", "dlg_Mission/dlg_mission_progress.png");
        // Adds dlg_mission_tittle_0 through dlg_mission_tittle_3.
        for (int i = 0; i < 4; i++) {
            loadTexture("dlg_mission_tittle_" + i, "dlg_Mission/dlg_mission_tittle_" + i + ".png");
        }
        loadTexture("Mission_prize", "dlg_Mission/Mission_prize.png");
        loadTexture("Mission_prize_dis", "dlg_Mission/Mission_prize_dis.png");
        loadTexture("Mission_prize_box", "dlg_Mission/Mission_prize_box.png");
        loadTexture("Mission_prize_box_dis", "dlg_Mission/Mission_prize_box_dis.png");
        loadTexture("dlg_mission_close", "dlg_Mission/dlg_mission_close.png");
        loadTexture("dlg_mission_close_pre", "dlg_Mission/dlg_mission_close_pre.png");
        loadTexture("Mission_bullets", "dlg_Mission/Mission_bullets.png");
        loadTexture("Mission_money", "dlg_Mission/Mission_money.png");
        // Adds six animation images, Mission_Prize_anime_0 through Mission_Prize_anime_5.
        for (int i = 0; i < 6; i++) {
            loadTexture("Mission_Prize_anime_" + i, "dlg_Mission/Mission_Prize_anime_" + i + ".png");
        }
        loadTexture("Mission_Prize_get", "dlg_Mission/Mission_Prize_get.png");
        loadTexture("Mission_star", "dlg_Mission/Mission_star.png");
        loadTexture("Mission_star_dark", "dlg_Mission/Mission_star_dark.png");
        loadTexture("Mission_star_dis", "dlg_Mission/Mission_star_dis.png");
        loadTexture("MissionType_fuji", "dlg_Mission/MissionType_fuji.png");
        loadTexture("MissionType_fuji_pre", "dlg_Mission/MissionType_fuji_pre.png");
        loadTexture("MissionType_fuji_dis", "dlg_Mission/MissionType_fuji_dis.png");
        loadTexture("MissionType_jianmie", "dlg_Mission/MissionType_jianmie.png");
        loadTexture("MissionType_jianmie_pre", "dlg_Mission/MissionType_jianmie_pre.png");
        loadTexture("MissionType_jianmie_dis", "dlg_Mission/MissionType_jianmie_dis.png");
        loadTexture("MissionType_renzhi", "dlg_Mission/MissionType_renzhi.png");
        loadTexture("MissionType_renzhi_pre", "dlg_Mission/MissionType_renzhi_pre.png");
        loadTexture("MissionType_renzhi_dis", "dlg_Mission/MissionType_renzhi_dis.png");
        loadTexture("MissionType_sanbing", "dlg_Mission/MissionType_sanbing.png");
        loadTexture("MissionType_sanbing_pre", "dlg_Mission/MissionType_sanbing_pre.png");
        loadTexture("MissionType_sanbing_dis", "dlg_Mission/MissionType_sanbing_dis.png");
        loadTexture("MissionType_wuzi", "dlg_Mission/MissionType_wuzi.png");
        loadTexture("MissionType_wuzi_pre", "dlg_Mission/MissionType_wuzi_pre.png");
        loadTexture("MissionType_wuzi_dis", "dlg_Mission/MissionType_wuzi_dis.png");
        // These six icon paths have no folder, so they resolve to textures/Icon_Item_Money.png and
        // its siblings at the textures root.
        loadTexture("Icon_Item_Money", "Icon_Item_Money.png");
        loadTexture("Icon_Item_Bullets", "Icon_Item_Bullets.png");
        loadTexture("Icon_Item_GoldenBullet", "Icon_Item_GoldenBullet.png");
        loadTexture("Icon_Item_Freezing", "Icon_Item_Freezing.png");
        loadTexture("Icon_Item_Scan", "Icon_Item_Scan.png");
        loadTexture("Icon_Item_Weapon", "Icon_Item_Weapon.png");
        loadTexture("Mission_target", "mission/Mission_target.png");
        // dlg_dayevent_text is also in loadDayEventTextures. The first group to run registers it,
        // and the other takes the already-registered branch.
        loadTexture("dlg_dayevent_text", "dlg_dayevent/dlg_dayevent_text.png");
    }

    /**
     * Loads shared UI used across screens: the top bar, common buttons and dialog frame parts, the
     * four item images, price tags and two mission bottom bars.
     */
    public static void loadCommonTextures() {
        loadTexture("Top_bg", "common/Top_bg.png");
        loadTexture("Top_btn_back", "common/Top_btn_back.png");
        loadTexture("Top_btn_back_pre", "common/Top_btn_back_pre.png");
        loadTexture("Top_btn_shop", "common/Top_btn_shop.png");
        loadTexture("Top_btn_shop_pre", "common/Top_btn_shop_pre.png");
        loadTexture("Common_Btn", "common/Common_Btn.png");
        loadTexture("Common_Btn_pre", "common/Common_Btn_pre.png");
        loadTexture("Common_btnText_Get", "common/Common_btnText_Get.png");
        loadTexture("Common_close", "common/Common_close.png");
        loadTexture("Common_close_pre", "common/Common_close_pre.png");
        loadTexture("Common_Dlg_back", "common/Common_Dlg_back.jpg");
        loadTexture("Common_Dlg_LeftTop", "common/Common_Dlg_LeftTop.png");
        loadTexture("Common_Dlg_RightBottom", "common/Common_Dlg_RightBottom.png");
        loadTexture("Common_Dlg_RightTop", "common/Common_Dlg_RightTop.png");
        loadTexture("Common_Dlg_Top", "common/Common_Dlg_Top.png");
        loadTexture("Item_Bullets", "common/Item_Bullets.png");
        // Item_Freezing, Item_Scan and Item_GoldenBullet are added here with loadTexture, so they
        // are clamped as they load.
        loadTexture("Item_Freezing", "common/Item_Freezing.png");
        loadTexture("Item_Scan", "common/Item_Scan.png");
        loadTexture("Item_GoldenBullet", "common/Item_GoldenBullet.png");
        loadTexture("local_plus_nor", "common/local_plus_nor.png");
        loadTexture("local_plus_pre", "common/local_plus_pre.png");
        loadTexture("WinButton", "common/WinButton.png");
        loadTexture("WinButtonDown", "common/WinButtonDown.png");
        loadTexture("Rmb_6_blue", "common/Rmb_6_blue.png");
        loadTexture("Rmb_19_blue", "common/Rmb_19_blue.png");
        loadTexture("Rmb_20_beige", "common/Rmb_20_beige.png");
        loadTexture("Rmb_29_blue", "common/Rmb_29_blue.png");
        // These two are read from the mission folder although they belong to the common group.
        // Loading them here registers them before any mission screen asks for them.
        loadTexture("Mission_Bottom", "mission/Mission_Bottom.png");
        loadTexture("Mission_Bottom1", "mission/Mission_Bottom1.png");
    }

    /**
     * Loads twelve loading-dialog textures: a JPEG background, button pairs, bullets, progress and
     * box images.
     */
    public static void loadLoadingTextures() {
        loadTexture("loading_back", "loading/loading_back.jpg");
        loadTexture("loading_item_box", "loading/loading_item_box.png");
        loadTexture("loading_get", "loading/loading_get.png");
        loadTexture("loading_get_pre", "loading/loading_get_pre.png");
        loadTexture("loading_enter", "loading/loading_enter.png");
        loadTexture("loading_enter_pre", "loading/loading_enter_pre.png");
        loadTexture("loading_bullet1", "loading/loading_bullet1.png");
        loadTexture("loading_bullet2", "loading/loading_bullet2.png");
        loadTexture("loading_progress", "loading/loading_progress.png");
        loadTexture("loading_title", "loading/loading_title.png");
        loadTexture("loading_item_back", "loading/loading_item_back.png");
        loadTexture("loading_box", "loading/loading_box.png");
    }

    /**
     * Loads the lottery box screen, including one image from the target folder and two digit
     * series.
     */
    public static void loadLotteryBoxTextures() {
        loadTexture("lotterybox_back", "LotteryBox/lotterybox_back.jpg");
        loadTexture("lotterybox_back_1", "LotteryBox/lotterybox_back_1.jpg");
        loadTexture("lotterybox_back_right", "LotteryBox/lotterybox_back_right.jpg");
        loadTexture("lotterybox_back_right_1", "LotteryBox/lotterybox_back_right_1.jpg");
        loadTexture("lotterybox_box", "LotteryBox/lotterybox_box.png");
        loadTexture("lotterybox_box_back", "LotteryBox/lotterybox_box_back.png");
        loadTexture("lotterybox_tip_please_choose", "LotteryBox/lotterybox_tip_please_choose.png");
        loadTexture("lotterybox_get_all", "LotteryBox/lotterybox_get_all.png");
        loadTexture("lotterybox_giveup", "LotteryBox/lotterybox_giveup.png");
        loadTexture("lotterybox_giveup_pre", "LotteryBox/lotterybox_giveup_pre.png");
        loadTexture("lotterybox_value", "LotteryBox/lotterybox_value.png");
        loadTexture("lotterybox_money", "LotteryBox/lotterybox_money.png");
        loadTexture("lotterybox_box_choose_light", "LotteryBox/lotterybox_box_choose_light.png");
        loadTexture("LottyBox_Bulletproof", "LotteryBox/LottyBox_Bulletproof.png");
        loadTexture("LottyBox_Gun", "LotteryBox/LottyBox_Gun.png");
        loadTexture("lotterybox_gift", "LotteryBox/lotterybox_gift.png");
        loadTexture("lotterybox_get_free", "LotteryBox/lotterybox_get_free.png");
        loadTexture("target_luckybulet", "target/target_luckybulet.png");
        loadTexture("Lottery_Text_GetAllCount", "LotteryBox/Lottery_Text_GetAllCount.png");
        // One loop produces two digit series, Lottery_Num0..9 and Lottery_Num1_0..9. The
        // underscore keeps Lottery_Num1_1 distinct from Lottery_Num1.
        for (int i = 0; i < 10; i++) {
            loadTexture("Lottery_Num" + i, "LotteryBox/Lottery_Num" + i + ".png");
            loadTexture("Lottery_Num1_" + i, "LotteryBox/Lottery_Num1_" + i + ".png");
        }
    }

    /**
     * Times its own loading and turns the elapsed time into a speed value for MainLoadingScreen.
     * There is no resources check, so a TextureLoader must exist first.
     */
    public static void loadMainLoadingTextures() {
        long startTime = System.currentTimeMillis();
        // This is a 2x2 solid black texture with alpha 178 of 255, about 70% opaque. It is added
        // directly, only when the name "grey" is not yet registered, so calling this method
        // again keeps the existing texture.
        // unloadMainLoadingTextures does not remove it.
        if (!SpriteDrawer.textureManager.containsTexture("grey")) {
            // The grey texture is built in memory from a color rather than read from assets. It
            // therefore needs no resources and does not go through the frame-map redirect.
            SpriteDrawer.textureManager.addTexture("grey", new Texture(2, 2, new RGBColor(0, 0, 0, 178)));
        }
        // Common_bg is loaded with this group, but unloadMainLoadingTextures does not remove it,
        // so it stays registered afterwards.
        loadTexture("Common_bg", "common/Common_bg.jpg");
        loadTexture("MainLoading_bg", "MainLoading/MainLoading_bg.png");
        loadTexture("MainLoading_bg_bottom1", "MainLoading/MainLoading_bg_bottom1.png");
        loadTexture("MainLoading_bg_bottom2", "MainLoading/MainLoading_bg_bottom2.png");
        loadTexture("MainLoading_bg_top1", "MainLoading/MainLoading_bg_top1.png");
        loadTexture("MainLoading_bg_top2", "MainLoading/MainLoading_bg_top2.png");
        loadTexture("MainLoading_bg_top1_black", "MainLoading/MainLoading_bg_top1_black.png");
        loadTexture("MainLoading_bg_top2_black", "MainLoading/MainLoading_bg_top2_black.png");
        loadTexture("MainLoading_bg_bottom1_black", "MainLoading/MainLoading_bg_bottom1_black.png");
        loadTexture("MainLoading_bg_bottom2_black", "MainLoading/MainLoading_bg_bottom2_black.png");
        loadTexture("MainLoading_bgFlash1", "MainLoading/MainLoading_bgFlash1.png");
        loadTexture("MainLoading_bgFlash2", "MainLoading/MainLoading_bgFlash2.png");
        loadTexture("MainLoading_progress_highlight1", "MainLoading/MainLoading_progress_highlight1.png");
        loadTexture("MainLoading_progress_highlight2", "MainLoading/MainLoading_progress_highlight2.png");
        loadTexture("MainLoading_progress1", "MainLoading/MainLoading_progress1.png");
        loadTexture("MainLoading_progress2", "MainLoading/MainLoading_progress2.png");
        loadTexture("MainLoading_progressIcon", "MainLoading/MainLoading_progressIcon.png");
        loadTexture("MainLoading_progressIcon_light", "MainLoading/MainLoading_progressIcon_light.png");

        // Wall-clock milliseconds for the whole method, including the grey texture and any assets
        // skipped because they were already registered.
        long usedTime = System.currentTimeMillis() - startTime;
        // The speed is 12000 divided by the elapsed milliseconds: 600 ms gives 20.0 and 1500 ms
        // gives 8.0, so slower loading yields a smaller value. usedTime is converted to float, so
        // 0 ms gives positive infinity rather than an exception.
        float vel = 12000.0f / usedTime;
        // Passes the computed value to the MainLoadingScreen singleton.
        MainLoadingScreen.getInstance().setSpeed(vel);
    }

    /**
     * Removes the seventeen MainLoading_ textures that loadMainLoadingTextures loads, each only if
     * it is registered under that literal name. Calling it before loading, or twice, therefore
     * does nothing for the missing names. A name redirected to a frame image is not matched here.
     */
    public static void unloadMainLoadingTextures() {
        if (textureManager.containsTexture("MainLoading_bg")) {
            textureManager.removeAndUnload("MainLoading_bg", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_bottom1")) {
            textureManager.removeAndUnload("MainLoading_bg_bottom1", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_bottom2")) {
            textureManager.removeAndUnload("MainLoading_bg_bottom2", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_top1")) {
            textureManager.removeAndUnload("MainLoading_bg_top1", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_top2")) {
            textureManager.removeAndUnload("MainLoading_bg_top2", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_top1_black")) {
            textureManager.removeAndUnload("MainLoading_bg_top1_black", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_top2_black")) {
            textureManager.removeAndUnload("MainLoading_bg_top2_black", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_bottom1_black")) {
            textureManager.removeAndUnload("MainLoading_bg_bottom1_black", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bg_bottom2_black")) {
            textureManager.removeAndUnload("MainLoading_bg_bottom2_black", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bgFlash1")) {
            textureManager.removeAndUnload("MainLoading_bgFlash1", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_bgFlash2")) {
            textureManager.removeAndUnload("MainLoading_bgFlash2", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progress_highlight1")) {
            textureManager.removeAndUnload("MainLoading_progress_highlight1", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progress_highlight2")) {
            textureManager.removeAndUnload("MainLoading_progress_highlight2", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progress1")) {
            textureManager.removeAndUnload("MainLoading_progress1", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progress2")) {
            textureManager.removeAndUnload("MainLoading_progress2", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progressIcon")) {
            textureManager.removeAndUnload("MainLoading_progressIcon", GameRenderer.frameBuffer);
        }
        if (textureManager.containsTexture("MainLoading_progressIcon_light")) {
            textureManager.removeAndUnload("MainLoading_progressIcon_light", GameRenderer.frameBuffer);
        }
    }

    public static void loadPlaceholder() {

    }

    /**
     * Loads the match and ranking screens, clamps four backgrounds, then loads the score image.
     */
    public static void loadMatchTextures() {
        // The first three keys keep the .png suffix as part of the texture name, so later lookups
        // must use "MatchG1.png" rather than "MatchG1".
        loadTexture("MatchG1.png", "weaponSelect/MatchG1.png");
        loadTexture("MatchG2.png", "weaponSelect/MatchG2.png");
        loadTexture("MatchG3.png", "weaponSelect/MatchG3.png");
        loadTexture("main_Match", "weaponSelect/main_Match.png");
        loadTexture("main_Match_highlight", "weaponSelect/main_Match_highlight.png");
        loadTexture("local_match_title", "match/local_match_title.png");
        loadTexture("local_match_bottom_0", "match/local_match_bottom_0.png");
        loadTexture("local_match_bottom_1", "match/local_match_bottom_1.png");
        loadTexture("base_role_back_match", "match/base_role_back_match.png");
        loadTexture("local_match_go_nor", "match/local_match_go_nor.png");
        loadTexture("local_match_go_pre", "match/local_match_go_pre.png");
        loadTexture("local_match_get_nor", "match/local_match_get_nor.png");
        loadTexture("local_match_get_pre", "match/local_match_get_pre.png");
        loadTexture("local_match_rank_nor", "match/local_match_rank_nor.png");
        loadTexture("local_match_rank_pre", "match/local_match_rank_pre.png");
        loadTexture("local_match_detail_nor", "match/local_match_detail_nor.png");
        loadTexture("local_match_detail_pre", "match/local_match_detail_pre.png");
        // loadTexture has already clamped these if it added them just now. This step also covers
        // textures registered earlier under the same literal names.
        if (TextureManager.getInstance().containsTexture("local_match_bottom_0")) {
            TextureManager.getInstance().getTexture("local_match_bottom_0").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("local_match_bottom_1")) {
            TextureManager.getInstance().getTexture("local_match_bottom_1").setClamping(true);
        }
        loadTexture("Ranking_bg1", "weaponSelect/Ranking_bg1.png");
        loadTexture("Ranking_bg2", "weaponSelect/Ranking_bg2.png");
        loadTexture("Ranking_btn_Start", "weaponSelect/Ranking_btn_Start.png");
        loadTexture("Ranking_btn_Start_higtlight", "weaponSelect/Ranking_btn_Start_higtlight.png");
        loadTexture("Ranking_img_Up", "weaponSelect/Ranking_img_Up.png");
        loadTexture("Ranking_img_Down", "weaponSelect/Ranking_img_Down.png");
        loadTexture("Ranking_img_Champion", "weaponSelect/Ranking_img_Champion.png");
        // Same pattern for the two ranking backgrounds. A name redirected by the frame map is not
        // found and is skipped.
        if (TextureManager.getInstance().containsTexture("Ranking_bg1")) {
            TextureManager.getInstance().getTexture("Ranking_bg1").setClamping(true);
        }
        if (TextureManager.getInstance().containsTexture("Ranking_bg2")) {
            TextureManager.getInstance().getTexture("Ranking_bg2").setClamping(true);
        }
        loadTexture("MatchScoreCur", "weaponSelect/MatchScoreCur.png");
    }

    /**
     * Loads the PK intro background, its button pair and the two ready-screen title images.
     */
    public static void loadPkIntroTextures() {
        loadTexture("pk_Intr_bg", "pk/pk_Intr_bg.jpg");
        loadTexture("pk_Intr_btn", "pk/pk_Intr_btn.png");
        loadTexture("pk_Intr_btn_pre", "pk/pk_Intr_btn_pre.png");
        loadTexture("pk_ready_title_back", "pk/pk_ready_title_back.png");
        loadTexture("pk_ready_title_national", "pk/pk_ready_title_national.png");
    }

    /**
     * Loads the PK ranking screen: frames, champion and award images, rank badges, buttons and
     * prize labels.
     */
    public static void loadPkTextures() {
        loadTexture("pk_frame_up_area", "pk/pk_frame_up_area.png");
        loadTexture("pk_frame_up_country", "pk/pk_frame_up_country.png");
        loadTexture("pk_frame_left", "pk/pk_frame_left.png");
        loadTexture("pk_champion_area", "pk/pk_champion_area.png");
        loadTexture("pk_champion_country", "pk/pk_champion_country.png");
        loadTexture("pk_award_area", "pk/pk_award_area.png");
        loadTexture("pk_award_country", "pk/pk_award_country.png");
        loadTexture("pk_frame_left_bar", "pk/pk_frame_left_bar.png");
        loadTexture("pk_frame_lef_up", "pk/pk_frame_lef_up.png");
        loadTexture("pk_frame_lef_down", "pk/pk_frame_lef_down.png");
        loadTexture("pk_get_award", "pk/pk_get_award.png");
        loadTexture("pk_get_award_pre", "pk/pk_get_award_pre.png");
        // Starts at 1 and stops before 9, giving pk_rank_left_1 through pk_rank_left_8. No index 0
        // is requested on this side.
        for (int i = 1; i < 9; i++) {
            loadTexture("pk_rank_left_" + i, "pk/pk_rank_left_" + i + ".png");
        }
        loadTexture("pk_name_input", "pk/pk_name_input.png");
        loadTexture("pk_frame_right", "pk/pk_frame_right.png");
        loadTexture("pk_pk", "pk/pk_pk.png");
        loadTexture("pk_pk_pre", "pk/pk_pk_pre.png");
        // Unlike the left badges, this series starts at 0, giving pk_rank_right_0 through
        // pk_rank_right_9.
        for (int i = 0; i < 10; i++) {
            loadTexture("pk_rank_right_" + i, "pk/pk_rank_right_" + i + ".png");
        }
        loadTexture("pk_out_rank", "pk/pk_out_rank.png");
        loadTexture("pk_frame_down_left", "pk/pk_frame_down_left.png");
        loadTexture("pk_frame_down_right", "pk/pk_frame_down_right.png");
        loadTexture("pk_change_equip", "pk/pk_change_equip.png");
        loadTexture("pk_change_equip_pre", "pk/pk_change_equip_pre.png");
        loadTexture("pk_rule", "pk/pk_rule.png");
        loadTexture("pk_rule_pre", "pk/pk_rule_pre.png");
        loadTexture("pk_bottom_notice", "pk/pk_bottom_notice.png");
        loadTexture("pk_Prize_Tittle", "pk/pk_Prize_Tittle.png");
        loadTexture("pk_Prize_national", "pk/pk_Prize_national.png");
        loadTexture("pk_Prize_regional", "pk/pk_Prize_regional.png");
        loadTexture("pk_Prize_prize", "pk/pk_Prize_prize.png");
    }

    /**
     * Loads the eight PK ready-screen images: a JPEG box, buttons with _pre variants, decoration,
     * title and vs image.
     */
    public static void loadPkReadyTextures() {
        loadTexture("pk_ready_box", "pk/pk_ready_box.jpg");
        loadTexture("pk_ready_chang_equip", "pk/pk_ready_chang_equip.png");
        loadTexture("pk_ready_chang_equip_pre", "pk/pk_ready_chang_equip_pre.png");
        loadTexture("pk_ready_decorate", "pk/pk_ready_decorate.png");
        loadTexture("pk_ready_pk", "pk/pk_ready_pk.png");
        loadTexture("pk_ready_pk_pre", "pk/pk_ready_pk_pre.png");
        loadTexture("pk_ready_title_regional", "pk/pk_ready_title_regional.png");
        loadTexture("pk_ready_vs", "pk/pk_ready_vs.png");
    }

    /**
     * Loads the two endless-mode backgrounds and three text images.
     */
    public static void loadEndlessTextures() {
        loadTexture("dlg_endless_bg0", "dlg_endless/dlg_endless_bg0.png");
        loadTexture("dlg_endless_bg1", "dlg_endless/dlg_endless_bg1.png");
        // Adds dlg_endless_text0 through dlg_endless_text2.
        for (int i = 0; i < 3; i++) {
            loadTexture("dlg_endless_text" + i, "dlg_endless/dlg_endless_text" + i + ".png");
        }
    }

    /**
     * Loads the four PhoneEvent images: two backgrounds and a button with its _pre variant.
     */
    public static void loadPhoneTextures() {
        loadTexture("Phone_Back", "PhoneEvent/Phone_Back.png");
        loadTexture("Phone_Back1", "PhoneEvent/Phone_Back1.png");
        loadTexture("Phone_btn", "PhoneEvent/Phone_btn.png");
        loadTexture("Phone_btn_pre", "PhoneEvent/Phone_btn_pre.png");
    }

    /**
     * The only group besides loadVipTextures that keeps instance state. It is final and must be
     * called on a TextureLoader, unlike the static groups.
     */
    public final void loadWeaponSelectTextures() {
        if (!weaponSelectLoaded) {
            // The flag is set before anything loads. If a call fails partway, for example with a
            // NullPointerException, this instance never tries again. Textures that failed with an
            // IOException are also not retried through this method.
            weaponSelectLoaded = true;
            loadTexture("weponSelect_title_wepon", "weaponSelect/weponSelect_title_wepon.png");
            // Eleven JPEGs, weaponSelect_gun_0 through weaponSelect_gun_10.
            for (int i = 0; i < 11; i++) {
                loadTexture("weaponSelect_gun_" + i, "weaponSelect/weaponSelect_gun_" + i + ".jpg");
            }
            loadTexture("weaponSelect_money_bar", "weaponSelect/weaponSelect_money_bar.png");
            loadTexture("weaponSelect_arraw_up", "weaponSelect/weaponSelect_arraw_up.png");
            loadTexture("weaponSelect_arraw_down", "weaponSelect/weaponSelect_arraw_down.png");
            loadTexture("weaponSelect_buy", "weaponSelect/weaponSelect_buy.png");
            loadTexture("weaponSelect_buy_pre", "weaponSelect/weaponSelect_buy_pre.png");
            loadTexture("weaponSelect_equip", "weaponSelect/weaponSelect_equip.png");
            loadTexture("weaponSelect_equip_pre", "weaponSelect/weaponSelect_equip_pre.png");
            loadTexture("weponSelect_title_equiped", "weaponSelect/weponSelect_title_equiped.png");
            loadTexture("Weapon_price_org", "weaponSelect/Weapon_price_org.png");
            loadTexture("weaponSelect_sing_weapon", "weaponSelect/weaponSelect_sing_weapon.png");
            loadTexture("weapon_target", "weaponSelect/weapon_target.png");
            loadTexture("weapon_target_pre", "weaponSelect/weapon_target_pre.png");
        }
    }

    /**
     * Loads the three VIP textures at most once per TextureLoader instance.
     */
    public final void loadVipTextures() {
        if (!vipLoaded) {
            // As in loadWeaponSelectTextures, the flag is set first, so a failed or partial run is
            // not retried on this instance. A new instance starts with the flag false, and
            // loadTexture's own duplicate check then skips the names that are already registered.
            vipLoaded = true;
            loadTexture("vip_btn_shine", "Vip/vip_btn_shine.png");
            loadTexture("vip_bg", "Vip/vip_bg.png");
            loadTexture("vip_bg1", "Vip/vip_bg1.png");
        }
    }
}
