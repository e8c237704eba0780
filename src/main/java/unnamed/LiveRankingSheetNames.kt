package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User

/**
 * Names of the event ranking sheet (LiveProfileDialogFragment2) that no file holds. Its arguments
 * are PlayerSessionState's bundle form: "host" in animators, "live_session_id" in duration, "event"
 * in interpolator, "target_user" in listener, "playerId" in proxyListener, "is_liver_broadcasting"
 * in started; the sheet reads them under the bundle's names.
 */
val PlayerSessionState.listeners: User get() = animators as User

var PlayerSessionState.event: LiveEvent?
    get() = interpolator as LiveEvent?
    set(value) { interpolator = value }

var PlayerSessionState.targetUser: RankingUser?
    get() = listener as RankingUser?
    set(value) { listener = value }

val PlayerSessionState.playerId: String get() = proxyListener as String

val PlayerSessionState.liveSessionId: Long get() = duration

val PlayerSessionState.isLiverBroadcasting: Boolean get() = started

/** The activity's view model provider (a null factory takes the activity's default). */
fun viewModelProviderOf(activity: FragmentActivity, factory: ViewModelProvider.Factory?): ViewModelProvider =
    AppUtils.viewModelProvider(activity, factory)

/** The lifecycle owner a context stands for (the activity or what it wraps). */
fun findLifecycleOwner(context: Context): LifecycleOwner? = context.findLifecycleOwner()

/**
 * Activity-scoped: the ranking sheet that is open on the activity (set in its onCreate, cleared
 * when its view goes), so the activity side reaches the sheet's arguments.
 */
class ProfileHostViewModel : ViewModel() {
    @JvmField
    var fragment: LiveProfileDialogFragment2? = null

    /** The user whose ranking place the sheet last fetched (-1 before any). */
    @JvmField
    var fetchedUserId: Long = -1L
}

/** The event load's result: LiveEventHolder(event) or ErrorEventHolder(error). */
typealias ProfileResult = LiveEventBase

class ErrorEventHolder(@JvmField val error: Throwable?) : LiveEventBase()

/**
 * Loads the event of the ranking sheet open on this activity (GET /v3/live/event/{id}, the id of
 * the sheet's "event" argument): the fresh event, or the error the request ended with.
 */
suspend fun FragmentActivity.getPlayerEvent(): ProfileResult {
    val sheet = viewModelProviderOf(this, null).get(ProfileHostViewModel::class.java).fragment
        ?: return ErrorEventHolder(IllegalStateException("no ranking sheet on this activity"))
    val current = sheet.sheetArguments?.event ?: return ErrorEventHolder(IllegalStateException("no event"))
    val url = ApiClient2.newApiUrlBuilder("/v3/live/event/" + current.id).build()
    val client = ApiClient2(this)
    // The answer's "event" resumes the load (LiveEventCallback2: an answer without one is an error without a cause).
    return suspendCancellableCoroutine { continuation ->
        client.execute(url, LiveEventCallback2(sheet, sheet.resolveTargetUserId(true), continuation))
        continuation.invokeOnCancellation { client.cancelCall() }
    }
}

/**
 * The profile sheet of [targetUserId] in [liveHostUserId]'s room: opened from a viewer's ranking
 * it offers the ranking actions only, from the broadcaster's all of them.
 */
fun LiveProfileDialog.Companion.newInstance(liveHostUserId: Long, targetUserId: Long, role: ViewerRole, fromViewer: Boolean): LiveProfileDialog =
    LiveProfileDialogArgs.newDialog(liveHostUserId, targetUserId, role, if (fromViewer) ProfileRole.ONLY_RANK else ProfileRole.SHOW_ALL)

/** The sheet's arguments once onCreate has read them, else null. */
val LiveProfileDialogFragment2.sheetArguments: PlayerSessionState?
    get() = try { arguments } catch (e: UninitializedPropertyAccessException) { null }

/**
 * The user whose ranking place the sheet shows: the "target_user" argument's user, else (with
 * [orSelf]) the signed-in user, else -1.
 */
fun LiveProfileDialogFragment2.resolveTargetUserId(orSelf: Boolean): Long =
    sheetArguments?.targetUser?.id
        ?: if (orSelf) LiveTimeInfo.from(context)?.userId ?: -1L else -1L

/** The profile request answered for [userId]: the activity's host model keeps it. */
fun LiveProfileDialogFragment2.onTargetUserFetched(userId: Long) {
    activity?.let { viewModelProviderOf(it, null).get(ProfileHostViewModel::class.java).fetchedUserId = userId }
}

/** No ranking place for [userId] in the event: the sheet shows the ranking without the user's row. */
fun LiveProfileDialogFragment2.showProfileFallback(userId: Long) {
    val arguments = sheetArguments ?: return
    if (arguments.targetUser?.id == userId) arguments.targetUser = null
}

/** Runs [action] with the sheet's activity while the sheet is attached to one. */
fun LiveProfileDialogFragment2.deferAction(action: ActivityDeferredAction) {
    withActivity { activity -> action.attachFragment(activity) }
}

/**
 * The sheet header's buttons: 0, the own-place button, opens the profile of the user whose place
 * the sheet shows; 1 closes the sheet.
 */
class RankingSheetClickListener(private val fragment: LiveProfileDialogFragment2, private val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> fragment.showProfileDialog(fragment.resolveTargetUserId(true))
            else -> fragment.dismiss()
        }
    }
}

/**
 * The ranking sheet's pages (EventPagerAdapter kind 1): the event's user ranking and its tier
 * ranking. A plain event shows the first alone, a team event the second alone, other kinds both.
 */
enum class RankingTab(@JvmField val titleRes: Int) {
    EventRanking(tv.quasalia.android.R.string.event_details_tab_ranking),
    TeamRanking(tv.quasalia.android.R.string.event_details_tab_tiered_ranking),
}
