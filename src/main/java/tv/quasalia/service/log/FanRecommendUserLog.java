/*
 * Logs becoming a fan of a recommended user. The target id, kind and similarity are stored as
 * given, alongside the fixed event_name fan_recommend_user.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * おすすめユーザーのファンになったログ
 */
public class FanRecommendUserLog implements LogEvent {

	public static final String EVENT_FAN_RECOMMEND_USER = "fan_recommend_user";

	@SerializedName("event_name")
	private String eventName;

	@SerializedName("target_id")
	private long targetId;

	@SerializedName("kind")
	private String kind;

	/**
	 * 類似度
	 */
	@SerializedName("similarity")
	private double similarity;

	/**
	 * Same field layout as ClickRecommendUserLog, differing only in the event_name value.
	 */
	public FanRecommendUserLog(long targetId, String kind, double similarity) {
		this.eventName = EVENT_FAN_RECOMMEND_USER;
		this.targetId = targetId;
		this.kind = kind;
		this.similarity = similarity;
	}

}
