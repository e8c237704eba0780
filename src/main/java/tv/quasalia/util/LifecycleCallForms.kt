package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner

/** isAlive/isActive in the call form (isAlive()) that some screens use. */
fun LifecycleOwner.isAlive(): Boolean = isAlive

fun LifecycleOwner.isActive(): Boolean = isActive
