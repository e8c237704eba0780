/*
 * Forwards the first maxCount values of a source LiveData and then detaches from it.
 */
package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TrimmedLiveData<X>(liveData: LiveData<X>, maxCount: Int): MediatorLiveData<X>() {
    var count = 0
    init {
        addSource(liveData, object: Observer<X> {
            override fun onChanged(value: X) {
                postValue(value)
                count++
                if(count >= maxCount)
                    removeSource(liveData)
            }
        })
    }
}
