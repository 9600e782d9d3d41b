/*
 * Static lookup tables for the endless-campaign tiles, indexed by level 0..3, except
 * requiredStars, which has five entries.
 */
package com.jallatro.ui.dialog;

final class MissionConfig {
    public static final int[] requiredStars = new int[]{1, 1, 1, 1, 1};
    /**
     * EndlessLevelButton compares the player's total stars against costs[level]; all four levels
     * use 9.
     */
    public static final int[] costs = new int[]{9, 9, 9, 9};
    public static final int[][] positionsA = new int[][]{{513, 207}, {518, 55}, {519, 59}, {240, 194}};
    public static final int[][] positionsB = new int[][]{{408, 40}, {231, 216}, {428, 220}, {330, 30}};
    public static final int[][] positionsC = new int[][]{{300, 190}, {360, 34}, {28, 253}, {510, 164}};
    public static final int[][] positionsD = new int[][]{{160, 22}, {69, 22}, {69, 22}, {69, 22}};
}
