/*
 * A carousel of mission backdrop sprites laid 512 apart in the carousel root. onTouchUp turns a
 * drag shorter than half the scaled width into a page step instead of a click.
 */
package com.jallatro.ui.dialog;

import game.ui.TextSprite;
import game.ui.Vec2;
import ui.carousel.Carousel;

/**
 * 背包列表
 *
 */
final class MissionBoxList extends Carousel
{
	/**
	 * 所有背包集合
	 */
	private TextSprite[] boxes;
	
	/**
	 * 构造方法
	 */
	public MissionBoxList()
	{
		super(750, 370, 0);
		
		boxes = new TextSprite[7];
		
		for(int i = 0; i < 6; i++)
		{
			boxes[i] = new TextSprite("Mission_box_back" + i, i * 512, 0);
			root.addChild(boxes[i]);
		}
	}
	
	/**
	 * 重写点击事件方法
	 */
	@Override
	public final boolean onTouchUp(Vec2 location)
	{
        boolean isHit = true;

        // A short drag still runs the base release handling first. stepIndex then moves the page,
        // and the touch is reported as not hit.
        if (this.dragged && Math.abs(location.x - this.pressPoint.x) < this.getSize().width * this.scaleX / 2)
        {
            super.onTouchUp(location);
        	
        	stepIndex(location);
            isHit = false;
        }
        else
            isHit =  super.onTouchUp(location);
        
        return isHit;
	}
}
