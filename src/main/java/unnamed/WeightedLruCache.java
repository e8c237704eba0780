/*
 * Shares one delegate object and two long fields among unrelated roles, and each role casts
 * delegate to the type it needs. The cache uses an access-ordered LinkedHashMap, maybeThrowError a
 * pending Exception, the back-off and timeout methods NetworkStatus, the seek methods
 * SeekTargetResolver, and onBytesTransferred BitrateListener. Only the long constructor creates a
 * delegate, so it must be assigned before any other role casts it. Since the fields are reused,
 * methods of different roles must not be mixed on one instance.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Weighted LRU cache whose fields are also reused for bitrate sampling, retry back-off and
 * deferred error reporting, depending on the constructor used.
 */
public class WeightedLruCache implements WeightFunction {

    public Object delegate;

    public void maybeThrowError(Exception error) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first error is kept. Later errors before the deadline are dropped, and only the
        // one arriving at or after the deadline is attached as suppressed.
        if ((Exception) delegate == null) {
            delegate = error;
        }

        // The deadline is armed once, 200 ms after an error seen while CounterHolder.count is 0. A
        // first error at 1000 ms gives a deadline of 1200, and an error at 1250 then throws the
        // first with the new one suppressed. While the count is positive no deadline is armed, so
        // nothing is thrown.
        if (maxWeight == -9223372036854775807L) {
            int active;
            synchronized (CounterHolder.lock) {
                active = CounterHolder.count > 0 ? 1 : 0;
            }
            if (active == 0) {
                maxWeight = 200L + elapsedRealtime;
            }
        }

        long deadline = maxWeight;
        if (deadline != -9223372036854775807L && elapsedRealtime >= deadline) {
            Throwable pending = (Exception) delegate;
            if (pending != error) {
                pending.addSuppressed(error);
            }

            Exception toThrow = (Exception) delegate;
            // Fields return to the unset sentinel so the next error starts a new round.
            delegate = null;
            maxWeight = -9223372036854775807L;
            currentWeight = -9223372036854775807L;
            throw sneakyThrow(toThrow);
        }
        currentWeight = elapsedRealtime + 50L;
    }

    public int getBackoffMillis() {
        // Offline always gives 700 ms. Online, a currentWeight of -1 is replaced by the current
        // uptime as the start. The time since then gives 1000 ms up to 2 minutes, 2000 up to 5
        // minutes and 4000 after that, so 150000 ms elapsed gives 2000.
        if (!((NetworkStatus)this.delegate).isOnline()) {
            return 700;
        } else {
            long now = SystemClock.uptimeMillis();
            if (this.currentWeight == -1L) {
                this.currentWeight = now;
            }

            long elapsed = now - this.currentWeight;
            return elapsed <= 120000L ? 1000 : (elapsed <= 300000L ? 2000 : 4000);
        }
    }

    public int getTimeoutMs() {
        boolean online = ((NetworkStatus)this.delegate).isOnline();
        long limit = this.maxWeight;
        if (online) {
            // A positive maxWeight caps the default of 30 minutes online or 10 seconds offline, so
            // a limit of 5000 online gives 5000.
            if (limit > 0L) {
                return Math.min((int) limit, 1800000);
            } else {
                return 1800000;
            }
        } else {
            if (limit > 0L) {
                return Math.min((int) limit, 10000);
            } else {
                return 10000;
            }
        }
    }

    public long currentWeight;
    public long maxWeight;

    public WeightedLruCache(long maxWeight) {
        this.maxWeight = maxWeight;
        this.delegate = new LinkedHashMap(100, 0.75F, true);
    }

    public WeightedLruCache() {
        this.maxWeight = -9223372036854775807L;
        this.currentWeight = -9223372036854775807L;
    }

    public WeightedLruCache(int ignored) {
    }

    /**
     * Every value weighs 1 unless a subclass overrides this, in which case maxWeight acts as an
     * entry count.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    @Override
    public ScalarSeries getDurationUs(long positionUs, ScalarSeries first, ScalarSeries second, ScalarSeries third) {
        return ((SeekTargetResolver)this.delegate).getSeekTarget(this.remainderOf(positionUs), first, second, this.resolveTarget(positionUs, first, third, second));
    }

    @Override
    public ScalarSeries getPreviousDurationUs(long positionUs, ScalarSeries first, ScalarSeries second, ScalarSeries third) {
        return ((SeekTargetResolver)this.delegate).getPreviousSyncTarget(this.remainderOf(positionUs), first, second, this.resolveTarget(positionUs, first, third, second));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getWeight(ScalarSeries first, ScalarSeries second, ScalarSeries third) {
        return Long.MAX_VALUE;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put2(Object key, Object value) {
        int weight = sizeOf(value);
        // A value weighing at least maxWeight is reported through entryRemoved and not stored, and
        // any existing entry stays. With weight 1, a maxWeight of 1 stores nothing.
        if ((long)weight >= maxWeight) {
            entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                currentWeight += (long)weight;
            }

            Map map = (Map)delegate;
            CacheEntry newEntry;
            if (value == null) {
                newEntry = null;
            } else {
                newEntry = new CacheEntry(value, weight);
            }

            CacheEntry previous = (CacheEntry)map.put(key, newEntry);
            if (previous != null) {
                currentWeight -= (long)previous.weight;
                // entryRemoved is skipped when the replaced value equals the new one.
                if (!previous.value.equals(value)) {
                    entryRemoved(key, previous.value);
                }
            }

            // Eviction runs after the insert. With maxWeight 3 holding A, B and C, and A read
            // last, putting D raises the weight to 4 and evicts B, the least recently accessed.
            trimToSize(maxWeight);
            Object previousValue;
            if (previous != null) {
                previousValue = previous.value;
            } else {
                previousValue = null;
            }

            return previousValue;
        }
    }

    public long remainderOf(long positionUs) {
        // Returns the offset position modulo maxWeight, or 0 when the sum is not positive.
        // Position 2700, currentWeight 500 and maxWeight 1000 give 200.
        long shifted = positionUs + currentWeight;
        if (shifted <= 0L) {
            return 0L;
        } else {
            long period = maxWeight;
            return shifted - shifted / period * period;
        }
    }

    public ScalarSeries resolveTarget(long positionUs, ScalarSeries first, ScalarSeries second, ScalarSeries third) {
        long weight = currentWeight;
        long limit = maxWeight;
        // Past the limit, the delegate resolves a target at maxWeight - currentWeight. Otherwise
        // the parameter named second is returned unchanged.
        return positionUs + weight > limit ? ((SeekTargetResolver)delegate)
                .getSeekTarget(limit - weight, first, third, second) : second;
    }

    public synchronized void onBytesTransferred(long bytes) {
        // Here maxWeight accumulates bytes and currentWeight holds the window start. Long.compare
        // gives 0 or 1 once at least 1000 ms have passed. For example, 250000 bytes over 1250 ms
        // reports 200000 per second, and then the window restarts with a zero count.
        this.maxWeight += bytes;
        long now = System.currentTimeMillis();
        switch (Long.compare(now - this.currentWeight, 1000L)) {
            case 0:
            case 1:
                float elapsed = (float)(now - this.currentWeight);
                int bitrate = (int)((float)this.maxWeight / (elapsed / (float)1000));
                ((BitrateListener)this.delegate).onNewBitrateRtmp(bitrate);
                this.currentWeight = System.currentTimeMillis();
                this.maxWeight = 0L;
            default:
        }
    }

    public synchronized void trimToSize(long maxSize) {
        while (this.currentWeight > maxSize) {
            // Each pass takes a fresh iterator and removes the head entry, the least recently
            // accessed in the access-ordered map, until the weight fits.
            Iterator iterator = ((LinkedHashMap) this.delegate).entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            CacheEntry removed = (CacheEntry)entry.getValue();
            this.currentWeight -= (long)removed.weight;
            Object key = entry.getKey();
            iterator.remove();
            this.entryRemoved(key, removed.value);
        }
    }

    public synchronized Object get2(Object key) {
        // In the access-ordered map, a hit also moves the key to the most recently used end.
        CacheEntry entry = (CacheEntry) ((Map)this.delegate).get(key);
        return entry != null ? entry.value : null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
