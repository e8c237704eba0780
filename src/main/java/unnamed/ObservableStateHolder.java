/*
 * Mutable holder pairing an AdResult model with a long lastUpdated value.
 */
package unnamed;

public final class ObservableStateHolder extends LandmarkGeometry {
    public AdResult model;
    public long lastUpdated;
}
