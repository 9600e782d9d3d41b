// Stand-in for the jPCT engine's Loader, reading this project's placeholder model files (text: "box minX minY minZ maxX maxY maxZ", then "vertex polygon vertex x y z" lines); written from this project's callers.
package com.threed.jpct;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class Loader {
    public static Object3D loadSerializedObject(InputStream in) {
        if (in == null) {
            throw new RuntimeException("no model stream");
        }
        Scanner s = new Scanner(in, "UTF-8");
        if (!s.hasNext("box")) {
            throw new RuntimeException("not a model file");
        }
        s.next();
        float[] box = new float[6];
        for (int i = 0; i < 6; i++) {
            box[i] = Float.parseFloat(s.next());
        }
        Object3D obj = new Object3D(box);
        while (s.hasNext("vertex")) {
            s.next();
            int key = Integer.parseInt(s.next()) * 16 + Integer.parseInt(s.next());
            obj.points.put(key, new SimpleVector(Float.parseFloat(s.next()), Float.parseFloat(s.next()), Float.parseFloat(s.next())));
        }
        try {
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return obj;
    }
}
