/*
 * Builds one shared OptionalFeature when the class loads, giving it a delegate only when
 * FeatureSupport reports availability, otherwise null.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public static final OptionalFeature instance;

    static {
        OptionalFeature feature = new OptionalFeature();
        feature.delegate = FeatureSupport.isAvailable() ? feature.createDelegate() : null;
        instance = feature;
    }
}
