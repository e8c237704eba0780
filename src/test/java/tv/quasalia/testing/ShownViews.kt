package tv.quasalia.testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.ProgressBar
import android.widget.TextView
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.widget.FadeDotSpinner

/**
 * The spinners (progress bars other than seek bars, FadeDotSpinners) and error views shown under [root], each named by
 * its class and id: a screen whose load has succeeded shows none of them.
 */
fun shownSpinnersAndErrors(root: View): List<String> {
    val shown = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if ((view is ProgressBar && view !is AbsSeekBar) || view is FadeDotSpinner || view is MikkumaErrorView) {
            val id = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)
            shown += "${view.javaClass.simpleName} $id".trim()
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return shown
}

/** The visible, laid-out texts under [root], each with its box on the screen. */
fun shownTextBoxes(root: View): List<Pair<String, Rect>> {
    val shown = mutableListOf<Pair<String, Rect>>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty() && view.width > 0 && view.height > 0) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            shown += view.text.toString() to Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return shown
}

/** The pairs of texts shown under [root] whose boxes overlap ("a / b"): each text of a readable layout has its own place. */
fun overlappingTexts(root: View): List<String> {
    val boxes = shownTextBoxes(root)
    return boxes.flatMapIndexed { i, (text, box) ->
        boxes.drop(i + 1).filter { Rect.intersects(box, it.second) }.map { "$text / ${it.first}" }
    }
}

/**
 * Why a user could not see or tap [view], or null when it is shown: visible up to the window, laid out with a size
 * that shows in the window, and drawing something (a background that is not clear, an image, a text, or a child
 * that draws), so that a tap has something to land on.
 */
fun unseenControl(view: View): String? {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }
    fun draws(v: View): Boolean {
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0 || v.alpha == 0f) return false
        val background = v.background
        if (background != null && !(background is android.graphics.drawable.ColorDrawable && background.alpha == 0)) return true
        if (v is com.airbnb.lottie.LottieAnimationView) return v.composition != null
        if (v is android.widget.ImageView && v.drawable != null) return true
        if (v is TextView && v.text.isNotBlank() && android.graphics.Color.alpha(v.currentTextColor) > 0) return true
        return v is ViewGroup && (0 until v.childCount).any { draws(v.getChildAt(it)) }
    }
    return when {
        !view.isShown -> "$name is not shown"
        view.width == 0 || view.height == 0 -> "$name is ${view.width}x${view.height}"
        !view.getGlobalVisibleRect(Rect()) -> "$name is outside the window"
        !draws(view) -> "$name draws nothing"
        else -> null
    }
}
