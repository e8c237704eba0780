/*
 * Logs that a reward video finished playing, pairing the fixed event name finish_reward_movie with
 * a context string copied from the constructor.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * 報酬動画の再生が終了したことを通知するログ
 */
public class RewardVideoFinishLog implements LogEvent {

	public static final String EVENT_NAME = "finish_reward_movie";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("context")
	private String context;

	public RewardVideoFinishLog(String context) {
		this.eventName = EVENT_NAME;
		this.context = context;
	}
}
