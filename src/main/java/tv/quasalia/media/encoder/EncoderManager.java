/*
 * Keeps weak references to registered encoders, so it can pause or resume them all without keeping
 * them alive. Each bulk call first drops references whose encoders have been collected. All public
 * methods synchronize on the manager.
 */
package tv.quasalia.media.encoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EncoderManager {
    private List<WeakReference<Encoder<?, ?>>> mEncoders = new LinkedList<WeakReference<Encoder<?, ?>>>();

    /**
     * Removes through the iterator, which is allowed while iterating. It is called only from
     * synchronized methods.
     */
    private void flush() {
        for (Iterator<WeakReference<Encoder<?, ?>>> iterator = mEncoders.iterator(); iterator.hasNext();) {
            WeakReference<Encoder<?, ?>> ref = iterator.next();

            if (ref.get() == null)
                iterator.remove();
        }
    }

    public synchronized void register(Encoder<?,?> encoder) {
        mEncoders.add(new WeakReference<>(encoder));
    }

    public synchronized void pauseAll() {
        flush();

        for (WeakReference<Encoder<?, ?>> ref : mEncoders) {
            Encoder<?, ?> enc = ref.get();

            // Still checked after flush, because an encoder can be collected between the flush and
            // this get.
            if (enc != null)
                enc.pause();
        }
    }

    public synchronized void resumeAll() {
        flush();

        for (WeakReference<Encoder<?, ?>> ref : mEncoders) {
            Encoder<?, ?> enc = ref.get();

            if (enc != null)
                enc.resume();
        }
    }
}
