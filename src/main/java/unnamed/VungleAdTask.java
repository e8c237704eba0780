/*
 * Runnable that calls one static b$b method on the stored ad, chosen by kind: 0 calls e, 1 calls
 * d, 2 calls a, 3 calls f, and any other kind calls b.
 */
package unnamed;

import com.vungle.ads.b$b;

public final class VungleAdTask implements Runnable {
    public final int kind;
    public final com.vungle.ads.b ad;

    public VungleAdTask(com.vungle.ads.b bVar, int i) {
        this.kind = i;
        this.ad = bVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.vungle.ads.b bVar = this.ad;
        switch (this.kind) {
            case 0:
                b$b.e(bVar);
                return;
            case 1:
                b$b.d(bVar);
                return;
            case 2:
                b$b.a(bVar);
                return;
            case 3:
                b$b.f(bVar);
                return;
            default:
                b$b.b(bVar);
                return;
        }
    }
}
