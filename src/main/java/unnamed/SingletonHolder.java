/*
 * HolderBase subtype reached through one eagerly created shared instance.
 */
package unnamed;

public final class SingletonHolder extends HolderBase {
    public static final SingletonHolder instance = new SingletonHolder();
}
