package unnamed;

/**
 * Holder of Kotlin's reflection factory under the name the row presenters, the function
 * references and SelectThanksRecipientsActivity use; the same factory as PropertyReflection.
 */
public final class ReflectionSupport {
    public static final PropertyReferenceFactory factory = PropertyReflection.factory;

    private ReflectionSupport() {
    }
}
