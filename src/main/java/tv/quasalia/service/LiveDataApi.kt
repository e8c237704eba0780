/*
 * Turns a repeatable API call into LiveData: start stores the request function, invokeDelayed runs
 * it, and callback posts each outcome into resultSource, from which successData and errorData are
 * derived. Errors re-run the function after interval milliseconds while retryCount lasts. Pending
 * retries are dropped on ON_STOP or on ON_DESTROY, depending on cancelOnStop.
 */
package tv.quasalia.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import android.content.Context
import android.os.Handler
import tv.quasalia.util.filter
import tv.quasalia.util.map

class LiveDataApi<X> @JvmOverloads constructor(
    owner: LifecycleOwner,
    var   retryCount : Int = 0,
    val   interval   : Long = 1000,
    private val  cancelOnStop: Boolean = false
) : LifecycleObserver {
    private var callbackFunc: ((ApiRequest) -> Unit)? = null
    private val lifecycle = owner.lifecycle
    private val handler: Handler by lazy { Handler() }
    private var helper: ApiRequest?   = null
    val  resultSource: MutableLiveData<ApiResult> = MutableLiveData()
    val  successData : LiveData<X> = resultSource.filter { it is KtApiSuccess<*> }.map { (it as KtApiSuccess<X>).data }
    val  errorData   : LiveData<KtApiError> = resultSource.filter { it is KtApiError }.map { it as KtApiError }

    //region lifecycle observer
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroy() {
        if (!cancelOnStop) {
            unsubscribe()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onLifecycleStop() {
        if (cancelOnStop) {
            unsubscribe()
        }
    }

    /**
     * Also ends lifecycle tracking, so after this stop or destroy nothing here reacts to later
     * lifecycle events.
     */
    private fun unsubscribe() {
        lifecycle.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
    }
    //endregion

    val callback: ApiCallback<X> = object : ApiCallback<X> {
        override fun onSuccess(o: X?) {
            resultSource.postValue(KtApiSuccess(o))
        }
        override fun onError(error: ApiError) {
            // The flag tells observers whether a retry follows. retryCount is never reset, so with
            // retryCount 2 the first two errors post true and schedule a retry, and the third
            // posts false and stops.
            resultSource.postValue(KtApiError(error, retryCount > 0))
            if (retryCount > 0) {
                --retryCount
                invokeDelayed(interval)
            }
        }
    }


    fun start(context: Context, func: (ApiRequest) -> Unit) {
        helper           = ApiRequest(context)
        callbackFunc     = func
    }

    fun invokeDelayed(delay: Long = 0) {
        // runs the stored request function only once a request has been prepared
        val action: () -> Unit = {
            helper?.let { callbackFunc?.invoke(it) }
        }

        when {
            // A zero or negative delay runs the action at once on the calling thread instead of
            // going through handler.
            delay <= 0 -> action()
            else       -> handler.postDelayed(action, delay)
        }

    }

    fun startWithLoad(context: Context, func: (ApiRequest) -> Unit) {
        start(context, func)
        invokeDelayed()
    }

    fun dispose() {
        helper?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
