/*
 * Wraps an ImageBuffer and reports a fixed width, height and format. A given Size takes priority;
 * otherwise the wrapped buffer's dimensions are used.
 */
package unnamed;

import android.util.Size;

public final class SizedImage extends DataSourceWrapper {
    public final Object lock;
    public final int width;
    public final int height;
    public final hq5 format;

    public SizedImage(ImageBuffer buffer, Size size, hq5 info) {
        super(buffer);
        this.lock = new Object();
        // A null size copies the buffer's dimensions once, here, so later changes to the buffer
        // are not reflected.
        if (size == null) {
            this.width = this.wrapped.getWidth();
            this.height = this.wrapped.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.format = info;
    }

    @Override
    public hq5 getFormat() {
        return this.format;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
