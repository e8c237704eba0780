package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A live value the view models post to and their screens observe (the game select list's titles,
 * the popup notices' queues and events).
 */
open class ObservableHolder : MutableLiveData<Any?>()
