/*
 * Shows a non-cancelable orientation dialog whose width comes from a dimension resource and whose
 * height wraps its content. A data-bound OrientationState carries a portrait flag. onCreateView
 * seeds that flag from the current configuration and onConfigurationChanged refreshes it. The
 * layout's compose view renders the Orientation content with a way to reach the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import tv.quasalia.util.getDp

class OrientationDialogFragment : BaseDialogFragment() {

    var binding: OrientationBinding? = null

    override fun getDisplaySize(context: Context?): Point {
        return Point().apply {
            x = resources.getDimensionPixelSize(R.dimen.orientation_dialog_width)
            y = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before onCreateView the binding is null and the change is dropped; onCreateView reads
        // the configuration afresh anyway.
        binding?.also {
            it.state?.orientationLive?.postValue(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OrientationBinding>(inflater, R.layout.orientation, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setState(OrientationState())
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // postValue delivers on the main thread later, so observers see the flag only after this
        // method returns.
        binding.state?.orientationLive?.postValue(isPortrait)

        val backgroundModel = BackgroundModel().apply {
            radius = 22.getDp()
        }
        binding.setBackgroundModel(backgroundModel)

        binding.composeView.setViewCompositionStrategy(w3d.l)
        binding.composeView.setContent {
            LiveCastTheme {
                // A method reference is passed rather than the dialog itself, so the content
                // fetches the dialog at the moment it needs it.
                Orientation(this::getDialog)
            }
        }

        this.binding = binding

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
