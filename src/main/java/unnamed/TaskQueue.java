/*
 * Holds the state of one task queue. The pending deque is seeded from the given list, the other
 * lists start empty, the cache is unset, the count is zero and the queue is open.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class TaskQueue {
	public final CrashlyticsFileStore config;
	public final ConfigHolder6 source;
	public final Object listener; // a TaggedHolder, a merged class left out (b); nothing here calls it
	public final ArrayDeque pending;
	public ArrayList inProgress;
	public final ArrayList history;
	public HashMap cache;
	public int count;
	public boolean closed;
	public final String tag;

	public TaskQueue(String tag, ConfigHolder6 source, CrashlyticsFileStore config, ArrayList tasks, Object listener) {
		this.source = source;
		this.config = config;
		this.listener = listener;
		this.pending = new ArrayDeque();
		// The tasks are copied into a new deque, so later changes to the caller's list do not
		// reach it.
		this.pending.addAll(tasks);
		this.inProgress = new ArrayList();
		this.history = new ArrayList();
		this.cache = null;
		this.count = 0;
		this.closed = false;
		this.tag = tag;
	}
}
