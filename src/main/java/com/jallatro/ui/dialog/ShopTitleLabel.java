/*
 * The shop title bar bound to its ShopPanel. onShop does nothing, and onBack starts the panel's
 * leave sequence.
 */
package com.jallatro.ui.dialog;

/**
 * 商店标题
 *
 */
final class ShopTitleLabel extends TopBarPanel
{
	final ShopPanel owner;
	
	/**
	 * 构造函数
	 */
	ShopTitleLabel(ShopPanel owner, String p_path)
	{
		super(p_path);
		
		this.owner = owner;
	}

	@Override
	public final void onShop()
	{	
	}
	
	/**
	 * 返回上一页
	 */
	@Override
	protected final void onBack()
	{
		owner.onLeave();
	}
}
