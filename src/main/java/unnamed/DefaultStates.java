package unnamed;

public abstract class DefaultStates {
    /**
     * A single shared holder whose flow starts at false, used by all callers.
     */
    public static final BoolStateHolder defaultState;

    static {
        MutableValueFlow stateFlow = ValueFlows.mutableOf(Boolean.FALSE);
        defaultState = new BoolStateHolder(stateFlow);
    }
}
