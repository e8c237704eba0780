/*
 * Implements ItemFactory by building a SessionCore from the media input and flag, and reports that
 * core's timeline on each request. It also holds a listener list and a lock object that getLock
 * always returns; enabled and depth start as false and 0 and are not changed here.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder2 implements ItemFactory {
    public final SessionCore core;
    public final ArrayList listeners;
    public final Object lock;
    public boolean enabled;
    public int depth;

    public SessionHolder2(MediaInput mediaSource, boolean z) {
        this.core = new SessionCore(mediaSource, z);
        this.listeners = new ArrayList();
        // A new lock for each holder, so different holders never share one.
        this.lock = new Object();
    }

    @Override // unnamed.ItemFactory
    public final Object getLock() {
        return this.lock;
    }

    @Override // unnamed.ItemFactory
    public final TimelineSnapshot getTimeline() {
        return this.core.timeline;
    }
}
