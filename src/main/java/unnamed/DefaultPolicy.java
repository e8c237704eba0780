/*
 * Holds one shared ComposableLambda wrapping ComposeUnit.EMPTY_CONTENT, created once.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultPolicy {
    public static final ComposableLambda defaultConfig = new ComposableLambda(ComposeUnit.EMPTY_CONTENT, -1131826196, false);
}
