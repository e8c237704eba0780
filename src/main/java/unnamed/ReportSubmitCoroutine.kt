/*
 * Posts a report about a live broadcast or a user, then shows the outcome on the report dialog's
 * host. Each function suspends until ApiResultCallback resumes it with a result, then dismisses
 * the report dialog. On success it shows a toast; on failure it shows an error toast whose text
 * depends on the failure's enabled flag. Nothing is shown once the dialog or its fragment's
 * context is gone.
 */
package unnamed

import java.util.Locale

import kotlin.coroutines.suspendCoroutine

import tv.quasalia.service.data.StringSource
import tv.quasalia.service.data.User
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import unnamed.LiveProfileDialogFragment2.ProfileViewModel

internal suspend fun submitLiveReport(service: ApiClient2, user: User, host: ProfileViewModel) {
    // Locale.US keeps the id in ASCII digits, so an id of 42 gives /v2/live/42/report.
    val url = String.format(Locale.US, "/v2/live/%d/report", user.id)

    // The coroutine stays suspended until the callback resumes c; if that never happens, this call
    // never returns.
    val result = suspendCoroutine<LiveReportResult> {
        c -> service.post(url, null, ApiResultCallback(c, 5))
    }

    when (result) {
        is LiveReportSuccess -> {
            host.reportDialog?.dismissDialog()
            val info = host.reportDialog?.fragment?.context ?: return
            info.showSuccessToast(2131953544)
        }
        is LiveReportFailure -> {
            host.reportDialog?.dismissDialog()
            // The message id is picked by result.enabled, using the same two ids as
            // submitUserReport.
            val strId = if (result.enabled) {
                2131952217
            } else {
                2131953286
            }
            val dialog = host.reportDialog ?: return
            val source = StringSource(strId)
            val info = dialog.fragment.context ?: return
            val msg = source.getString(info)
            info.showErrorToast(msg)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

internal suspend fun submitUserReport(service: ApiClient2, user: User, host: ProfileViewModel) {
    val url = String.format(Locale.US, "/v2/user/%d/report", user.id)

    // Suspends in the same way as submitLiveReport, but posts to the user report endpoint and
    // expects a UserReportResult.
    val result = suspendCoroutine<UserReportResult> {
        c -> service.post(url, null, ApiResultCallback(c, 6))
    }

    when (result) {
        is UserReportSuccess -> {
            host.reportDialog?.dismissDialog()
            val info = host.reportDialog?.fragment?.context ?: return
            info.showSuccessToast(2131953544)
        }
        is UserReportFailure -> {
            host.reportDialog?.dismissDialog()
            val strId = if (result.enabled) {
                2131952217
            } else {
                2131953286
            }
            val dialog = host.reportDialog ?: return
            val source = StringSource(strId)
            val info = dialog.fragment.context ?: return
            val msg = source.getString(info)
            info.showErrorToast(msg)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
