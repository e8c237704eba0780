/*
 * Relays only the source values that func accepts; rejected values leave the current value
 * unchanged.
 */
package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * funcがtrueを返した値だけを通知するMediatorLiveData
 */
class FilteredLiveData<X>(liveData: LiveData<X>, func: (X?) -> Boolean) : MediatorLiveData<X>() {
    init {
        addSource(liveData) {
            if (func.invoke(it)) {
                // postValue allows sources to emit off the main thread; several quick posts may
                // collapse into the last one.
                postValue(it)
            }
        }
    }
}
