package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeStyles {

    public static final ComposableLambda primary;

    public static final ComposableLambda secondary;

    public static final ComposableLambda tertiary;

    static {
        // Built but not kept.
        new ComposableLambda(ThemeStyleContents.baseContent, -39202156, false);
        // Each style is created once when the class loads and is shared after that.
        primary = new ComposableLambda(ThemeStyleContents.primaryContent, 1582488484, false);
        secondary = new ComposableLambda(ThemeStyleContents.secondaryContent, 414328099, false);
        tertiary = new ComposableLambda(ThemeStyleContents.tertiaryContent, -1514016380, false);
    }
}
