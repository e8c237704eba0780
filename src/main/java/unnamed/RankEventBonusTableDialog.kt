package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo

/**
 * An event's rank bonus table (RankBonusViewKt.BonusPanel) as a dialog. Arguments: "eventTitle"
 * and "rankEventBonusInfo", as the event screens set them; the panel's close button dismisses it.
 */
class RankEventBonusTableDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The panel draws its own rounded card.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = arguments?.getString("eventTitle", "") ?: ""
        val info = arguments?.getParcelableCompat("rankEventBonusInfo", RankEventBonusInfo::class.java)
        return ComposeView(requireContext()).apply {
            // The content ComposeLambdaDispatcher2 kind 9 held: nothing without a bonus table.
            setContent {
                if (info != null) {
                    RankBonusViewKt.BonusPanel(title, info, ::dismiss, currentComposer, 0)
                }
            }
        }
    }
}
