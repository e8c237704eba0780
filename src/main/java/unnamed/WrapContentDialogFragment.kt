/*
 * A non-cancelable dialog sized to its content. It shows a data-bound layout with a rounded
 * background, a rounded stroked border and a close button that dismisses it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.util.getDp

class WrapContentDialogFragment : BaseDialogFragment() {

    override fun getWindowSize(context: Context): Point? {
        val size = Point()
        super.getWindowSize(context)
        // WRAP_CONTENT on both axes sizes the window to the inflated layout rather than to the
        // screen.
        size.x = ViewGroup.LayoutParams.WRAP_CONTENT
        size.y = ViewGroup.LayoutParams.WRAP_CONTENT
        return size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the fragment flag here and the dialog flag below are cleared, so back presses and
        // outside taps do not close the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns no view when the fragment is not attached to a context.
        val context = context ?: return null

        // Inflated without a parent, so its size is left to the WRAP_CONTENT window.
        return WrapContentBinding.inflate(inflater, null, false)
            .apply {
                // Ties the binding's observers to the view's lifecycle, so they stop when the view
                // is destroyed.
                lifecycleOwner = viewLifecycleOwner

                backgroundModel = BackgroundModel().apply {
                    cornerRadius = getDp(22)
                }

                borderModel = BackgroundModel().apply {
                    cornerRadius = getDp(19)

                    setStroke(
                        getDp(2),
                        Color.RED,
                        intArrayOf(
                            context.getColor(R.color.white),
                            context.getColor(R.color.white20),
                        )
                    )
                }

                closeButton.setOnClickListener { dismiss() }
            }
            .root
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
