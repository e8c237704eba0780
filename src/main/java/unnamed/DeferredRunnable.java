/*
 * Runnable that, when run, passes its stored c2 target to the static c2.c for kind 0 or to c2.b
 * for any other kind, so one class serves two deferred calls.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.c2 adTarget;

    public DeferredRunnable(com.applovin.impl.c2 target, int kind) {
        this.kind = kind;
        this.adTarget = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        com.applovin.impl.c2 target = this.adTarget;
        switch (kind) {
            case 0:
                com.applovin.impl.c2.c(target);
                return;
            default:
                com.applovin.impl.c2.b(target);
                return;
        }
    }
}
