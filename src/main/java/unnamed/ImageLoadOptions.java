/*
 * Holds image-load settings: four task dispatchers, a memory cache policy, an attempt count, a
 * bitmap config, a hardware flag and three integer values. The only constructor fills every final
 * field from shared defaults. equals and hashCode let instances compare by value.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageLoadOptions {

    public final TaskDispatcher primaryDispatcher;

    public final TaskDispatcher decodeDispatcher;

    public final TaskDispatcher transformDispatcher;

    public final TaskDispatcher outputDispatcher;

    public final MemoryCachePolicy memoryCachePolicy;

    public final int maxAttempts;

    public final Bitmap.Config bitmapConfig;

    public final boolean allowHardware;

    public final int concurrency;

    public final int priority;

    public final int batchSize;

    @Override
    public final int hashCode() {
        // Folds the field hashes in declaration order, adding each to the running total and
        // multiplying by 31. For example, if the first two dispatcher hashes were 1 and 2, a4 = 31
        // and a5 = (2 + 31) * 31 = 1023.
        int a4 = this.primaryDispatcher.hashCode() * 31;
        int a5 = (this.decodeDispatcher.hashCode() + a4) * 31;
        int a6 = (this.transformDispatcher.hashCode() + a5) * 31;
        int a7 = (this.outputDispatcher.hashCode() + a6) * 31;
        int a8 = (MemoryCachePolicy.class.hashCode() + a7) * 31;
        int a9 = (HashUtils.hashOf(this.maxAttempts) + a8) * 31;
        int a10 = (this.bitmapConfig.hashCode() + a9) * 31;
        int a11 = FragmentEffectUtils.combineBooleanHash(a10, 31, this.allowHardware);
        // 923521 == 31^4
        int a12 = FragmentEffectUtils.combineBooleanHash(a11, 923521, false);
        int a13 = (HashUtils.hashOf(this.concurrency) + a12) * 31;
        int a14 = (HashUtils.hashOf(this.priority) + a13) * 31;
        int a15 = a14 + HashUtils.hashOf(this.batchSize);
        return a15;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageLoadOptions) {
                // Dispatchers and cache policy go through ObjectUtils.areEqual. Bitmap.Config is
                // an enum, so reference comparison is enough, and the remaining fields are
                // primitives.
                if (ObjectUtils.areEqual(this.primaryDispatcher, ((ImageLoadOptions) other).primaryDispatcher) && ObjectUtils.areEqual(this.decodeDispatcher, ((ImageLoadOptions) other).decodeDispatcher) && ObjectUtils.areEqual(this.transformDispatcher, ((ImageLoadOptions) other).transformDispatcher) && ObjectUtils.areEqual(this.outputDispatcher, ((ImageLoadOptions) other).outputDispatcher) && ObjectUtils.areEqual(this.memoryCachePolicy, ((ImageLoadOptions) other).memoryCachePolicy) && this.maxAttempts == ((ImageLoadOptions) other).maxAttempts && this.bitmapConfig == ((ImageLoadOptions) other).bitmapConfig && this.allowHardware == ((ImageLoadOptions) other).allowHardware && this.concurrency == ((ImageLoadOptions) other).concurrency && this.priority == ((ImageLoadOptions) other).priority) {
                    return this.batchSize == ((ImageLoadOptions) other).batchSize;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the delayed-runnable holder as the primary dispatcher and one SharedDispatcher for the
     * other three, with the HARDWARE_CONFIG bitmap config.
     */
    public ImageLoadOptions() {
        DefaultHandler defaultHandler = AppConfig2.DEFAULT;
        DelayedRunnableHolder delayedRunnableHolder = AppExecutors.INSTANCE.delayedRunnables;
        SharedDispatcher dispatchers = SharedDispatcher.DEFAULT;
        Bitmap.Config config = ImageUtils2.HARDWARE_CONFIG;
        this.primaryDispatcher = delayedRunnableHolder;
        this.decodeDispatcher = dispatchers;
        this.transformDispatcher = dispatchers;
        this.outputDispatcher = dispatchers;
        this.memoryCachePolicy = MemoryCachePolicy.DEFAULT;
        // These counts are fixed: the class is final and its fields are final, with no other
        // constructor to change them.
        this.maxAttempts = 3;
        this.bitmapConfig = config;
        this.allowHardware = true;
        this.concurrency = 1;
        this.priority = 1;
        this.batchSize = 1;
    }
}
