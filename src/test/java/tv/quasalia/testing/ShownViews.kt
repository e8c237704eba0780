package tv.quasalia.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.start.StartApp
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

/** [activity]'s window as its PNG shows it (StartApp.savePng to target/[name].png; needs GraphicsMode NATIVE), read back. */
fun windowPng(activity: Activity, name: String): Bitmap {
    val file = File("target/$name.png")
    StartApp.savePng(activity.window.decorView, file)
    return BitmapFactory.decodeFile(file.path)
}

/** Whether [box] (window pixels) of [png] shows a text drawn light over a darker ground: light letters, not all light. */
fun showsLightText(png: Bitmap, box: Rect): Boolean {
    val inside = Rect(box).apply { intersect(0, 0, png.width, png.height) }
    if (inside.isEmpty) return false
    var light = 0
    for (x in inside.left until inside.right) for (y in inside.top until inside.bottom) if (Color.luminance(png.getPixel(x, y)) > 0.6f) light++
    return light in 1 until inside.width() * inside.height()
}

/** [view]'s box in its window. */
fun boxInWindow(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
