// Stand-in for the jPCT engine's Config settings, written from this project's callers.
package com.threed.jpct;

public class Config {
    public static int maxPolysVisible = 4096;
    public static float farPlane = 1000;
    public static float nearPlane = 1;
    public static boolean glUseIgnorantBlits;
    public static boolean useVBO;
    public static float collideOffset = 40;
    public static float collideSectorOffset = 3;
}
