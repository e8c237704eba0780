package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

// Names that tv/quasalia/util/BindingAdaptersKt.kt and the widgets it binds give to classes the
// program has under another name.

/** The signed-in session (AuthTokenStore) under the name its Kotlin readers use. */
typealias LiveTimeInfo = AuthTokenStore

/** The transition setAnimatedVisibility runs on the view whose visibility changes: a fade. */
typealias ak1 = androidx.transition.Fade

/** Data binding's inflate, under the name Kotlin views and fragments call it by. */
object BindingInflater {
    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
