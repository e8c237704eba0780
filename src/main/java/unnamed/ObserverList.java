package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries that LifecycleResumeObserver forwards pause and resume to. The observer reads them
 * through a snapshot (collectInto), so a callback may change the list while it is walked.
 */
public final class ObserverList {
    private final ArrayList<ObserverEntry> entries;
    /** The second flag the first commit passes; no file reads it. */
    public final boolean flag;

    public ObserverList(int initialCapacity, boolean flag) {
        this.entries = new ArrayList<ObserverEntry>(initialCapacity);
        this.flag = flag;
    }

    /** Copies the current entries, in order, into the given list. */
    public final void collectInto(List<ObserverEntry> out) {
        out.addAll(entries);
    }
}
