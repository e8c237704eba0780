/*
 * Handles Handler messages for one of several targets, chosen by variant at construction; target
 * is cast to the type that variant expects. Variant 0 applies list edits selected by message.what
 * to an m22, keeping its ordering object t and its holders list in step and calling E(null) after
 * each edit. Variant 1 dispatches pending listener flags, and the remaining variants forward a
 * what-1 message to a single call on their target.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageCallback implements Handler.Callback {
    public final int variant;
    public final Object target;

    public MessageCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        m22 source;
        ArrayList holders;
        switch (this.variant) {
            case 0:
                source = (m22) this.target;
                holders = source.n;
                switch (message.what) {
                    case 1:
                        l22 update = (l22) message.obj;
                        xdb shuffleOrder = source.t;
                        int index = update.a;
                        Collection collection = (Collection) update.b;
                        // Insert: t grows by the inserted count at update.a, where update.b holds
                        // the new items.
                        source.t = shuffleOrder.b(index, collection.size());
                        source.y(update.a, collection);
                        source.E(null);
                        break;
                    case 2:
                        l22 update2 = (l22) message.obj;
                        int start = update2.a;
                        int end = (Integer) update2.b;
                        // Removing the whole range from 0 to t.b.length uses t.a() instead of t.c.
                        if (start == 0 && end == source.t.b.length) {
                            source.t = source.t.a();
                        } else {
                            source.t = source.t.c(start, end);
                        }
                        // Holders are removed from end - 1 down to start so lower indices stay
                        // valid; each removal shifts later entries back by the holder's size
                        // through B.
                        for (int i5 = end - 1; i5 >= start; i5--) {
                            k22 removedHolder = (k22) holders.remove(i5);
                            source.p.remove(removedHolder.b);
                            source.B(i5, -1, -removedHolder.a.o.e.o());
                            removedHolder.f = true;
                            // A removed holder whose c is empty is dropped from q and h and its
                            // child entry detached; others are only marked through f.
                            if (removedHolder.c.isEmpty()) {
                                source.q.remove(removedHolder);
                                d12 childEntry = (d12) source.h.remove(removedHolder);
                                childEntry.getClass();
                                fl0 childSource = childEntry.a;
                                childSource.o(childEntry.b);
                                c12 childListener = childEntry.c;
                                childSource.r(childListener);
                                childSource.q(childListener);
                            }
                        }
                        source.E(null);
                        break;
                    case 3:
                        l22 update3 = (l22) message.obj;
                        // Move: t drops index from and inserts at to, matching the holders move
                        // below.
                        source.t = source.t.c(update3.a, update3.a + 1);
                        source.t = source.t.b((Integer) update3.b, 1);
                        int from = update3.a;
                        int to = (Integer) update3.b;
                        int min = Math.min(from, to);
                        int max = Math.max(from, to);
                        // offset is read before the move so renumbering starts where the range
                        // began; e.g. from 1 to 3 with holder 1 at offset 10 and new holders 1 and
                        // 2 of sizes s1 and s2 gives offsets 10, 10 + s1, 10 + s1 + s2.
                        int offset = ((k22) holders.get(min)).e;
                        holders.add(to, (k22) holders.remove(from));
                        for (int i9 = min; i9 <= max; i9++) {
                            k22 movedHolder = (k22) holders.get(i9);
                            movedHolder.d = i9;
                            movedHolder.e = offset;
                            offset += movedHolder.a.o.e.o();
                        }
                        source.E(null);
                        break;
                    case 4:
                        source.t = (xdb) (Object) ((l22) message.obj).b;
                        source.E(null);
                        break;
                    case 5:
                        source.F();
                        break;
                    case 6:
                        source.D((Set) message.obj);
                        break;
                    default:
                        // Unknown what codes are reported and returned as unhandled.
                        ErrorReporter.fail();
                        return false;
                }
                return true;
            case 1:
                xw6 listenerSet = (xw6) this.target;
                for (ww6 listenerHolder : (CopyOnWriteArraySet<ww6>) listenerSet.d) {
                    vw6 event = listenerSet.c;
                    // Only holders with c set and d clear fire; b is swapped for a fresh tr2 and c
                    // cleared before d is called with the captured flags.
                    if (!listenerHolder.d && listenerHolder.c) {
                        bj4 flags = listenerHolder.b.j();
                        listenerHolder.b = new tr2(5);
                        listenerHolder.c = false;
                        event.d(listenerHolder.a, flags);
                    }
                    // Stops early once another what-1 message is queued on listenerSet.b.a.
                    if (listenerSet.b.a.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            case 2:
                gb4 pair = (gb4) this.target;
                if (message.what == 1) {
                    try {
                        o18 controller = (o18) pair.c;
                        controller.C.s(controller.c);
                    } catch (RemoteException unused) {
                        ud5.I0("MCImplBase", "Error in sending flushCommandQueue");
                    }
                }
                return true;
            default:
                s18 sessionHolder = (s18) this.target;
                if (message.what == 1) {
                    androidx.media3.session.a session = sessionHolder.e;
                    session.e0(false, session.n);
                }
                return true;
        }
    }
}
