/*
 * Adapts an android.media.Image to ImageBuffer. The planes are wrapped once in the constructor and
 * the image info is built once from the image timestamp. Size, format and close go straight to the
 * underlying image.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class CameraImageProxy implements ImageBuffer {
    public final Image image;
    public final MultiTypeHolder[] planes;
    public final ImageInfoImpl imageInfo;

    public CameraImageProxy(Image image) {
        this.image = image;
        Image.Plane[] storedPlane = image.getPlanes();
        // A null plane array becomes an empty array, so getPlanes never returns null.
        if (storedPlane != null) {
            MultiTypeHolder[] resultPlane = new MultiTypeHolder[storedPlane.length];
            int planeShardLength = storedPlane.length;

            for (int i = 0; i < planeShardLength; i++) {
                // Each plane is wrapped in the order the image reports it.
                MultiTypeHolder planeWrapper = new MultiTypeHolder(storedPlane[i], 4);
                resultPlane[i] = planeWrapper;
            }
            planes = resultPlane;
        } else {
            planes = new MultiTypeHolder[0];
        }

        // Built from empty options, the image timestamp, 0 and an identity Matrix.
        imageInfo = new ImageInfoImpl(OptionsContainer.EMPTY, image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public final void close() {
        // Releases the underlying Image; the proxy keeps its plane and info references and does
        // not track that it was closed.
        this.image.close();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final MultiTypeHolder[] getPlanes() {
        return this.planes;
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }
}
