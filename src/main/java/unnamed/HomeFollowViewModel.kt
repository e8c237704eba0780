package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.FollowUser
import tv.quasalia.service.data.StringSource
import tv.quasalia.service.data.User
import tv.quasalia.util.mapEachObjectIndexed

/**
 * The follow screen's state (HomeFollowActivity). No file of the tree holds this view model (its
 * repository and factory, LambdaDispatcher kind 21's HomeFollowViewModelFactory, are missing too);
 * this is its plainest working form from the activity's reads, on the app's own client:
 * - load() (LiveRoomCoroutine kind 10, GUESS): the users to follow are the recommended users
 *   (GET /v4/users/recommend, the search screen's list), handed to the screen as FollowUsersLoaded;
 * - followingIds: which listed users are checked (bindFollowUsers checks them all);
 * refreshing/isLoading/showFollow/showLoading/notificationEnabled are the screen's flags.
 */
class HomeFollowViewModel : ViewModel() {
    val notificationEnabled = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData(false)
    val showFollow = MutableLiveData(false)
    val showLoading = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    @JvmField
    var followUsers: List<FollowUser> = emptyList()

    @JvmField
    var followingIds: LinkedHashMap<Long, Boolean> = LinkedHashMap()

    private val events = MutableSharedFlow<FollowEvent>(extraBufferCapacity = 8)
    val uiEvent: Flow<FollowEvent> = events

    /** A request to load the screen again; nothing in the tree sends one yet. */
    val refreshEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun load() {
        val answer = suspendCancellableCoroutine { continuation ->
            ApiRequest(App.instance).getRecommendUsers(object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) = continuation.resumeWith(Result.success(result))
                override fun onError(error: ApiError) = continuation.resumeWith(Result.success(null))
            })
        }
        refreshing.value = false
        if (answer == null) {
            events.emit(ShowError(StringSource.Resource(R.string.common_error_message)))
            return
        }
        events.emit(FollowUsersLoaded(recommendedFollowUsers(answer)))
    }
}

/**
 * What the follow screen shows once (FunctionReferenceAdapter kind 1 is its handler: the app's settings page,
 * a success or an error toast with the message's text). FollowUsersLoaded, the loaded users, is this tree's own
 * (the load's way to the screen, LiveRoomCoroutine kind 10, is in no file).
 */
sealed class FollowEvent

object OpenAppSettings : FollowEvent()

class ShowSuccess(@JvmField val message: StringSource) : FollowEvent()

class ShowError(@JvmField val message: StringSource) : FollowEvent()

class FollowUsersLoaded(val users: List<FollowUser>) : FollowEvent()

/**
 * The follow screen's second view model (HomeFollowActivity.followStateViewModel): the activity
 * declares it and reads nothing of it yet, and no file of the tree holds its members.
 */
class FollowStateViewModel : ViewModel()

/** A follow-suggestion answer's users ("users": [{"user": {..., "is_streaming"}}]), as the follow screens show them. */
fun recommendedFollowUsers(answer: JSONObject): List<FollowUser> =
    answer.optJSONArray("users").mapEachObjectIndexed { _, entry -> entry.optJSONObject("user") }.filterNotNull().map {
        val user = User(it)
        FollowUser(user.id, user.name, user.profileImagePath, it.optBoolean("is_streaming"))
    }
