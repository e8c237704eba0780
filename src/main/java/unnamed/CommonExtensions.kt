package unnamed

import android.content.Context
import tv.quasalia.App

/** Merged app helpers under the name the broadcast overlay calls: the application's context. */
object CommonExtensions {
    @JvmStatic
    fun appContext(): Context = App.appContext()
}
