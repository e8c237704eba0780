package tv.quasalia.media.base;

import android.util.Log;

/**
 * Loads the app's native media library once, before the first native method of the encoders,
 * muxers, mixers and the clock is called. Where the library is not packaged (a host without the
 * app's .so files), the classes still load and each native call throws UnsatisfiedLinkError.
 */
public final class NativeBackend {
    private static final String TAG = "NativeBackend";
    private static final String LIBRARY = "quasalia_media";
    private static boolean tried;

    private NativeBackend() {
    }

    public static synchronized void load() {
        if (tried) {
            return;
        }
        tried = true;
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "native library " + LIBRARY + " is not available", e);
        }
    }
}
