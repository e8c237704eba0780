/*
 * Shows a full-screen dialog that hosts the Compose direct-message screen. onCreate sets the
 * style, onCreateDialog stretches the window, and onStart sets a light status bar with the older
 * system UI flags or the insets controller, depending on the API level. onCreateView reads the
 * message list and the user from the arguments. If either is missing, it shows an error toast,
 * dismisses the dialog and returns no view. Otherwise it looks up the current user id and renders
 * the screen, whose close action dismisses the fragment.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import tv.quasalia.App.Companion.appContext
import tv.quasalia.R
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.util.showErrorToast
import tv.quasalia.viewmodel.directmessage.DirectMessageUser

class DirectMessageDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here rather than
        // in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.QuasaliaDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // MATCH_PARENT on both axes makes the dialog fill the screen instead of wrapping its
            // content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(2131100711)
            // statusBarColor is deprecated from API 35, so this check limits the call to older
            // versions.
            if (Build.VERSION.SDK_INT < 35) {
                @Suppress("DEPRECATION")
                window.statusBarColor = android.graphics.Color.TRANSPARENT
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Light status bar, with the content laid out behind the system bars
        val window = dialog?.window
        val decorView = window?.decorView
        if (Build.VERSION.SDK_INT < 35) {
            @Suppress("DEPRECATION")
            decorView?.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } else {
            // Each safe call skips the step when the window, decor view or controller is null,
            // leaving the status bar unchanged.
            decorView?.windowInsetsController?.let {
                WindowAndRouteHelper.setLightStatusBar(it)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Extract data from arguments
        val directMessages = arguments?.let { 
            // BundleCompat's class-typed getters return null when the key is absent or holds
            // another type, and the check below treats that as missing data.
            BundleCompat.getParcelableArrayList(it, "directMessages", DirectMessage::class.java)
        }
        val directMessageUser = arguments?.let {
            BundleCompat.getParcelable(it,
                "user", DirectMessageUser::class.java)
        }

        // Check for null values
        if (directMessages.isNullOrEmpty() || directMessageUser == null) {
            // Handle the error case
            context?.showErrorToast(R.string.wallet_not_linked_error)
            // A null or empty message list and a missing user share this exit, so the screen is
            // never composed without both.
            dismiss() // Dismiss the dialog if data is missing
            return null
        }

        // Current user's ID, or -1 when unknown
        val currentUserId = AuthTokenStore.loader.load(
            appContext()
        )?.userId ?: -1L

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(CompositionStrategies.dialog)
            setContent {
                // onClose uses the same dismiss() as the missing-data path, so closing from inside
                // the screen removes the whole dialog fragment.
                DirectMessageScreen(
                    directMessages = directMessages,
                    directMessageUser = directMessageUser,
                    currentUserId = currentUserId,
                    onClose = { dismiss() }
                )
            }
        }
    }
}
