/*
 * Handles the outcome of a follow request for one target user. On success it records tracking and
 * analytics events, sets the user's isFollow flag, and emits a RoomInfo marked as followed. On
 * failure it reports the error and emits a RoomInfo marked as not followed. That RoomInfo carries
 * a channel type chosen from a 403 response body. All three fields are set once in the constructor
 * and read by both handlers.
 */
package unnamed;

import android.content.Context;

import io.repro.android.Repro;

import java.util.HashMap;

import org.json.JSONObject;

import tv.quasalia.service.data.User;
import tv.quasalia.service.log.CreatorFollowLog;

/**
 * フォローリクエストのコールバック用クラス
 */
public final class FollowCallback implements ResultCallback6 {

    /**
     * Its id goes into the tracking map and the follow log, and its isFollow flag is set only on
     * success.
     */
    public final User targetUser;
    /**
     * Passed as the last argument of the follow log.
     */
    public final String source;

    // コンテキスト
    public final Context context;

    /**
     * コンストラクタ
     * @param context  コンテキスト
     * @param targetUser   フォロー対象ユーザ
     * @param source   ユーザがフォローした箇所
     */
    public FollowCallback(Context context, String source, User targetUser) {
        this.targetUser = targetUser;
        this.context = context;
        this.source = source;
    }

    /**
     * 成功処理
     * @param data データ
     */
    @Override
    public void onSuccess(Object data) {
        JSONObject r = (JSONObject) data;

        HashMap<String, Object> map = new HashMap<>();
        map.put("friend_id", targetUser.id);
        Repro.track("【完了】ファンになる", map);

        AnalyticsTracker.trackFanExperience(context);

        AnalyticsLogger.log(new CreatorFollowLog(String.valueOf(targetUser.id),
            "FOLLOW", "ACTIVE_FOLLOW", null, source));

        // フォローフラグ変更
        targetUser.isFollow = true;

        // isFollow is already true when this RoomInfo is emitted.
        RoomInfo ri = new RoomInfo(targetUser, true, ChannelType.Null);
        FollowEvents.emit(ri);
    }

    /**
     * エラー処理
     * @param error エラー
     */
    @Override
    public void onError(ApiError error) {
        ErrorReporter.report(error, null);
        int statusCode = error.getStatusCode();
        String errorBody = error.getBody();
        // Default is kept for any status other than 403, and for a 403 with no body.
        ChannelType t = ChannelType.Default;
        if(statusCode == 403 && null != errorBody) {
            // "block" is tested before "limit", so a 403 body containing both words yields
            // Blocked.
            if(StringMatcher.contains(errorBody, "block", false)) {
                t = ChannelType.Blocked;
            } else if(StringMatcher.contains(errorBody, "limit", false)) {
                t = ChannelType.Limited;
            }
        }

        RoomInfo ri = new RoomInfo(targetUser, false, t);
        FollowEvents.emit(ri);
    }
}
