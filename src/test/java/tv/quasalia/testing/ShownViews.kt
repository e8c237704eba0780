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
