/*
 * Logs a comment sent in a live stream, storing the host id and the event id read from the given
 * LiveMetaInfo.
 */
package tv.quasalia.service.log;

import tv.quasalia.service.data.LiveMetaInfo;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * 配信枠でコメントを送信したことを知らせるイベント
 */
public class SendLiveCommentLog implements LogEvent {

	public static final String EVENT_SEND_LIVE_COMMENT = "send_live_comment";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("host_id")
	private long hostId;

	@SerializedName("event_id")
	private long eventId;

	/**
	 * metaInfo must be non-null, and its eventId is copied once at construction.
	 */
	public SendLiveCommentLog(long hostId, LiveMetaInfo metaInfo) {
		this.eventName = EVENT_SEND_LIVE_COMMENT;
		this.hostId = hostId;
		this.eventId = metaInfo.eventId;
	}
}
