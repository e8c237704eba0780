/*
 * Forwards log events to Firebase Analytics as a batch output. One shared instance wraps the
 * FirebaseAnalytics client. Each batch is walked event by event: each event's event_name becomes
 * the Firebase event name, and its remaining entries become string parameters in a Bundle.
 */
package tv.quasalia.service.log;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import unnamed.AdRequestGateway;
import unnamed.BatchCallback;
import unnamed.BatchLogOutput;
import unnamed.EventBatch;
import unnamed.JsonMap;
import unnamed.JsonObjectWrapper;
import unnamed.JsonString;
import unnamed.JsonValue;
import unnamed.OutputConfig;

public class FirebaseAnalyticsOutput extends BatchLogOutput {

	private static final String TYPE = "firebase_analytics";

	public static final String KEY_EVENT_NAME = "event_name";

	private static FirebaseAnalyticsOutput sInstance = null;

	private FirebaseAnalytics mFirebaseAnalytics;

	private FirebaseAnalyticsOutput(Context context) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
	}

	/**
	 * Creates the instance lazily on the first call, so the context passed on any later call is
	 * ignored.
	 */
	public static FirebaseAnalyticsOutput getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new FirebaseAnalyticsOutput(context);

		}

		return sInstance;
	}

	@Override
	public OutputConfig configure(OutputConfig config) {
		// Sets level to 1 on the config passed in and returns that same object.
		config.level = 1;
		return config;
	}

	@Override
	public void emit(JsonObjectWrapper event) {
		// event_name must be present as a JsonString. It is then removed from the event's own map
		// so that it is not also sent as a parameter.
		String name = ((JsonString) event.map.get(KEY_EVENT_NAME)).asString();
		JsonMap map = event.map;
		map.remove(KEY_EVENT_NAME);

		Bundle bundle = new Bundle();
		for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue().asString());
		}

		if (mFirebaseAnalytics != null) {
			mFirebaseAnalytics.logEvent(name, bundle);
		}
	}

	@Override
	public String type() {
		return TYPE;
	}

	@Override
	public void emit(EventBatch batch, BatchCallback callback) {
		for (JsonValue event : batch.events) {
			// Null events and events whose map is empty are skipped, so empty entries never reach
			// Firebase.
			if (event != null && !event.asWrapper().map.entrySet().isEmpty()) {
				emit(event.asWrapper());
			}
		}

		((AdRequestGateway) callback).flush();
	}
}
