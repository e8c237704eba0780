/*
 * Handles the reply to sending a fanclub message by posting a copy of the message to the view
 * model's fanclubName, marked SENT with the server id and time or FAILED; the view model's pending
 * list remembers recent ids so that a repeated id counts as a failure.
 */
package unnamed

import android.content.Context
import org.json.JSONObject
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.service.data.fanclub.STATUS

private class FanclubMessageCallback(
    private val viewModel: FanclubViewModel,
    private val fanclubMessage: FanclubMessage,
    private val context: Context
) : ResultCallback6 {
    override fun onError(error: ApiError?) {
        viewModel.postStatusMessage(error, context.getString(R.string.fanclub_message_send_error))
        viewModel.fanclubName.postValue(fanclubMessage.copy(status = STATUS.FAILED))
    }

    override fun onSuccess(data: Any?) {
        val json = data as JSONObject?
        val message = json?.let {
            // optLong yields 0 when id is absent, so two replies without an id share 0 and the
            // second is marked FAILED.
            val pendingId = it.optLong("id")
            if (viewModel.pending.contains(pendingId)) {
                fanclubMessage.copy(status = STATUS.FAILED)
            } else {
                viewModel.pending.add(pendingId)
                // Keep only the recent 10 entries to avoid unbounded growth.
                while (viewModel.pending.size > 10) {
                    // Drops the oldest id first; an eleventh id removes index 0, leaving ten.
                    viewModel.pending.removeAt(0)
                }
                fanclubMessage.copy(id = pendingId, created = it.optLong("created"), status = STATUS.SENT)
            }
        }
        // Null data posts FAILED.
        viewModel.fanclubName.postValue(message ?: fanclubMessage.copy(status = STATUS.FAILED))
    }
}
