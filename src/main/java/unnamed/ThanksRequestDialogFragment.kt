/*
 * Shows a full-screen dialog, drawn with Compose, that asks the user to send thanks after a
 * broadcast ends, and logs each way out of it as an analytics action tagged with the view model's
 * session id. Screen callbacks call the view model, and most of them dismiss the dialog. Child
 * fragments reach it through fragment results: the result key starts a thanks request that logs on
 * success and dismisses on completion, and the close key dismisses at once. The view model's close
 * event also dismisses while the view exists. On dismissal, a listener found on the parent
 * fragment or the activity is told before the base dismissal runs.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.service.log.AfterBroadcastFinishedLog
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive

class ThanksRequestDialogFragment : DialogFragment() {

    private val viewModel: LiveArchiveViewModel by viewModels { LiveArchiveViewModel.Factory }
    /**
     * The contract is registered when the fragment is constructed, as the Activity Result API
     * requires before the fragment is created, and the lambda reads sessionId only when the
     * contract calls it. The result callback is empty, so any returned result is ignored.
     */
    private val resultLauncher = registerForActivityResult(ThanksRecipientsContract { viewModel.sessionId }) {}

    fun sendFinishedLog(action: AfterBroadcastFinishedLog.Action) {
        AnalyticsLogger.log(
            AfterBroadcastFinishedLog(
                viewModel.sessionId,
                action.kind
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_TITLE,
            R.style.ThanksRequestDialogStyle
        )

        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // dismiss paths in this class.
        isCancelable = false

        // Because this fragment is passed as the lifecycle owner, results are delivered only while
        // it is started.
        childFragmentManager.setFragmentResultListener(requestResultKey, this) { _, _ ->
            lifecycleScope.launch {
                // Dismissal waits for the view model's completion callback, so the dialog stays
                // open while the request runs.
                viewModel.requestThanksEvent(
                    onSuccess = { sendFinishedLog(AfterBroadcastFinishedLog.Action.REQUEST_SEND) },
                    onCompletion = ::dismiss
                )
            }
        }

        childFragmentManager.setFragmentResultListener(requestCloseKey, this) { _, _ ->
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(
            inflater.context
        ).apply {
            setViewCompositionStrategy(w3d.l)
            setContent {
                // When the close button is clicked, the view model navigates, the contract is
                // launched and SELECT_WEB is logged, all before dismissal; a skip dismisses first
                // and then logs.
                ThanksRequestScreen(
                    letter = if (viewModel.canIgnoreThanks) {
                        ThanksRequestLetter.Skip
                    } else {
                        ThanksRequestLetter.SkipWithThanks
                    },
                    onCloseClick = {
                        viewModel.navigateTo(
                            thanks = context.getString(R.string.after_broadcast_finished_button),
                            entrance = context.getString(R.string.after_broadcast_finished_entrance)
                        )

                        resultLauncher.launch(Unit)

                        sendFinishedLog(AfterBroadcastFinishedLog.Action.SELECT_WEB)

                        dismiss()
                    },
                    onAccept = {
                        viewModel.onAcceptClick()
                    },
                    onSkip = {
                        dismiss()
                        sendFinishedLog(AfterBroadcastFinishedLog.Action.SKIP_BUTTON)
                    }
                )
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        if (isAlive) {
            // Notify the parent fragment or the hosting activity, whichever listens for the dismissal
            activity?.takeIf { it.isActive }
                ?.let {
                    // Candidates are checked in order, parent fragment first and then activity,
                    // and only those implementing DismissListener are kept. Here activity is
                    // non-null because the let block runs only on a non-null activity.
                    vt1.O0(
                        listOf(parentFragment, activity!!)
                            .filterIsInstance<DismissListener>()
                    )?.onDismiss()
                }
        }
        // The listener is notified before the base class handles the dismissal.
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawableResource(R.color.dark10)
            // On this API level and newer, a light status bar is set through the insets
            // controller. Older levels use the deprecated flags and a transparent status bar
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                decorView.windowInsetsController?.run {
                    WindowAndRouteHelper.setLightStatusBar(this)
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                @Suppress("DEPRECATION")
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvent.collect {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Child fragments must send their results under these same keys for the listeners in
         * onCreate to fire.
         */
        private const val requestResultKey = "requestThanksSent"
        private const val requestCloseKey = "requestClosed"
    }
}
