package tv.quasalia.service.worker

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.service.data.fanclub.FanclubMessage
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.LongPair
import unnamed.NotificationChannelType

/**
 * The answer to the worker's fanclub image upload (ApiResponseCallback kind 6, cut here: its holder
 * drags its other kinds' screens in): the posted message goes out on the event bus as (fanclub id,
 * message id), as a pushed one does; an error or an empty answer shows the failure notification.
 * Either way the worker's thread, waiting on its lock, is released.
 */
class FanclubImageUploadCallback(private val worker: FanclubLimitedImageUploadWorker) : ApiCallback<JSONObject?> {
    override fun onSuccess(result: JSONObject?) {
        if (result == null) {
            notifyFailure()
        } else {
            val message = FanclubMessage(result)
            EventBus.getDefault().post(LongPair(message.fanclubId, message.id))
        }
        release()
    }

    override fun onError(error: ApiError?) {
        notifyFailure()
        release()
    }

    private fun notifyFailure() {
        val context = worker.context
        val channel = NotificationChannelType.DefaultChannel
        val builder = channel.builder(context)
        builder.setContentText(context.getString(R.string.notification_builder_text))
        channel.show(context, builder)
    }

    private fun release() {
        synchronized(worker.lock) {
            worker.lock.notifyAll()
        }
    }
}
