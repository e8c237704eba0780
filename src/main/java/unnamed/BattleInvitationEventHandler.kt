package unnamed

import android.os.Bundle
import tv.quasalia.util.showSuccessToast

/**
 * The live battle invitation sheet's events (UiEventCollector kind 6's body; UiEventCollector is left
 * out, its runInterruptible kind reaches a library-private class), run for each event the sheet
 * collects in the compiled (event, continuation) form: close dismisses; a sent invitation toasts, then
 * dismisses; the help request posts its result and leaves the sheet open; send, accept and refuse
 * post their results, then dismiss.
 */
class BattleInvitationEventHandler(private val dialog: NoticeListFragment) : (Any?, Any?) -> Any? {
    override fun invoke(event: Any?, continuation: Any?): Any? {
        when (event as BattleInvitationEvent) {
            is BattleInvitationCloseEvent -> dialog.dismiss()
            is BattleInvitationSentEvent -> {
                // The toast is skipped when the dialog has no activity, but the dismiss always runs.
                dialog.activity?.showSuccessToast(2131952760)
                dialog.dismiss()
            }
            is BattleInvitationOpenHelpEvent -> FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleInvitationOpenHelp")
            is BattleInvitationSendEvent -> {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleSendInvitation")
                dialog.dismiss()
            }
            is BattleInvitationAcceptEvent -> {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleAcceptInvitation")
                dialog.dismiss()
            }
            is BattleInvitationRefuseEvent -> {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleRefuseInvitation")
                dialog.dismiss()
            }
        }
        return Unit
    }
}
