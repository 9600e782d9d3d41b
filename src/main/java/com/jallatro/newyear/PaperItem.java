/*
 * One reward paper in the paper-show dialog: an image plus a label, with placement adjusted by
 * reward type. Type 9 rewards also get one word sprite per character of iconName and a label
 * listing those words. The second constructor makes a plain image-and-label item. hideText lets
 * the dialog drop the labels before its closing animation.
 */
package com.jallatro.newyear;

import android.util.Log;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class PaperItem extends Widget
{
	private	TextSprite	image;
	private	Label	text;
	final	PaperShowDialog	owner;

	public	PaperItem(PaperShowDialog owner, RewardItem paperInfo)
	{
		super();
		Vec2 pos;
		Size size;
		int i;
		String string;
		this.image = null;
		this.text = null;
		this.owner = owner;
		setSizeValues(400.0f, 300.0f);
		TextSprite paperImage = new TextSprite(paperInfo.iconName, 0.0f, 0.0f);
		this.image = paperImage;
		addChild(image);
		pos = new Vec2(-5.0f, 110.0f);
		size = new Size(30.0f, 17.0f);
		text = new Label(paperInfo.itemName, pos, size, 4);
		addChild(text);
		if (paperInfo.type == 9)
		{
			i = 0;
			string = "对联字：";
			// Each character c adds sprite "NY_WordCol_" plus c, stepped 30 px down and right.
			// Only characters 5 to 9 append a word, and "、" separates all but the last character,
			// so "57" gives two sprites and a two-word list.
			while (i < paperInfo.iconName.length())
			{
				String wordCol = "NY_WordCol_" + paperInfo.iconName.charAt(i);
				addChild(new TextSprite(wordCol, i * 30 + 0, i * 30 + 0));
				switch (paperInfo.iconName.charAt(i))
				{
					case '5':
					{
						string = string + "灵";
						break;
					}
					case '6':
					{
						string = string + "羊";
						break;
					}
					case '7':
					{
						string = string + "贺";
						break;
					}
					case '8':
					{
						string = string + "新";
						break;
					}
					case '9':
					{
						string = string + "年";
						break;
					}
				}
				if (i < paperInfo.iconName.length() - 1)
				{
					string = string + "、";
				}
				i++;
			}
			text.setText(string);
		}
		switch (paperInfo.type)
		{
			case 0:
			{
				text.setPosition(text.getX() + 20.0f, text.getY());
				break;
			}
			case 1:
			case 9:
			{
				break;
			}
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			{
				// Uses this item's own y, read before the dialog positions it, plus 15.
				image.setY(getY() + 15.0f);
				break;
			}
			case 7:
			{
				image.setPosition(image.getX() - 20.0f, image.getY() - 10.0f);
				image.setOffset(0.9f, 0.9f);
				break;
			}
			case 8:
			{
				image.setPosition(image.getX() - 15.0f, image.getY() - 20.0f);
				text.setPosition(text.getX(), text.getY());
				break;
			}
			default:
			{
				Log.v("CL", "奖励类型错误");
				break;
			}
		}
	}

	public	PaperItem(PaperShowDialog owner, String imageCode, String labelText)
	{
		this.image = null;
		this.text = null;
		this.owner = owner;
		setSizeValues(400.0f, 300.0f);
		// The image starts 20 px left and the label sits at 25, 110; the dialog passes an empty
		// label for the money paper.
		TextSprite imageSprite = new TextSprite(imageCode, -20.0f, 0.0f);
		this.image = imageSprite;
		addChild(this.image);
		Vec2 textPos = new Vec2(25.0f, 110.0f);
		Size textSize = new Size(30.0f, 20.0f);
		this.text = new Label(labelText, textPos, textSize, 4);
		addChild(this.text);
	}

	public	final	void	hideText()
	{
		this.text.setVisible(false);
	}
}
