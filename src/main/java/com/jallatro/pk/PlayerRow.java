/*
 * One entry in the PK panel's right frame, showing a rank number panel, a name, a score and a
 * challenge button. Rows start hidden with the button disabled; setPlayer fills the row and shows
 * it. setActive must come after setPlayer because setPlayer always re-enables the button.
 */
package com.jallatro.pk;

import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class PlayerRow extends Widget {
	int rank = -1;
	private TextSprite barPanel = null;
	private PkRankNumberPanel rankIcon = null;
	private Label nameLabel = null;
	private Label scoreLabel = null;
	private Button2 pkButton = null;

	public PlayerRow() {
		setSizeValues(500, 102);
		barPanel = new TextSprite("", 0, 0);
		barPanel.setSizeValues(45, 300);
		addChild(barPanel);

		nameLabel = new Label("", new Vec2(95, 5), new Size(100, 16),
				42);
		scoreLabel = new Label("", new Vec2(213, 5), new Size(100, 16),
				42);
		barPanel.addChild(nameLabel);
		barPanel.addChild(scoreLabel);

		pkButton = new PlayerNameButton(this, "pk_pk");
		pkButton.setHoverText("pk_pk_pre");
		barPanel.addChild(pkButton);
		setVisible(false);
		pkButton.setEnabled(false);
	}

	/**
	 * The previous rank icon is removed and a new one is placed by digit count: ranks 1 to 9 at x
	 * 28, 10 to 99 at x 18, exactly 100 at x 10, and any other value (0, negative or above 100) at
	 * (10, -5).
	 */
	public final void setPlayer(int index, String username, int score) {
		rank = index;
		if (rankIcon != null) {
			rankIcon.remove();
		}

		if (rank > 0 && rank < 10) {
			rankIcon = new PkRankNumberPanel(rank);
			rankIcon.setPosition(28, 0);
			addChild(rankIcon);
		} else if (rank > 9 && rank < 100) {
			rankIcon = new PkRankNumberPanel(rank);
			rankIcon.setPosition(18, 0);
			addChild(rankIcon);
		} else if (rank == 100) {
			rankIcon = new PkRankNumberPanel(rank);
			rankIcon.setPosition(10, 0);
			addChild(rankIcon);
		} else {
			rankIcon = new PkRankNumberPanel(rank);
			rankIcon.setPosition(10, -5);
			addChild(rankIcon);
		}
		nameLabel.setText(username);
		scoreLabel.setText(score + "");
		setVisible(true);
		pkButton.setEnabled(true);
	}

	/**
	 * Enables and shows the challenge button together, or disables and hides it together.
	 */
	public final void setActive(boolean active) {
		pkButton.setEnabled(active);
		pkButton.setVisible(active);
	}
}
