/*
 * The collect button of a LotteryResultPanel. A click grants the owner's boxType in the owner's
 * count, then posts event "13" with the item description, the money and the score.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class LotteryGetButton extends Button2
{
	final LotteryResultPanel owner;

	LotteryGetButton(
			LotteryResultPanel owner,
			String fileName)
	{
		super(fileName , 4.0F, 105.0F);
		
		this.owner = owner;
	}

	@Override
	public final boolean canClick()
	{
		//领取开箱的道具
		GameHub.getInstance().progress.buyItem(this.owner.boxType, this.owner.count);
		
		//发送点击按钮事件
		int _money = GameHub.getInstance().progress.useStoredMoney? GameHub.getInstance().progress.storedMoney + 100: GameHub.getInstance().progress.getMoney();
		int _zombiePoint = GameHub.getInstance().progress.getScore();
		MessagePoster.postEvent("13", GameHub.getInstance().progress.getItemDesc(this.owner.boxType),_money+"",_zombiePoint+"");
		
		return true;
	}
}
