package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a class-path resource as a stream, returns null when it is not found, and rethrows any
 * failure unchecked.
 */
public final class ResourceLoader {

    public static InputStream openResource(String name) {
        try {
            InputStream in = null;

            ClassLoader loader = ResourceLoader.class.getClassLoader();

            // With no class loader, the resource is looked up through the system class loader.
            if (loader == null) {

                in = ClassLoader.getSystemResourceAsStream(name);
            } else {

                URL url = loader.getResource(name);
                if (url != null) {

                    URLConnection urlc = url.openConnection();


                    // With caches off, the stream comes from a fresh connection instead of a
                    // shared cached one.
                    urlc.setUseCaches(false);

                    in = urlc.getInputStream();
                }
            }

            return in;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
