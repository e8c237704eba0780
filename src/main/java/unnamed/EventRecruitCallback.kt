/*
 * Handles results of event-recruit requests for EventRecruitActivity, and kind chooses which
 * result arrives: apply success, apply failure, status load success, status load failure, or a
 * nickname for the header. Every status change goes through a compareAndSet retry loop on the view
 * model's mutableStatus, so each update is built from the latest value even if another writer got
 * in first. Error branches pick a fallback string resource by HTTP status code, and the message
 * shown is the server's message from the error body when one exists.
 */
package unnamed

import io.repro.android.Repro
import org.json.JSONObject
import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.KtApiError
import tv.quasalia.service.data.EventRecruitStatus
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import com.squareup.moshi.Moshi

class EventRecruitCallback(
    val activity: EventRecruitActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        // Default fallback message for kind 1 when the code is 404; kind 3 uses the same resource
        // directly.
        var i = 2131953041
        val b = activity
        when (kind) {
            0 -> {
                // The event is not read; its arrival alone means the apply succeeded, after which
                // a tracking event is recorded.
                var jSONObject = event as JSONObject?
                Repro.track("\u3010完了】イベントに応募する", TrackProperties.DEFAULT)
                while (true) {
                    val current2 = b.viewModel.mutableStatus.value
                    val next = (current2 as EventRecruitStatus).copy(
                        apply = EventRecruitStatus.LiveEventRecruitApplyType.APPLIED.type
                    )
                    // A failed swap means the status changed meanwhile, so the copy is rebuilt
                    // from the new value.
                    if (!b.viewModel.mutableStatus.compareAndSet(current2, next)) continue
                    // The success toast differs for join-now events, read after the swap from the
                    // public status flow.
                    if ((b.viewModel.status.flow.value as EventRecruitStatus).isJoinNowEvent) {
                        b.showSuccessToast(2131953061)
                    } else {
                        b.showSuccessToast(2131953060)
                    }
                    return
                }
            }
            1 -> {
                var errorResponse = (event as KtApiError?)?.error as ApiError? // the observer's error LiveData carries KtApiError
                val num = errorResponse?.response?.code
                // Example: code 403 calls handleForbidden and switches the fallback resource; 404
                // keeps the default and marks the status NOT_ELIGIBLE; any other code or a missing
                // response uses the generic resource.
                if (num != null && num == 403) {
                    b.handleForbidden()
                    i = 2131953042
                } else if (num == null || num != 404) {
                    i = 2131953286
                } else {
                    while (true) {
                        val current3 = b.viewModel.mutableStatus.value
                        val next = (current3 as EventRecruitStatus).copy(
                            apply = EventRecruitStatus.LiveEventRecruitApplyType.NOT_ELIGIBLE.type
                        )
                        if (b.viewModel.mutableStatus.compareAndSet(current3, next)) {
                            break
                        }
                    }
                }
                // The server's error message wins over the chosen fallback string when the body
                // carries one.
                b.showErrorToast(
                    JsonUtils.extractErrorMessageIfExist(errorResponse?.errorBody(), b.getString(i))
                )
            }
            2 -> {
                var jSONObject = event as JSONObject?
                b.hideLoading()
                // A null body shows the generic error and leaves the status unchanged.
                if (jSONObject == null) {
                    b.showErrorToast(2131953286)
                } else {
                    val viewModel = b.viewModel
                    val builder = Moshi.Builder()
                    val status = AppUtils.buildRequest(builder, builder, EventRecruitStatus::class.java)
                        .fromJson(jSONObject.toString()) as EventRecruitStatus?
                    val newStatus = status ?: EventRecruitStatus()
                    while (true) {
                        val current = viewModel.mutableStatus.value
                        // The whole status is replaced, so the retry only guards against a
                        // concurrent write.
                        if (viewModel.mutableStatus.compareAndSet(current, newStatus)) {
                            break
                        }
                    }
                }
            }
            3 -> {
                var errorResponse = (event as KtApiError?)?.error as ApiError? // the observer's error LiveData carries KtApiError
                b.hideLoading()
                if (errorResponse != null && errorResponse.response?.code == 404) {
                    b.showErrorToast(
                        JsonUtils.extractErrorMessageIfExist(
                            errorResponse.errorBody(),
                            b.getString(2131953041),
                        )
                    )
                } else {
                    b.showErrorToast(2131953286)
                }
                // The activity closes after any status load failure, whatever message was shown.
                b.finish()
            }
            else -> {
                // Any other kind receives a plain String used as the header title.
                var strNickName = event as String
                (b.binding.actionHeader as ActionHeaderView).setHeaderTitle(strNickName)
            }
        }
    }
}
