package tv.quasalia.util

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

// The call forms FanclubMemberFragment uses for the extensions in ActivityUtils.kt and DialogUtilsKt.kt.

fun isAlive(owner: LifecycleOwner): Boolean = owner.isAlive

fun dismissSafely(fragment: DialogFragment) = fragment.dismissSafely()
