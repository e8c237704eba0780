package tv.quasalia.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** Extension functions in the argument form some callers use (`getRegionalBlock(context)`, `isActive(fragment)`). */
fun getRegionalBlock(context: Context): Boolean = context.getRegionalBlock()

fun isActive(owner: LifecycleOwner): Boolean = owner.isActive
