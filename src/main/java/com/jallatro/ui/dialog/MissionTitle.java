/*
 * Title bar for the mission page: back leaves through exitToMenu, and shop first saves the current
 * page into lastPage.
 */
package com.jallatro.ui.dialog;

final class MissionTitle extends TopBarPanel {
	
	/**
	 * @param texName 背景
	 */
	MissionTitle(MissionPage page, String texName) {
		super(texName);
		this.page = page;
	}
	
	final MissionPage page;
	/**
	 * 返回, 离开本页
	 */
	@Override
	public final void onBack() {
		page.exitToMenu();
	}
	/**
	 * 保存页码后执行默认处理
	 */
	@Override
	public final void onShop() {
		page.lastPage = page.page;
		super.onShop();
	}
}
