package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Takes every value of the source LiveData, and can also be set directly.
 */
class SettableLiveData<X>(liveData: LiveData<X>) : MediatorLiveData<X>() {
    init {
        addSource(liveData) {
            value = it
        }
    }

    /** Sets the value from any thread (postValue). */
    fun postData(value: X) = postValue(value)
}
