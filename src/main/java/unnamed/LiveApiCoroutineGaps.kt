package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The rest of LiveApiCoroutine's targets under the names its kinds cast them to (none of them is in
 * another file of the tree): the navigation events' screen model (kind 3), the battle point ranking
 * and submission requests (kinds 15, 20), the screens that load an id (kinds 23, 27), the footprint
 * list's viewed mark (kind 24) and the setting whose status is fetched (kind 28).
 */

/** A screen model whose navigation events (an id's page to open, kind 3) reach its screen once each. */
class NavigationViewModel : ViewModel() {
    @JvmField
    val events = Channel<NavigationEvent>(Channel.BUFFERED)
}

/** Kind 15: the point ranking of a live session (GET /v5/live/session/{id}/result/point_ranking, a LivePointRanking). */
fun ApiClient2.requestWithId(id: Long, callback: ResultCallback6<*>) =
    execute(ApiClient2.buildApiUrl("/v5/live/session/$id/result/point_ranking"), callback)

/** The client a submission goes through (kind 20): it sends the item of [id] and answers [callback]. */
interface SubmissionApi {
    fun submitWithId(id: Long, callback: ResultCallback6<*>)
}

class SubmissionRepository(@JvmField val api: SubmissionApi)

/** What a screen loads by id (kind 23: the fanclub page's controller loads the fanclub). */
interface IdLoader {
    fun load(id: Long)
}

interface ControllerHost {
    fun getController(): IdLoader?
}

/** A paged loader that starts from an id (kind 27; cursor null: the first page). */
interface IdPageLoader {
    fun load(id: Long, cursor: Any?)
}

interface LoaderHost {
    val loader: IdPageLoader
}

/** Kind 24: the footprint list's model; [pending] holds the visit time waiting to be marked viewed. */
interface FootprintViewModel {
    val footprintRepository: FootprintRepository
    var pending: Any?
}

/** Marks the footprints up to [viewedAt] viewed (kind 8: POST /v5/notice/footprints/viewed). */
suspend fun FootprintRepository.markViewed(viewedAt: Long): Result<Any?> {
    val answer = LiveApiCoroutine(this, viewedAt, 8).invoke()
    return if (answer is FailureResult) {
        Result.failure(answer.error as? Throwable ?: IllegalStateException("footprints viewed request failed"))
    } else {
        Result.success(answer)
    }
}

/** Whether the setting of an id is on, as the server has it (kind 28). */
interface StatusRepository {
    suspend fun fetchStatus(id: Long): Boolean
}

/** A setting screen's state: its title and message, whether it is loading and whether the setting is off. */
data class SettingUiState(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val isLoading: Boolean,
    @JvmField val isDisabled: Boolean,
) {
    companion object {
        /**
         * The copy with defaults: each field whose bit in [mask] is set keeps [state]'s value, the others
         * take the given one.
         */
        @JvmStatic
        fun copyWith(state: SettingUiState, title: String?, message: String?, isLoading: Boolean, isDisabled: Boolean, mask: Int) =
            SettingUiState(
                if (mask and 1 != 0) state.title else title,
                if (mask and 2 != 0) state.message else message,
                if (mask and 4 != 0) state.isLoading else isLoading,
                if (mask and 8 != 0) state.isDisabled else isDisabled,
            )
    }
}

interface SettingViewModel {
    val statusRepository: StatusRepository
    val uiState: MutableStateFlow<SettingUiState>
}
