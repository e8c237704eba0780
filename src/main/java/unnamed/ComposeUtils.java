/*
 * Static helpers for Compose screens: a zero constraints constant, conversion of any image source
 * into an image-loading request using the composition's context, a remembered interaction source,
 * and string joining.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.ConstraintsKt;

import coil.request.ImageRequest;

public abstract class ComposeUtils {
    public static final long DEFAULT_CONSTRAINTS;
    public static final int DEFAULT_FLAGS = 0;

    static {
        if (!((0 < 0) | true)) {
            Preconditions2.throwIllegalArgument("width and height must be >= 0");
        }
        // All four bounds are zero, so the constant only fits a zero-size layout.
        long h = ConstraintsKt.createConstraints(0, 0, 0, 0);
        DEFAULT_CONSTRAINTS = h;
    }

    /**
     * An existing request is returned unchanged; anything else becomes the data of a new request
     * built with the context read from the composition, so this needs a live composer.
     */
    public static final ImageRequest toImageRequest(Object obj, Composer composer) {
        if (obj instanceof ImageRequest) {
            return (ImageRequest) obj;
        }
        Context context = (Context) ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(obj);
        return builder.build();
    }

    /** A new MutableInteractionSource, remembered in the composition's current slot (remember { MutableInteractionSource() }). */
    public static androidx.compose.foundation.interaction.MutableInteractionSource newInteractionSource(Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source =
                androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** The builder's text followed by the two strings. */
    public static String concat(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }
}
