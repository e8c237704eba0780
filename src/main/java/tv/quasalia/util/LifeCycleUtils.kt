/*
 * Resolves a FragmentManager or Context from a nullable LifecycleOwner: a FragmentActivity gives
 * its own, a Fragment gives its child manager or attached context, and anything else gives null.
 */
package tv.quasalia.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * FragmentやActivity(FragmentActivity)でのgetSupportFragmentManagerに相当
 * （Android x対応のFragmentManagerであれば渡してOK）
 */
val LifecycleOwner?.lifecycleFragmentManager: FragmentManager?
    get() = this?.let {
        when {
            it is FragmentActivity -> it.supportFragmentManager
            // A Fragment gives its child manager, not its parent's, so transactions stay inside
            // that Fragment.
            it is Fragment -> it.childFragmentManager
            else -> null
        }
    }


/**
 * ActivityやFragmentのcontextを取得出来ます。Fragmentの場合はcontextがnullとなりうる為nullable
 * かならず取得できるとされているApplicationContextは通常用途に使用しない事
 */
val LifecycleOwner?.lifecycleContext: Context?
    get() = this?.let {
        when {
            it is FragmentActivity -> it
            it is Fragment -> it.context
            else -> null
        }
    }
