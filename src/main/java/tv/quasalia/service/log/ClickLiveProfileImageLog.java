/*
 * Logs a click on a live profile image. The constructor fixes event_name and copies the host,
 * category and event ids.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * 配信のプロフィール画像をクリックしたことを知らせるイベント
 */
public class ClickLiveProfileImageLog implements LogEvent {

	public static final String EVENT_CLICK_LIVE_PROFILE_IMAGE =
		"click_live_profile_image";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("host_id")
	private long hostId;

	/**
	 * topicId is never assigned after initialization, so topic_id is always sent as -1.
	 */
	@SerializedName("topic_id")
	private int topicId = -1;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("event_id")
	private long eventId;

	public ClickLiveProfileImageLog(long hostId, int categoryId, long eventId) {
		this.eventName = EVENT_CLICK_LIVE_PROFILE_IMAGE;
		this.hostId = hostId;
		this.categoryId = categoryId;
		this.eventId = eventId;
	}
}
