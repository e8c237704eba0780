package tv.quasalia.widget.gift;

/**
 * A point or velocity in the gift layer's physics space (units of a tenth of the screen's longer
 * side; y points up, z towards the viewer is negative). Not in the tree: written from
 * PhysicsController's calls (add, integrate, the x/y/z slots).
 */
public final class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves this point by the given offset. */
    public void add(Vector3 offset) {
        x += offset.x;
        y += offset.y;
        z += offset.z;
    }

    /**
     * The distance covered in {@code seconds} moving at this velocity under the given acceleration:
     * v * t + a * t^2 / 2 on each axis.
     */
    public Vector3 integrate(Vector3 acceleration, float seconds) {
        float half = seconds * seconds / 2f;
        return new Vector3(x * seconds + acceleration.x * half, y * seconds + acceleration.y * half,
                z * seconds + acceleration.z * half);
    }
}
