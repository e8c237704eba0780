package unnamed;

/** Holds an action that DeferredInvoker kind 22 performs when it is invoked. */
public final class ActionTrigger {
    public interface Action {
        void perform();
    }

    public final Action action;

    public ActionTrigger(Action action) {
        this.action = action;
    }
}
