package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a label followed by zero to three dots that cycle. show stores the label, bumps sequence
 * and posts the first animateDots step. Each step redraws the text and posts the next one 500 ms
 * later, as long as the view is visible and sequence has not changed. So hide or a new show call
 * ends the older loop. Posted Runnables stay in pendingCallbacks until they run, so
 * onDetachedFromWindow can remove the rest.
 */
class SimpleProgressView(context: Context, attrs: AttributeSet?)
    : AppCompatTextView(context, attrs, 0)
{
    private var sequence = 0
    private var dotCount = 0
    private var label: String = ""

    private val pendingCallbacks = hashSetOf<Runnable>()

    fun hide() {
        visibility = View.GONE
    }

    fun show(label: String) {
        // Wraps at 1000, so 999 is followed by 0. A running loop stops as soon as this differs
        // from the value it was started with.
        sequence = (sequence + 1) % 1000
        this.label = label
        visibility = View.VISIBLE
        // The first frame comes from a formatted string resource. Later frames show the bare label
        // plus dots.
        text = context.getString(2131953640, label)
        (layoutParams as? ViewGroup.LayoutParams)?.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.requestLayout()
        }
        val r = object : Runnable {
            override fun run() {
                pendingCallbacks.remove(this)
                // Reads sequence when it runs rather than when show was called, so this first step
                // matches the current value.
                animateDots(this@SimpleProgressView, sequence)
            }
        }
        pendingCallbacks.add(r)
        post(r)
    }

    override fun hasOverlappingRendering(): Boolean = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingCallbacks.run {
            forEach(::removeCallbacks)
            clear()
        }
    }

    companion object {
        // Appends up to three dots to the label and reschedules itself while the sequence is current
        fun animateDots(vv: SimpleProgressView, i: Int) {
            if (vv.visibility == View.VISIBLE) {
                if (i == vv.sequence) {
                    val c = vv.dotCount
                    val l = vv.label
                    vv.text = (if (c > 0) {
                        // Formatting 0 with width c gives c zeros, and these become dots. For
                        // example, c = 2 gives "00", which becomes "..".
                        String.format("%s%s", l,
                            String.format("%0${c}d", 0).replace("0", "."))
                    } else l)
                    // Cycles 0, 1, 2, 3, 0, so the label gains one dot per step and then starts
                    // again with none.
                    vv.dotCount = (vv.dotCount + 1) % 4
                    vv.invalidate()
                    val r = object : Runnable {
                        override fun run() {
                            vv.pendingCallbacks.remove(this)
                            animateDots(vv, i)
                        }
                    }
                    vv.pendingCallbacks.add(r)
                    vv.postDelayed(r, 500)
                }
            }
        }
    }
}
