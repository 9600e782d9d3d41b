/*
 * A top-bar button that switches the shop to tab 0. If another tab is current, it pauses the money
 * tab's lights, disables the current panel and runs a PageSlideAction on it with (0.1, 0.1) and
 * target tab 0. It returns false in every case.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import app.action.ActionManager;
import game.ui.Button2;
import game.ui.Vec2;

/**
 * 货币按钮事件
 * 
 */
final class ShopMoneyButton extends Button2
{
	final ShopPanel owner;	

	ShopMoneyButton(ShopPanel owner, String fileName)
	{
		super(fileName, 52, 4);
		
		this.owner = owner;
	}

	@Override
	public final boolean canClick()
	{			
		MusicPlayer.playEffect(10);
		
		if (0 != owner.currentTab)
		{
			WeaponPanelBase src = owner.tabPanel(owner.currentTab);
			
			owner.moneyTab.setLightsPaused(true);
					
			{
				src.setEnabled(false);
				PageSlideAction slideAction = new PageSlideAction(owner, owner.fadeInTime, new Vec2(0.1f, 0.1f), 0);
				ActionManager.getInstance().addAction(src, slideAction);
			}
		}
		return false;
	}
}
