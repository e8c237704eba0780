/*
 * Wraps an ExpProgressBar and an exp label inflated from a layout. Level, exp and goal are kept
 * here; each accepted change copies all three to the bar and rewrites the label.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.CoroutineUtils
import unnamed.TwoViewBinding

class ExpProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val binding: TwoViewBinding?

    var level = 0
        set(value) {
            // Invalid or unchanged values return early, so no refresh runs.
            if (value <= 0 || field == value) return
            field = value
            updateViews()
        }

    var exp: Long = 0L
        set(value) {
            if (value < 0 || field == value) return
            field = value
            updateViews()
        }

    var goal: Long = 1L
        set(value) {
            if (value <= 0 || field == value) return
            field = value
            updateViews()
        }

    init {
        val inf = LayoutInflater.from(context).inflate(2131559010, this, false)
        addView(inf)

        // All three child views are required; report the first one that is missing
        var missingId = 2131362549
        var foundBinding: TwoViewBinding? = null
        // missingId is moved forward before each lookup, so the exception names the first child
        // that was not found.
        val bar = CoroutineUtils.findChildViewById(2131362549, inf) as ExpProgressBar?
        if (bar != null) {
            missingId = 2131362550
            val expText = CoroutineUtils.findChildViewById(2131362550, inf) as TextView?
            if (expText != null) {
                missingId = 2131363271
                // The third child is only checked for presence; the binding keeps the root, the
                // bar and the exp text.
                if ((CoroutineUtils.findChildViewById(2131363271, inf) as TextView?) != null) {
                    foundBinding = TwoViewBinding(inf as LinearLayout, bar, expText, 12)
                }
            }
        }
        if (foundBinding == null) {
            throw NullPointerException("Missing required view with ID: " + inf.resources.getResourceName(missingId))
        }
        binding = foundBinding

        // Pushes the starting values: the bar takes exp 0 and goal 1, and its own setter drops
        // level 0.
        updateViews()
    }

    private fun updateViews() {
        // Returns early while binding is not yet assigned.
        val binding = this.binding ?: return
        (binding.first as ExpProgressBar).apply {
            // Each bar setter requests its own layout, so one refresh can request up to three.
            level = this@ExpProgressLayout.level
            exp = this@ExpProgressLayout.exp
            goal = this@ExpProgressLayout.goal
        }

        (binding.second as TextView).text =
                if (exp >= 0 && goal > 0) {
                    // The label comes from a string resource formatted with exp and goal as its
                    // two arguments.
                    String.format(context.getString(2131952342), exp, goal)
                } else {
                    "-/- exp"
                }

    }
}
