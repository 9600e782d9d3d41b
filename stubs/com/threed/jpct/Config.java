// Stand-in for the jPCT engine's Config settings, written from this project's callers.
package com.threed.jpct;

public class Config {
    public static int maxPolysVisible;
    public static float farPlane;
    public static float nearPlane;
    public static boolean glUseIgnorantBlits;
    public static boolean useVBO;
    public static float collideOffset;
    public static float collideSectorOffset;
}
