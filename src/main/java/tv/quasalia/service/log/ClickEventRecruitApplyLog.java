/*
 * Records a tap on the event recruitment apply button. event_name is fixed by the constructor and
 * event_id is copied unchanged from its argument.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * イベント募集の申込みタップログ
 */
public class ClickEventRecruitApplyLog implements LogEvent {

	public static final String EVENT_CLICK_EVENT_RECRUIT_APPLY = "click_event_recruit_apply";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("event_id")
	private long eventId;

	public ClickEventRecruitApplyLog(long eventId) {
		this.eventName = EVENT_CLICK_EVENT_RECRUIT_APPLY;
		this.eventId = eventId;
	}
}
