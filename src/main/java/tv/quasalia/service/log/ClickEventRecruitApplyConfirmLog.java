/*
 * Records a tap on the confirm step of an event recruitment application. The constructor fixes
 * event_name and stores the given event id without validation.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * イベント募集の申込み（確認）タップログ
 */
public class ClickEventRecruitApplyConfirmLog implements LogEvent {

	public static final String EVENT_CLICK_EVENT_RECRUIT_APPLY_CONFIRM = "click_event_recruit_apply_confirm";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("event_id")
	private long eventId;

	public ClickEventRecruitApplyConfirmLog(long eventId) {
		this.eventName = EVENT_CLICK_EVENT_RECRUIT_APPLY_CONFIRM;
		this.eventId = eventId;
	}
}
