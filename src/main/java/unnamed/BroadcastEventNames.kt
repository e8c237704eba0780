package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import tv.quasalia.R
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel

/** The broadcast screen's event to open [userId]'s profile sheet (BroadcastEventCollector kind 0). */
class ShowProfileEvent(@JvmField val userId: Long) : ViewerActionEvent

/** The broadcaster's live battle event to show the battle's megaphone total (BroadcastEventCollector). */
object ShowMegaphoneTotalEvent : LiveBattleViewModel.UiEvent

/** A running live battle: the profile view model's state while the broadcaster is in one. */
class BattleState(@JvmField val battle: LiveBattleInfo)

/** The broadcaster's view of the megaphones sent in the live battle (argument "megaphoneCount"). */
class LiveBattleMegaphoneTotalDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val count = arguments?.getInt("megaphoneCount") ?: 0
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.megaphone_text_a)
            .setMessage(getString(R.string.live_battle_megaphone_total, count))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
