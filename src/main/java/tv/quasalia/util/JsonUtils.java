package tv.quasalia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the API layer: reading a field under one of several keys, and the message that
 * the server puts in an error body. An error body holds "message" either as text or, as
 * LocalizedMessage reads it, as {"ja": ..., "ko": ..., "en": ...}.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The text under key, empty text included; fallback when the key is missing or JSON null. */
    public static String optString(JSONObject json, String key, String fallback) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optString(key);
    }

    /**
     * The text under key (empty text stays empty: LiveEvent's non-null strings, a running event's
     * empty result_link); empty when it is missing (LiveEvent: a missing title leaves the event
     * empty); null when it is JSON null.
     */
    public static String optString(JSONObject json, String key) {
        if (json == null || json.has(key) && json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /** The first non-empty text under the keys, tried in order; null when there is none. */
    public static String optStrings(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = optString(json, key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** The number under the first key that is present, or defaultValue. */
    public static int optInts(JSONObject json, int defaultValue, String... keys) {
        for (String key : keys) {
            if (json != null && json.has(key) && !json.isNull(key)) {
                return json.optInt(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /** The number under the first key that is present, or defaultValue. */
    public static long optLongs(JSONObject json, long defaultValue, String... keys) {
        for (String key : keys) {
            if (json != null && json.has(key) && !json.isNull(key)) {
                return json.optLong(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * The server's message in an error body, or defaultMessage when the body is missing, is not
     * JSON or holds no message.
     */
    public static String extractErrorMessageIfExist(String body, String defaultMessage) {
        if (body == null || body.isEmpty()) {
            return defaultMessage;
        }
        try {
            JSONObject json = new JSONObject(body);
            String message = localized(json, "message");
            if (message == null && json.optJSONObject("error") != null) {
                message = localized(json.optJSONObject("error"), "message");
            }
            if (message == null && json.optJSONObject("error") == null) {
                message = optStrings(json, "error");
            }
            return message != null ? message : defaultMessage;
        } catch (JSONException e) {
            return defaultMessage;
        }
    }

    /** The server's message in an error body, or "Error &lt;status&gt;" when it holds none. */
    public static String extractErrorMessage(int statusCode, String body) {
        return extractErrorMessageIfExist(body, String.format(Locale.US, "Error %d", statusCode));
    }

    public static String extractErrorMessage(String body, int statusCode) {
        return extractErrorMessage(statusCode, body);
    }

    /** Text under key, or its entry for the device language (Japanese when there is none). */
    private static String localized(JSONObject json, String key) {
        JSONObject texts = json.optJSONObject(key);
        if (texts == null) {
            return optStrings(json, key);
        }
        String language = Locale.getDefault().getLanguage();
        return optStrings(texts, language, "ja");
    }

    /** A new array with the entries of array in random order (the follow tab's recommended users). */
    public static JSONArray shuffleArray(JSONArray array) {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            entries.add(array.opt(i));
        }
        Collections.shuffle(entries);
        return new JSONArray(entries);
    }

    /**
     * At most count entries of array, picked at random and in random order (the search screen's
     * recommended users); all of them, shuffled, when it holds fewer.
     */
    public static JSONArray samplingArray(JSONArray array, int count) {
        JSONArray shuffled = shuffleArray(array);
        while (shuffled.length() > count) {
            shuffled.remove(shuffled.length() - 1);
        }
        return shuffled;
    }
}
