package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** LiveRoomViewModel2's call forms of the LiveData helpers: `map(source, func)`, `observeNonNull(owner, source, func)`. */
fun <X, Y> map(source: LiveData<X>, func: (X) -> Y): LiveData<Y> = source.map(func)

fun <X> observeNonNull(owner: LifecycleOwner, liveData: LiveData<X>, func: (X) -> Any?) {
    owner.observeNonNull(liveData) { func(it) }
}
