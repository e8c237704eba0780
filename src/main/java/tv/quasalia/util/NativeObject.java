package tv.quasalia.util;

/**
 * Base of the classes backed by a native (JNI) object (FFmpeg importer and muxer, encoders,
 * resampler, audio dubbers): {@link #destroy()} releases the native side.
 */
public abstract class NativeObject {

    public abstract void destroy();
}
