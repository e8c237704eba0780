/*
 * Tracks sessions in map c, keyed by string id, each created on demand from a window index and an
 * optional a88 period. Field f holds the id of the current session and g the last recorded c value
 * of a closed session. Every path uses b, which finds the matching session with the lowest c or
 * creates and stores a new one under an id from h. d handles each event by moving f to the
 * matching session and then calling e, which filters the event, sets each session's flags once and
 * calls listener methods when the current session's f flag is first set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class rv2 {
    public static final aj2 h = new aj2(1);
    public static final Random i = new Random();
    public v28 d;
    public String f;
    public final dfc a = new dfc();
    public final bfc b = new bfc();
    public final HashMap c = new HashMap<>();
    public efc e = efc.a;
    public long g = -1L;

    /**
     * Closes out a session: its c becomes the new floor g unless it is still -1, and f is cleared
     * so that no session is current.
     */
    public final void a(qv2 session) {
        long sequence = session.c;
        if (sequence != -1L) {
            g = sequence;
        }
        f = null;
    }

    public final qv2 b(int windowIndex, a88 periodId) {
        HashMap sessions = this.c;
        qv2 best = null;
        long bestSequence = Long.MAX_VALUE;
        for (qv2 session : (Collection<qv2>) sessions.values()) {
            long sequence = session.c;
            a88 sessionPeriod = session.d;
            // A session still at -1 for this window adopts the period's d as its c, but only if d
            // is not below the floor. The floor is the current session's c, or g + 1 when there is
            // no current session or its c is -1. For example, with g = 4 and no current session, d
            // = 5 is accepted and d = 4 is rejected.
            if (sequence == -1L && windowIndex == session.b && periodId != null) {
                long periodSequence = periodId.d;
                rv2 owner = session.g;
                qv2 current = (qv2) owner.c.get(owner.f);
                long minSequence;
                if (current == null || (minSequence = current.c) == -1L) {
                    minSequence = owner.g + 1L;
                }
                if (periodSequence >= minSequence) {
                    session.c = periodSequence;
                }
            }
            if (periodId == null) {
                if (windowIndex != session.b) {
                    continue;
                }
            } else {
                long periodSequence = periodId.d;
                // With a period id, a session that has no period of its own matches only when
                // periodId.b() is false and d equals its c. A session that has a period must match
                // d, b and c exactly.
                if (sessionPeriod == null ? periodId.b() || periodSequence != session.c : periodSequence != sessionPeriod.d || periodId.b != sessionPeriod.b || periodId.c != sessionPeriod.c) {
                    continue;
                }
            }
            // The lowest c wins, so matches at 5 and 3 give 3. A c of -1 always replaces the
            // current best, and on a tie a later match replaces it only when both sessions have a
            // period.
            long candidate = session.c;
            if (candidate != -1L && candidate >= bestSequence) {
                if (candidate == bestSequence) {
                    int unused = q3d.a;
                    if (best.d != null && sessionPeriod != null) {
                        best = session;
                    }
                }
                continue;
            }
            best = session;
            bestSequence = candidate;
        }
        // When nothing matches, a session is created under a fresh id from h and stored, so b
        // never returns null.
        if (best == null) {
            String id = (String) h.get();
            best = new qv2(this, id, windowIndex, periodId);
            sessions.put(id, best);
        }
        return best;
    }

    /**
     * Resolves the window index by filling the shared bfc b through timeline.g, then returns the
     * id of the session that b finds or creates.
     */
    public final synchronized String c(efc timeline, a88 periodId) {
        return b(timeline.g(periodId.a, b).c, periodId).a;
    }

    public final void d(qi eventTime) {
        efc timeline = eventTime.b;
        int windowIndex = eventTime.c;
        a88 periodId = eventTime.d;
        boolean empty = timeline.p();
        String currentId = this.f;
        HashMap sessions = this.c;
        // On an empty timeline the current session, if there is one, is closed. getClass() makes a
        // current id that is missing from the map fail with NullPointerException.
        if (empty) {
            if (currentId != null) {
                qv2 current = (qv2) sessions.get(currentId);
                current.getClass();
                a(current);
                return;
            }
        } else {
            // previous is read before f moves, so the comparison below sees the old current
            // session.
            qv2 previous = (qv2) sessions.get(currentId);
            this.f = b(windowIndex, periodId).a;
            e(eventTime);
            if (periodId != null) {
                long sequence = periodId.d;
                // When periodId.b() holds and previous is not already this exact period, b is
                // called with a two-field a88 built from periodId.a and d, so that a session for
                // it exists. The result of that call is not kept.
                if (periodId.b()) {
                    if (previous != null && previous.c == sequence) {
                        a88 previousPeriod = previous.d;
                        if (previousPeriod != null && previousPeriod.b == periodId.b && previousPeriod.c == periodId.c) {
                            return;
                        }
                    }
                    b(windowIndex, new a88(periodId.a, sequence));
                    this.d.getClass();
                }
            }
        }
    }

    public final synchronized void e(qi eventTime) {
        this.d.getClass();
        if (eventTime.b.p()) {
            return;
        }
        a88 periodId = eventTime.d;
        if (periodId != null) {
            long sequence = periodId.d;
            qv2 current = (qv2) this.c.get(f);
            long minSequence;
            if (current == null || (minSequence = current.c) == -1L) {
                minSequence = g + 1L;
            }
            // Ignore events for periods that are already finished
            if (sequence < minSequence) {
                return;
            }
            qv2 currentSession = (qv2) this.c.get(f);
            // Events for a different window are dropped while the current session's c is still -1.
            if (currentSession != null && currentSession.c == -1L && currentSession.b != eventTime.c) {
                return;
            }
        }
        qv2 session = b(eventTime.c, eventTime.d);
        // The first accepted event selects the current session when none is set.
        if (f == null) {
            f = session.a;
        }
        a88 eventPeriod = eventTime.d;
        // For a period where b() holds, a companion session keyed by a three-field a88 (a, d, b)
        // is ensured and its e flag is set only once. The timeline call here refills the shared b.
        if (eventPeriod != null && eventPeriod.b()) {
            a88 adPeriod;
            a88 contentPeriod = new a88((adPeriod = eventTime.d).a, adPeriod.d, adPeriod.b);
            qv2 contentSession = b(eventTime.c, contentPeriod);
            if (!contentSession.e) {
                contentSession.e = true;
                eventTime.b.g(eventTime.d.a, b);
                Math.max(0L, q3d.a0(b.d(eventTime.d.b)) + q3d.a0(b.e));
                this.d.getClass();
            }
        }
        if (!session.e) {
            session.e = true;
            this.d.getClass();
        }
        // The current session's f flag is set only once. The listener's V, j, k and W are updated
        // only when the event's period is null or its b() is false.
        if (session.a.equals(f) && !session.f) {
            session.f = true;
            v28 listener = this.d;
            String id = session.a;
            listener.getClass();
            a88 activePeriod = eventTime.d;
            if (activePeriod == null || !activePeriod.b()) {
                listener.V();
                listener.j = id;
                listener.k = t28.g(w72.k(u28.g()));
                listener.W(eventTime.b, eventTime.d);
            }
        }
    }
}
