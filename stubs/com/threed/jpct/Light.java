// Stand-in for the jPCT engine's Light (only held in a field here), written from this project's callers.
package com.threed.jpct;

public class Light {
}
