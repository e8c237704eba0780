package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import tv.quasalia.service.data.Comment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User

/**
 * The signed-in session: the access token (held encrypted, see TokenCipher), the user's id, name
 * and level. SessionManager2 stores it in the "session" preferences and keeps the current one in
 * [current].
 */
class AuthTokenStore {
    // Fields, as the Java screens read them (session.userId).
    @JvmField
    var accessToken: String? = null
    @JvmField
    var userId: Long = 0L
    @JvmField
    var userName: String = ""
    @JvmField
    var userLevel: Int = 0

    /** The plain access token, or null without one. */
    fun token(): String? = accessToken?.let { TokenCipher.instance.decrypt(it) }

    fun accessToken(): String? = token()

    /** The plain access token, as the hub reads it (UserSession.get(ctx)?.token). */
    val token: String? get() = token()

    /** The signed-in user as far as the session knows it: id, name and level. */
    val user: User get() = User(userId, userName, level = userLevel)

    /** The signed-in user, as the attribute re-entry check reads it (Session.from(ctx)?.currentUser). */
    val currentUser: User get() = user

    /** The signed-in user's id under the name of the app's other session class (ApiSession). */
    val id: Long get() = userId

    /** The signed-in user's id, as binding adapters read it. */
    val currentUserId: Long get() = userId

    /** The signed-in user's id as the host of the live they broadcast (the thanks screen's profile sheet, ScreenEventCollector kind 17). */
    val liveId: Long get() = userId

    /** Told the user id each time a session is saved. */
    class UserIdObserver {
        @Volatile
        var userId: Long = 0L
            private set

        fun onUserId(userId: Long) {
            this.userId = userId
        }
    }

    companion object {
        @JvmField
        @Volatile
        var current: AuthTokenStore? = null

        /** The one session store; the code reaches it under each of these names. */
        @JvmField
        val sessionManager = SessionManager2()

        @JvmField
        val INSTANCE = sessionManager

        @JvmField
        val tokenStore = sessionManager

        @JvmField
        val loader = sessionManager

        @JvmField
        val userIdObserver = UserIdObserver()

        /** The session store under the name UserSession's callers read (UserSession.instance). */
        @JvmField
        val instance = sessionManager

        /** The session store under the name the hub's resumed sign-up reads (ProfileNavigationAction). */
        @JvmField
        val manager = sessionManager

        // The login answer's unread notice count and its test-parameter groups (event name to
        // group), kept for this process.
        private var unreadNoticeCount = 0
        private var testParameters: Map<String, String> = emptyMap()

        @JvmStatic
        fun setNotificationCount(count: Int) {
            unreadNoticeCount = count
        }

        @JvmStatic
        fun getUnreadNoticeCount(): Int = unreadNoticeCount

        @JvmStatic
        fun setTestParameters(parameters: Map<String, String>) {
            testParameters = parameters
        }

        @JvmField
        val restoreLock = Mutex()

        @JvmField
        var restoreJob: Deferred<Boolean>? = null

        @JvmField
        val restoreScope = CoroutineScope(SupervisorJob())

        /**
         * Copies a sign-up, log-in or restored session from the server's JSON: "access_token"
         * (encrypted here), "user_id", the name under "name" or "user_name", and "level" when
         * present.
         */
        @JvmStatic
        fun updateFrom(store: AuthTokenStore, json: JSONObject) {
            json.optString("access_token").takeIf { it.isNotEmpty() }?.let { token ->
                store.accessToken = TokenCipher.instance.encrypt(token) ?: token
            }
            store.userId = json.optLong("user_id", store.userId)
            val name = json.optString("name").ifEmpty { json.optString("user_name") }
            if (name.isNotEmpty()) {
                store.userName = name
            }
            if (json.has("level")) {
                store.userLevel = json.optInt("level", store.userLevel)
            }
        }

        @JvmStatic
        fun get(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        @JvmStatic
        fun load(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        @JvmStatic
        fun current(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        @JvmStatic
        fun from(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        @JvmStatic
        fun fromContext(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        @JvmStatic
        fun getCurrent(context: Context?): AuthTokenStore? = sessionManager.loadSession(context)

        /** The stored session; callers that ask for it by this name are on signed-in screens. */
        @JvmStatic
        fun getInstance(context: Context?): AuthTokenStore = sessionManager.loadSession(context)!!

        @JvmStatic
        fun isLoggedIn(context: Context?): Boolean = sessionManager.loadSession(context) != null

        /** Records the level the server reported (a live's level-up message); it only rises. */
        @JvmStatic
        fun updateLevel(context: Context, level: Int): Boolean = sessionManager.updateLoginLevel(context, level)

        @JvmStatic
        fun isLoggedInUser(context: Context?, userId: Long?): Boolean = sessionManager.isCurrentUser(context, userId)

        /** Whether the user is the signed-in one (RecordListActivity: only one's own records can be deleted). */
        @JvmStatic
        fun isCurrentUser(context: Context?, user: User?): Boolean = user != null && isLoggedInUser(context, user.id)

        /** Whether the signed-in user posted the movie (MovieCommentActivity's comment menu). */
        @JvmStatic
        fun isMyMovie(context: Context?, movie: Movie?): Boolean = movie != null && isLoggedInUser(context, movie.userId)

        /** Whether the signed-in user wrote the comment. */
        @JvmStatic
        fun isMyComment(context: Context?, comment: Comment): Boolean = isLoggedInUser(context, comment.userId)
    }
}
