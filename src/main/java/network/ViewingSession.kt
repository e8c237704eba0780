package network

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ApiError
import unnamed.BonusApi

/**
 * A live-view bonus session (tv.quasalia.service.bonus.Bonus.LiveView), written from its caller (in no file of the
 * tree): the request it is given runs once after the delay, on the main thread, while its owner is at least started
 * (autoStart) or at once when the delay is up (no autoStart); cancel() drops a request that has not run.
 * successData/errorData are the session's LiveData for the owner's observers.
 */
class ViewingSession(private val owner: LifecycleOwner, private val autoStart: Boolean = true) {
    private val handler = Handler(Looper.getMainLooper())
    private val success = MutableLiveData<Any?>()
    private val error = MutableLiveData<ApiError?>()
    private var pending: Runnable? = null

    fun successData(): LiveData<Any?> = success

    fun errorData(): LiveData<ApiError?> = error

    /** Hands the session's result to the observers (a success, or the failed call). */

    fun request(context: Context, block: (BonusApi) -> Unit) {
        val appContext = context.applicationContext ?: context
        pending = Runnable {
            pending = null
            if (!autoStart || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                block(BonusApi(appContext))
            }
        }
    }

    fun startDelayed(delay: Long) {
        pending?.let { handler.postDelayed(it, delay) }
    }

    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
