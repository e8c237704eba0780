/*
 * Mirrors another LiveData but skips its nulls, so the held value stays the last non-null one.
 * Observers added through observeOn receive only non-null values.
 */
package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveDataの値をnullを除外して利用できるようにするMediatorLiveData
 */
class NonNullLiveData<T : Any> (livedata : LiveData<out T?>) : MediatorLiveData<T>() {
    init {
        addSource(livedata) {
            if (it != null) {
                value = it
            }
        }
    }

    fun observeOn(owner: LifecycleOwner, func: (T) -> Unit) {
        observe(owner, Observer {
            if (it != null) {
                func(it)
            }
        })
    }
}
