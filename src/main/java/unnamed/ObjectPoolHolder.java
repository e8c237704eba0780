/*
 * Holds one shared ClientFactory, built with argument 4 when the class is first loaded.
 */
package unnamed;

public abstract class ObjectPoolHolder {
    public static final ClientFactory POOL = new ClientFactory(4);
}
