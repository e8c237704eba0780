/*
 * Wraps an already decoded File, Bitmap or Drawable as a resource without changing it. The kind
 * given at construction picks the type: 0 for File, 1 for Bitmap and any other value for Drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class PassThroughDecoder implements ResourceDecoder2 {
    public final int kind;

    public PassThroughDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        // Accepts every input; the cast only checks the type and throws a ClassCastException when
        // obj does not match the kind.
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                break;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                break;
            default:
                Drawable drawable = (Drawable) obj;
                break;
        }
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) {
        // Width, height and options are ignored; only a null Drawable yields null, and the other
        // kinds are wrapped as given.
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                return new DataResource(file);
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return new DataResource(bitmap, 3);
            default:
                Drawable drawable = (Drawable) obj;
                return drawable != null ? new WrappedDrawableResource(drawable, 1) : null;
        }
    }
}
