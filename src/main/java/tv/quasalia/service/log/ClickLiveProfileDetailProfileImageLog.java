/*
 * Logs a profile-image click on the live detail screen, with the host, category and event ids
 * taken from the constructor.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * 配信枠の詳細画面でプロフィール画像をクリックしたことを知らせるイベント
 */
public class ClickLiveProfileDetailProfileImageLog implements LogEvent {

	public static final String EVENT_CLICK_LIVE_PROFILE_DETAIL_PROFILE_IMAGE =
		"click_live_profile_detail_profile_image";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("host_id")
	private long hostId;

	/**
	 * No constructor parameter sets topicId, so every instance serializes topic_id as -1.
	 */
	@SerializedName("topic_id")
	private int topicId = -1;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("event_id")
	private long eventId;

	public ClickLiveProfileDetailProfileImageLog(long hostId, int categoryId, long eventId) {
		this.eventName = EVENT_CLICK_LIVE_PROFILE_DETAIL_PROFILE_IMAGE;
		this.hostId = hostId;
		this.categoryId = categoryId;
		this.eventId = eventId;
	}
}
