package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Merged static helper (R8 folded library statics into one class). The members the compiled composables call:
 * a remembered, tracked composable lambda (compose-runtime's rememberComposableLambda) under its call names.
 */
public final class ObjectCleanupUtil {
    private ObjectCleanupUtil() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the content lambda a composable passes on, kept across recompositions. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }
}
