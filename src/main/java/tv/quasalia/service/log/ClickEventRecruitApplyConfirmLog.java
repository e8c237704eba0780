package tv.quasalia.service.log;

import unnamed.JsonField;
import unnamed.LogEvent;

/**
 * イベント募集の申込み（確認）タップログ
 */
public class ClickEventRecruitApplyConfirmLog implements LogEvent {

	public static final String EVENT_CLICK_EVENT_RECRUIT_APPLY_CONFIRM = "click_event_recruit_apply_confirm";

	@JsonField("event_name")
	private String eventName;

	@JsonField("event_id")
	private long eventId;

	/**
	 * eventId is sent unchanged as event_id; the event name always marks the confirm tap.
	 */
	public ClickEventRecruitApplyConfirmLog(long eventId) {
		this.eventName = EVENT_CLICK_EVENT_RECRUIT_APPLY_CONFIRM;
		this.eventId = eventId;
	}
}
