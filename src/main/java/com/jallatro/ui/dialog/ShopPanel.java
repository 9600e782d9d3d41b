/*
 * A singleton shop scene registered under 32. It holds four tab panels, moneyTab, guardTab,
 * weaponTab and giftTab, in one content layer below a title bar and a row of tab buttons. Each
 * onEnter creates every child anew. It parks all panels 800,480 away at scale 0.1, then brings
 * back only the panel for currentTab at that tab's scale. Tab buttons hand the current panel to
 * PageSlideAction, and update does per-frame work for the shown tab. onLeave slides the title and
 * the content layer away, with ExitCallback queued after the content slide.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import app.action.ActionManager;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.Button2;
import game.ui.Rect2;
import game.ui.Scene;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

/**
 * 商店面板
 *
 */
public final class ShopPanel extends Scene
{
	/**
	 * 接口单例
	 */
	public static ShopPanel instance = null;

	/**
	 * 货币面板缩放比例（标签0）
	 */
    public final static Vec2 scaleLarge = new Vec2(0.95f, 0.98f);
    
	/**
	 * 标签1面板缩放比例
	 */
    public final static Vec2 scaleNormal = new Vec2(1, 1);
    
	/**
	 * 标签2面板缩放比例
	 */
    public final static Vec2 scaleWide = new Vec2(1, 0.9f);
    
	/**
	 * 标签3面板缩放比例
	 */
    public final static Vec2 scaleTall = new Vec2(1, 0.9f);
    
	/**
	 * 货币面板位置
	 */
    private final static Vec2 titleSizeShop = new Vec2(40, 53);
    
	/**
	 * 测试版货币面板位置
	 */
    private final static Vec2 titleSizeWide = new Vec2(65, 53);
    
	/**
	 * 标签1面板位置
	 */
    private final static Vec2 originZero = new Vec2(0, 0);
    
	/**
	 * 标签2面板位置
	 */
    private final static Vec2 offsetLow = new Vec2(0, 55);
    
	/**
	 * 标签3面板位置
	 */
    private final static Vec2 offsetHigh = new Vec2(0, 76);
    
    /**
	 * 整个商店的背景图片
	 */
    private TextSprite background = null;
    
	/**
	 * 商店标题元件
	 */
    private TopBarPanel titleLabel = null;
    
    /**
     * 当前显示的标签
     */
    public int currentTab = 0;
    
    /**
	 * 主要放置所有的标签和标签内容的布局类
     */
    private Widget contentLayer = null;
    
    /**
     * 0 显示 货币界面
     */
    public ShopPanel2 moneyTab = null;
    
    /**
     * 标签1面板（礼包按钮）
     */
    private GiftScreen guardTab = null;
    
    /**
     * 2 显示 武器界面
     */
    private WeaponPage weaponTab = null;
    
    /**
     * 标签3面板（守卫按钮）
     */
    private WeaponSlotGroup giftTab = null;
    
    /**
     * 上方的按钮面板
     */
    TextSprite topBar = null;
    
    /**
     * 货币按钮
     */
    private Button2 moneyButton = null;
    
    /**
     * 礼包按钮
     */
    private Button2 giftButton = null;
    
    /**
     * 守卫按钮
     */
    private Button2 guardButton = null;
    
    /**
     * 武器按钮
     */
    private Button2 weaponButton = null;

    /**
     * 切换标签动画时间
     */
    float fadeInTime = 0.1f;
    
	/**
	 * 进出场动画时间
	 */
	private float animDuration = 0.2f;

    /**
     * A card added to the content layer in onEnter, with child scaling enabled and offset (1,
     * 0.912).
     */
    private MissionDialog2 titleCard;

    /**
	 * 构造方法
	 */
	public ShopPanel()
	{
		// Registers under 32, the same value onResumeTab compares GameConfig.gameMode against.
		this.register(32);
	}
	
	/**
	 * 获取和设定商店单例。
	 */
	public static ShopPanel getInstance() {
		// Creates the instance on the first call and returns that same object on every later call.
		ShopPanel shop = (instance != null ? instance
				: (instance = new ShopPanel()));
		return shop;
	}

	/**
	 * 获取对应标签中对应面板
	 */
	final WeaponPanelBase tabPanel(int tab)
	{
		// Maps a tab index to its panel: 0 is moneyTab, 1 is guardTab, 2 is weaponTab, 3 is
		// giftTab, and any other index gives null. The panels are assigned only in onEnter, so
		// before that every index gives null.
		return 0 == tab ? this.moneyTab : 
			   1 == tab ? this.guardTab : 
			   2 == tab ? this.weaponTab : 
			   3 == tab ? this.giftTab : null;
	}

	/**
	 * 获取对应标签中的相应缩放比例
	 */
	static Vec2 tabPosition(int tab)
	{
		// Gives the scale each tab's panel is restored to in onEnter, using the same 0 to 3
		// numbering and null otherwise. For example, tab 2 gives (1, 0.9).
		return 0 == tab ? ShopPanel.scaleLarge : 
			   1 == tab ? ShopPanel.scaleNormal : 
			   2 == tab ? ShopPanel.scaleWide : 
			   3 == tab ? ShopPanel.scaleTall : null;
	}
	
	/**
	 * 设置当前的界面index
	 */
	public final void setTab(int tab)
	{
        // Only stores the index and starts no slide. The stored value decides which panel onEnter
        // restores and which branch update runs.
        this.currentTab = tab;
	}
	
	/**
	 * 每帧更新
	 */
	@Override
	protected final void update(long dt, Object arg) 
	{
		// Only tabs 0 and 2 have per-frame work: the money tab refreshes its state and the weapon
		// tab updates its arrows. The base update runs afterwards whatever the tab.
		if(this.currentTab == 0)
		{
			moneyTab.refreshState();
		}
		else if(1 == this.currentTab)
		{
		}
		else if(2 == this.currentTab)//武器
		{
			this.weaponTab.updateArrows();
		}
		else if(3 == this.currentTab)
		{
		}
			
		super.update(dt, arg);
	}
	
	/**
	 * 场景进入时静态ui
	 */
	@Override
	public final void onEnter()
	{
		super.onEnter();
		
		// 设定游戏面板的大小，充满整个游戏界面
		this.setSizeValues(800, 480);

		// 背景
		background = new TextSprite("Common_bg", 0, 0);
		background.setScaleX(1.5722656f, false);
		this.addChild(background);
		
		//标题
		titleLabel = new ShopTitleLabel(this, "shop_title_shop");
		// The title starts 50 above the top edge. The LazySlideAction with (0, 0) added at the end
		// of onEnter then acts on it.
		titleLabel.setPosition(0, - 50);
		background.addChild(titleLabel);

		// 内容层
		contentLayer = new Widget();
		contentLayer.setSizeValues(800, 480);
		contentLayer.setPosition(0, 0);

		this.addChild(contentLayer);

		titleCard = new MissionDialog2("",95);
		titleCard.enableScaleChildren();
		titleCard.setOffset(1f,0.912f);
		contentLayer.addChild(titleCard);
		
		//上方按钮
		topBar = new TextSprite("sp_btnBg", 51, 52, 1.3633f, 1);
		this.addChild(topBar);
		TextSprite lRenderItem = new TextSprite("sp_decorate", -51, 10);
		topBar.addChild(lRenderItem);		
		lRenderItem = new TextSprite("sp_decorate", 748, 10, -1, 1);
		topBar.addChild(lRenderItem);
		
		//按钮
		moneyButton = new ShopMoneyButton(this, "sp_btn_money");
		moneyButton.setHoverText("sp_btn_money_pre");
		moneyButton.setHitArea(new Rect2(146,37));
		topBar.addChild(moneyButton);
		
		giftButton = new ShopGiftButton(this, "sp_btn_giftBag");
		giftButton.setHoverText("sp_btn_giftBag_pre");
		giftButton.addChild(new TextSprite("shop_img_tehui", 0, 0));
		giftButton.setHitArea(new Rect2(146,37));
		topBar.addChild(giftButton);
		
		guardButton = new ShopGuardButton(this, "sp_btn_guard");
		guardButton.setHoverText("sp_btn_guard_pre");
		guardButton.setHitArea(new Rect2(146,37));
		topBar.addChild(guardButton);
		
		weaponButton = new ShopWeaponButton(this, "sp_btn_weapon");
		weaponButton.setHoverText("sp_btn_weapon_pre");
		weaponButton.setHitArea(new Rect2(146,37));
		topBar.addChild(weaponButton);

		//货币面板初始化
		moneyTab = new ShopPanel2();
		// Test builds place the money tab at (65, 53) instead of (40, 53).
		if(GameHub.isTestApp())
			moneyTab.moveTo(ShopPanel.titleSizeWide);
		else
			moneyTab.moveTo(ShopPanel.titleSizeShop);
		// Each panel gets its own scale here, but the parking step below overwrites every one with
		// 0.1. Only the current tab's scale is restored.
		moneyTab.scaleAligned((float)ShopPanel.scaleLarge.x, (float)ShopPanel.scaleLarge.y,1);

		moneyTab.setVisible(false);
		
		moneyTab.setEnabled(false);
		
		contentLayer.addChild(moneyTab);

		//标签1面板初始化
		guardTab = new GiftScreen();
		guardTab.moveTo(ShopPanel.originZero);

		guardTab.setVisible(false);
		guardTab.setEnabled(false);
		contentLayer.addChild(guardTab);

		//武器面板初始化
		weaponTab = new WeaponPage();
		weaponTab.moveTo(ShopPanel.offsetLow);
		weaponTab.scaleAligned((float)ShopPanel.scaleWide.x, (float)ShopPanel.scaleWide.y,1);

		weaponTab.setVisible(false);
		weaponTab.setEnabled(false);
		contentLayer.addChild(weaponTab);

		//标签3面板初始化
		giftTab = new WeaponSlotGroup();
		giftTab.moveTo(ShopPanel.offsetHigh);
		giftTab.scaleAligned((float)ShopPanel.scaleTall.x, (float)ShopPanel.scaleTall.y,1);

		giftTab.setVisible(false);
		giftTab.setEnabled(false);
		contentLayer.addChild(giftTab);
		
		// The seasonal decorations are added only when newYearEdition is set.
		if(GameConfig.newYearEdition)
		{
			// 年画
			TextSprite lRenderItem0 = new TextSprite("NY_decor_lantern_couplet_left", 0, -2);
			lRenderItem0.setOffset(0.6171f,0.5507f);
			this.addChild(lRenderItem0);

			lRenderItem0 = new TextSprite("NY_decor_lantern_couplet_right", 752, -2);
			lRenderItem0.setOffset(0.6171f,0.5507f);
			this.addChild(lRenderItem0);

			lRenderItem0 = new TextSprite("NY_decor_snow2", 6 + 0, 400 + 40);
			this.addChild(lRenderItem0);		

			lRenderItem0 = new TextSprite("NY_decor_snowcracker", 18 + 0, 399);
			lRenderItem0.setOffset(0.7734f,0.8203f);
			this.addChild(lRenderItem0);
		}

		
		// move out of screen
		Widget lTab = moneyTab;
		// Parking shrinks each panel to 0.1 and shifts it by the 800x480 scene size. For example,
		// weaponTab at (0, 55) moves to (800, 535).
		lTab.scaleAligned(0.1f, 0.1f, 1);
		lTab.setPosition(lTab.getX() + 800, lTab.getY() + 480);
				
		
		lTab = guardTab;
		lTab.scaleAligned(0.1f, 0.1f, 1);
		lTab.setPosition(lTab.getX() + 800, lTab.getY() + 480);


		
		lTab = giftTab;
		lTab.scaleAligned(0.1f, 0.1f, 1);
		lTab.setPosition(lTab.getX() + 800, lTab.getY() + 480);
		
		lTab = weaponTab;
		lTab.scaleAligned(0.1f, 0.1f, 1);
		lTab.setPosition(lTab.getX() + 800, lTab.getY() + 480);
		
		
		
		// 当前标签的面板移回屏幕内
		lTab = tabPanel(currentTab);
		lTab.setPosition(lTab.getX() - 800, lTab.getY() - 480);
		lTab.scaleAligned(ShopPanel.tabPosition(currentTab).x, ShopPanel.tabPosition(currentTab).y, 1);
		
		TopBarPanel title = this.titleLabel;
		LazySlideAction lDaSlideAction = new LazySlideAction(this.animDuration, 0, 0);
		
		ActionManager.getInstance().addAction(title, lDaSlideAction);
		
		// The top bar is hidden both here and in onLeave.
		topBar.setVisible(false);
		
		Widget lWidget = this.contentLayer;
		// The content layer gets a FadeInAction lasting animDuration, 0.2 seconds, which is given
		// this panel.
		ActionManager.getInstance().addAction(lWidget, new FadeInAction(this, animDuration));
		
		MusicPlayer.playEffect(74);
	}
	
	/**
	 * 设置武器页的选中项
	 * @param index
	 */
	public final void setWeaponTab(int index)
	{
		this.weaponTab.selectIndex(index);
	}
	
	// 离开
	@Override
	public final void onLeave()
	{        
		// The title gets a slide with (0, -85) and the content layer one with (0, 485).
		// ExitCallback shares a SequenceAction with the content slide, so it runs only after that
		// slide completes.
		LazySlideAction lDaSlideAction = new LazySlideAction(this.animDuration, 0, 0 - 75 - 10);
		
		TopBarPanel title = this.titleLabel;
		ActionManager.getInstance().addAction(title, lDaSlideAction);
		topBar.setVisible(false);
		
		lDaSlideAction = new LazySlideAction(this.animDuration, 0, 375 + 75 + 35);
		
		ExitCallback lActionCallback = new ExitCallback(this);
		SequenceAction lDaSequenceAction = new SequenceAction(lDaSlideAction, lActionCallback);
		
		Widget lWidget = this.contentLayer;
		ActionManager.getInstance().addAction(lWidget, lDaSequenceAction);
		
		MusicPlayer.playEffect(74);
		
		// The base onLeave runs as soon as the actions are queued, not after they finish.
		super.onLeave();
	}
	
	public final void setGiftTab(int index)
	{
		giftTab.selectSlot(index);
	}
	
	public final void onResumeTab()
	{
		// Acts only when the game mode is 32. Tab 0 resets its items except in test builds, tab 1
		// refreshes its buttons, and tabs 2 and 3 do nothing.
		if(GameConfig.gameMode == 32)
		{
			if(this.currentTab == 0)
			{
				if(!GameHub.isTestApp())
				{
					this.moneyTab.resetItems();
				}
			}
			else if(1 == this.currentTab)
			{
				this.guardTab.refreshButtons();
			}
			//武器界面恢复
			else if(2 == this.currentTab)
			{
			}
			else if(3 == this.currentTab)
			{
			}
		}
	}
	
	public final void showWeaponTab()
	{
		this.weaponTab.refreshRows();
	}

	public final void showGiftTab()
	{
		this.giftTab.refreshSlots();
	}
	
	public final void closeTitle()
	{
		// Only refreshes the money shown in the title bar.
		this.titleLabel.refreshMoney();
	}
	
	public final int getTab()
	{
		return this.currentTab;
	}
}
