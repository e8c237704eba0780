/*
 * Extension helpers for activities, windows and fragments, covering screen size and orientation,
 * status and navigation bar colour and layout, and lifecycle-checked calls into the host activity.
 * On VANILLA_ICE_CREAM and later, bar colours are drawn by coloured views added to the decor view,
 * and content is padded by insets listeners. Below that level, the window's bar colours and
 * systemUiVisibility flags are set instead. The fragment helpers run a block only when the
 * fragment is alive and its activity is at least started.
 */
package tv.quasalia.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.xmagic.R
import unnamed.Insets2
import unnamed.LifecycleCallbacks
import unnamed.LifecycleOwner
import unnamed.LifecycleState
import unnamed.ViewCompat
import unnamed.WindowHelper
import unnamed.WindowInsetsHelper
import unnamed.WindowOwner

/**
 * On R and later, the size is the window bounds minus the navigation bar and cutout insets,
 * whether or not the bars are visible; for example, bounds of 1080x2400 with a 63 px bottom inset
 * give 1080x2337. Before R, it is the default display's real size, and the point stays 0x0 if that
 * display is null.
 */
fun Activity.displaySize(): Point = Point().also {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = this.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
        )
        it.x = windowMetrics.bounds.width() - insets.left - insets.right
        it.y = windowMetrics.bounds.height() - insets.top - insets.bottom
    } else {
        @Suppress("DEPRECATION")
        (this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(android.view.Display.DEFAULT_DISPLAY)?.getRealSize(it)
    }
}

/**
 * Orientation is derived from the width and height returned by displaySize, not from the current
 * Configuration.
 */
fun Activity.displayOrientation(): Int = displaySize().let {
    Display.getDisplayOrientation(it.x, it.y)
}

fun Activity.isDisplayPortrait(): Boolean = displayOrientation().let {
    it == Configuration.ORIENTATION_PORTRAIT
}

/**
 * Adds a full-width view, as tall as the bottom system bar inset, to the bottom of the decor view
 * and paints it navigationColor. Each call adds a new view, and that view carries no tag.
 */
private fun FragmentActivity.setNavigationBarOverlay(@ColorInt navigationColor: Int) {
    val decorView = window?.decorView as? ViewGroup ?: return
    val bottomInsets = getSystemBarsInsets().bottom

    val view = View(this).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomInsets).apply {
            gravity = Gravity.BOTTOM
        }
        setBackgroundColor(navigationColor)
    }
    decorView.addView(view)
}

/**
 * The VANILLA_ICE_CREAM path of setupStatusBar. It paints the status bar overlay, sets the icon
 * appearance, and lets the window draw behind the bars. It then either hands the decor view to
 * setupFullScreenNavigationBar, or adds a black navigation overlay and pads the content view.
 */
private fun FragmentActivity.setupEdgeToEdgeLayout(
    fullScreen: Boolean,
    @ColorInt statusBarColor: Int,
    lightMode: Boolean,
    moviePage: Boolean
) {
    val decorView = window?.decorView ?: return

    setStatusBarOverlay(statusBarColor)
    // The first argument is the appearance and the second is the mask of bits it may change. With
    // lightMode, light status bars are set. With lightMode false and moviePage true, the mask
    // clears the light bit. With both false, the mask is 0 and the current appearance is kept.
    decorView.windowInsetsController?.setSystemBarsAppearance(
        when (lightMode) {
            true -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            false -> 0
        },
        when (lightMode) {
            true -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            else -> when (moviePage) {
                true -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                false -> 0
            }
        }
    )

    WindowHelper.setDecorFitsSystemWindows(window)

    if (fullScreen) {
        window.setupFullScreenNavigationBar(Color.BLACK)
    } else {
        setNavigationBarOverlay(Color.BLACK)

        decorView.findViewById<View?>(android.R.id.content)?.let {
            // Each side is padded by the larger of the cutout safe inset and the type 519 inset;
            // for example, a safe top of 80 and an inset top of 63 give top padding 80. Returning
            // the insets unchanged lets child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val wic = insets.getInsets(519)
                val dc = insets.displayCutout

                view.setPadding(
                    Math.max(dc?.safeInsetLeft ?: 0, wic.left),
                    Math.max(dc?.safeInsetTop ?: 0, wic.top),
                    Math.max(dc?.safeInsetRight ?: 0, wic.right),
                    Math.max(dc?.safeInsetBottom ?: 0, wic.bottom)
                )
                insets
            }
        }
    }
}

/**
 * Paints the decor view background so the padded area under the navigation bar shows
 * navigationBarColor. It then pads the decor view only on the left, right and bottom, so content
 * reaches the top edge.
 */
fun Window.setupFullScreenNavigationBar(@ColorInt navigationBarColor: Int) {
    this.decorView.setBackgroundColor(navigationBarColor)
    ViewCompat.setOnApplyWindowInsetsListener(this.decorView) { view, insets ->
        val wic = insets.getInsets(519)
        val dc = insets.displayCutout
        // Bars shown transiently by swipe take no space
        val navigationBarInset = if (view.windowInsetsController?.systemBarsBehavior ==
            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ) {
            Insets2.NONE
        } else {
            wic
        }

        // Left and right take the larger of the cutout and bar insets, while the bottom uses only
        // the bar inset, so a bottom cutout adds no padding.
        view.setPadding(
            Math.max(dc?.safeInsetLeft ?: 0, navigationBarInset.left),
            0,
            Math.max(dc?.safeInsetRight ?: 0, navigationBarInset.right),
            navigationBarInset.bottom
        )
        insets
    }
}

/**
 * The defaults give a white status bar with dark icons in a non-fullscreen layout. JvmOverloads
 * gives Java callers overloads that omit trailing arguments.
 */
@SuppressLint("InlinedApi")
@JvmOverloads
fun FragmentActivity.setupStatusBar(
    fullScreen: Boolean = false,
    @ColorInt statusBarColor: Int = Color.WHITE,
    lightMode: Boolean = true,
    moviePage: Boolean = false
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        setupEdgeToEdgeLayout(fullScreen, statusBarColor, lightMode, moviePage)
        return
    }

    window?.statusBarColor = statusBarColor
    window?.decorView?.let { decorView ->
        var visibility = decorView.systemUiVisibility
        // lightMode takes priority over moviePage: with both true the light flag is set, and with
        // neither true the flag keeps its current value.
        when {
            lightMode -> visibility = visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            moviePage -> visibility = visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        if (fullScreen) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content extend under the status
            // bar.
            visibility = visibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        decorView.systemUiVisibility = visibility
    }
}

fun FragmentActivity.resetFullscreen() {
    window?.decorView?.let {
        // Clears only LAYOUT_FULLSCREEN, so LAYOUT_STABLE and the light status bar flag stay as
        // they were.
        it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }
}

/**
 * On VANILLA_ICE_CREAM and later, the status bar overlay view is replaced instead of setting the
 * window colour.
 */
@SuppressLint("NewApi")
fun FragmentActivity.changeStatusBarColor(@ColorInt statusBarColor: Int) {
    if (window == null) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        setStatusBarOverlay(statusBarColor)
        return
    }
    @Suppress("DEPRECATION")
    window.statusBarColor = statusBarColor
}

/**
 * On VANILLA_ICE_CREAM and later, a new bottom overlay view in the given colour is added to the
 * decor view.
 */
@SuppressLint("NewApi")
fun FragmentActivity.changeNavigationBarColor(@ColorInt navigationBarColor: Int) {
    if (window == null) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        setNavigationBarOverlay(navigationBarColor)
        return
    }
    @Suppress("DEPRECATION")
    window.navigationBarColor = navigationBarColor
}

/**
 * Removes every direct child of the decor view tagged statusBarOverlay, then adds a new one as
 * tall as the top system bar inset, so repeated calls leave a single overlay.
 */
private fun FragmentActivity.setStatusBarOverlay(@ColorInt statusBarColor: Int) {
    val decorView = window?.decorView as? ViewGroup ?: return

    val topInsets = getSystemBarsInsets().top
    // Matches are collected into a list before any removal, so removing views does not shift the
    // child indices being scanned.
    findViewsWithTag(decorView, "statusBarOverlay").forEach {
        decorView.removeView(it)
    }
    val view = View(this).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topInsets)
        setBackgroundColor(statusBarColor)
        tag = "statusBarOverlay"
    }
    decorView.addView(view)
}

/**
 * Checks direct children only and compares tags with equals, so a child with no tag never matches.
 */
private fun findViewsWithTag(parent: ViewGroup, tag: String): List<View> {
    return (0 until parent.childCount).mapNotNull { i ->
        val child = parent.getChildAt(i)
        if (tag == child.tag) child else null
    }
}

/**
 * Every caller is on a VANILLA_ICE_CREAM path. The insets are read from the current window
 * metrics, so they reflect the bars at the time of the call.
 */
private fun Activity.getSystemBarsInsets(): Insets {
    return WindowInsetsHelper.systemBarsInsets(windowManager.currentWindowMetrics.windowInsets)
}

/**
 * Stores this owner on the decor view under both view-tree tag ids. Returns the decor view, or
 * null when there is no window.
 */
fun WindowOwner.setViewTreeOwners(): View? {
    val decorView = window?.decorView ?: return null
    decorView.setTag(R.id.view_tree_lifecycle_owner, this)
    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
    return decorView
}

/**
 * isAlive, isCreated and isActive each compare the current state with >= against INITIALIZED,
 * CREATED and STARTED, so they depend on the order of LifecycleState's constants.
 */
val LifecycleOwner.isAlive: Boolean
    get() = this.lifecycle.currentState >= LifecycleState.INITIALIZED

val LifecycleOwner.isCreated: Boolean
    get() = this.lifecycle.currentState >= LifecycleState.CREATED

val LifecycleOwner.isActive: Boolean
    get() = this.lifecycle.currentState >= LifecycleState.STARTED

/**
 * If the fragment is alive and its activity is active, block runs immediately. Otherwise a
 * one-shot observer runs it on the fragment's next resume and then removes itself.
 */
fun Fragment.postWhenAlive(block: FragmentActivity.() -> Unit) {
    if (this.isAlive && this.activity?.isActive == true) {
        this.activity!!.block()
        return
    }

    this.lifecycle.addObserver(object : LifecycleCallbacks {
        override fun onResume(owner: LifecycleOwner) {
            this@postWhenAlive.activity!!.block()
            this@postWhenAlive.lifecycle.removeObserver(this)
        }
    })
}

/**
 * Uses the same check as postWhenAlive but never defers, returning null when the check fails,
 * which is indistinguishable from a block that returns null.
 */
fun <T> Fragment.letIfAlive(block: FragmentActivity.() -> T?): T? {
    return if (this.isAlive && this.activity?.isActive == true) {
        this.activity!!.block()
    } else {
        null
    }
}

/**
 * Requires exactly one of the parent fragment and the activity to be a T; a null parent fragment
 * is dropped by filterIsInstance. If neither is a T, single throws NoSuchElementException, which
 * error turns into an IllegalStateException. If both are a T, single throws
 * IllegalArgumentException, which is not caught here.
 */
inline fun <reified T> Fragment.findDelegate(delegate: (T?) -> Unit) {
    if (!isAlive) {
        return
    }
    if (this.activity?.isActive != true) {
        return
    }
    try {
        delegate(listOf(this.parentFragment, this.activity!!).filterIsInstance<T>().single())
    } catch (e: NoSuchElementException) {
        error("fragment Delegate must be implemented on activity, or parent fragment.")
    }
}

/**
 * Like findDelegate but without errors: when there is no match, or when both candidates are a T,
 * singleOrNull gives null and listener is not called.
 */
inline fun <reified T> Fragment.findListener(listener: T.() -> Unit) {
    if (!isAlive) {
        return
    }
    if (this.activity?.isActive != true) {
        return
    }
    listOf(this.parentFragment, this.activity!!).filterIsInstance<T>().singleOrNull()?.let {
        listener(it)
    }
}

/**
 * Same as letIfAlive, except the block's receiver is typed as Activity.
 */
inline fun <reified T> Fragment.runIfAlive(block: Activity.() -> T?): T? {
    return if (isAlive && this.activity?.isActive == true) {
        this.activity!!.block()
    } else {
        null
    }
}

/**
 * The content view's insets listener of setupEdgeToEdgeLayout as a function (Java callers:
 * ActivityUtilsKt.applyContentInsets): pads each side by the larger of the cutout safe inset and
 * the system bar insets, and returns the insets unconsumed.
 */
fun applyContentInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
    val wic = insets.getInsets(519)
    val dc = insets.displayCutout
    view.setPadding(
        Math.max(dc?.safeInsetLeft ?: 0, wic.left),
        Math.max(dc?.safeInsetTop ?: 0, wic.top),
        Math.max(dc?.safeInsetRight ?: 0, wic.right),
        Math.max(dc?.safeInsetBottom ?: 0, wic.bottom)
    )
    return insets
}

/**
 * The decor view's insets listener of setupFullScreenNavigationBar as a function (Java callers:
 * ActivityUtilsKt.applyEdgeToEdgeInsets): no top padding, and no navigation bar padding while the
 * bars show transiently by swipe.
 */
fun applyEdgeToEdgeInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
    val wic = insets.getInsets(519)
    val dc = insets.displayCutout
    val navigationBarInset = if (view.windowInsetsController?.systemBarsBehavior ==
        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    ) {
        Insets2.NONE
    } else {
        wic
    }
    // For example, with bars shown transiently by swipe and a left cutout of 40 px, the padding is
    // 40, 0, 0, 0.
    view.setPadding(
        Math.max(dc?.safeInsetLeft ?: 0, navigationBarInset.left),
        0,
        Math.max(dc?.safeInsetRight ?: 0, navigationBarInset.right),
        navigationBarInset.bottom
    )
    return insets
}
