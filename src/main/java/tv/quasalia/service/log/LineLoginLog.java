/*
 * Builds a LINE login log whose state is chosen by one of four chainable methods. Each method also
 * sets version and returns the same object, for example new LineLoginLog(id).success().
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * LINE ログインログ
 */
public class LineLoginLog implements LogEvent {

	public static final String EVENT_LOGIN = "line_login";
	public static final String STATUS_TRY = "try";
	public static final String STATUS_SUCCEED = "success";
	public static final String STATUS_FAILED = "fail";
	public static final String STATUS_CANCEL = "cancel";

	@SerializedName("event_name")
	private String eventName;

	/**
	 * The boxed Long lets userId be null when no user id is known.
	 */
	@SerializedName("user_id")
	private Long userId = null;

	@SerializedName("version")
	public String version;

	/**
	 * state and version stay null until one of the state methods is called.
	 */
	@SerializedName("state")
	private String state;

	public LineLoginLog(Long userId) {
		this.eventName = EVENT_LOGIN;
		this.userId = userId;
	}

	public LineLoginLog cancel() {
		this.version = "5.11.0";
		this.state = STATUS_CANCEL;
		return this;
	}

	public LineLoginLog fail() {
		this.version = "5.11.0";
		this.state = STATUS_FAILED;
		return this;
	}

	public LineLoginLog loginTry() {
		this.version = "5.11.0";
		this.state = STATUS_TRY;
		return this;
	}

	public LineLoginLog success() {
		this.version = "5.11.0";
		this.state = STATUS_SUCCEED;
		return this;
	}
}
