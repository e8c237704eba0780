package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.squareup.moshi.JsonAdapter
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo
import tv.quasalia.service.data.LivePointRanking
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import tv.quasalia.viewmodel.ContentType

/*
 * The broadcast result screen's state (BroadcastFinishedViewModel), in no file of the tree: written from the
 * view model's reads and from the knot's DispatchingFunction and SwitchLambda6, which read the same state.
 */

/** The finished live's figures: who broadcast, its points, comments and length, the coins and the archive. */
data class BroadcastSummary(
    val name: String,
    val profileImageUrl: String?,
    val displayPoint: Int,
    val commentsCount: Int,
    val elapsedSeconds: Int,
    val totalPoint: Int,
    val bonusCoin: Long,
    val hasLiveArchive: Boolean,
    val archiveVisibility: LiveArchiveVisibility,
    val hasFanclub: Boolean,
)

/**
 * The viewer ranking and the thanks message: the ranked viewers, whom the broadcaster selected and sent to,
 * whether the schedule dialog shows, a send is running, a thanks message can go out, and the restriction
 * dialog and the sent animation show (the last two named as on the thanks recipients screen, GUESS).
 */
data class ViewerRankingState(
    val rankedViewers: List<RankedViewerInfo>,
    val selectedUsers: Set<Long>,
    val sentUsers: Set<Long>,
    val isScheduleDialogShown: Boolean,
    val isSending: Boolean,
    val canSendDirectMessage: Boolean,
    val isRestrictionDialogShown: Boolean,
    val isSentAnimationShown: Boolean,
)

/** The screen's state before the flows first combine. */
object InitialUiState

/** The combined state the screen shows: the chosen page, the summary, the ranking and the live stats flag. */
data class BroadcastFinishedUiState(
    val contentType: ContentType,
    val summary: BroadcastSummary,
    val ranking: ViewerRankingState,
    val liveStatsShown: Boolean,
)

/** Kind 5: the result screen's four flows combined into its state. */
@Suppress("UNUSED_PARAMETER")
fun StateCombiner(kind: Int, continuation: Any?): suspend (ContentType, BroadcastSummary, ViewerRankingState, Boolean) -> Any? =
    { contentType, summary, ranking, liveStatsShown -> BroadcastFinishedUiState(contentType, summary, ranking, liveStatsShown) }

/**
 * The result screen's view model factory (ActionDispatcher kind 5's initializer, whose creator is in no file): the
 * view model over the dialog's arguments ("finish_info", "liver") with the repositories of the watched live's
 * finish (BroadcastViewModelFactories kind 25): the session's viewer ranking (CoroutineDelegate type 5) and its
 * total point (SuspendingAdapter kind 8), each on its own ApiClient2.
 */
fun broadcastFinishedViewModelFactory(): ViewModelProvider.Factory {
    val registry = InitializerViewModelFactoryBuilder()
    registry.addInitializer(BroadcastFinishedViewModel::class) {
        BroadcastFinishedViewModel(createSavedStateHandle(), ContractRepository(ApiClient2(AppAccess.getApp())),
            CoroutineDelegate(ApiClient2(AppAccess.getApp()), 5), SuspendingAdapter(ApiClient2(AppAccess.getApp()), 8))
    }
    return registry.build()
}

/**
 * SuspendingAdapter kind 8's read by id (getByTime, the finish screens' total point): the live session's point
 * ranking, GET /v5/live/session/{id}/result/point_ranking, as a LivePointRanking.
 */
suspend fun SuspendingAdapter.fetchPointRanking(sessionId: Long): LivePointRanking {
    val json = source.call(ApiClient2.buildApiUrl("/v5/live/session/$sessionId/result/point_ranking"), null).getOrThrow()
    @Suppress("UNCHECKED_CAST")
    val adapter = MoshiAdapterProvider(3).invoke() as JsonAdapter<LivePointRanking>
    return adapter.fromJson(json.toString()) ?: throw ParseException("Failed to parse response")
}
