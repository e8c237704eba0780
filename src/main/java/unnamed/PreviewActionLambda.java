/*
 * Composable callback that renders a web page preview action with the captured label, preview
 * info, enabled flag and four callbacks. Both modes make the same call to PreviewActionContent, so
 * mode does not change what is drawn.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewActionLambda implements Function2 {

    public final int mode;
    public final String text;
    public final WebPagePreviewInfo previewInfo;
    public final boolean enabled;
    /**
     * onShow and onCancel take no arguments and onDismiss takes one. All of them, and onResult,
     * are passed on unchanged.
     */
    public final Function0 onShow;
    public final Function1 onDismiss;
    public final Function0 onCancel;
    public final ResultCallback onResult;

    public PreviewActionLambda(String label, WebPagePreviewInfo info, boolean enabled,
            Function0 onShow, Function1 onDismiss, Function0 onCancel, ResultCallback onResult,
            int flags, int mode) {
        this.mode = mode;
        this.text = label;
        this.previewInfo = info;
        this.enabled = enabled;
        this.onShow = onShow;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer. The Integer's value is
        // read and dropped, and updateChangedFlags(1) supplies the changed flags instead, so every
        // call passes the same flags whatever the caller gives.
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int force = ColorResolver.updateChangedFlags(1);
                Constants2.PreviewActionContent(text, previewInfo, enabled, onShow, onDismiss, onCancel, onResult, composer, force);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int force2 = ColorResolver.updateChangedFlags(1);
                Constants2.PreviewActionContent(text, previewInfo, enabled, onShow, onDismiss, onCancel, onResult, composer2, force2);
                return Unit.INSTANCE;
        }
    }
}
