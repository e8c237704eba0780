package unnamed

import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo
import tv.quasalia.viewmodel.LiveFinishedRoomInfo

/**
 * The live finish dialog's screen state (BroadcastFinishViewModel.uiState): the liver, the live's
 * length and points, the viewer ranking once loaded and the total point once fetched.
 */
data class LiveFinishUiState(
    val liverName: String,
    val liverImagePath: String?,
    val liveDurationSeconds: Int,
    val displayPoint: Int,
    val viewerCount: Int,
    val totalPoint: Int,
    val isThankYouShown: Boolean,
    val isLoading: Boolean,
    val rankingList: List<RankedViewerInfo>,
)

/** The finished live's count that the finish dialog shows as its viewer count (the room info's third count). */
val LiveFinishedRoomInfo.viewerCount: Int get() = commentsCount
