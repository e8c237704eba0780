/*
 * Replays a Compose render call with a new Composer. The constructor captures every argument, and
 * invoke forwards them unchanged except for the Composer and the changed flags.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument so it can call repository.RenderSliderLabeled again for mode 0, or
 * RenderProgress for any other mode.
 */
public final class ContentLambda4 implements Function2 {
    public final int mode;
    public final DialogPresenter repository;
    public final Modifier modifier;
    public final String text;
    public final long value;
    public final androidx.compose.ui.text.font.FontWeight padding;
    public final androidx.compose.ui.unit.DpSize size;
    public final float weight;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.PaddingValues deviceInfo;
    public final Function0 onAction;
    /**
     * These are the caller's changed flags. invoke ORs in bit 0 on each call and leaves the stored
     * value as it was.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument of either render method.
     */
    public final int flags;

    public ContentLambda4(DialogPresenter repository, Modifier modifier, String text, long value, androidx.compose.ui.text.font.FontWeight padding, androidx.compose.ui.unit.DpSize size, float weight, boolean enabled, androidx.compose.foundation.layout.PaddingValues deviceInfo, Function0 onAction, int changedFlags, int flags,
                          int mode) {
        this.mode = mode;
        this.repository = repository;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.padding = padding;
        this.size = size;
        this.weight = weight;
        this.enabled = enabled;
        this.deviceInfo = deviceInfo;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    /**
     * Both branches return Unit. The second argument must be a non-null Integer, but its value is
     * never read.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (mode) {
            case 0:
                { Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Bit 0 is forced on before conversion: stored flags 6 become 7, and 7 stays
                    // 7.
                    int i = ColorResolver.updateChangedFlags(changedFlags | 1);
                    repository.RenderSliderLabeled(this.modifier, this.text, this.value, this.padding, this.size, this.weight, this.enabled, this.deviceInfo, this.onAction, composer, i, this.flags);
                    return unit;
                }
            default:
                { Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int i = ColorResolver.updateChangedFlags(changedFlags | 1);
                    repository.RenderProgress(this.modifier, this.text, this.value, this.padding, this.size, this.weight, this.enabled, this.deviceInfo, this.onAction, composer, i, this.flags);
                    return unit;
                }
        }
    }
}
