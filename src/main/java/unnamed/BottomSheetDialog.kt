/*
 * Shows a non-cancelable dialog whose layout is bound to a PrepareViewModel and to two rounded
 * background models. getDisplaySize sets the width to the shorter screen side and lets the height
 * wrap its content. onCreateView inflates the layout and hands this fragment's CapturingCallback
 * to the view model. It keeps the binding in a field for later access.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import tv.quasalia.util.getDp

class BottomSheetDialog : BaseDialogFragment() {

    /**
     * Null until onCreateView has run, and assigned only after both background models are bound.
     */
    var binding: MirroringPrepareBindingBase? = null
    val dialogObserver = CapturingCallback(this)

    override fun getDisplaySize(context: Context?): Point {
        val point = Point()
        val size = super.getDisplaySize(context)
        // The shorter side keeps the width the same in either orientation, e.g. a 1080 by 2340
        // display gives 1080 in portrait and in landscape.
        point.x = Math.min(size.x, size.y)
        point.y = WindowManager.LayoutParams.WRAP_CONTENT
        return point
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog's own flag is set as well as the fragment's, so the dialog itself also
        // refuses to be cancelled.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<MirroringPrepareBindingBase>(inflater, R.layout.mirroring_prepare, null, false)

        binding.lifecycleOwner = viewLifecycleOwner

        // If the activity or its application is missing, no view model is bound and the layout's
        // vm stays unset.
        activity?.application?.let { application ->
            ApplicationViewModelProvider(application, 0).get(PrepareViewModel::class.java).apply {
                this.animationLoader = dialogObserver
            }.also {
                binding.setVm(it)
            }
        }

        val backgroundModel = BackgroundModel().apply {
            radius = 22.getDp()
        }
        binding.setStartBg(backgroundModel)

        val backgroundViewModel = BackgroundModel().apply {
            radius = 19.getDp()
        }
        val borderWidth = 2.getDp()
        val gradientColors: IntArray = intArrayOf(
            resources.getColor(R.color.startColor, null),
            resources.getColor(R.color.endColor, null)
        )
        backgroundViewModel.setBorder(
            borderWidth,
            -65536,
            gradientColors
        )
        binding.setEndBg(backgroundViewModel)
        this.binding = binding

        return binding.root
    }
}
