/*
 * Logs a click on the review navigation with a star count, a kind and a version. The constructor
 * is private, so makeLogin is the only way to build one; it fixes kind to "login" and reads the
 * version from ReviewNavigationDialog.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;
import tv.quasalia.dialog.ReviewNavigationDialog;

public class ClickReviewNavigationLog implements LogEvent {

	private static final String EVENT_NAME = "click_review_navigation";
	private static final String KIND_LOGIN = "login";

	@SerializedName("event_name")
	private String eventName;
	@SerializedName("stars")
	private int stars;
	@SerializedName("kind")
	private String kind;
	@SerializedName("version")
	private int version;

	/**
	 * The parameter order is stars, version, kind, which differs from the field order, so
	 * arguments must be placed by position.
	 */
	private ClickReviewNavigationLog(int stars, int version, String kind) {
		this.eventName = EVENT_NAME;
		this.stars = stars;
		this.version = version;
		this.kind = kind;
	}

	/**
	 * stars is passed through unchecked; version comes from ReviewNavigationDialog.Companion.getReviewVersion() at call time.
	 */
	public static ClickReviewNavigationLog makeLogin(int stars) {
		return new ClickReviewNavigationLog(stars, ReviewNavigationDialog.Companion.getReviewVersion(), KIND_LOGIN);
	}
}
