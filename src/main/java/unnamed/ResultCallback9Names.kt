package unnamed

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.LiveEnterErrorResponse
import tv.quasalia.service.data.User
import tv.quasalia.service.data.UserScheduledLoginBonusClaimResponse
import tv.quasalia.service.data.WebToken
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.android.SignupHomeActivity

/*
 * Names of ResultCallback9 (R8's merge of the app's API callbacks) and of the home archive tab's view model
 * (ArchiveViewModel) that stand in no file of the tree, written from their lines: each request's result kinds,
 * the answers' parsers on the repositories the kinds are handed, and the archive tab's list state.
 */

/** The scheduled login bonus claim's answer (kind 14): the claimed bonus, or the server's message. */
sealed interface ClaimResult

class ClaimSuccess(@JvmField val response: UserScheduledLoginBonusClaimResponse) : ClaimResult

class ClaimError(@JvmField val message: String) : ClaimResult

/** A contract request's failure with the server's message (kind 6); its success is DefaultInsets (bib's other case). */
typealias ResultWrapper22 = bib

class MessageError(@JvmField val message: String) : bib()

/** A user page's answer (kind 13): the user and the page read from one body, or the error. */
sealed interface PageResult

class PageSuccess(@JvmField val user: User, @JvmField val page: UserPage) : PageResult

class PageError(@JvmField val error: Throwable) : PageResult

/** The web token's answer (kind 18): the token, or why there is none. */
sealed interface WebTokenResult

class WebTokenSuccess(@JvmField val token: WebToken) : WebTokenResult

class FailureResult3(@JvmField val error: Throwable) : WebTokenResult

/** A comment object of the live entry's answer (its super comments and stamps), as LiveEnter keeps them. */
typealias LiveDisplayComment = JSONObject

/** The live entry's success (kind 23): the entry step's EnterResult. */
typealias LiveEnterSuccess = EnterResult

/** The live entry's refusal (kind 23's error): the HTTP status and the parsed error body, if any. */
class LiveEnterResult(@JvmField val statusCode: Int, @JvmField val response: LiveEnterErrorResponse?)

/** The live entry's error body parser, and its answer's comment lists. */
class LiveEnterParser {
    val adapter: JsonAdapter<LiveEnterErrorResponse> =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(LiveEnterErrorResponse::class.java)

    companion object {
        /**
         * The objects of [json]'s array [key] of the entered live [sessionId]'s comments, in order (GUESS: an object
         * that names another live_id/session is another session's and is left out; objects without one are kept).
         */
        @JvmStatic
        fun parseList(json: JSONObject, key: String, sessionId: Long): List<LiveDisplayComment> {
            val array = json.optJSONArray(key) ?: return ArrayList()
            val list = ArrayList<LiveDisplayComment>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val session = item.optLong("session_id", sessionId)
                if (session == sessionId) list.add(item)
            }
            return list
        }
    }
}

/** The skip card status (kind 7): SkipCardUsageState with the status, or NoResult. */
typealias SkipCardResult = StreamerRankState

/** No skip card status: the badge shows nothing clickable. */
class NoResult : StreamerRankState() {
    override fun getStatus(): Any? = null
}

/** A purchase verification the server accepted (kind 20), as the fan club and billing steps read it. */
typealias ObjectResult = tv.quasalia.service.iab2.FanclubVerifyResponse

/** The profile sheet's content task (kind 24 posts kind 1 once the event and team are updated). */
typealias ProfileTask = mb7

/** Runs [action] on the sheet's view (kind 24's postAction). */
fun LiveProfileDialogFragment.postAction(action: Runnable) = runWhenReady(action)

/** The sheet's ranking is about [userId] from now on (GUESS: kind 24 reloads it with the rank user it has). */
fun LiveProfileDialogFragment.loadProfile(userId: Long) {
    rankUserId = userId
}

/** The sign-up screen the SNS helper was made for (its owner). */
val SnsSignupHelper.activity: SignupHomeActivity get() = owner as SignupHomeActivity

/** Hands the login result to the sign-up screen (the helper's last step, as SnsSignupHelper does it). */
fun SignupHomeActivity.startActivity(intent: LoginResultIntent) = onLoginResult(intent)

/** What the archive request's failure means for the tab: a cancelled call (its request dropped) is ignorable. */
class ApiErrorDetail(@JvmField val ignorable: Boolean)

val ApiError.detail: ApiErrorDetail get() = ApiErrorDetail(request?.isCanceled() == true)

/** Resumes the continuation with [value] as its success (the callbacks' result kinds). */
fun CancellableContinuation<Any?>.resumeWith(value: Any?) = AppUtils.resumeWithValue(value, this)

private val userPageAdapter = lazy { MoshiAdapterProvider(26).invoke() as JsonAdapter<*> }
private val myPageAdapter = lazy { MoshiAdapterProvider(9).invoke() as JsonAdapter<*> }
private val smsInfoAdapter = lazy { MoshiAdapterProvider(21).invoke() as JsonAdapter<*> }
private val vliveModeAdapter = lazy { MoshiAdapterProvider(29).invoke() as JsonAdapter<*> }

/** The user page's parser (kind 13). */
val SessionRepository.adapter: Lazy<JsonAdapter<*>> get() = userPageAdapter

/** The my page's parser (kind 2), MoshiAdapterProvider kind 9 as the holder's own. */
val UserRepositoryHolder.adapter: Lazy<JsonAdapter<*>> get() = myPageAdapter

/** The SMS info's parser (kind 8), MoshiAdapterProvider kind 21 as the repository's own. */
val SmsRepository.adapter: Lazy<JsonAdapter<*>> get() = smsInfoAdapter

/** The V-Live mode answer's parser (kind 16), MoshiAdapterProvider's last kind. */
val VLiveModeRepository.rateLimiter: Lazy<JsonAdapter<*>> get() = vliveModeAdapter

/** A live archive request's answer parser (kind 12), the one the repository is made with. */
class LiveArchiveRepository(@JvmField val adapter: Lazy<JsonAdapter<*>>)

/** The home archive tab's pages: the archives (liveviews and series) and the concert tickets. */
enum class ArchiveTab { LIVEVIEW, CONCERT_TICKET }

/** The archive tab's selected page. */
class ListDataHolder : MutableLiveData<ArchiveTab>()

/** The home archive grid's item kinds (HomeOfficialGridView's and ArchiveViewModel's). */
enum class HomeOfficialViewData(private val layout: Int) : ListItem.ViewDataBase {
    LIVEVIEW_ITEM(R.layout.cell_home_official_details),
    OFFICIAL_TOP(R.layout.cell_official_series_top),
    OFFICIAL_ITEM(R.layout.cell_official_series_item),
    CONCERT_TICKET(R.layout.cell_concert_ticket_item);

    override val viewtype: Int
        get() = ordinal

    override val cellLayoutResId: Int
        get() = layout

    override val creator: Parcelable.Creator<*>?
        get() = null
}
