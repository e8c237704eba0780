/*
 * One observer class serves several LiveData streams of LiveScheduleEditActivity, and eventType
 * picks the reaction. Codes 1 and 3 receive a JSONObject, show a success toast with a per-code
 * string resource, set the result to RESULT_OK and finish the activity. Every other code,
 * including 0, 2 and values outside 0–3, receives an ApiResult and hands it to the activity's
 * handleApiError.
 */
package unnamed;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

import tv.quasalia.android.LiveScheduleEditActivity;
import tv.quasalia.service.ApiResult;
import tv.quasalia.util.ViewUtilsKt;

public final class LiveScheduleEditObserver implements Observer {

    /**
     * It is fixed at construction and selects the switch branch in onChanged, so each instance
     * reacts to one event kind only.
     */
    public final int eventType;

    public final LiveScheduleEditActivity activity;

    public LiveScheduleEditObserver(LiveScheduleEditActivity liveScheduleEditActivity, int i) {
        this.eventType = i;
        this.activity = liveScheduleEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.eventType;
        LiveScheduleEditActivity liveScheduleEditActivity = this.activity;
        switch (i) {
            case 0:
                // The cast assumes the stream observed for this code emits ApiResult; any other
                // type throws ClassCastException.
                ApiResult apiResponse = (ApiResult) obj;
                LiveScheduleEditActivity.Companion defaultMarker = LiveScheduleEditActivity.Companion;
                liveScheduleEditActivity.handleApiError(apiResponse);
                return;
            case 1:
                JSONObject it = (JSONObject) obj;
                LiveScheduleEditActivity.Companion defaultMarker2 = LiveScheduleEditActivity.Companion;
                ViewUtilsKt.showSuccessToast(liveScheduleEditActivity, 2131952825);
                // -1 is Activity.RESULT_OK. It is set before finish() so the launching screen
                // receives it.
                liveScheduleEditActivity.setResult(-1);
                liveScheduleEditActivity.finish();
                return;
            case 2:
                ApiResult it2 = (ApiResult) obj;
                LiveScheduleEditActivity.Companion defaultMarker3 = LiveScheduleEditActivity.Companion;
                liveScheduleEditActivity.handleApiError(it2);
                return;
            case 3:
                JSONObject it3 = (JSONObject) obj;
                LiveScheduleEditActivity.Companion defaultMarker4 = LiveScheduleEditActivity.Companion;
                ViewUtilsKt.showSuccessToast(liveScheduleEditActivity, 2131952840);
                liveScheduleEditActivity.setResult(-1);
                liveScheduleEditActivity.finish();
                return;
            // Any eventType other than 0–3 lands here and is handled as an error result.
            default:
                ApiResult apiResponse2 = (ApiResult) obj;
                LiveScheduleEditActivity.Companion defaultMarker5 = LiveScheduleEditActivity.Companion;
                liveScheduleEditActivity.handleApiError(apiResponse2);
                return;
        }
    }
}
