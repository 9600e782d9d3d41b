/*
 * Builds the result card for one lottery draw from the progress data for the box type. The card
 * has a collect button carrying the item backdrop and icon, a quantity label, a coin icon and a
 * total-cost label. LotteryGetButton reads boxType and count back from this panel when it is
 * clicked. showGain spawns two floating overlay entries anchored to the collect button's world
 * bounds: one for the gained amount and one for the coins spent.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.floattext.Rect2;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

/**
 * 抽奖开箱结果图标面板
 *
 */
final class LotteryResultPanel extends Widget {

	/**
	 * 物品图标
	 */
	private TextSprite rewardText = null;
	
	/**
	 * 物品图标底板
	 */
    private TextSprite backItem = null;
    
    /**
     * 拾取按钮
     */
    private Button2 getButton = null;
    
    /**
     *开爆的物品数量文字信息
     */
    private Label rewardCount = null;
    
    /**
     *金币消耗值
     */
    private Label multiplierText = null;
	
    /**
     * 金币符号
     */
    private TextSprite moneyIcon = null;
    /**
     * 箱子类型
     */
    int boxType = 0;

    /**
     * 抽奖个数
     */
    int count = 0;
    /**
     * 构造方法
     */
    public LotteryResultPanel(int boxType,int count )
    {
    	// Both values are stored before any child is built, because the item sprite and the labels
    	// below read them.
    	this.boxType = boxType;
    	this.count = count;
    	
    	//拾取按钮
    	getButton = new LotteryGetButton(this,"loading_get");
    	getButton.setHoverText("loading_get_pre");
    	addChild(getButton);
 
    	
    	//物品图标底板
    	backItem = new TextSprite("loading_item_back", 0 + 10, -126 + 0);
    	getButton.addChild(backItem);		

    	
    	//物品图标
    	rewardText = new TextSprite(GameHub.getInstance().progress.getItemName(this.boxType), 8,6);
    	backItem.addChild(rewardText);
    
    	//爆取的内容数量文字信息
    	rewardCount = new Label(GameHub.getInstance().progress.getItemDesc(this.boxType)+"X"+count, new Vec2(20, -38), new Size(100, 17), 4);
    	addChild(rewardCount);
    	
    	//金币标志
    	moneyIcon = new TextSprite("lotterybox_money", 17, 72);
    	moneyIcon.setOffset(0.6f, 0.6406f);
    	addChild(moneyIcon);	
    	
    	//所消耗的金币值
    	multiplierText = new Label(GameHub.getInstance().progress.getItemPrice(this.boxType) * count + "", new Vec2(57, 82), new Size(20, 15), 6);
    	addChild(multiplierText);
    }
    
    /**
     * 添加浮动文字
     */
    public final void showGain(int p_item, int p_count)
    {
    	GameHub gameHub;
    	
		// The gain text sits at the button's right edge minus 10, at its bottom edge. For example,
		// bounds at (100, 200) with size 80x40 give (170, 240).
		int x = (int)getButton.worldBounds.position.x + (int)getButton.worldBounds.size.width - 10 ;
		int y = (int)getButton.worldBounds.position.y + (int)getButton.worldBounds.size.height;
		
		//获得的物品数量
		gameHub = GameHub.getInstance();
		gameHub.overlay.addEntry(
				GameHub.getInstance().progress.getItemName(boxType), 
				"X"+p_count, 
				5, 
				100, 
				0.5f, 1, 1, 
				0, 
				new Rect2(x, y, x + 5, y + 10), 
				8);
		
		// The cost text sits 80 to the left of the button and 5 below its bottom edge.
		x = (int)getButton.worldBounds.position.x - 80;
		y = (int)getButton.worldBounds.position.y + (int)getButton.worldBounds.size.height + 5 ;
		
		//消耗的金币
		gameHub = GameHub.getInstance();
		gameHub.overlay.addEntry(
				"lotterybox_money", 
				"-"+GameHub.getInstance().progress.getItemPrice(p_item)*p_count, 
				5, 
				100,
				0.5f, 0.6f, 0.64f, 0,
				new Rect2(x, y, x + 5, y + 3), 
				8);
    }
}
