/*
 * Logs a click on a recommended user, storing the target user's id, a kind string and a similarity
 * score exactly as passed.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * おすすめユーザーをクリックしたログ
 */
public class ClickRecommendUserLog implements LogEvent {

	public static final String EVENT_CLICK_RECOMMEND_USER = "click_recommend_user";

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
	 * Values are not checked, so a null kind stays null and any double is accepted as similarity.
	 */
	public ClickRecommendUserLog(long targetId, String kind, double similarity) {
		this.eventName = EVENT_CLICK_RECOMMEND_USER;
		this.targetId = targetId;
		this.kind = kind;
		this.similarity = similarity;
	}

}
