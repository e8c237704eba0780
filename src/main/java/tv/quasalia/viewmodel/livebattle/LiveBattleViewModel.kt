package tv.quasalia.viewmodel.livebattle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.StringSource
import unnamed.ApiClient2
import unnamed.AppContainer
import unnamed.BattleRepository

/**
 * The live battle as the viewer sees it (LiveActivitySub's liveEventViewModel()): its one-shot
 * events ([actions], LiveActivityEventHandler mode 1), the battle requests' error texts
 * ([errorMessages], LiveBattleErrorCoroutine) and the timestamps it hands on ([timestamps],
 * TimestampEmitCoroutine). Written from its callers (in no file of the tree): LiveActivityCollector,
 * LiveActivityEventHandler, LiveBattleErrorCoroutine and TimestampEmitCoroutine.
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

    /** The battle's requests (accept, request, refuse) on the app's API client. */
    val repository by lazy { BattleRepository(ApiClient2(AppContainer.getApp())) }

    /** A failed battle request's error text; null where the error gives none. */
    val errorMessages = MutableSharedFlow<StringSource?>(extraBufferCapacity = 16)

    val timestamps = MutableSharedFlow<Long>(extraBufferCapacity = 16)
}
