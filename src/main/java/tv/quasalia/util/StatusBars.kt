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

/**
 * The form RecordPlayerActivity and LiveActivity call: a number (80015) ahead of the flags, which no
 * file of the tree reads; it is passed over.
 */
fun setupStatusBar(
    activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") code: Int,
    fullScreen: Boolean,
    @ColorInt statusBarColor: Int,
    lightMode: Boolean
) = activity.setupStatusBar(fullScreen, statusBarColor, lightMode)
