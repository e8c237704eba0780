/*
 * Signals bare events, and each event triggers at most one callback even when several observers
 * are registered or an observer is attached again.
 */
package tv.quasalia.util

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class VoidActionLiveData: MutableLiveData<Unit>() {
    private val pending = AtomicBoolean(false)
    
    fun observeSingle(owner: LifecycleOwner, callback: ()->Unit){
        // Dropping this owner's earlier observers keeps one callback per owner.
        this.removeObservers(owner)
        super.observe(owner, Observer { 
            // Clearing the flag here means a value that is delivered again to a new observer does
            // not fire a second time.
            if(pending.compareAndSet(true, false)) {
                callback()
            }
        })
    }
    
    override fun observe(owner: LifecycleOwner, observer: Observer<Unit>) = TODO("not implemented")

    override fun setValue(t: Unit?) {
        pending.set(true)
        super.setValue(t)
    }

    fun beat(){
        postValue(null)
    }
}
