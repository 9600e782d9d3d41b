package com.jallatro.pk;

import game.ui.TextSprite;
import game.ui.Widget;

/**
 * Shows a rank as digit sprites, or an out-of-rank sprite when rank is zero or negative.
 */
final class PkRankNumberPanel extends Widget {

    public PkRankNumberPanel(int rank) {
        super();
        // Zero or negative ranks skip the sizing and get only the out-of-rank image.
        if (rank <= 0) {
            addChild(new TextSprite("pk_out_rank", 0f, 0f));
            return;
        }
        setSizeValues(800f, 480f);
        // Holds one slot per digit of the rank. For example, 123 stores
        // 3, 2, 1; 1 sits at 0,0 and each later digit is 20 further right.
        TextSprite numbers[] = new TextSprite[String.valueOf(rank).length()];
        int i = 0;
        // Digits are collected least significant first
        do {
            if (rank <= 0) {
                break;
            }
            numbers[i] = new TextSprite("pk_rank_right_" + rank % 10, 20f, 0f);
            rank /= 10;
            i++;
        } while (true);
        numbers[i - 1].setPosition(0f, 0f);
        addChild(numbers[i - 1]);
        // Each lower digit hangs off the next higher one, offset to its right
        for (int ii = i - 1; ii > 0; ii--) {
            numbers[ii].addChild(numbers[ii - 1]);
        }
    }
}
