package tv.quasalia.util

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import unnamed.ResultHandler

/**
 * Passes a value of the source on, then drops the values that follow within intervalMs of it.
 * The source's observer is ResultHandler kind 0 (emitDebounced).
 */
class DebounceFirstLiveData<X>(liveData: LiveData<X>, private val intervalMs: Long) : MediatorLiveData<X>() {
    private var lastPassedAt: Long? = null

    init {
        addSource(liveData, ResultHandler(this, intervalMs, 0)::invoke)
    }

    companion object {
        /** ResultHandler kind 0: passes [value] on unless one passed less than [intervalMs] ago. */
        @JvmStatic
        fun emitDebounced(data: DebounceFirstLiveData<*>, intervalMs: Long, value: Any?): Any {
            @Suppress("UNCHECKED_CAST")
            data as DebounceFirstLiveData<Any?>
            val now = SystemClock.elapsedRealtime()
            val last = data.lastPassedAt
            if (last == null || now - last >= intervalMs) {
                data.lastPassedAt = now
                data.value = value
            }
            return Unit
        }
    }
}
