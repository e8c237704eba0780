package unnamed;

/**
 * Keeps the last NTP response in SharedPreferences under the keys that ServerClock reads
 * ("com.lyft.kronos.cached_current_time", "..._elapsed_time", "..._offset").
 */
public final class TimeResponseCache {
    public final SharedPreferencesHolder store;
    public final DeviceClock clock;

    public TimeResponseCache(SharedPreferencesHolder store, DeviceClock clock) {
        this.store = store;
        this.clock = clock;
    }

    public synchronized void update(NtpResponse response) {
        store.preferences.edit()
                .putLong("com.lyft.kronos.cached_current_time", response.deviceCurrentTime)
                .putLong("com.lyft.kronos.cached_elapsed_time", response.deviceElapsedTime)
                .putLong("com.lyft.kronos.cached_offset", response.offset)
                .apply();
    }
}
