/*
 * Turns matching source values into Unit pulses that observers consume. The value is then reset to
 * null, so an observer added later is not handed a stale pulse.
 */
package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class VoidPulseLiveData: MediatorLiveData<Unit>() {

    /**
     * Emits a pulse each time detector returns true for a new source value.
     */
    fun <T:Any?> addDetector(source: LiveData<T>, detector: (T)->Boolean){
        addSource(source, object: Observer<T>{
            override fun onChanged(value: T) {
                if(detector(value))
                    beat()
            }
        })
    }
    fun observeOnce(owner: LifecycleOwner, callback: ()->Unit){
        super.observe(owner, object: Observer<Unit?>{
            override fun onChanged(value: Unit?) {
                value ?: return
                removeObserver(this)
                callback()
                // The reset waits until no observers remain, so others that are still registered
                // receive the same pulse first.
                if(!this@VoidPulseLiveData.hasObservers())
                    setValue(null)
            }
        })
    }
    fun observeSingle(owner: LifecycleOwner, callback: ()->Unit){
        this.removeObservers(owner)
        super.observe(owner, Observer<Unit?> {
            if(it != null) {
                callback()
                // The reset dispatches null, which every observer registered here ignores.
                this@VoidPulseLiveData.setValue(null)
            }
        })
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) = TODO("not implemented")

    fun beat() {
        postValue(Unit)
    }
}
