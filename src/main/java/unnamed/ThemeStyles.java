/*
 * Builds four composable lambdas once when the class initializes, each with a fixed int key and
 * shared content from ThemeStyleContents, and keeps three of them in static fields.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeStyles {

    public static final ComposableLambda primary;

    public static final ComposableLambda secondary;

    public static final ComposableLambda tertiary;

    static {
        // Built but not kept.
        ComposableLambdaKt.composableLambdaInstance(-39202156, false, ThemeStyleContents.baseContent);
        // Each field holds a single instance for the class's lifetime, so every caller gets the
        // same lambda.
        primary = ComposableLambdaKt.composableLambdaInstance(1582488484, false, ThemeStyleContents.primaryContent);
        secondary = ComposableLambdaKt.composableLambdaInstance(414328099, false, ThemeStyleContents.secondaryContent);
        tertiary = ComposableLambdaKt.composableLambdaInstance(-1514016380, false, ThemeStyleContents.tertiaryContent);
    }
}
