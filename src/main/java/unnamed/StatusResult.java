package unnamed;

/**
 * The ad SDK's result of a connect step (HttpConnectionWrapper.connect): ContextHolder's kind 19
 * (success, error, result) under its own name, as ConfigWrapper is for byte-chain reads.
 */
public final class StatusResult extends ContextHolder {
    public StatusResult(boolean success, Object error, Object result, int kind) {
        super(success, error, result, kind);
    }
}
