/*
 * LiveData for one-time events: beat posts a value, and the observeSingle callback gets each
 * non-null value, then sets null so later re-deliveries are skipped.
 */
package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PulseLiveData<T: Any>: MediatorLiveData<T>() {

    fun beat(v: T?) {
        postValue(v)
    }

    fun observeSingle(owner: LifecycleOwner, callback: (T) -> Unit) {
        removeObservers(owner)
        observe(owner, Observer { beat: T? ->
            if (beat != null) {
                callback(beat)
                value = null
            }
        })
    }
}
