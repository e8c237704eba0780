package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveSettingInitialSelectedEvent;
import tv.quasalia.service.data.LiveSettingInitialSelectedEventList;

/**
 * Picks the event a broadcast's gift panel starts on (MultiTypeHolder kind 25, which stays out):
 * the remote config "live_setting_initial_selected_events" lists events in order, each with the
 * users it ignores; the first listed event that is among the broadcaster's events and does not
 * ignore this user wins.
 */
public final class InitialEventFinder {
    private JsonAdapter<LiveSettingInitialSelectedEventList> adapter;

    private synchronized JsonAdapter<LiveSettingInitialSelectedEventList> adapter() {
        if (adapter == null) {
            Moshi.Builder builder = new Moshi.Builder();
            adapter = AppUtils.buildRequest(builder, builder, LiveSettingInitialSelectedEventList.class);
        }
        return adapter;
    }

    /** Null when userId is null, events is null or empty, the config can't be read, or nothing matches. */
    public LiveEvent findLiveEvent(Long userId, ArrayList events) {
        if (userId == null || events == null || events.isEmpty()) {
            return null;
        }
        LiveSettingInitialSelectedEventList selectedList;
        try {
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("live_setting_initial_selected_events");
            selectedList = adapter().fromJson(json);
        } catch (Throwable e) {
            // A fetch or parse failure is logged and treated as no list.
            Log.e("InitialEventFinder", "live_setting_initial_selected_events", e);
            selectedList = null;
        }
        if (selectedList == null || selectedList.getEvents() == null) {
            return null;
        }
        for (LiveSettingInitialSelectedEvent selected : selectedList.getEvents()) {
            Iterator iterator = events.iterator();
            Object candidate;
            // Finds the first event whose id matches and whose entry does not list this user as
            // ignored. Config entries are tried in order and the first hit wins.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((LiveEvent) candidate).getId() != selected.getEventId()
                    || selected.getIgnoreUserIds().contains(userId));
            if (candidate != null) {
                return (LiveEvent) candidate;
            }
        }
        return null;
    }
}
