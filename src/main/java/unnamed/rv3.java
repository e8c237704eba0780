/*
 * A delayed Runnable ordered by its long a and held in an sv3 queue that _heap points to, until
 * dispose replaces _heap with the r20.c marker. a inserts the task while holding the task's lock
 * and then the queue's lock, and c records the queue. After dispose removes the task and sets the
 * marker, a returns 2 and c no longer stores a queue.
 */
package unnamed;

public abstract class rv3 implements Runnable, Comparable, gd3 {
    private volatile Object _heap;
    public long a;
    public int b;

    public rv3(long a) {
        this.a = a;
        b = -1;
    }

    // Returns 0 when scheduled, 1 when the loop is completed, 2 when already disposed
    public final int a(long now, sv3 queue, tv3 loop) {
        synchronized (this) {
            if (_heap != r20.c) {
                synchronized (queue) {
                    rv3[] tasks = queue.a;
                    rv3 first;
                    if (tasks != null) {
                        first = tasks[0];
                    } else {
                        first = null;
                    }
                    // Before inserting, queue.c is kept from moving backwards. On an empty queue
                    // it is set to now; otherwise it is raised to the smaller of now and the first
                    // task's a, if that is later. A task due before queue.c is then raised to it.
                    // For example, with c = 100, first a = 90 and now = 120, c stays 100 and a
                    // task at 95 becomes 100.
                    if ((tv3.i.get(loop) != 0 ? 1 : 0) == 0) {
                        if (first == null) {
                            queue.c = now;
                        } else {
                            long firstTime = first.a;
                            // Times are compared by the sign of their difference, which keeps the
                            // order correct when the values wrap around.
                            if (firstTime - now < 0L) {
                                now = firstTime;
                            }
                            if (now - queue.c > 0L) {
                                queue.c = now;
                            }
                        }
                        long time = this.a;
                        long minTime = queue.c;
                        if (time - minTime < 0L) {
                            this.a = minTime;
                        }
                        queue.a(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }

    public final void c(sv3 queue) {
        if (_heap != r20.c) {
            _heap = queue;
            return;
        }
        os7.m("Failed requirement.");
    }

    /**
     * Orders tasks by a, returning only -1, 0 or 1.
     */
    @Override
    public final int compareTo(Object o) {
        rv3 other = (rv3) o;
        long diff = a - other.a;
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = _heap;
            r1c removed = r20.c;
            if (heap != removed) {
                udc queue;
                if (heap instanceof sv3) {
                    queue = (sv3) heap;
                } else {
                    queue = null;
                }
                if (queue != null) {
                    synchronized (queue) {
                        Object current = _heap;
                        // queue.b is called with b only if _heap still refers to a queue once the
                        // queue's lock is held.
                        if ((current instanceof udc ? (udc) current : null) != null) {
                            queue.b(b);
                        }
                    }
                }
                _heap = removed;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + a + "]";
    }
}
