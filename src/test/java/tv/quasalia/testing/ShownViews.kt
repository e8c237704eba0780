package tv.quasalia.testing

import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.ProgressBar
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
