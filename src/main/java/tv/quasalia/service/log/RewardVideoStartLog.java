package tv.quasalia.service.log;

import unnamed.JsonField;
import unnamed.LogEvent;

/**
 * 報酬動画の再生が開始したことを通知するログ
 */
public class RewardVideoStartLog implements LogEvent {

	public static final String EVENT_NAME = "start_reward_movie";

	@JsonField("event_name")
	private String eventName;

	@JsonField("context")
	private String context;

	/**
	 * The matching finish log carries the same context field; here it is sent unchanged.
	 */
	public RewardVideoStartLog(String context) {
		this.eventName = EVENT_NAME;
		this.context = context;
	}

}
