package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.android.UserFollowersActivity
import tv.quasalia.android.userpage.UserPageFollowersFragment
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.widget.user.RankingUserGridView
import kotlin.coroutines.resume

/*
 * Names the user page's sections (tv.quasalia.android.userpage.UserPage*Fragment) and their view model
 * (UserPageViewModel) use, written from their callers (in no file of the tree).
 */

/** The sections' lazy view model (their LazyViewModelProvider2, left out: its other kinds are other screens'): androidx's ViewModelLazy. */
typealias UserPageViewModelLazy = Lazy<Any?>

/**
 * ClickDispatcher3's kind 1 (ClickDispatcher3 stays left out: its other kinds need other screens' left-out parts): the
 * followers section's link opens the user's whole follower list, not only superfans; nothing before the user is loaded.
 */
@Suppress("UNUSED_PARAMETER")
class UserPageFollowersClick(private val fragment: UserPageFollowersFragment, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.context ?: return
        val user = (fragment.viewModel.value as UserPageViewModel).user ?: return
        fragment.startActivity(Intent(context, UserFollowersActivity::class.java).putExtra("user", user).putExtra("isOnlySuperfans", false))
    }
}

/** The followers section's grid (UserPageFollowersFragment: `followersInclude.listView`). */
val RankingUserBinding.listView: RankingUserGridView
    get() = userGrid

/** The followers section's link to the whole list (`followersInclude.actionButton`): name_view, as the my page's moreButton. */
val RankingUserBinding.actionButton: TextView
    get() = nameView

/** The sections' view model producers (activityViewModels): the first commit's ActivityViewModelProducer (0 store, 1 extras, 2 factory). */
typealias FollowersViewModelProducer = ActivityViewModelProducer

/** UserPageViewModel's user repository (nothing calls its members). */
class UserRepository

/** UserPageViewModel's account repository (nothing calls its members). */
class AccountRepository

/** UserPageViewModel's account observer (nothing calls its members). */
class AccountStateObserver(@Suppress("UNUSED_PARAMETER") accountRepository: AccountRepository)

/** The boxed booleans UserPageViewModel.progressBarVisible maps to. */
object ConstantData {
    val TRUE: Boolean = true
    val FALSE: Boolean = false
}

/** The user page's requests. */
class UserPageRepository {
    /**
     * Records the visit to [userId]'s page (UserPageViewModel.recordFootprint): POST /v5/notice/footprint?user_id=, the
     * first commit's footprint request (LiveApiCoroutine kind 9). A failed request throws.
     */
    suspend fun requestArchive(userId: Long): Any? = suspendCancellableCoroutine { continuation ->
        val url = ApiClient2.newApiUrlBuilder("/v5/notice/footprint").addQueryParameter("user_id", userId.toString()).build()
        ApiClient2(App.instance).post(url, null, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = continuation.resume(result)

            override fun onError(error: ApiError) = continuation.resumeWith(Result.failure(Exception(error.toString())))
        })
    }
}

/**
 * Loads [userId]'s page into the view model (the page's own request is in no file of the tree): the profile (GET
 * /v4/user/{id}/profile) gives the user, their fan count and follow/fan/block state, their followers (GET /v3/user/{id}/follower) the followers
 * section's users. Each profile request's end goes to userLoad (the page's UserFlowCollector); a failed request sets isRequestError.
 */
fun UserPageViewModel.load(context: Context, userId: Long) {
    this.userId = userId
    val client = ApiClient2(context)
    client.getUserProfile(userId, object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) {
            val profile = result as JSONObject
            // The page's user is stored by its load collector (UserFlowCollector).
            val user = User(profile)
            userLoad.tryEmit(LoadSuccess(user))
            client.execute(PathBuilder.apiUrl(userId, "/v3/user/", "/follower"), object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    val followers = (result as JSONObject).optJSONArray("users").mapEachObjectIndexed { _, it -> RankingUser.fromJson(it, 0) }
                    userPageState.value = UserPage(userId = userId, userName = profile.optString("user_name"),
                        fanCount = profile.optInt("fan_count"), followers = followers,
                        isBlocking = user.isBlocking, isFan = user.isFan, isFollow = user.isFollow)
                }

                override fun onError(error: ApiError) {
                    isRequestError.value = true
                }
            })
        }

        override fun onError(error: ApiError) {
            isRequestError.value = true
            userLoad.tryEmit(LoadFailure(error))
        }
    })
}
