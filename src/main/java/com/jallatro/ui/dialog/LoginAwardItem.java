/*
 * Builds one daily-login reward tile: a background, a money icon, a day label chosen from dayNames
 * by index, and an X-count label, laid out by status.
 */
package com.jallatro.ui.dialog;

import game.ui.TextSprite;

final class LoginAwardItem extends game.ui.Widget {
	/**
	 * Nine entries, so index must be 0 to 8 or the lookup throws.
	 */
	private static final String[] dayNames = { "\u7b2c\u4e00\u5929", "\u7b2c\u4e8c\u5929", "\u7b2c\u4e09\u5929",
			"\u7b2c\u56db\u5929", "\u7b2c\u4e94\u5929", "\u7b2c\u516d\u5929", "\u7b2c\u4e03\u5929", "\u7b2c\u516b\u5929",
			"\u7b2c\u4e5d\u5929" };

	private TextSprite awardBg = null;
	private TextSprite moneyLabel = null;
	private game.ui.Label countLabel = null;
	private game.ui.Label dayLabel = null;

	public LoginAwardItem(int index, int count, int status) {
		awardBg = new TextSprite("login_award_got", 0, 0);
		moneyLabel = new TextSprite("login_money", 35, 37);
		moneyLabel.scaleTo(1,.9f ,false);
		awardBg.addChild(moneyLabel);
		dayLabel = new game.ui.Label(dayNames[index], new game.ui.Vec2(34, 101), new game.ui.Size(30, 18), 6);
		awardBg.addChild(dayLabel);
		// The x position shifts with the digit count: count 25 has 2 digits, so x = 62 - 9 - 14 =
		// 39.
		countLabel = new game.ui.Label("X" + count,
				new game.ui.Vec2(
						62 - 9 * (("" + count).length() / 2f) - 14,
						74), new game.ui.Size(20, 20), 37);
		awardBg.addChild(countLabel);

		// Status 0 keeps the got image and replaces the day text; status 1 uses the available
		// image and moves every child; any other value shows the disabled image.
		if (status == 0) {
			dayLabel.setText("\u5df2\u9886\u53d6");
			dayLabel.setColour(39);
		} else if (status == 1) {
			awardBg.setText("login_award_available");
			moneyLabel.setPosition(58, 58);
			dayLabel.setPosition(57, 122);
			countLabel.setPosition(85 - 9 * (("" + count).length() / 2f) - 14, 95);
		} else {
			awardBg.setText("login_award_disable");
		}

		addChild(awardBg);
	}
}
