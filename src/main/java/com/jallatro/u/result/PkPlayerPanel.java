/*
 * Builds one player's half of the PK ready screen as a 345 by 241 widget: a box with nickname and
 * combat power, a decoration, the gun picture, and hit and headshot rates. For the local player it
 * shows the weapon equipped now and, when that gun id is below the rival's, adds the
 * change-equipment button.
 */
package com.jallatro.u.result;

import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.jallatro.app.GameHub;
import com.jallatro.pk.PkManager;
import com.jallatro.pk.ReadyWindow;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class PkPlayerPanel extends Widget {
	private TextSprite box = null;
	private Label nameLabel = null;
	private Label combatLabel = null;
	private TextSprite decorateImage = null;
	private TextSprite gunImage = null;
	private Label hitRateLabel = null;
	private Label headShotLabel = null;
	private Button2 changeEquipButton = null;
	
	public PkPlayerPanel(CsPlayInfo info, boolean isMine) {
		setSizeValues(345, 241);
		
		box = new TextSprite("pk_ready_box", 0, 0);
		box.setSizeValues(344, 77);
		addChild(box);
		
        nameLabel = new Label("昵称： " + info.getNickName(), new Vec2(30, 13), new Size(100, 17), 43);
        combatLabel = new Label("战斗力： " + info.getCombat(), new Vec2(100, 40), new Size(100, 17), 43);
		
		box.addChild(nameLabel);
		box.addChild(combatLabel);
		
		decorateImage = new TextSprite("pk_ready_decorate", 121, 67);
		box.addChild(decorateImage);
		
		int gunId = 0;
		if (isMine) {
			// The local gun comes from the live progress rather than from the info record, so the
			// picture follows the weapon equipped now.
			gunId = GameHub.getInstance().progress.weaponIndex;
		}
		else {
			gunId = info.getGunsId();
		}
		
		gunImage = new TextSprite("weaponSelect_gun_" + gunId, 0, 79);
		gunImage.setSizeValues(343, 161);
		box.addChild(gunImage);
		
		// For example gun 2 against a rival's gun 5 shows the button, while equal ids do not; this
		// reads PkManager's target info, which must already be set when the local panel is built.
		if (isMine && gunId < PkManager.getInstance().getTargetPlayInfo().getGunsId()) {
			changeEquipButton = new ChangeEquipButton(this, "pk_ready_chang_equip");
			changeEquipButton.setHoverText("pk_ready_chang_equip_pre");
			changeEquipButton.setSizeValues(142, 52);
			// The button's id is the ReadyWindow's current ready state.
			changeEquipButton.setId(ReadyWindow.getInstance().getReadyState());
			gunImage.addChild(changeEquipButton);
		}
		
        // Rates are in tenths of a percent, so %1001 followed by /10 gives a whole percent up to
        // 100%; for example, 756 becomes 75%.
        hitRateLabel = new Label("命中率:" + info.getHitRate() % 1001 / 10 + "%", new Vec2(248, 74), new Size(50, 15), 43);
        headShotLabel = new Label("爆头率:" + info.getHeadShot() % 1001 / 10 + "%", new Vec2(248, 92), new Size(50, 15), 43);
		
		gunImage.addChild(hitRateLabel);
		gunImage.addChild(headShotLabel);
	}
}
