/*
 * Base for sources that load an image for a DecodeRequest, with helpers for two-pass bitmap
 * decoding. createDecodeOptions prepares a bounds-only pass when the request has a size.
 * setSampleSize then turns the measured size into an inSampleSize and switches the same options to
 * a full decode. By default a decoder reports zero retries and no network use.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

public abstract class BitmapDecoder {
    public int getRetryCount() {
        return 0;
    }

    public abstract boolean handles(DecodeRequest request);

    public abstract SignupParams load(DecodeRequest request, int networkPolicy) throws IOException;

    public boolean canUseNetwork(NetworkInfo networkInfo) {
        return false;
    }

    /**
     * Example: a 4000x3000 image for a 1000x1000 request gives a width ratio of 4 and a height
     * ratio of 3. centerInside takes 4, otherwise 3 is used. A requested height of zero uses only
     * the width ratio, and a requested width of zero only the height ratio. An image no larger
     * than the request in both directions keeps sample size 1.
     */
    public static void setSampleSize(int requestedWidth, int requestedHeight, int width, int height, BitmapFactory.Options options, DecodeRequest request) {
        int sampleSize;
        if(height > requestedHeight || width > requestedWidth) {
            if(requestedHeight == 0) {
                sampleSize = (int)Math.floor(((float)width) / ((float)requestedWidth));
            }
            else if(requestedWidth == 0) {
                sampleSize = (int)Math.floor(((float)height) / ((float)requestedHeight));
            }
            else {
                int heightRatio = (int)Math.floor(((float)height) / ((float)requestedHeight));
                int widthRatio = (int)Math.floor(((float)width) / ((float)requestedWidth));
                if(request.centerInside) {
                    sampleSize = Math.max(heightRatio, widthRatio);
                }
                else {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        else {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        // Clearing inJustDecodeBounds lets the options used for the bounds pass be reused for the
        // real decode.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createDecodeOptions(DecodeRequest request) {
        boolean justBounds = request.hasSize();
        // Without a requested size the result is null, so callers must handle a missing options
        // object.
        BitmapFactory.Options result = null;
        if(justBounds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inInputShareable = false;
            options.inPurgeable = false;
            result = options;
        }
        return result;
    }
}
