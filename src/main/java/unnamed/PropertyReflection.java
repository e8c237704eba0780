package unnamed;

/**
 * Holder of Kotlin's reflection factory (kotlin.jvm.internal.Reflection keeps its own factory
 * private), as AppPreferences and TeamRankingController reach it.
 */
public final class PropertyReflection {
    public static final PropertyReferenceFactory factory = new PropertyReferenceFactory();

    private PropertyReflection() {
    }
}
