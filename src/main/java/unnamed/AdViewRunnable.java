/*
 * Runnable that passes a stored ad view and action to one of three static helpers in
 * com.applovin.impl.p1, chosen by the variant given at construction.
 */
package unnamed;

public final class AdViewRunnable implements Runnable {

    public final int variant;
    public final com.applovin.impl.adview.g adView;
    public final Runnable action;

    public AdViewRunnable(com.applovin.impl.adview.g gVar, Runnable runnable, int i) {
        this.variant = i;
        this.adView = gVar;
        this.action = runnable;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Runnable runnable = this.action;
        com.applovin.impl.adview.g gVar = this.adView;
        // Variant 0 calls d and 1 calls f. Every other value falls through to h.
        switch (i) {
            case 0:
                com.applovin.impl.p1.d(gVar, runnable);
                break;
            case 1:
                com.applovin.impl.p1.f(gVar, runnable);
                break;
            default:
                com.applovin.impl.p1.h(gVar, runnable);
                break;
        }
    }
}
