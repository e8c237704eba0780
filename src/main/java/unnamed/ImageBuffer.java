/*
 * Closeable image exposing its format, size, metadata and planes.
 */
package unnamed;

public interface ImageBuffer extends AutoCloseable {
    MultiTypeHolder[] getPlanes();

    ImageInfo getImageInfo();

    int getFormat();

    int getHeight();

    int getWidth();
}
