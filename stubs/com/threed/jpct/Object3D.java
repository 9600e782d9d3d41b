// Stand-in for the jPCT engine's Object3D: a box mesh with named vertices, transforms and box collisions, written from this project's callers.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no polygons: its shape comes only from the box and the named points, so none of the
 * polygon-level behaviour of jPCT's Object3D is present.
 */
public class Object3D {
    public static final int COLLISION_CHECK_OTHERS = 1;
    public static final int COLLISION_CHECK_SELF = 2;
    public static final int TRANSPARENCY_MODE_DEFAULT = 0;
    private static int count = 0;

    /** Object-space box {minX, minY, minZ, maxX, maxY, maxZ}, null while empty. */
    float[] box;
    /** Object-space points keyed by polygon * 16 + vertex. */
    HashMap<Integer, SimpleVector> points = new HashMap<Integer, SimpleVector>();
    private final Matrix rotation = new Matrix();
    private float scale = 1;
    private final SimpleVector translation = new SimpleVector();
    private SimpleVector origin = new SimpleVector();
    private SimpleVector pivot = new SimpleVector();
    private Object3D parent;
    World world;
    private String name = "object" + count++;
    private boolean visible = true;
    private int collisionMode;
    private final ArrayList<CollisionListener> listeners = new ArrayList<CollisionListener>();

    /**
     * maxPolygons is ignored, and an object made this way has a null box.
     */
    public Object3D(int maxPolygons) {
    }

    public Object3D(Object3D obj) {
        box = obj.box;
        points = obj.points;
        pivot = new SimpleVector(obj.pivot);
        scale = obj.scale;
    }

    Object3D(float[] box) {
        this.box = box;
        pivot = getCenter();
    }

    public static Object3D mergeObjects(Object3D a, Object3D b) {
        float[] box = a.box == null ? b.box : b.box == null ? a.box : new float[] {
                Math.min(a.box[0], b.box[0]), Math.min(a.box[1], b.box[1]), Math.min(a.box[2], b.box[2]),
                Math.max(a.box[3], b.box[3]), Math.max(a.box[4], b.box[4]), Math.max(a.box[5], b.box[5])};
        Object3D r = new Object3D(box);
        r.points = new HashMap<Integer, SimpleVector>(b.points);
        r.points.putAll(a.points);
        return r;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * build, strip and compile are empty here; in jPCT, build works out normals and the bounding
     * box, and compile prepares the mesh for rendering.
     */
    public void build() {
    }

    public void strip() {
    }

    public void compile() {
    }

    /**
     * The name is ignored, whereas jPCT looks the texture up in TextureManager and puts it on the
     * object.
     */
    public void setTexture(String name) {
    }

    public void setAdditionalColor(int r, int g, int b) {
    }

    public void setAdditionalColor(RGBColor color) {
    }

    /**
     * setTransparency through setBillboarding are empty here, so none of them changes how the
     * object is drawn.
     */
    public void setTransparency(int t) {
    }

    public void setTransparencyMode(int mode) {
    }

    public void setCulling(boolean culling) {
    }

    public void setBillboarding(boolean billboarding) {
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisibility() {
        return visible;
    }

    /** The box has a single frame, which animation keeps. */
    public void animate(float index) {
    }

    public void animate(float index, int seq) {
    }

    public void addChild(Object3D child) {
        child.parent = this;
    }

    public void translate(SimpleVector v) {
        translation.add(v);
    }

    public void translate(float x, float y, float z) {
        translate(new SimpleVector(x, y, z));
    }

    public void clearTranslation() {
        translation.x = translation.y = translation.z = 0;
    }

    public void setOrigin(SimpleVector origin) {
        this.origin = new SimpleVector(origin);
    }

    public void setRotationPivot(SimpleVector pivot) {
        this.pivot = new SimpleVector(pivot);
    }

    /** Turns about the world Y axis; positive turns +Z toward +X. */
    public void rotateY(float a) {
        rotation.set(Matrix.rotation(new SimpleVector(0, 1, 0), a).times(rotation));
    }

    /** Turns about a world-space axis, the opposite way round to rotateY about the same axis. */
    public void rotateAxis(SimpleVector axis, float a) {
        rotation.set(Matrix.rotation(axis, -a).times(rotation));
    }

    /** Resets the rotation and the scale. */
    public void clearRotation() {
        rotation.setIdentity();
        scale = 1;
    }

    public void scale(float f) {
        scale *= f;
    }

    public void setScale(float f) {
        scale = f;
    }

    public float getScale() {
        return scale;
    }

    public void align(Camera camera) {
        rotation.set(camera.back.transpose());
    }

    public void align(Object3D other) {
        rotation.set(other.rotation);
    }

    public SimpleVector getCenter() {
        return box == null ? new SimpleVector() : new SimpleVector((box[0] + box[3]) / 2,
                (box[1] + box[4]) / 2, (box[2] + box[5]) / 2);
    }

    public SimpleVector getTransformedCenter() {
        return toWorld(getCenter());
    }

    public SimpleVector getXAxis() {
        return worldRotation().getXAxis();
    }

    public SimpleVector getYAxis() {
        return worldRotation().getYAxis();
    }

    public SimpleVector getZAxis() {
        return worldRotation().getZAxis();
    }

    public PolygonManager getPolygonManager() {
        return new PolygonManager(this);
    }

    public void setCollisionMode(int mode) {
        collisionMode = mode;
    }

    public void setCollisionOptimization(boolean optimized) {
    }

    public void addCollisionListener(CollisionListener listener) {
        listeners.add(listener);
    }

    /**
     * Casts a ray of the given length from the transformed centre against the world-space boxes
     * of the visible objects checked by others, and tells the nearest one hit. A box holding the
     * ray's start is not hit.
     */
    public void checkForCollision(SimpleVector direction, float step) {
        if (world == null) {
            return;
        }
        SimpleVector from = getTransformedCenter();
        SimpleVector dir = direction.normalize();
        Object3D nearest = null;
        float best = step;
        for (Object3D o : new ArrayList<Object3D>(world.objects)) {
            if (o == this || !o.visible || (o.collisionMode & COLLISION_CHECK_OTHERS) == 0 || o.box == null) {
                continue;
            }
            float t = o.rayHit(from, dir);
            if (t >= 0 && t <= best) {
                best = t;
                nearest = o;
            }
        }
        // Nothing is returned, unlike jPCT's checkForCollision, which returns the ID of the object
        // it hit; the boxes stand in for jPCT's polygon tests.
        if (nearest != null) {
            CollisionEvent event = new CollisionEvent(this, nearest);
            for (CollisionListener l : new ArrayList<CollisionListener>(nearest.listeners)) {
                l.collision(event);
            }
        }
    }

    /** Distance along the ray to this object's world box, or -1 for a miss or a start inside. */
    private float rayHit(SimpleVector from, SimpleVector dir) {
        float[] b = worldBox();
        float[] o = {from.x, from.y, from.z}, d = {dir.x, dir.y, dir.z};
        float enter = Float.NEGATIVE_INFINITY, exit = Float.POSITIVE_INFINITY;
        boolean inside = true;
        for (int i = 0; i < 3; i++) {
            inside &= o[i] >= b[i] && o[i] <= b[i + 3];
            if (d[i] == 0) {
                if (o[i] < b[i] || o[i] > b[i + 3]) {
                    return -1;
                }
                continue;
            }
            float t1 = (b[i] - o[i]) / d[i], t2 = (b[i + 3] - o[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return inside || enter > exit || enter < 0 ? -1 : enter;
    }

    private float[] worldBox() {
        float[] r = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < 8; i++) {
            SimpleVector c = toWorld(new SimpleVector(box[(i & 1) * 3], box[1 + (i >> 1 & 1) * 3], box[2 + (i >> 2) * 3]));
            float[] v = {c.x, c.y, c.z};
            for (int k = 0; k < 3; k++) {
                r[k] = Math.min(r[k], v[k]);
                r[k + 3] = Math.max(r[k + 3], v[k]);
            }
        }
        return r;
    }

    private Matrix worldRotation() {
        return parent == null ? rotation.cloneMatrix() : parent.worldRotation().times(rotation);
    }

    /** Object space to world space: scale and rotation about the pivot, then translation, origin and the parent's transform. */
    SimpleVector toWorld(SimpleVector p) {
        SimpleVector v = p.calcSub(pivot);
        v.scalarMul(scale);
        v = rotation.apply(v);
        v.add(pivot);
        v.add(translation);
        v.add(origin);
        return parent == null ? v : parent.toWorld(v);
    }
}
