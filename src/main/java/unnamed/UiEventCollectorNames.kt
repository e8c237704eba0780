package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.android.mypage.MyPageFavMovieFragment
import tv.quasalia.android.mypage.MyPageGemAndSkipCardFragment
import tv.quasalia.android.mypage.MyPagePostMovieFragment
import tv.quasalia.android.mypage.MyPageProfileFragment
import tv.quasalia.android.MirroringBroadcastActivity
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import android.content.DialogInterface
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import org.json.JSONObject
import okhttp3.FormBody
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.util.finishLoading
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showNetworkErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.util.startLoading
import tv.quasalia.widget.ProfileEditView

// Names UiEventCollector's kinds use that are in no file of the tree (kinds 6 and 23 reach the tree's
// NoticeListFragment and ServerMediaViewModel; the other kinds' screens are written here as plainly as
// their callers show them).

/** A flow collector launched by a screen: its suspend block, in the compiled (scope, continuation) form. */
open class ScreenCollector(block: suspend (CoroutineScope) -> Unit) :
    TwoArgFunction by (block as Any as TwoArgFunction)

/** Kind 3: a zoomable view's state (its zoom) and the controller that applies it to the view's transform. */
class ViewportState(@JvmField val zoom: Float)

class ViewportTransformValue(@JvmField val zoom: Float) {
    fun withZoom(zoom: Float) = ViewportTransformValue(zoom)
}

class ViewportTransform(private var value: ViewportTransformValue) {
    fun current() = value

    fun update(value: ViewportTransformValue) {
        this.value = value
    }
}

class ViewportController {
    @JvmField var transform: ViewportTransform? = null
}

/** Kind 4: the archive screen's two state flows (1 and 2), each collected into the screen. */
typealias ArchiveStateScreen = StateFlowScreen

class ArchiveStateCollector(screen: ArchiveStateScreen, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(screen, kind) })

/** Kind 5: the live room's viewer list sheet (its state: the room and whether the viewer owns it). */
open class ViewerListDialog : DialogFragment() {
    @JvmField val uiState = MutableStateFlow<ViewerListState?>(null)
}

/** Kind 8: what a picker holds picked. */
class SelectionHolder(@JvmField var selection: Any?)

/** Kind 9: the live profile sheet's two state flows (0 and 1). */
class LiveProfileDialogCollector(dialog: LiveProfileDialog, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(dialog, kind) })

/** A screen whose numbered state flows its collectors collect back into it. */
interface StateFlowScreen {
    fun stateFlow(kind: Int): Flow<Any?>

    fun onState(kind: Int, value: Any?)
}

/** Collects [screen]'s state flow [kind] back into it. */
private suspend fun collectStates(screen: Any, kind: Int) {
    val states = screen as StateFlowScreen
    states.stateFlow(kind).collect { states.onState(kind, it) }
}

/** Kind 11: the mirroring broadcast's state flow (1). */
class MirroringBroadcastCollector(activity: MirroringBroadcastActivity, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(activity, kind) })

/** Kind 13: MyPage's favourite movies into the fragment's grid (as the fragment collects them). */
class FavMovieCollector(fragment: MyPageFavMovieFragment, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({
        myPageViewModel(fragment).favoriteState.collect { fragment.binding.movieGrid.viewState = it }
    })

/** MyPage's view model, shared with the parent fragment (the store the MyPage sections use). */
private fun myPageViewModel(fragment: Fragment): MyPageViewModel =
    ViewModelProvider(fragment.requireParentFragment(), ViewModelProvider.NewInstanceFactory())[MyPageViewModel::class.java]

/** Kind 14: the gem and skip card section's loading (0) and errors (1), as MyPageGemCardCollector collects them. */
class GemAndSkipCardCollector(fragment: MyPageGemAndSkipCardFragment, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({
        val viewModel = ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory())[SuperfanRankViewModel::class.java]
        if (kind == 0) {
            // While loading, the section's view is dimmed and takes no taps.
            viewModel.loadingFlow.collect { if (it == true) fragment.view?.startLoading() else fragment.view?.finishLoading() }
        } else {
            viewModel.errorLiveData.collect { fragment.context?.showNetworkErrorToast(it) }
        }
    })

/** Kind 15: MyPage's posted movies into the fragment's screen. */
class PostMovieCollector(fragment: MyPagePostMovieFragment, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(fragment, kind) })

/** Kind 16: MyPage's profile into the fragment's screen. */
class ProfileFragmentCollector(fragment: MyPageProfileFragment, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(fragment, kind) })

/** Kind 17: a fragment whose two state flows (0 and 1) are collected back into it. */
abstract class StateObservingFragment : Fragment(), StateFlowScreen

class StateObservingCollector(fragment: StateObservingFragment, continuation: Continuation<*>?, kind: Int) :
    ScreenCollector({ collectStates(fragment, kind) })

/** Kind 18: a task runner finished once its work is done; the handle it held is then released. */
class TaskRunner {
    @Volatile @JvmField var finished = false

    companion object {
        @JvmStatic
        fun finish(runner: TaskRunner) {
            runner.finished = true
        }
    }
}

interface ReleasableHandle {
    fun release()
}

/** Kind 20: an owner of a queue of pending items; the item is queued. */
interface QueuedItem

open class MessageQueueOwner {
    @JvmField val queue = ConcurrentLinkedQueue<QueuedItem>()
}

/** Kind 24: a reward video loader's state and availability, reported to the screen that asked. */
enum class RewardVideoState { NOT_LOADED, LOADING, LOADED }

open class RewardVideoLoader {
    @JvmField @Volatile var state: RewardVideoState = RewardVideoState.NOT_LOADED

    fun isAvailable(): Boolean = state == RewardVideoState.LOADED
}

interface RewardAvailabilityListener {
    fun onAvailabilityChecked(available: Boolean)
}

/** Kinds 26 and 27: the coin reward screen's model; a granted reward and a received free coin are sent on. */
class EventQueue<T> {
    @JvmField val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)

    fun send(value: T) {
        flow.tryEmit(value)
    }
}

class CoinRewardViewModel : ViewModel() {
    @JvmField val rewardEvents = EventQueue<Any?>()
    @JvmField val freeCoinEvents = EventQueue<Any?>()
}

class RewardGrantedEvent(@JvmField val reward: Any?)

class FreeCoinResult(@JvmField val receivedFreeCoin: Any?)

class FreeCoinReceivedEvent(@JvmField val result: FreeCoinResult)

/** Kind 28: a bottom sheet's position; its callback runs once the sheet is hidden. */
enum class BottomSheetPosition { Expanded, Hidden }

open class BottomSheetHost {
    @JvmField val sheetState = MutableLiveData(BottomSheetPosition.Hidden)
}

/** Kind 25: runs a block on the scope's dispatcher and waits for its result there. */
class CompletingBlock(
    private val deferred: CompletableDeferred<Any?>,
    block: TwoArgFunction,
    continuation: Continuation<*>?,
    kind: Int,
) : ScreenCollector({ scope ->
    try {
        deferred.complete((block as Any as suspend (CoroutineScope) -> Any?).invoke(scope))
    } catch (e: Throwable) {
        deferred.completeExceptionally(e)
    }
})

class AwaitBlock(deferred: CompletableDeferred<Any?>, continuation: Continuation<*>?, kind: Int) :
    TwoArgFunction by (awaiting(deferred) as Any as TwoArgFunction)

private fun awaiting(deferred: CompletableDeferred<Any?>): suspend (CoroutineScope) -> Any? = { deferred.await() }

/** The last kind: a picker's model whose picks clear after [clearDelayMillis]. */
data class SelectionUiState(
    @JvmField val focused: Any?,
    @JvmField val selectedIds: Set<Any?>,
    @JvmField val items: List<Any?>,
    @JvmField val loading: Boolean,
    @JvmField val error: Boolean,
    @JvmField val editing: Boolean,
    @JvmField val selecting: Boolean,
) {
    companion object {
        /** The data class's copy with defaults: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copyDefault(
            state: SelectionUiState, focused: Any?, selectedIds: Set<Any?>, items: List<Any?>,
            loading: Boolean, error: Boolean, editing: Boolean, selecting: Boolean, mask: Int,
        ) = SelectionUiState(
            if (mask and 1 != 0) state.focused else focused,
            if (mask and 2 != 0) state.selectedIds else selectedIds,
            if (mask and 4 != 0) state.items else items,
            if (mask and 8 != 0) state.loading else loading,
            if (mask and 16 != 0) state.error else error,
            if (mask and 32 != 0) state.editing else editing,
            if (mask and 64 != 0) state.selecting else selecting,
        )
    }
}

open class TimedSelectionViewModel(@JvmField val clearDelayMillis: Long) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(SelectionUiState(null, emptySet(), emptyList(), false, false, false, false))
}

/** Clears the picks once the model's delay has passed. */
class SelectionTimeoutTask(viewModel: TimedSelectionViewModel, continuation: Continuation<*>?) :
    ScreenCollector({
        delay(viewModel.clearDelayMillis)
        viewModel.uiState.value = viewModel.uiState.value.copy(selectedIds = emptySet(), selecting = false)
    })

/**
 * Kind 23: a movie's visibility by its setting's code (11 public, 10 fans only, 9 fan club only). The
 * app's levels (MovieVisibility) have no fans-only level, so that code shows as public (as the built
 * loader's lookup by code falls back to PUBLIC).
 */
object VisibilityLevel {
    @JvmField val PUBLIC = MovieVisibility.PUBLIC
    @JvmField val FAN = MovieVisibility.PUBLIC
    @JvmField val FANCLUB = MovieVisibility.FANCLUB
}

/** Kind 22: a sheet that opens a link, or shows why it can't. */
open class LinkActionDialog : DialogFragment()

/** Kind 21: the profile edit screen's events. */
sealed class ProfileEditEvent

object ProfileSavedEvent : ProfileEditEvent()

object ProfileSaveFailedEvent : ProfileEditEvent()

/** Asks to link a Twitter account. */
object TwitterLinkEvent : ProfileEditEvent()

/** Asks which image to change (the header or the icon). */
object ImageSourceEvent : ProfileEditEvent()

class FacebookNameEvent(@JvmField val state: FacebookNameState) : ProfileEditEvent()

class PinnedMovieEvent(@JvmField val movie: Movie?) : ProfileEditEvent()

/** Whether the profile shows the linked Facebook account's name. */
sealed class FacebookNameState

object FacebookNameShown : FacebookNameState()

object FacebookNameHidden : FacebookNameState()

object FacebookNameUnavailable : FacebookNameState()

/** The profile edit screen's model: whether its Facebook name is shown; its SNS accounts are ProfileSnsModel's. */
class ProfileEditViewModel(handle: SavedStateHandle) : ProfileSnsModel(handle) {
    @JvmField val facebookName = MutableStateFlow<FacebookNameState>(FacebookNameUnavailable)

    fun hideFacebookName() {
        facebookName.value = FacebookNameHidden
    }

    fun showFacebookName() {
        facebookName.value = FacebookNameShown
    }
}

typealias ValuePair<A, B> = Pair<A, B>

typealias ActionReference = Function0<*>

/** A dialog button that runs its action (none: it only closes the dialog). */
class ActionClickHandler(private val action: ActionReference?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action?.invoke()
    }
}

/** The image source choice: the header image (0) or the icon (1), picked as the view's own taps pick them. */
class ImageSourceClickHandler(private val activity: ProfileEditActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val listener = (activity.findViewById<android.view.View>(R.id.profile_edit_view) as ProfileEditView).profileEditListener ?: return
        if (which == 0) listener.onHeaderImageClick() else listener.onIconImageClick()
    }
}

/** Links the authorized Twitter account on the server (its connect request, as the account screen sends it). */
class TwitterAuthCallback(private val activity: ProfileEditActivity, kind: Int) : Callback<TwitterSession>() {
    override fun success(result: Result<TwitterSession>) {
        val token = result.data.authToken
        ApiClient2(activity).post(
            ApiClient2.buildApiUrl("/v2/users/oauth/twitter/connect"),
            FormBody.Builder().addQueryParam("access_token", token.token).addQueryParam("secret", token.secret).build(),
            object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    activity.showSuccessToast(R.string.updated)
                }

                override fun onError(error: ApiError) {
                    activity.showErrorToast(R.string.network_failed)
                }
            },
        )
    }

    override fun failure(e: TwitterException?) {
        activity.showErrorToast(e?.message ?: "error")
    }
}

/** The pinned movie's change counts as an edit: the profile reloads when editing completes (kind 21). */
var ProfileEditView.changed: Boolean
    get() = getTag(R.id.profile_edit_view) == true
    set(value) = setTag(R.id.profile_edit_view, value)

fun ProfileEditView.markChanged(field: ProfileField) {
    changed = true
}
