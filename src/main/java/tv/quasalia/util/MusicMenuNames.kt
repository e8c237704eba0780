package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** observeNonNullOn in the call form MovieEditMusicMenuActivity uses: the LiveData first, then the owner and the callback. */
fun <X> observeNonNullOn(liveData: LiveData<X>, owner: LifecycleOwner, func: (X) -> Any?) {
    owner.observeNonNull(liveData) { func(it) }
}
