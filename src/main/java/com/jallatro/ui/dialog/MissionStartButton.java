/*
 * The story-mode button on a mission page. Each click calls the owner's onTogglePanel and returns
 * true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

/**
 * 剧情模式选关按钮
 * 
 */
final class MissionStartButton extends Button2 
{
	final MissionPanel owner;

	MissionStartButton(MissionPanel owner, String fileName, float x, float y) 
	{
		super(fileName, x, y);
		this.owner = owner;
	}

	@Override
	public final boolean canClick() 
	{
		this.owner.onTogglePanel();
		return true;
	}
}
