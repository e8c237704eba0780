/*
 * Runnable that, when run, calls one static method of b4 on the stored target, chosen by the index
 * given at construction. One class can thus stand for eleven distinct deferred calls on the same
 * object.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
    public final int index;
    public final com.applovin.impl.b4 target;

    /**
     * Neither argument is checked; the index only matters when run executes.
     */
    public TaskRunnable3(com.applovin.impl.b4 target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.index;
        com.applovin.impl.b4 target = this.target;
        // Indices 0 to 9 each pick their own method; 10, negative values and anything larger all
        // run the default call.
        switch(action) {
            case 0: {
                com.applovin.impl.b4.q(target);
                return;
            }
            case 1: {
                com.applovin.impl.b4.j(target);
                return;
            }
            case 2: {
                com.applovin.impl.b4.l(target);
                return;
            }
            case 3: {
                com.applovin.impl.b4.u(target);
                return;
            }
            case 4: {
                com.applovin.impl.b4.k(target);
                return;
            }
            case 5: {
                com.applovin.impl.b4.s(target);
                return;
            }
            case 6: {
                com.applovin.impl.b4.o(target);
                return;
            }
            case 7: {
                com.applovin.impl.b4.t(target);
                return;
            }
            case 8: {
                com.applovin.impl.b4.i(target);
                return;
            }
            case 9: {
                com.applovin.impl.b4.p(target);
                return;
            }
            default: {
                com.applovin.impl.b4.n(target);
            }
        }
    }
}
