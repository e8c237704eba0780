@file:JvmName("MovieCreateStatusBarKt")

package tv.quasalia.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * The status bar of the movie-making screens: black, with light icons, over their dark pages. A
 * context that is not an activity is left alone.
 */
@JvmName("setupStatusBarMovieCreateOn")
fun Activity.setupStatusBarMovieCreate() {
    val window = window ?: return
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.BLACK
    val decorView = window.decorView
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

fun setupStatusBarMovieCreate(context: Context?) {
    (context as? Activity)?.setupStatusBarMovieCreate()
}
