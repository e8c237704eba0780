/*
 * Logs that the review navigation was shown, with a kind, how many times it has been viewed, and a
 * version. makeLogin fixes kind to "login" and reads the version from ReviewNavigationDialog when
 * it is called.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;
import tv.quasalia.dialog.ReviewNavigationDialog;

public class ViewReviewNavigationLog implements LogEvent {

	private static final String EVENT_NAME = "view_review_navigation";
	private static final String KIND_LOGIN = "login";

	@SerializedName("event_name")
	private String eventName;
	@SerializedName("kind")
	private String kind;
	@SerializedName("viewed_count")
	private long viewedCount;
	@SerializedName("version")
	private int version;

	/**
	 * viewedCount arrives as an int and is widened into the long field, so any int value fits
	 * without loss.
	 */
	public ViewReviewNavigationLog(String kind, int viewedCount, int version) {
		this.eventName = EVENT_NAME;
		this.kind = kind;
		this.viewedCount = viewedCount;
		this.version = version;
	}

	/**
	 * Login variant; version comes from ReviewNavigationDialog.Companion.getReviewVersion() at call time, viewedCount passes
	 * through.
	 */
	public static ViewReviewNavigationLog makeLogin(int viewedCount) {
		return new ViewReviewNavigationLog(KIND_LOGIN, viewedCount, ReviewNavigationDialog.Companion.getReviewVersion());
	}
}
