/*
 * Uses kind to choose both the data class and the rewinder built for it: 0 means ByteBuffer, 1
 * means a ValueReader, and any other value means ParcelFileDescriptor with Glide's
 * ParcelFileDescriptorRewinder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class RewinderFactory implements RewinderProvider {
    public final int kind;

    public RewinderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 has no data class; only createRewinder works for it, and it wraps any
                // object in a ValueReader.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final ResettableReader createRewinder(Object data) {
        switch (this.kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) data;
                return new ByteBufferReader(buffer);
            case 1:
                return new ValueReader(data, 1);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
        }
    }
}
