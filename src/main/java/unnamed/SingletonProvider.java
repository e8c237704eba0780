/*
 * ProviderKind with no members of its own, shared through the INSTANCE field.
 */
package unnamed;

public final class SingletonProvider
implements ProviderKind {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
}
