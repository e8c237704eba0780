package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches s7b entries by id and writes each one, serialized, to preferences under keyPrefix_id. It
 * also tracks one current entry, which is written under the default key as well. While loaded is
 * true, ensureLoaded restores the default-key entry and then every prefixed key, and sets the flag
 * to false only after that work is done. putEntry is the single path through which memory,
 * preferences and the current entry change.
 */
public final class SerializedPreferenceCache {
    public final ScheduledTask defaultStore;
    /**
     * Volatile, so the unlocked first check in ensureLoaded sees a false written by another
     * thread.
     */
    public volatile boolean loaded;
    public final String keyPrefix;
    public final jy9 prefs;
    public final i7b serializer;
    public final ConcurrentHashMap entries = new ConcurrentHashMap(1);
    public final ConcurrentHashMap entryStores = new ConcurrentHashMap(1);
    public final AtomicReference current = new AtomicReference();

    public SerializedPreferenceCache(jy9 preferences, i7b serializer, String defaultKey, String keyPrefix) {
        ScheduledTask ucnEntryStore = new ScheduledTask(preferences, serializer, defaultKey);
        this.loaded = true;
        this.prefs = preferences;
        this.serializer = serializer;
        this.defaultStore = ucnEntryStore;
        this.keyPrefix = keyPrefix;
    }

    public final void putEntry(long j, s7b session, boolean z) {
        this.entries.put(Long.valueOf(j), session);
        // The store is looked up and then inserted with putIfAbsent. If another thread inserted
        // first, this call still writes through its own instance, and both use the same key.
        ScheduledTask ucnEntryStore = (ScheduledTask) this.entryStores.get(Long.valueOf(j));
        if (ucnEntryStore == null) {
            ucnEntryStore = new ScheduledTask(this.prefs, this.serializer, this.keyPrefix + "_" + j);
            this.entryStores.putIfAbsent(Long.valueOf(j), ucnEntryStore);
        }
        // Every put writes to preferences with apply, whether or not the entry becomes current.
        ucnEntryStore.config.a.edit().putString(ucnEntryStore.tag, ucnEntryStore.policy.serialize(session)).apply();
        s7b currentSession = (s7b) this.current.get();
        // Only replace the active entry when it is unset, has the same id, or replacement is forced
        if (currentSession == null || currentSession.b() == j || z) {
            synchronized (this) {
                AtomicReference atomicReference = this.current;
                boolean swapped;
                do {
                    // Retries only while the reference still holds currentSession. If another
                    // thread replaced it, swapped stays false and the default key is not
                    // rewritten.
                    swapped = atomicReference.compareAndSet(currentSession, session);
                } while (!swapped && atomicReference.get() == currentSession);
                if (swapped) {
                    ScheduledTask ucnEntryStore2 = this.defaultStore;
                    ucnEntryStore2.config.a.edit().putString(ucnEntryStore2.tag, ucnEntryStore2.policy.serialize(session)).apply();
                }
            }
        }
    }

    public final void ensureLoaded() {
        // Double-checked under the monitor, so concurrent first callers load only once.
        if (this.loaded) {
            synchronized (this) {
                if (this.loaded) {
                    ScheduledTask ucnEntryStore = this.defaultStore;
                    s7b session = (s7b) ucnEntryStore.policy.h(ucnEntryStore.config.a.getString(ucnEntryStore.tag, null));
                    if (session != null) {
                        // The default-key entry goes in first and becomes current if none is set.
                        // Prefixed entries loaded afterwards, with force off, replace it only when
                        // they have the same id.
                        putEntry(session.b(), session, false);
                    }
                    loadAll();
                    // The flag clears only after both loads finish and while the lock is still
                    // held.
                    this.loaded = false;
                }
            }
        }
    }

    public final void loadAll() {
        SharedPreferences preferences = this.prefs.a;
        for (Map.Entry entry : preferences.getAll().entrySet()) {
            if (((String) entry.getKey()).startsWith(this.keyPrefix)) {
                // Values that deserialize to null are skipped.
                s7b session = (s7b) this.serializer.h((String) entry.getValue());
                if (session != null) {
                    putEntry(session.b(), session, false);
                }
            }
        }
    }
}
