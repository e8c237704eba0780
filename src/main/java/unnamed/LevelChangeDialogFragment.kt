/*
 * Shows a level-change dialog whose oldLevel and currentLevel come from fragment arguments.
 * computeDialogSize limits the width, and onCreateDialog adjusts the window's animation, position
 * and flags. onCreateView inflates the binding, fills in the current-level text and a feature
 * text, and returns the root view.
 */
package unnamed

import unnamed.DataBindingUtil as BindingInflater
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.math.min
import tv.quasalia.util.Display
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.ifNotNull
import unnamed.LevelFeatureText as ComposeLambda4

class LevelChangeDialogFragment : BaseDialogFragment() {
    private val oldLevel: Int by FragmentArgumentDelegate()
    private val currentLevel: Int by FragmentArgumentDelegate()

    companion object {
        @JvmField
        val companionInstance = FanclubLogger(20)
    }

    /**
     * Width is the screen width minus 5 dp on each side, capped at 400 dp. At density 3, a 1080 px
     * screen gives min(1080 - 30, 1200) = 1050 px.
     */
    override fun computeDialogSize(context: Context): Point {
        val intDpToPx = Display.dpToPx(getContext(), 5)
        return Point(
            min(
                Display.getWidthPixels(getContext()) - (intDpToPx * 2),
                Display.dpToPx(getContext(), 400),
            ),
            -2
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val attributes = window.attributes
            attributes.windowAnimations = 2132017669
            attributes.gravity = 80
            // Moves the window 60 dp in y, converted to pixels with the dialog's own context.
            Display.dpToPx(dialog.context, 60).let {
                attributes.y = it
            }
            window.attributes = attributes
            window.setFlags(1024, 1024)
        }
        return dialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflate returns null, the chain yields null and no view is returned; a non-null
        // binding of another type makes the cast throw.
        return (BindingInflater.inflate(
            layoutInflater,
            2131558664,
            container,
            false
        ) as LevelDialogBinding?)?.also { binding ->
            layoutInflater.context.getString(2131952174)?.let { str ->
                binding.bindVariable(329, String.format(str, currentLevel))
            }
            binding.setClickHandler(ClickDispatcher(this, 7))
            val limitedFeatures = LimitedFeatureProvider.featuresBetween(oldLevel, currentLevel)
            val result = ValueHolder4()
            if (limitedFeatures.size != 0) {
                // Only the first feature's name is passed, even when several features fall between
                // the levels. The ComposeLambda4 holding result is what may set result.value.
                ifNotNull(layoutInflater.context.getString(2131952173), limitedFeatures[0].name, ComposeLambda4(result, 6))
            }
            // Fall back to the default text when no feature text was produced.
            if (result.value == null) {
                result.value = layoutInflater.context.getString(2131952172)
            }
            val featureText = result.value
            if (featureText != null) {
                binding.bindVariable(216, featureText)
            }
        }?.rootView
    }
}
