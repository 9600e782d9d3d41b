/*
 * Builds an 810 by 490 gift panel: a carousel that scrolls gift slot buttons. The constructor
 * creates five slots but puts only the privilege and VIP slots, plus the wx slot in the test app,
 * into giftButtons. refreshButtons then drops any slot whose progress visibility check fails. The
 * slots that remain are shown, enabled and added to the carousel. Later, setEnabled switches
 * carousel settling and every listed slot on or off together.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import java.util.ArrayList;
import ui.carousel.Carousel;

final class GiftScreen extends WeaponPanelBase
{
	public GiftScreen()
	{
		this.setSizeValues(810f, 490f);
		// The carousel area is 740 by 430, the panel size minus 70 and 60.
		giftPanel = new Carousel(810f - 70f, 490f - 60f, 0);
		giftPanel.setPosition(26f, 112f);
		giftPanel.setOverscroll(true);
		giftPanel.disableFriction();
		this.addChild(giftPanel);
		privilegeButton = new GiftSlot(this, "sp_gift_privilege", "sp_btn_gift_privilege", "sp_btn_gift_privilege_pre", 0);
		wxButton = new GiftSlot(this, "sp_gift_wx", "sp_btn_gift_wx", "sp_btn_gift_wx_pre", 1);
		vipGiftButton = new GiftSlot(this, "sp_gift_vip", "sp_btn_gift_vip", "sp_btn_gift_vip_pre", 2);
		gift50Button = new GiftSlot(this, "sp_gift_50", "sp_btn_gift_50", "sp_btn_gift_50_pre", 3);
		// The two money-amount slots get a slightly larger label, moved 5 px right.
		gift50Button.label.scaleTo(1.03f, 1.03f, false);
		gift50Button.label.setX(gift50Button.label.getX() + 5f);
		gift100Button = new GiftSlot(this, "sp_gift_100", "sp_btn_gift_100", "sp_btn_gift_100_pre", 4);
		gift100Button.label.scaleTo(1.03f, 1.03f, false);
		gift100Button.label.setX(gift100Button.label.getX() + 5f);
		giftButtons = new ArrayList();
		if (GameHub.isTestApp())
		{
			giftButtons.add(wxButton);
		}
		giftButtons.add(privilegeButton);
		giftButtons.add(vipGiftButton);
		// Runs before the loop below, so a slot that fails its check is taken out of giftButtons
		// and never reaches the carousel.
		this.refreshButtons();
		for (int i = 0; i < giftButtons.size(); i++)
		{
			GiftSlot slot = (GiftSlot)giftButtons.get(i);
			slot.setVisible(true);
			slot.setButtonEnabled(true);
			giftPanel.addItem(slot);
		}
	}

	public final void refreshButtons()
	{
		// Flags are checked by index: 0 for the privilege slot, 4 for the wx slot and 1 for the
		// VIP slot.
		if (!GameHub.getInstance().progress.isButtonVisible(0))
		{
			giftButtons.remove(privilegeButton);
			giftPanel.removeItem(privilegeButton);
			privilegeButton.setVisible(false);
			privilegeButton.setButtonEnabled(false);
		}
		// This works out to "not the test app, or wx flag 4 off", so outside the test app the wx
		// slot is always removed.
		if (!GameHub.isTestApp() || GameHub.isTestApp() && !GameHub.getInstance().progress.isButtonVisible(4))
		{
			giftButtons.remove(wxButton);
			giftPanel.removeItem(wxButton);
			wxButton.setVisible(false);
			wxButton.setButtonEnabled(false);
		}
		if (!GameHub.getInstance().progress.isButtonVisible(1))
		{
			giftButtons.remove(vipGiftButton);
			giftPanel.removeItem(vipGiftButton);
			vipGiftButton.setVisible(false);
			vipGiftButton.setButtonEnabled(false);
		}
	}

	/**
	 * Affects only slots still in giftButtons, so slots removed by refreshButtons stay hidden and
	 * disabled when the panel is enabled again.
	 */
	@Override
	public final void setEnabled(boolean enabled)
	{
		giftPanel.setSettleEnabled(enabled);
		for (int i = 0; i < giftButtons.size(); i++)
		{
			GiftSlot slot = (GiftSlot)giftButtons.get(i);
			slot.setVisible(enabled);
			slot.setButtonEnabled(enabled);
		}
	}

	private Carousel giftPanel = null;
	private ArrayList giftButtons = null;
	private GiftSlot privilegeButton = null;
	private GiftSlot wxButton = null;
	private GiftSlot vipGiftButton = null;
	private GiftSlot gift50Button = null;
	private GiftSlot gift100Button = null;
}
