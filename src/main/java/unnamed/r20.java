package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' throwIndexOverflow under its shrunk name (an index past Int.MAX_VALUE in forEachIndexed). */
public final class r20 {
    private r20() {
    }

    public static void p0() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The tab labels over a pager (ComposeLambda7's kind 3 restarts it). */
    public static void g(java.util.ArrayList labels, androidx.compose.foundation.pager.PagerState pagerState,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed) {
        ComposeLambda7NamesKt.r20Tabs(labels, pagerState, modifier, content, composer, changed);
    }
}
