/*
 * Re-emits a source LiveData's changes as (previous, current) pairs, skipping updates where the
 * value did not change.
 */
package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TransitionLiveData<X>(liveData: LiveData<X>): MediatorLiveData<Pair<X, X>>() {

    var beforeValue: X? = null

    init {
        addSource(liveData, object: Observer<X> {
            override fun onChanged(value: X) {
                ifNotNull(beforeValue, value){ before, after ->
                    if(before != after)
                        postValue(Pair(before, after))
                }
                // Updated after every change, posted or not, so the next comparison uses the
                // latest value.
                beforeValue = value
            }
        })
    }
}
