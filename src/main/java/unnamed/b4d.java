/*
 * Graphics helpers: one trims a Path to a wrapped segment of its length, one closes a Closeable
 * while ignoring checked failures, one reads the system display density, and one resizes a bitmap.
 * The trim gets its PathMeasure and two Path objects from the static hq holders and resets each
 * one before use.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class b4d {
    public static final Matrix a;
    public static final hq b;
    public static final hq c;
    public static final hq d;
    public static final hq e;
    /**
     * Half the square root of two, about 0.7071.
     */
    public static final float f;

    static {
        a = new Matrix();
        b = new hq(6);
        c = new hq(7);
        d = new hq(8);
        e = new hq(9);
        f = (float) (Math.sqrt(2) / 2);
    }

    /**
     * start and end are fractions of the path length, and offset shifts both by a fraction of the
     * length. The path is left unchanged when start is 1 with end 0, when it is shorter than one
     * unit, or when the span covers the whole length within 0.01, and it is emptied when the two
     * shifted ends are equal. Example with length 100, start 0.2, end 0.5 and offset 0.7: the ends
     * become 90 and 120, so the segment from 90 to 100 is kept and the segment from 0 to 20 is
     * appended.
     */
    public static void a(Path path, float start, float end, float offset) {
        float from;
        float to;
        PathMeasure measure = (PathMeasure) b.get();
        Path skipPath = (Path) c.get();
        Path tempPath = (Path) d.get();
        measure.setPath(path, false);
        float len = measure.getLength();
        if ((start != 1.0F || end != 0.0F) && !(len < 1.0F)) {
            if (Math.abs(end - start - 1.0F) < 0.01) {
                return;
            }
            float fromLen = start * len;
            float toLen = end * len;
            float fromWithOffset = Math.min(fromLen, toLen) + offset * len;
            float toWithOffset = Math.max(fromLen, toLen) + offset * len;
            if (fromWithOffset >= len && toWithOffset >= len) {
                fromWithOffset = ig8.d(fromWithOffset, len);
                toWithOffset = ig8.d(toWithOffset, len);
            }
            if (fromWithOffset < 0.0F) {
                fromWithOffset = ig8.d(fromWithOffset, len);
            }
            if (toWithOffset < 0.0F) {
                toWithOffset = ig8.d(toWithOffset, len);
            }
            if (fromWithOffset == toWithOffset) {
                path.reset();
            } else {
                // A start past the end wraps around to a negative start
                if (fromWithOffset >= toWithOffset) {
                    from = fromWithOffset - len;
                    to = toWithOffset;
                } else {
                    from = fromWithOffset;
                    to = toWithOffset;
                }
                skipPath.reset();
                measure.getSegment(from, to, skipPath, true);
                // Append the part of the segment that wraps over the path's end or start
                if (to > len) {
                    tempPath.reset();
                    measure.getSegment(0.0F, to % len, tempPath, true);
                    skipPath.addPath(tempPath);
                } else if (from < 0.0F) {
                    tempPath.reset();
                    measure.getSegment(from + len, len, tempPath, true);
                    skipPath.addPath(tempPath);
                }
                // The trimmed result replaces the caller's path contents in place.
                path.set(skipPath);
            }
        }
    }

    public static void b(Closeable closeable) {
        try {
            // Runtime exceptions from close propagate, and checked exceptions are swallowed.
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignore) {
        }
    }

    public static float c() {
        // Reads the system resources, so the value is the device's density rather than any
        // per-context configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap d(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }
        // When scaling is needed the input bitmap is recycled, so callers must use only the
        // returned bitmap. An input already at the target size is returned as it is.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        bitmap.recycle();
        return scaled;
    }
}
