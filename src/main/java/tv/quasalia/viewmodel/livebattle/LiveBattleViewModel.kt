package tv.quasalia.viewmodel.livebattle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The live battle as the viewer sees it (LiveActivitySub's liveEventViewModel()): its one-shot
 * events ([actions], LiveActivityEventHandler mode 1). Written from its callers (in no file of the
 * tree): LiveActivityCollector and LiveActivityEventHandler.
 */
class LiveBattleViewModel : ViewModel() {

    /** The battle's one-shot events (handleLiveBattleUiEvent). */
    interface UiEvent {
        /** Opens the viewer's megaphone dialog. */
        object ShowMegaphoneDialogEvent : UiEvent

        /** Opens [targetUserId]'s contributor ranking. */
        data class ShowContributorRankingEvent(val targetUserId: Long) : UiEvent
    }

    val actions = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
}
