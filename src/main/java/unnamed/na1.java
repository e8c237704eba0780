/*
 * Runs one batch over string ids from the target's WorkDatabase: for kind 0 it takes them from
 * y().q(), for any other kind from y().p(), and passes each with the target to oa1.a. The loop
 * sits between the database's c() and r() calls, with o() in a finally block.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class na1 extends oa1 {
    public final int b;
    public final mpd c;

    public na1(mpd target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void b() {
        int i = this.b;
        mpd target = this.c;
        switch (i) {
            case 0:
                WorkDatabase workDatabase = target.c;
                workDatabase.c();
                try {
                    Iterator iterator = ((ArrayList) workDatabase.y().q()).iterator();
                    while (iterator.hasNext()) {
                        // An exception from any id skips r() for the whole batch, but the finally
                        // block still calls o().
                        oa1.a(target, (String) iterator.next());
                    }
                    workDatabase.r();
                } finally {
                    workDatabase.o();
                }
                // Only kind 0 calls lya.a with the target's b, c and e fields, and only after o()
                // has run.
                lya.a(target.b, target.c, target.e);
                break;
            default:
                WorkDatabase workDatabase2 = target.c;
                workDatabase2.c();
                try {
                    Iterator iterator = ((ArrayList) workDatabase2.y().p()).iterator();
                    while (iterator.hasNext()) {
                        oa1.a(target, (String) iterator.next());
                    }
                    workDatabase2.r();
                    // Breaking out of the try still runs the finally, so o() runs on this path as
                    // well.
                    break;
                } finally {
                    workDatabase2.o();
                }
        }
    }
}
