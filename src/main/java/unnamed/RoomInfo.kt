package unnamed

import android.util.Log

/** Log of the session store's restore steps. */
object RoomInfo {
    @JvmStatic
    fun log(message: String) {
        Log.d("Quasalia", message)
    }
}
