package tv.quasalia.util

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer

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
