package unnamed;

import android.view.View;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drops a click that arrives within minIntervalNanos (200 ms) of the last click recorded under any
 * key in throttleKeys. The timing map is static, so it is shared by all instances.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public static ConcurrentHashMap lastClickTimes;

    public static final UrlEncoder lock = new UrlEncoder();

    public long minIntervalNanos = 200000000L;

    public Class throttleKey;

    public HashSet throttleKeys;

    public abstract void onThrottledClick(View view);

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        view.getClass();
        // The shared map is created lazily, and the check is repeated under the lock.
        if (lastClickTimes == null) {
            synchronized (lock) {
                if (lastClickTimes == null) {
                    lastClickTimes = new ConcurrentHashMap();
                } else {
                    synchronized (lock) {
                        ConcurrentHashMap concurrentHashMap = lastClickTimes;
                        if (concurrentHashMap != null) {
                            concurrentHashMap.clear();
                        }
                    }
                }
            }
        }
        long now = System.nanoTime();
        HashSet hashSet = this.throttleKeys;
        if (hashSet != null) {
            if (hashSet.size() <= 0) {
                hashSet = null;
            }
            if (hashSet != null) {
                for (Object key : hashSet) {
                    ConcurrentHashMap concurrentHashMap2 = lastClickTimes;
                    if (concurrentHashMap2 != null && concurrentHashMap2.containsKey(key)) {
                        Long l = (Long) concurrentHashMap2.get(key);
                        // Uses a nanoTime difference, which stays valid when the clock value
                        // wraps.
                        if (l != null && now - l.longValue() < this.minIntervalNanos) {
                            return;
                        }
                    }
                }
            }
        }
        // Time is recorded under throttleKey only for clicks that pass, so suppressed clicks do
        // not extend the window.
        Class cls = this.throttleKey;
        if (cls != null) {
            ConcurrentHashMap concurrentHashMap3 = lastClickTimes;
            if (concurrentHashMap3 != null) {
                Long previous = (Long) concurrentHashMap3.put(cls, Long.valueOf(now));
            }
        }
        onThrottledClick(view);
    }
}
