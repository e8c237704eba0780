package unnamed;

/**
 * The default result is always EmptyResult.INSTANCE; handler is not consulted here.
 */
public final class EmptyValueState extends ModifierNode implements DefaultResultProvider {
    public ActionDispatcher2 handler;

    @Override
    public final Object getDefaultResult() {
        return EmptyResult.INSTANCE;
    }
}
