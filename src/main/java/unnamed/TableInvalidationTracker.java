/*
 * Sets up table invalidation tracking for a database. It builds a tracker from the database, two
 * maps and the table names, wired to call notifyInvalidatedObservers with a set of invalidated
 * tables. It also creates the observer map, lock, refresh and close tasks, query helper and
 * monitor. maybeRefresh runs the tracker's refresh and passes any suspension back to the caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TableInvalidationTracker {
    public final DataSource2 database;
    public final DependencyFactory2 refreshTask;
    public final DependencyFactory2 closeTask;
    public final Tracker tracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock;
    public final TaggedHolder2 queryHelper;
    public final Object monitor;

    public TableInvalidationTracker(DataSource2 database, HashMap hashMap, HashMap hashMap2, String... strArr) {
        this.database = database;
        Tracker tracker = new Tracker(database, hashMap, hashMap2, strArr, database.config,
                new ReferenceDispatcher(1, this, TableInvalidationTracker.class, "notifyInvalidatedObservers",
                "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0));
        this.tracker = tracker;
        this.observerMap = new LinkedHashMap<>();
        this.lock = new ReentrantLock();
        this.refreshTask = new DependencyFactory2(this, 3);
        this.closeTask = new DependencyFactory2(this, 4);
        this.queryHelper = new TaggedHolder2(database);
        this.monitor = new Object();
        // The callback is assigned last, after every field of this object is set.
        tracker.callback = new LambdaDispatcher(this, 25);
    }

    public final Object maybeRefresh(SuspendBlock continuation) {
        DataSource2 database = this.database;
        // Refresh is skipped only when the database is configured but not yet ready; an
        // unconfigured database refreshes at once.
        if (!database.isConfigured() || database.isReady()) {
            Object f = this.tracker.refresh(continuation);
            // A suspended refresh returns the marker so the caller suspends; otherwise its result
            // is dropped and Unit is returned.
            if (f == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return f;
            }
        }
        return UnitResult.INSTANCE;
    }
}
