package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/**
 * Merged static helper (R8 folded library statics into one class). The members the compiled composables call:
 * compose-runtime's LaunchedEffect keyed on one value.
 */
public final class Constants2 {
    private Constants2() {
    }

    /** LaunchedEffect(key, block): runs [block] in the composition's scope, restarted when [key] changes. */
    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** The previewed page in the web page preview card (WebPagePreviewLambda's branch 2). */
    public static void webPagePreview(androidx.compose.ui.Modifier modifier, tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo info,
            Composer composer, int changed) {
        WebPagePreviewParts.webPagePreview(modifier, info, composer, changed);
    }
}
