/*
 * Widget that draws a non-negative integer as a row of digit sprites named Suc_Num0 to Suc_Num9.
 */
package com.jallatro.ui.dialog;

import game.ui.TextSprite;
import game.ui.Widget;
import java.util.ArrayList;

final class ScoreNumberDisplay extends Widget
{
    public ScoreNumberDisplay(int number, final float x, final float y) {
        this.setPosition(x, y);
        this.destroy();
        if (number > 0) {
            // one sprite per digit, lowest digit first; each higher digit carries the next lower one
            final ArrayList<TextSprite> list = new ArrayList<TextSprite>();
            while (number > 0) {
                final int digit = number % 10;
                number /= 10;
                list.add(new TextSprite("Suc_Num" + digit, 20.0f, 0.0f));
            }
            // The highest digit is the only direct child, at x 0, and each lower digit sits 20
            // units right of its parent. For 305 the list holds 5, 0, 3, so 3 lands at 0, 0 at 20
            // and 5 at 40.
            list.get(list.size() - 1).setX(0.0f);
            this.addChild(list.get(list.size() - 1));
            for (int i = list.size() - 1; i > 0; --i) {
                list.get(i).addChild(list.get(i - 1));
            }
        }
        else if (number == 0) {
            this.addChild(new TextSprite("Suc_Num0", 0.0f, 0.0f));
        }
    }
}
