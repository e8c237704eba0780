/*
 * Looks up the protobuf ExtensionRegistry class by name once, when the class initializes. The
 * field stays null when that class is not on the classpath.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        Class registryClass = null;
        try {
            registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        }
        catch(ClassNotFoundException ignored) {
        }
        extensionRegistryClass = registryClass;
    }
}
