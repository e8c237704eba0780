/*
 * Shows a Compose screen inside a dialog fragment. onCreateView builds a ComposeView, starts a
 * view-model session in a coroutine tied to the view's lifecycle, and renders
 * StatusBarAwareLayout, whose callback dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class ComposeDialogFragment : DialogFragment() {
    /**
     * -1 means no session id has been kept yet.
     */
    var sessionId = -1L
    val viewModel: StateFlowHolder by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            viewLifecycleOwner.lifecycleScope.launch {
                val session = viewModel.startSession()
                // Only the first session id is kept, so a later view recreation still starts a
                // session but leaves sessionId unchanged.
                if (sessionId < 0) {
                    sessionId = session
                }
            }

            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                StatusBarAwareLayout(viewModel) { dismiss() }
            }
        }
}
