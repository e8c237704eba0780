/*
 * Supplies the current time from the best source available. It tries a Kronos NTP response read
 * from its SharedPreferences cache first. Next comes a server time recorded by setTime, advanced
 * by monotonic nanoTime, and last the device clock. setKronosClock must run before the NTP path is
 * used, and the casts expect a DefaultKronosClock. syncNtpTime limits how often explicit NTP syncs
 * run, and getCurrentTimeMillis may also queue background syncs. All state is static and shared
 * across threads.
 */
package tv.quasalia.util;

import android.content.SharedPreferences;
import android.os.SystemClock;

import unnamed.DefaultKronosClock;
import unnamed.DeviceClock;
import unnamed.KronosClock;
import unnamed.NtpResponse;
import unnamed.NtpSyncService;
import unnamed.NtpTime;
import unnamed.SharedPreferencesHolder;
import unnamed.SyncState;
import unnamed.SyncTask;
import unnamed.TimeResponseCache;

public class ServerClock {

    // 定期的なNTP同期の間隔
    public final static long SCHEDULED_SYNC_NTP_INTERVAL_MILLIS = 2 * 60 * 60 * 1000;//2hour
    private final static long SYNC_NTP_INTERVAL_MILLIS = 1 * 60 * 60 * 1000;//1hour

    public static long cLastServerTime = -1;
    public static long cLastDeviceTime = -1;
    private final static long MILLION = 1_000_000;
    private final static long BILLION = 1_000_000_000;

    private static volatile KronosClock kronosClock;
    /**
     * Stored as SystemClock.elapsedRealtime, so changes to the wall clock do not affect the
     * interval check.
     */
    private static volatile long lastSyncTime = -1; // elapsedTimeで時間を記録

    /**
     * 前回の同期から一定時間経過していればNTP同期を行う
     */
    public static synchronized void syncNtpTime() {
        if (kronosClock == null) {
            return;
        }
        long currentTime = SystemClock.elapsedRealtime();
        // lastSyncTime changes only on a successful sync, so a failed sync is retried on the next
        // call instead of waiting an hour.
        if (lastSyncTime != -1 && (currentTime - lastSyncTime) < SYNC_NTP_INTERVAL_MILLIS) {
            return;
        }
        if (((DefaultKronosClock) kronosClock).service.sync()) {
            lastSyncTime = currentTime;
        }
    }


    public static void setKronosClock(KronosClock clock) {
        kronosClock = clock;
    }

    public static void setTime(long serverTime) {
        cLastServerTime = serverTime;
        // nanoTime is monotonic, so later reads measure time since this call regardless of
        // wall-clock changes.
        cLastDeviceTime = System.nanoTime();
    }

    /**
     * 秒単位で getCurrentTime を返す。
     *
     * @return second
     */
    public static long getCurrentTime() {

        long currentTime;

        if (cLastDeviceTime == -1 || cLastServerTime == -1) {
            currentTime = System.currentTimeMillis() / 1000;
        } else {
            // Elapsed nanoseconds are truncated to whole seconds: after setTime(1000) and 2.5
            // seconds, this returns 1002.
            long deviationTime = (System.nanoTime() - cLastDeviceTime) / BILLION;
            currentTime = cLastServerTime + deviationTime;
        }
        return currentTime;
    }

    /**
     * ミリ秒単位で getCurrentTime を返す。
     *
     * @return milli-second
     */
    public static long getCurrentTimeMillis() {
        if (kronosClock != null) {
            NtpSyncService service = ((DefaultKronosClock) kronosClock).service;
            service.ensureRunning();
            TimeResponseCache cache = service.responseCache;
            SharedPreferencesHolder holder = (SharedPreferencesHolder) cache.store;
            long cachedCurrentTime = ((SharedPreferences) holder.preferences).getLong("com.lyft.kronos.cached_current_time", 0L);
            long cachedElapsedTime = ((SharedPreferences) holder.preferences).getLong("com.lyft.kronos.cached_elapsed_time", 0L);
            long cachedOffset = ((SharedPreferences) holder.preferences).getLong("com.lyft.kronos.cached_offset", 0L);
            Long ntpCurrentTime = null;
            NtpResponse response;
            // getLong defaults to 0, so a zero elapsed time means there is no cached response.
            if (cachedElapsedTime == 0L) {
                response = null;
            } else {
                DeviceClock clock = (DeviceClock) cache.clock;
                response = new NtpResponse(cachedCurrentTime, cachedElapsedTime, cachedOffset, clock);
            }
            // 端末の時刻が変更されていたらキャッシュを破棄する
            if (service.state.get() == SyncState.IDLE && response != null
                    && Math.abs(response.deviceCurrentTime - response.deviceElapsedTime
                    - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L) {
                // Wall time minus elapsed time is the boot moment by the wall clock, and a shift
                // of a second or more means the clock was changed. For example, cached 10,000 -
                // 2,000 = 8,000 against now 15,000 - 7,000 = 8,000 would have kept the cache.
                TimeResponseCache responseCache = service.responseCache;
                synchronized (responseCache) {
                    ((SharedPreferences) ((SharedPreferencesHolder) responseCache.store).preferences).edit().clear().apply();
                    response = null;
                }
            }
            NtpTime ntpTime;
            if (response == null) {
                // The sync runs on the service's executor, so this call still gets no NTP time and
                // falls through to the fallback clocks.
                if (SystemClock.elapsedRealtime() - service.lastSyncElapsedTime.get() >= service.minSyncIntervalMs) {
                    service.ensureRunning();
                    if (service.state.get() != SyncState.SYNCING) {
                        service.executor.submit(new SyncTask(service, 6));
                    }
                }
                ntpTime = null;
            } else {
                long responseAge = SystemClock.elapsedRealtime() - response.deviceElapsedTime;
                if (responseAge >= service.cacheExpirationMs
                        && SystemClock.elapsedRealtime() - service.lastSyncElapsedTime.get() >= service.minSyncIntervalMs) {
                    service.ensureRunning();
                    if (service.state.get() != SyncState.SYNCING) {
                        service.executor.submit(new SyncTask(service, 6));
                    }
                }
                long responseTime = response.deviceCurrentTime + response.offset;
                // Advances the cached NTP time by the time elapsed since caching. Cached device
                // time 10,000, offset 500, cached elapsed 2,000 and current elapsed 5,000 give
                // 3,000 + 10,500 = 13,500.
                long ntpTimeMs = SystemClock.elapsedRealtime() - response.deviceElapsedTime + responseTime;
                ntpTime = new NtpTime(responseAge, ntpTimeMs);
            }
            if (ntpTime != null) {
                ntpCurrentTime = ntpTime.timeMs;
            }
            if (ntpCurrentTime != null) {
                return ntpCurrentTime;
            }
        }

        long currentTime;
        if (cLastDeviceTime == -1 || cLastServerTime == -1) {
            currentTime = System.currentTimeMillis();
        } else {
            long deviationTime = (System.nanoTime() - cLastDeviceTime) / MILLION;
            // Server seconds become milliseconds before elapsed milliseconds are added:
            // setTime(1000) followed by 2.5 seconds gives 1,002,500.
            currentTime = (cLastServerTime * 1000) + deviationTime;
        }
        return currentTime;
    }

}
