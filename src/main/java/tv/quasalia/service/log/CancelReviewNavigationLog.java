/*
 * Holds a cancel_review_navigation log with a kind and a version, each serialized under the key
 * given by its @SerializedName. In the shown code, makeLogin is the only factory, and it sets kind
 * to "login".
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;
import tv.quasalia.dialog.ReviewNavigationDialog;

public class CancelReviewNavigationLog implements LogEvent {

	private static final String EVENT_NAME = "cancel_review_navigation";
	private static final String KIND_LOGIN = "login";

	@SerializedName("event_name")
	private String eventName;
	@SerializedName("kind")
	private String kind;
	@SerializedName("version")
	private int version;

	/**
	 * The public constructor accepts any kind string and stores version as given, with no range
	 * check.
	 */
	public CancelReviewNavigationLog(String kind, int version) {
		this.eventName = EVENT_NAME;
		this.kind = kind;
		this.version = version;
	}

	/**
	 * Builds the login variant, taking version from ReviewNavigationDialog.Companion.getReviewVersion() at call time.
	 */
	public static CancelReviewNavigationLog makeLogin() {
		return new CancelReviewNavigationLog(KIND_LOGIN, ReviewNavigationDialog.Companion.getReviewVersion());
	}
}
