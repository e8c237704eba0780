/*
 * Keeps the list for the latest accepted version, plus an unmodifiable view of it, a Counters
 * version tracker, a handler dispatcher, the config and the main-thread executor. updateIfNewer
 * replaces both volatile list fields together, so readers see the newest assignment.
 */
package unnamed;

import android.os.Handler;

import java.util.Collections;
import java.util.List;

public final class VersionedListHolder {
  public final MainThreadExecutor executor;
  public final ListConfig config;
  public final Counters versionTracker;
  public volatile List items;
  public volatile List unmodifiableItems;
  public final HandlerDispatcher dispatcher;

  public VersionedListHolder(Handler handler, ListConfig config) {
    MainThreadExecutor executor = ListConfig.MAIN_THREAD_EXECUTOR;
    this.versionTracker = new Counters();
    this.unmodifiableItems = Collections.emptyList();
    this.dispatcher = new HandlerDispatcher(handler, 1);
    this.config = config;
    this.executor = executor;
  }

  public final synchronized boolean updateIfNewer(int version, List items) {
    Counters tracker = this.versionTracker;
    boolean updated;
    // Only the latest version is accepted, and only once.
    synchronized (tracker) {
      // Example: with latest 5 and applied 4, version 5 is accepted and applied becomes 5. A
      // repeat of 5, or an older 4, then returns false.
      updated = tracker.latest == version && version > tracker.applied;
      if (updated) {
        tracker.applied = version;
      }
    }
    if (!updated) {
      return false;
    } else {
      this.items = items;
      // A null list stays null in items, while the view becomes an empty list.
      if (items == null) {
         this.unmodifiableItems = Collections.emptyList();
      } else {
         this.unmodifiableItems = Collections.unmodifiableList(items);
      }

      return true;
   }
  }
}
