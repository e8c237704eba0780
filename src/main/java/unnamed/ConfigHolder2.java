/*
 * Holds a single ResourceCache created once at class load around a ResourceFactory.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ResourceCache config;

    static {
        ResourceFactory factory = new ResourceFactory(2);
        config = new ResourceCache(factory);
    }
}
