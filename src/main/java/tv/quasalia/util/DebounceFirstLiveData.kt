package tv.quasalia.util

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Passes a value of the source on, then drops the values that follow within intervalMs of it.
 */
class DebounceFirstLiveData<X>(liveData: LiveData<X>, private val intervalMs: Long) : MediatorLiveData<X>() {
    private var lastPassedAt: Long? = null

    init {
        addSource(liveData) {
            val now = SystemClock.elapsedRealtime()
            val last = lastPassedAt
            if (last == null || now - last >= intervalMs) {
                lastPassedAt = now
                value = it
            }
        }
    }
}
