/*
 * Runnable that calls one of two static methods on the sdk object's class when run: kind 0 calls
 * d(sdk), and any other kind calls c(sdk).
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {

    public final int kind;
    public final com.applovin.impl.sdk.d sdk;

    public SdkTaskRunnable(com.applovin.impl.sdk.d dVar, int i) {
        super();
        this.kind = i;
        this.sdk = dVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.sdk.d.d(this.sdk);
                break;
            default:
                com.applovin.impl.sdk.d.c(this.sdk);
                break;
        }
    }
}
