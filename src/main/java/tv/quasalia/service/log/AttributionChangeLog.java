/*
 * Carries a single event_name field, fixed to attribution_change by the no-argument constructor,
 * so the serialized log holds only that name.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * attribution 情報の変更を知らせるログ
 */
public class AttributionChangeLog implements LogEvent {

	public static final String EVENT_ATTRIBUTION_CHANGE = "attribution_change";

	@SerializedName("event_name")
	private String eventName;

	public AttributionChangeLog() {
		eventName = EVENT_ATTRIBUTION_CHANGE;
	}
}
