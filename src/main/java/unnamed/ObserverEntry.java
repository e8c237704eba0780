package unnamed;

/**
 * One entry of LifecycleResumeObserver's list: the callback, whether it may be resumed, and
 * whether it is active (resumed and not yet paused).
 */
public final class ObserverEntry {
    public final StateCallback observer;
    public boolean resumeAllowed;
    public boolean active;

    public ObserverEntry(StateCallback observer, boolean resumeAllowed) {
        this.observer = observer;
        this.resumeAllowed = resumeAllowed;
    }
}
