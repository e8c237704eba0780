/*
 * Runs one of three static methods of com.applovin.impl.v3 on the captured object, chosen by
 * target: 0 calls e, 1 calls g, and any other value calls d.
 */
package unnamed;

public final class ApplovinTaskRunnable implements Runnable {
    public final com.applovin.impl.v3 kind;
    public final int target;

    public ApplovinTaskRunnable(com.applovin.impl.v3 v3, int i) {
        this.target = i;
        this.kind = v3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.target) {
            case 0:
                com.applovin.impl.v3.e(this.kind);
                break;
            case 1:
                com.applovin.impl.v3.g(this.kind);
                break;
            default:
                com.applovin.impl.v3.d(this.kind);
                break;
        }
    }
}
