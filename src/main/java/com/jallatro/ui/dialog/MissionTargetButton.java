/*
 * The target-shooting button, placed at (300, 212). Each click calls the owner's onTargetClick and
 * returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

/**
 * 幸运打靶按钮
 * 
 */
final class MissionTargetButton extends Button2 
{
	final MissionPanel owner;

	MissionTargetButton(MissionPanel owner, String fileName) 
	{
		super(fileName, 300, 212);
		this.owner = owner;
	}

	@Override
	public final boolean canClick() 
	{
		this.owner.onTargetClick();
		return true;
	}
}
