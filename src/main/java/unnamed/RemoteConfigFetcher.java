/*
 * Holds the caches, fetcher and executor behind a remote configuration service, and reads typed
 * values from them. Each typed read checks the cache in configValues.c first and configValues.d
 * second. A hit in the first also calls configValues.a with that cache's contents; a hit in the
 * second does not. A miss in both calls g32.c and returns false, 0 or "". The two asynchronous
 * methods run their continuations on executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetcher {
    public final ClientFactory analytics;
    public final Context context;
    public final kg4 configSource;
    public final f32 configFetcher;
    public final Executor executor;
    public final a32 fetchedConfigs;
    public final a32 defaultConfigs;
    public final a32 realtimeConfigs;
    public final AsyncResultFetcher eventSender;
    public final g32 configValues;

    public RemoteConfigFetcher(Context context, kg4 secondaryConfigController, Executor executor, a32 fetchedConfigsCache, a32 defaultConfigsCache, a32 realtimeConfigsCache, f32 settingsCache, g32 metadataClient, ClientFactory abt, AsyncResultFetcher analytics) {
        this.context = context;
        this.configSource = secondaryConfigController;
        this.executor = executor;
        this.fetchedConfigs = fetchedConfigsCache;
        this.defaultConfigs = defaultConfigsCache;
        this.realtimeConfigs = realtimeConfigsCache;
        this.configFetcher = settingsCache;
        this.configValues = metadataClient;
        this.analytics = abt;
        this.eventSender = analytics;
    }

    /**
     * Resolves the instance through qg4.c().b(tla.class) and then a(); nothing is cached in this
     * class.
     */
    public static RemoteConfigFetcher getInstance() {
        return ((tla) qg4.c().b(tla.class)).a();
    }

    /**
     * Builds one string map per array element, in array order. getJSONObject throws JSONException
     * for an element that is not an object, and getString converts numbers and booleans to text.
     * An empty array gives an empty list.
     */
    public static ArrayList parseJsonArray(JSONArray json) throws JSONException {
        ArrayList arrayValue = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            HashMap mapValue = new HashMap();
            JSONObject json2 = json.getJSONObject(i);
            Iterator<String> iter = json2.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = json2.getString(key);
                mapValue.put(key, value);
            }
            arrayValue.add(mapValue);
        }
        return arrayValue;
    }

    public final Task whenBothReady() {
        Task fetchedTask = this.fetchedConfigs.b();
        Task defaultTask = this.defaultConfigs.b();
        // whenAllComplete finishes after both loads, whether they succeed or fail. A failed load
        // reaches the DispatchingCallback (kind 11) through its own task argument instead of
        // failing the chain.
        return Tasks.whenAllComplete(fetchedTask, defaultTask).continueWithTask(this.executor, new DispatchingCallback(11, this, fetchedTask, defaultTask));
    }

    public final Task fetchWithInterval() {
        // The interval defaults to 43200 seconds (12 hours) when minimum_fetch_interval_in_seconds
        // is absent. A failure at any stage skips the later onSuccessTask steps and fails the
        // returned task.
        return this.configFetcher.e(((l32) this.configFetcher.h).a.getLong("minimum_fetch_interval_in_seconds", 43200L)).onSuccessTask(ug4.INSTANCE, new gu3(25)).onSuccessTask(this.executor, new zv(this));
    }

    public final boolean getBoolean(String key) {
        Pattern pattern1 = g32.e;
        Pattern pattern2 = g32.f;
        g32 fetcher = this.configValues;
        a32 activeCache = fetcher.c;
        String remoteValue = g32.b(activeCache, key);
        if (remoteValue != null) {
            // pattern1 maps the text to true and pattern2 maps it to false. Text that matches
            // neither falls through to the second cache, just like a missing key.
            if (pattern1.matcher(remoteValue).matches()) {
                fetcher.a(key, activeCache.c());
                return true;
            } else if (pattern2.matcher(remoteValue).matches()) {
                fetcher.a(key, activeCache.c());
                return false;
            }
        }

        String defaultValue = g32.b(fetcher.d, key);
        if (defaultValue != null) {
            if (pattern1.matcher(defaultValue).matches()) {
                return true;
            } else if (pattern2.matcher(defaultValue).matches()) {
                return false;
            }
        }

        // Reached for a missing key and also for a stored value that matches neither pattern in
        // either cache.
        g32.c(key, "Boolean");
        return false;
    }

    public final long getLong(String key) {
        g32 fetcher = this.configValues;
        a32 remote = fetcher.c;
        c32 nameAndDefault = remote.c();
        Long defaultValue = null;
        Long remoteValue;
        if (nameAndDefault != null) {
            // getLong throws for a missing key or a value it can't convert. Both cases become
            // null, so the read drops to the second cache.
            try {
                remoteValue = nameAndDefault.b.getLong(key);
            } catch (JSONException e) {
                remoteValue = null;
            }
        } else {
            remoteValue = null;
        }

        if (remoteValue != null) {
            fetcher.a(key, remote.c());
            return remoteValue;
        }

        c32 defaultCache = fetcher.d.c();
        if (defaultCache != null) {
            try {
                defaultValue = defaultCache.b.getLong(key);
            } catch (JSONException e) {
                // missing or non-numeric value: fall through to the default
            }
        }

        if (defaultValue != null) {
            return defaultValue;
        }
        // A key missing from both caches also returns 0, the same result as a stored 0.
        g32.c(key, "Long");
        return 0L;
    }

    public final String getString(String key) {
        g32 configValues = this.configValues;
        a32 fetchedConfigs = configValues.c;
        String lastFetchedValue = g32.b(fetchedConfigs, key);
        if (lastFetchedValue != null) {
            configValues.a(key, fetchedConfigs.c());
            return lastFetchedValue;
        } else {
            a32 remoteConfigs = configValues.d;
            String defaultValue = g32.b(remoteConfigs, key);
            if (defaultValue != null) {
                return defaultValue;
            } else {
                g32.c(key, "String");
                return "";
            }
        }
    }
}
