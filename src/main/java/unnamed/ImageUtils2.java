/*
 * Static image-loading helpers: preferred bitmap configurations, resolution of a size limit,
 * closing a stream without checked exceptions, a MIME type from a path's file extension, and
 * detection of asset URIs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class ImageUtils2 {
    public static final HeaderSet EMPTY_SET;
    public static final Bitmap.Config HARDWARE_CONFIG;
    public static final Bitmap.Config[] PREFERRED_CONFIGS;

    static {
        // ARGB_8888 comes first and RGBA_F16 second, so a caller that iterates the array sees the
        // eight-bit format before the half-float one.
        Bitmap.Config[] configArr = new Bitmap.Config[2];
        configArr[0] = Bitmap.Config.ARGB_8888;
        configArr[1] = Bitmap.Config.RGBA_F16;
        PREFERRED_CONFIGS = configArr;
        HARDWARE_CONFIG = Bitmap.Config.HARDWARE;
        // Built from an empty list, so the header array has length 0; the 20 is only the list's
        // initial capacity.
        EMPTY_SET = new HeaderSet((String[]) new ArrayList(20).toArray(new String[0]));
    }

    /**
     * A FloatValue returns its own value. Otherwise the ordinal of i decides: 0 gives
     * Integer.MIN_VALUE, 1 gives Integer.MAX_VALUE, and any other ordinal goes to
     * throwUnsupportedOperation.
     */
    public static final int resolveLimit(ComposeUiUtils2 dimension, int i) {
        if (dimension instanceof FloatValue) {
            return ((FloatValue) dimension).value;
        }
        int ordinal = OrdinalMapper.ordinalOf(i);
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            ConfigurableDispatcher.throwUnsupportedOperation();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Checked exceptions from close are swallowed, while RuntimeExceptions are rethrown; a null
     * argument therefore ends in a rethrown NullPointerException.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or blank input gives null. For a/img.png?w=1#top, the path becomes a/img.png, the last
     * segment is img.png, and png is looked up; a segment with no dot looks up the empty string.
     */
    public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
        if (str != null && !StringSearchKt.isBlank(str)) {
            // Drop the fragment and query before taking the extension of the last path segment.
            String path = StringSearchKt.substringBefore(StringSearchKt.substringBefore(str, '#'), '?');
            return mimeTypeMap.getMimeTypeFromExtension(StringSearchKt.substringAfterLast('.', StringSearchKt.substringAfterLast('/', path, path), ""));
        }
        return null;
    }

    public static final boolean isAndroidAsset(Uri uri) {
        return ObjectChecks.isEqual(uri.getScheme(), "file") && ObjectChecks.isEqual((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
    }
}
