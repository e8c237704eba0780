package tv.quasalia.util;

/**
 * An object whose state lives in native memory (encoders, muxers, mixers, resamplers, dubbers):
 * its owner calls destroy() once it is done, to free that memory.
 */
public abstract class NativeObject {

    public abstract void destroy();
}
