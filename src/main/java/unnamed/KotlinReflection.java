package unnamed;

/**
 * Holder of Kotlin's reflection factory under the name the user-page screens use for their view
 * models' classes; the same factory as PropertyReflection.
 */
public final class KotlinReflection {
    public static final PropertyReferenceFactory factory = PropertyReflection.factory;

    private KotlinReflection() {
    }
}
