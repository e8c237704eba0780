package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Merged static helper. The members its callers use that a library holds: rememberTextMeasurer,
 * a node's layout coordinates and two number helpers.
 */
public final class ComposeUtils3 {
    /** rememberTextMeasurer's default cache size. */
    private static final int DEFAULT_CACHE_SIZE = 8;

    private ComposeUtils3() {
    }

    /** A TextMeasurer remembered in this composition, with the default cache size. */
    public static TextMeasurer rememberTextMeasurer(Composer composer) {
        return TextMeasurerHelperKt.rememberTextMeasurer(DEFAULT_CACHE_SIZE, composer, 0, 0);
    }

    /** The layout coordinates of the node's layout. */
    public static LayoutCoordinates requireLayoutCoordinates(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutCoordinates(node);
    }

    /** The collection's ints as an array (Collection<Int>.toIntArray). */
    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    /** The long as an int; throws ArithmeticException when it does not fit. */
    public static int toIntExact(long value) {
        return Math.toIntExact(value);
    }

    /** The retry view under the name the web page preview card calls it (its card without a preview): retryContent. */
    public static void actionButton(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onRetry, boolean loading, boolean compact,
            Composer composer, int changed, int defaults) {
        retryContent(modifier, onRetry, loading, compact, composer, changed, defaults);
    }

    /** A failed load's retry view (NoticeScreens.NoticeDetail): NoticeScreenNames.RetryContent. */
    public static void retryContent(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onRetry, boolean loading, boolean compact,
            Composer composer, int changed, int defaults) {
        NoticeScreenNames.RetryContent(modifier, onRetry, loading, compact, composer, 0, defaults);
    }
}
