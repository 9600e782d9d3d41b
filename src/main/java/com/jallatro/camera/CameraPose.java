/*
 * Plain holder for a camera position, view direction and transform matrix.
 */
package com.jallatro.camera;

import com.threed.jpct.Matrix;
import com.threed.jpct.SimpleVector;

public final class CameraPose {

    public SimpleVector position = null;

    public SimpleVector direction = null;

    public Matrix transform = null;
}
