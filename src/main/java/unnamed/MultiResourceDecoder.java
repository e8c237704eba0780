/*
 * Decodes resources in one of three ways, chosen by kind. Kind 0 passes both the accept check and
 * decoding to a wrapped mpa, and wraps a non-null result together with the Resources. Kind 1
 * accepts only android.resource Uris, loads a drawable through a kq0 and hands it to em.B with the
 * requested size. Any other kind accepts every source and decodes an InputStream through a gf3,
 * using a holder borrowed from a shared pool.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class MultiResourceDecoder implements mpa {
    public final int kind;
    public final Object context;
    public final Object delegate;

    public MultiResourceDecoder(Resources context, mpa delegate) {
        this.kind = 0;
        this.context = context;
        this.delegate = delegate;
    }

    /**
     * Unlike the first constructor, this one takes delegate before context and uses kind as given.
     */
    public MultiResourceDecoder(Object delegate, Object context, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public boolean a(Object source, sg9 options) throws IOException {
        switch (kind) {
            case 0:
                return ((mpa) delegate).a(source, options);
            case 1:
                // A Uri whose scheme is null or anything other than android.resource is rejected.
                return "android.resource".equals(((Uri) source).getScheme());
            default:
                return true;
        }
    }

    @Override
    public jpa b(Object source, int width, int height, sg9 options) throws IOException {
        switch (kind) {
            case 0: {
                final jpa resource = ((mpa) delegate).b(source, width, height, options);
                if (resource != null) {
                    return new qq0((Resources) context, resource);
                }
                return null;
            }
            case 1: {
                final Uri uri = (Uri) source;
                final jpa resource = ((kq0) this.delegate).d(uri);
                if (resource != null) {
                    Drawable drawable = (Drawable) ((m25) resource).get();
                    return em.B((pq0) context, drawable, width, height);
                }
                return null;
            }
            default: {
                final InputStream inputStream = (InputStream) source;
                boolean ownsStream;
                cha stream;
                // A stream that is already a cha is used as is and not released here. Any other
                // stream is wrapped with the kl6 context and released after decoding, so only
                // wrappers made here are released.
                if (inputStream instanceof cha) {
                    stream = (cha) inputStream;
                    ownsStream = false;
                } else {
                    stream = new cha(inputStream, (kl6) this.context);
                    ownsStream = true;
                }
                // j14.c is a static pool shared by all decoders, so every poll and offer holds its
                // monitor. When the pool is empty, a new j14 is created.
                final ArrayDeque pool = j14.c;
                j14 value;
                synchronized (pool) {
                    if (pool.isEmpty()) {
                        value = null;
                    } else {
                        value = (j14) pool.poll();
                    }
                }
                final j14 holder = (value != null) ? value : new j14();
                holder.a = stream;
                final p3 holderStream = new p3(holder);
                final fy9 decodeCallbacks = new fy9(stream, holder, 10);
                try {
                    final gf3 decoder = (gf3) delegate;
                    return decoder.a(new dqa(holderStream, decoder.d, decoder.c), width, height, options, decodeCallbacks);
                } finally {
                    // Both holder fields are cleared before the holder goes back to the pool, so
                    // the next borrower does not see this stream. This runs on both success and
                    // exception.
                    holder.b = null;
                    holder.a = null;
                    synchronized (pool) {
                        pool.offer(holder);
                    }
                    if (ownsStream) {
                        stream.release();
                    }
                }
            }
        }
    }
}
