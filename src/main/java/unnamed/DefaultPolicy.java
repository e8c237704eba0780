package unnamed;

/**
 * Single shared holder wrapping empty content, reused wherever the default is needed.
 */
public abstract class DefaultPolicy {
    public static final ComposableLambdaHolder defaultConfig = new ComposableLambdaHolder(ComposeUnit.EMPTY_CONTENT, -1131826196, false);
}
