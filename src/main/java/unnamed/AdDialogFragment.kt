/*
 * Shows a full-screen ad dialog whose content is a Compose screen driven by MessageViewModel. On
 * view creation it saves the activity's requested orientation in the view model. It then fills the
 * view model's url only if the url is still empty. With a signed-in user id the url is built by
 * SkyflagEnvironment; otherwise the view model loads it. Portrait is forced on every resume, the
 * saved orientation is put back when the view is destroyed, and every dismissal is passed on to
 * dismissListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.App
import tv.quasalia.util.ads.SkyflagEnvironment

class AdDialogFragment : DialogFragment() {
    /**
     * Scoped to this fragment, so uiState and setOrientation outlive a re-created view; that is
     * why onCreateView checks the url before filling it.
     */
    private val viewModel by viewModels<MessageViewModel>()

    /**
     * Called from onDismiss after the base dismissal, so it fires whether the dialog closed from
     * the Compose callback, closeEvent or the system.
     */
    @JvmField
    var dismissListener: DismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SkyflagDialog)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The title is removed and the window is stretched to MATCH_PARENT in both directions, so
        // the dialog covers the whole screen over the resource background.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(R.color.ad_dialog_background)
        // The transparent status bar color is only assigned below API level 35.
        if (Build.VERSION.SDK_INT < 35) {
            dialog.window?.statusBarColor = Color.TRANSPARENT
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Saved here because onCreateView runs before onResume forces portrait, so this holds the
        // orientation the activity had before; null when no activity is attached, and then nothing
        // is restored.
        viewModel.setOrientation = activity?.requestedOrientation

        val id = AuthTokenStore.sessionManager.loadSession(App.appContext())?.userId
        val recommendedFrom = arguments?.getString("recommended_from")

        // Only an empty url starts loading, so a re-created view reuses the url already held in
        // uiState.
        if (viewModel.uiState.value.url.isEmpty()) {
            if (id == null) {
                viewModel.viewModelScope.launch {
                    viewModel.loadUrl()
                }
            } else {
                val url =
                    if (!recommendedFrom.isNullOrEmpty()) {
                        SkyflagEnvironment().getRecommendUrl(id, recommendedFrom)
                    } else {
                        SkyflagEnvironment().getUrl(id)
                    }

                viewModel.uiState.update { it.copy(url = url) }
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and each new view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvent.collect {
                dismiss()
            }
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SkyflagTheme {
                    AdDialogContent(viewModel) { dismiss() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores whatever orientation was saved in onCreateView, undoing the portrait lock set
        // in onResume.
        viewModel.setOrientation?.let {
            activity?.requestedOrientation = it
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStart() {
        super.onStart()
        // Dark status and navigation bar icons are requested on the dialog's own window; nothing
        // happens while there is no dialog window.
        dialog?.window?.let {
            val windowInsetsController = WindowInsetsControllerCompat(it, it.decorView).also { ctrl ->
                ctrl.isAppearanceLightStatusBars = true
                ctrl.isAppearanceLightNavigationBars = true
            }
        }
    }
}
