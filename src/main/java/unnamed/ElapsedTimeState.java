/*
 * Adds a mutable elapsedTime to LandmarkGeometry; it starts at zero.
 */
package unnamed;

public final class ElapsedTimeState extends LandmarkGeometry {
    public long elapsedTime;
}
