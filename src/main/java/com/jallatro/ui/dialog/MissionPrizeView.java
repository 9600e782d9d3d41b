/*
 * Widget of size 350x160 for one mission prize cell at (row, column). It holds a clickable prize
 * button with a count taken from GameConfig.spawnWaves, and a box showing the item icon and amount
 * from progress.getMissionPrize. The lock and needAni flags pick one of three states: disabled
 * look, claimable with an animation, or already showing the got marker. PrizeClickButton calls
 * playGetEffect on click, which records the claim and spawns floating text.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.floattext.Rect2;
import com.jallatro.tools.GameConfig;
import game.ui.AnimatedSprite;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class MissionPrizeView extends Widget {
	
	private Button2 prizeButton = null;
	private Label countLabel = null;
	private TextSprite boxImage = null;
	private TextSprite itemIcon = null;
	private Label amountLabel = null;
	TextSprite getImage = null;
	AnimatedSprite animation = null;
	int row = 0;
	int column = 0;
	
	/**
	 * @param row 行号
	 * @param col 列号
	 * @param id 编号
	 * @param lock 为false时禁用领取
	 * @param needAni 为true时播放动画
	 */
	public MissionPrizeView(int row, int col, int id, boolean lock, 
			boolean needAni) {
		setSize(new Size(350.0F, 160.0F));
		this.row = row;
		this.column = col;
		prizeButton = new PrizeClickButton(this, "Mission_prize");
		String countText = "X" + GameConfig.spawnWaves[row][col];
		Vec2 countPos = new Vec2(5.0F, 30.0F);
		Size countSize = new Size(50.0F, 16.0F);
		countLabel = new Label(countText, countPos, countSize, 4);
		prizeButton.addChild(countLabel);
		// Single-digit counts shift two pixels right; for example, X7 sits at x 7 instead of 5.
		if (GameConfig.spawnWaves[row][col] < 10) {
			countLabel.setPosition(7.0F, 30.0F);
		}
		Object textures = TextSprite.textureManager;
		boxImage = new TextSprite("Mission_prize_box", -45.0F, -35.0F);
		addChild(boxImage);
		// A false lock swaps in the disabled textures and blocks clicks, and no animation is
		// added.
		if (!lock) {
			prizeButton.setText("Mission_prize_dis");
			prizeButton.setEnabled(false);
			boxImage.setText("Mission_prize_box_dis");
		} else if (needAni) {
			String frames[] = new String[] { "Mission_Prize_anime_0", 
					"Mission_Prize_anime_1", "Mission_Prize_anime_2", 
					"Mission_Prize_anime_3", "Mission_Prize_anime_4", 
					"Mission_Prize_anime_5" };
			animation = new AnimatedSprite(frames, -15.0F, -15.0F);
			animation.setFrameDuration(0.2F);
			addChild(animation);
		}
		addChild(prizeButton);
		prizeButton.setId(id);
		// prizeInfo[0] is passed to getItemIconName for the icon, and prizeInfo[1] is shown as the
		// amount X<n>.
		int[] prizeInfo = GameHub.getInstance().progress.getMissionPrize(row, col);
		Vec2 amountPos = new Vec2(50.0F, 12.0F);
		Size amountSize = new Size(50.0F, 16.0F);
		amountLabel = new Label("", amountPos, amountSize, 37);
		boxImage.addChild(amountLabel);
		PlayerState player = GameHub.getInstance().progress;
		String iconName = player.getItemIconName(prizeInfo[0]);
		itemIcon = new TextSprite(iconName, 17.0F, 3.0F);
		boxImage.addChild(itemIcon);
		amountLabel.setText("X" + prizeInfo[1]);
		getImage = new TextSprite("Mission_Prize_get", -12.0F, -4.0F);
		prizeButton.addChild(getImage);
		// This combination gives the same look a click leaves behind: the got marker is visible
		// and clicks are blocked.
		if (lock && !needAni) {
			getImage.setVisible(true);
			prizeButton.setEnabled(false);
		} else {
			getImage.setVisible(false);
		}
	}
	/**
	 * 领取奖励并播放飘字
	 */
	protected final void playGetEffect() {
		// The claim is recorded first; the prize is then read again to build the icon name and the
		// +amount text.
		GameHub.getInstance().progress.claimMissionPrize(row, column);
		float posX = worldBounds.position.x;
		float posY = worldBounds.position.y;
		PlayerState player = GameHub.getInstance().progress;
		String iconName = player.getItemIconName(
				GameHub.getInstance().progress.getMissionPrize(row, column)[0]);
		// The floating text is anchored at the widget's world position, cut to ints, in a rect 5
		// pixels wide and of zero height.
		GameHub.getInstance().overlay.addAlignedEntry(iconName, "+" 
			+ GameHub.getInstance().progress.getMissionPrize(row, column)[1]
			, 5.0F, 100.0F, 0, new Rect2((int)posX, (int)posY, (int)posX + 5, 
			(int)posY), 8);
		// Disabling the button keeps this view from claiming a second time.
		prizeButton.setEnabled(false);
	}
}
