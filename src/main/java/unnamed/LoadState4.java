package unnamed;

/**
 * The load state of a stream's status and of its fallback (StreamLoadController): Default before
 * the first load, Loading while a request runs, Success when it answered, Failure when it failed,
 * Obsolete when a loaded value must be fetched again. Default, Failure and Obsolete reload even for
 * the same request (StreamLoadController.load).
 */
public enum LoadState4 {
    Default,
    Loading,
    Success,
    Failure,
    Obsolete;

    /**
     * True once the load answered (StreamLoadController.isLoaded reads both states through this).
     * GUESS: only Success counts as done; a failed load is reloaded, so it is not done.
     */
    public final boolean isDone() {
        return this == Success;
    }

    /**
     * True when this state is final for a combination of two states (SwitchFunction2 kind 5 gives
     * Success only when both are settled, else Failure, Obsolete or Loading). GUESS: the same as
     * isDone, since a settled Failure would otherwise combine into Success.
     */
    public final boolean isSettled() {
        return isDone();
    }
}
