package unnamed

import android.content.res.Resources
import android.view.View

/**
 * What TextBinder fills (R8 merged LiveData observers): a host holding the timeline header title,
 * the notify label and the search word views, which formats a string resource with a value.
 */
interface BinderHost {
    fun findView(id: Int): View

    fun getFormattedString(id: Int, value: String): String

    fun getResources(): Resources
}

/** A choice whose label TextBinder's default kind shows in the search word view. */
class ProfileSelection(@JvmField val labelRes: Int)
