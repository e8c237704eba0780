/*
 * Holds one Context for two jobs: as a factory it returns a UriModelLoader, and as a metadata
 * loader it passes the DrawableHelper work to a one-thread background executor.
 * fetchAdvertisingInfo reads the advertising ID through Google Play services and must be called
 * off the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdvertisingInitializer implements EmojiMetadataLoader, Factory2 {

    public final Context context;

    public AdvertisingInitializer(Context context) {
        // Stores the application context, while the other constructor keeps the given context and
        // ignores its flag.
        this.context = context.getApplicationContext();
    }

    public AdvertisingInitializer(Context context, boolean z) {
        this.context = context;
    }

    @Override
    public ValueResolver create2(RoomSession input) {
        return new UriModelLoader(context, 0);
    }

    @Override
    public void load(DrawableHelper drawableHelper) {
        // With core size 0, max size 1 and an unbounded queue, tasks run one at a time on a single
        // thread, and that thread exits after 15 idle seconds.
        ThreadPoolExecutor executorC = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new OutputFactory(0, "EmojiCompatInitializer"));
        executorC.allowCoreThreadTimeOut(true);
        executorC.execute(new DispatchRunnable(15, this, drawableHelper, executorC));
    }

    public SourceAppInfo fetchAdvertisingInfo() {
        // Tries up to three times while the lookup returns null, and an exception stops the tries
        // at once. Both cases end in SourceAppInfo(null, true, 4), and a call on the main thread
        // gets null.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            int i = 1;
            while (i <= 3) {
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (advertisingIdInfo != null) {
                        return new SourceAppInfo(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled(), 4);
                    }
                    i++;
                    continue;
                } catch (Exception unused) {
                }
                // A failed lookup ends the retries.
                break;
            }
            return new SourceAppInfo(null, true, 4);
        }
        com.adjust.sdk.sig.f.a("UI Thread cannot run this method");
        return null;
    }
}
