/*
 * Builds the card for one side of a PK match: name, rank and combat labels, a weapon image,
 * hit-rate and headshot labels, and, for the own side, an optional change-equipment button. The
 * own argument selects which data is used throughout.
 */
package com.jallatro.pk;

import com.pxiaoao.pojo.cs.CsPlayInfo;
import com.jallatro.app.GameHub;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class ReadyPanel extends Widget {
	private TextSprite background = null;
	private Label nameLabel = null;
	private Label rankLabel = null;
	private Label combatLabel = null;
	private TextSprite decorateFrame = null;
	private TextSprite weaponFrame = null;
	private Label hitRateLabel = null;
	private Label headShotLabel = null;
	private Button2 changeEquipButton = null;

	public ReadyPanel(CsPlayInfo playInfo, boolean own) {
		setSizeValues(345, 241);
		background = new TextSprite("pk_ready_box", 0, 0);
		background.setSizeValues(344, 77);
		addChild(background);

		nameLabel = new Label("昵称： " + playInfo.getNickName(), new Vec2(30, 13),
				new Size(100, 17), 43);
		rankLabel = new Label("", new Vec2(205, 13), new Size(100, 17),
				43);
		combatLabel = new Label("战斗力： " + playInfo.getCombat(), new Vec2(100, 40),
				new Size(100, 17), 43);

		background.addChild(nameLabel);
		background.addChild(rankLabel);
		background.addChild(combatLabel);

		decorateFrame = new TextSprite("pk_ready_decorate", 121, 67);
		background.addChild(decorateFrame);

		// The own side shows the weapon index from game progress, not the gun id in playInfo.
		int gunId;
		if (own)
			gunId = GameHub.getInstance().progress.weaponIndex;
		else
			gunId = playInfo.getGunsId();

		weaponFrame = new TextSprite("weaponSelect_gun_"+gunId, 0, 79);
		weaponFrame.setSizeValues(343, 161);
		background.addChild(weaponFrame);

		// The change-equipment button appears only on the own card when the current weapon index
		// is lower than the target player's gun id. It takes its id from ReadyWindow's ready
		// state.
		if (own && gunId < PkManager.getInstance().getTargetPlayInfo().getGunsId()) {
			changeEquipButton = new ChangeEquipButton(this, "pk_ready_chang_equip");
			changeEquipButton.setHoverText("pk_ready_chang_equip_pre");
			changeEquipButton.setSizeValues(142, 52);
			changeEquipButton.setId(ReadyWindow.getInstance().getReadyState());
			weaponFrame.addChild(changeEquipButton);
		}

		// Rates are in tenths of a percent, so %1001 followed by /10 gives a whole percent up to
		// 100%; for example, 875 shows 87%.
		hitRateLabel = new Label("命中率:" + playInfo.getHitRate()%1001/10+"%", new Vec2(248, 74),
				new Size(50, 15), 43);
		headShotLabel = new Label("精准射击率:" + playInfo.getHeadShot()%1001 / 10 + "%", new Vec2(248, 92),
				new Size(50, 15), 43);
		weaponFrame.addChild(hitRateLabel);
		weaponFrame.addChild(headShotLabel);

		// The own card uses today's country or region place, and the other card uses the stored
		// place; PkManager's country mode picks between country and region.
		if (own) {
			rankLabel.setText("排名: "
					+ (PkManager.getInstance().isCountryMode() ? PkManager
							.formatRank(playInfo.getTodayCountryPlace())
							: PkManager.formatRank(playInfo.getTodayRegionPlace())));
		} else {
			rankLabel.setText("排名: "
					+ (PkManager.getInstance().isCountryMode() ? PkManager
							.formatRank(playInfo.getCountryPlace()) : PkManager
							.formatRank(playInfo.getRegionPlace())));
		}
	}
}
