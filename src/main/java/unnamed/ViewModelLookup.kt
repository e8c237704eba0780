package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** A ViewModelProvider for an activity or a fragment, with the default factory when none is given. */
object ViewModelLookup {
    @JvmStatic
    fun forActivity(activity: FragmentActivity, factory: ViewModelProvider.Factory?): ViewModelProvider =
        if (factory == null) ViewModelProvider(activity) else ViewModelProvider(activity, factory)

    @JvmStatic
    fun of(activity: FragmentActivity, factory: ViewModelProvider.Factory?): ViewModelProvider =
        forActivity(activity, factory)

    @JvmStatic
    @JvmOverloads
    fun forFragment(fragment: Fragment, factory: ViewModelProvider.Factory? = null): ViewModelProvider =
        if (factory == null) ViewModelProvider(fragment) else ViewModelProvider(fragment, factory)
}
