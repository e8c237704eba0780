package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import io.repro.android.Repro
import org.json.JSONObject

/**
 * Push registration of the signed-in user: the device's Firebase Messaging token goes to Repro and
 * to the server, as the sign-up flow hands it on (DispatchingCallback.onComplete). Without a
 * session, or without a token, nothing is sent.
 */
class FCMUtils private constructor(private val context: Context) {

    /** callback gets the server's answer; null when the caller does not wait for it. */
    fun registerToken(callback: BonusListener<JSONObject>?) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                callback?.onError(null)
                return@addOnCompleteListener
            }
            val token = task.result
            if (token.isNullOrEmpty() || !AuthTokenStore.INSTANCE.hasSession(context)) {
                callback?.onError(null)
                return@addOnCompleteListener
            }
            Repro.setPushRegistrationID(token)
            BonusApi(context).updateDeviceToken(token, callback ?: IGNORED)
        }
    }

    companion object {
        private val IGNORED = object : BonusListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {}

            override fun onError(error: ApiError?) {}
        }

        @JvmStatic
        fun getInstance(context: Context): FCMUtils = FCMUtils(context.applicationContext)
    }
}
