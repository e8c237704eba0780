/*
 * Logs that a reward video started playing, pairing the fixed event name start_reward_movie with a
 * context string copied from the constructor.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * 報酬動画の再生が開始したことを通知するログ
 */
public class RewardVideoStartLog implements LogEvent {

	public static final String EVENT_NAME = "start_reward_movie";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("context")
	private String context;

	public RewardVideoStartLog(String context) {
		this.eventName = EVENT_NAME;
		this.context = context;
	}

}
