package tv.quasalia.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Written from its callers (in no file of the tree): the activity's fragment manager while it is not finishing or destroyed, else null. */
fun FragmentActivity.getLifecycleFragmentManager(): FragmentManager? =
    supportFragmentManager.takeUnless { isFinishing || isDestroyed }
