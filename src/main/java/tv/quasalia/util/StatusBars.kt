package tv.quasalia.util

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import android.graphics.Color

/**
 * [FragmentActivity.setupStatusBar] in the call form most screens use, with the activity as the
 * first argument: `setupStatusBar(this)`, `setupStatusBar(this, true, Color.WHITE)`.
 */
@JvmOverloads
fun setupStatusBar(
    activity: FragmentActivity,
    fullScreen: Boolean = false,
    @ColorInt statusBarColor: Int = Color.WHITE,
    lightMode: Boolean = true,
    moviePage: Boolean = false
) = activity.setupStatusBar(fullScreen, statusBarColor, lightMode, moviePage)
