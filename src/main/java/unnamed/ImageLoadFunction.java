/*
 * A two-argument function object that captures every argument of an image-loading composable call.
 * When invoked with a Composer and an Integer, it replays that call through Futures.load with the
 * same Uri, Modifier, callbacks, alignment, scaling, alpha and quality, and returns Unit. This
 * lets the same call be run again later with a fresh Composer.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.ContentScale;

public final class ImageLoadFunction implements Function2 {
    public final Uri uri;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onStateChange;
    public final Function1 onResult;
    public final Function0 action;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final int quality;
    public final int changed;

    /**
     * Every argument is stored as given, without checks. changed is kept raw and adjusted only at
     * invoke time.
     */
    public ImageLoadFunction(Uri uri, Modifier modifier, Function1 transform, Function1 onStateChange, Function1 onResult, Function0 action, Alignment alignment, ContentScale contentScale, float alpha, int quality, int changed) {
        this.uri = uri;
        this.modifier = modifier;
        this.transform = transform;
        this.onStateChange = onStateChange;
        this.onResult = onResult;
        this.action = action;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.quality = quality;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and null-checked. The flags come from the captured
        // changed with its low bit forced on, so changed 6 becomes 7 before resolveFlags.
        int flags = ColorResolver.resolveFlags(this.changed | 1);
        Futures.load(uri, modifier, transform, onStateChange, onResult, action, alignment, contentScale, alpha, quality, composer, flags);
        return Unit.INSTANCE;
    }
}
