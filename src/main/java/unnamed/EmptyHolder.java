/*
 * Provides a single shared FooterHolder instance that adds no state or behavior of its own.
 */
package unnamed;

public final class EmptyHolder extends FooterHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
