package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the beauty engine's resources live: the app's "xmagic" assets are copied to the resource
 * directory (files/xmagic) before the engine starts.
 */
public final class XmagicResources {
    private static String resourcePath;
    private static boolean initialized;

    private XmagicResources() {
    }

    public static void setResourcePath(String path) {
        resourcePath = path;
    }

    public static String getResourcePath() {
        return resourcePath;
    }

    /** Copies the app's "xmagic" assets into the resource directory. */
    public static void copyAssets(Context context) {
        try {
            copy(context.getAssets(), "xmagic", new File(resourcePath));
        } catch (IOException e) {
            ErrorLogger.log(e, null);
        }
    }

    private static void copy(AssetManager assets, String name, File target) throws IOException {
        String[] children = assets.list(name);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copy(assets, name + "/" + child, new File(target, child));
            }
            return;
        }
        try (InputStream in = assets.open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // An empty asset directory lists nothing and opens as nothing: there is nothing to copy.
            if (!target.getParentFile().isDirectory()) throw e;
        }
    }

    /** The engine reads its resources from the resource directory from now on. */
    public static void initialize(Context appContext) {
        initialized = resourcePath != null && new File(resourcePath).isDirectory();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
