/*
 * The PK button on a mission page. Each click delegates to the static MissionPanel.onPkClick and
 * reports the click as handled.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

/**
 * PK武装峰会按钮
 * 
 */
final class MissionPkButton extends Button2 
{
	final MissionPanel owner;
	
	MissionPkButton(MissionPanel owner, String fileName, float x, float y) 
	{
		super(fileName, x, y);
		this.owner = owner;
	}
	
	@Override
	public final boolean canClick() 
	{
		MissionPanel.onPkClick();
		return true;
	}
}
