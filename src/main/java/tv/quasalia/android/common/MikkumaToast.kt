package tv.quasalia.android.common

import android.content.Context
import android.widget.Toast
import tv.quasalia.R
import tv.quasalia.service.ApiError
import tv.quasalia.util.JsonUtils

/** Written from its callers (in no file of the tree): the toast of a failed request, with the server's message when it sent one. */
object MikkumaToast {
    fun generic(context: Context, error: ApiError?, duration: Int): Toast {
        val body = (error as? unnamed.ApiError)?.responseBody
        return Toast.makeText(context, JsonUtils.extractErrorMessageIfExist(body, context.getString(R.string.common_error_message)), duration)
    }
}
