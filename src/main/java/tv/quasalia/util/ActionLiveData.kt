/*
 * Wraps BaseModel so that each setValue reaches observe callbacks at most once. setValue raises
 * the pending flag, and the wrapping observer clears it before calling back.
 */
package tv.quasalia.util

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseModel
import unnamed.LifecycleOwner

class ActionLiveData<T> : BaseModel<T>() {
    private val pending = AtomicBoolean(false)

    fun observe(owner: LifecycleOwner, callback: Function1<T, Unit>) {
        // A value is delivered only once after each setValue call
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false) && value != null) {
                callback(value)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, so an observer notified during that call
        // already finds it set.
        pending.set(true)
        super.setValue(value)
    }
}
