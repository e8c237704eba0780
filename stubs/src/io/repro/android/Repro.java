// Stand-in for the Repro analytics SDK (io.repro.android.Repro), which no registry serves. It keeps
// what the app reports (user id and profile, events, push token) in memory for this process, and
// never sends anything. Written from the app's calls only.
package io.repro.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.repro.android.tracking.CompleteRegistrationProperties;
import io.repro.android.tracking.PurchaseProperties;
import io.repro.android.tracking.ViewContentProperties;

public final class Repro {

    /** One tracked event: its name and a copy of its properties. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, ?> properties) {
            this.name = name;
            this.properties = properties == null
                    ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, Object>(properties));
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, String> userProfile = new HashMap<>();
    private static final Set<Map<String, String>> receivedPushes = new HashSet<>();
    private static String userId;
    private static String pushRegistrationId;

    private Repro() {
    }

    public static synchronized void setUserID(String id) {
        userId = id;
    }

    public static synchronized String getUserID() {
        return userId;
    }

    public static synchronized void setStringUserProfile(String key, String value) {
        userProfile.put(key, value);
    }

    public static synchronized void setPushRegistrationID(String id) {
        pushRegistrationId = id;
    }

    public static synchronized void track(String name, Map<String, Object> properties) {
        events.add(new Event(name, properties));
    }

    public static void trackViewContent(String contentId, ViewContentProperties properties) {
        track("view_content", properties.toMap(contentId));
    }

    public static void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_id", contentId);
        map.put("value", value);
        map.put("currency", currency);
        track("purchase", map);
    }

    public static void trackCompleteRegistration(CompleteRegistrationProperties properties) {
        track("complete_registration", null);
    }

    /** No Repro campaign server is here, so every payload is the app's own to handle. */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> data) {
        return true;
    }

    public static synchronized boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> data) {
        return data != null && receivedPushes.contains(data);
    }

    public static synchronized void markPushNotificationReceived(Context context, Map<String, String> data) {
        if (data != null) {
            receivedPushes.add(new HashMap<>(data));
        }
    }

    /** What has been tracked so far in this process, oldest first. */
    public static synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized String getStringUserProfile(String key) {
        return userProfile.get(key);
    }
}
