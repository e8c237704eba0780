package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.installreferrer.InstallReferrerData

/** The group chat screen's state as the list's scroll reads it (follow the latest message, or show the next latest one) and as the message list draws it. */
data class GroupChatUiState(
    val shouldTrackLatestMessage: Boolean,
    val shouldShowLatestNextMessage: Boolean,
    /** The message list (GroupchatMessageComposables): a new value jumps the list to the latest message. */
    val latestMessageId: String? = null,
    val shouldScrollToBottom: Boolean? = null,
    val shouldRefresh: Boolean? = null,
    val isEmpty: Boolean = false,
    val hasError: Boolean = false,
    val myUserId: Long = 0L,
    val groupName: String = "",
    /** The group chat room (GroupchatComposables): the chat's owner, whether the viewer is it, a send under way, a mute, whether the viewer may post, and a new [refreshKey] asks the room's list to load again. */
    val ownerId: Long = 0L,
    val isOwner: Boolean = false,
    val isSending: Boolean = false,
    val isMuted: Boolean = false,
    val canPost: Boolean = true,
    val refreshKey: Int? = null,
    /** GroupchatSendCoroutine's loads: the chat's info or members failed, and whether the viewer manages the chat (MANAGER). */
    val isChannelInfoError: Boolean = false,
    val isUserInfoError: Boolean = false,
    val hasUserPermission: Boolean = false,
    /** The newest messages are in the list (GroupchatMessageCollector queues a pushed message only then). */
    @JvmField val isLatestVisible: Boolean = true,
    /** A pushed message asks the list for its next page (RefreshMode.NEXT). */
    val refreshMode: RefreshMode? = null,
) {
    companion object {
        /**
         * The compiled copy with defaults (GroupchatMessageCollector, GroupchatTopicsLambda): mask bit 9 clear sets
         * [refreshMode]; bit 12 clear (the send job's end) clears [isSending] (GUESS: no file names the thirteenth
         * field); the other arguments are the masked defaults and keep the state's values.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(state: GroupChatUiState, a: Boolean, b: Any?, c: Boolean, refreshMode: RefreshMode?, d: Boolean, e: Boolean, f: Boolean, mask: Int): GroupChatUiState {
            var next = state
            if (mask and 512 == 0) next = next.copy(refreshMode = refreshMode)
            if (mask and 4096 == 0) next = next.copy(isSending = false)
            return next
        }
    }

    /** The room's header title: the chat's name. */
    val title: String get() = groupName

    /** The viewer's user id. */
    val userId: Long get() = myUserId
}

/** A JSON request's outcome (fetchGameRoom, CoroutineTask2's game room fetch): its answer, or what failed. */
sealed class FetchResult {
    class Success(@JvmField val value: JSONObject) : FetchResult() {
        val json: JSONObject get() = value
    }

    class Failure(@JvmField val error: Throwable) : FetchResult()
}

/** The rewarded-ads target info's store: its JSON form in the app's preferences, and the serializer of that form. */
class TargetUserInfoStore(context: Context) {
    @JvmField
    val preferences = Preferences(context)
    val jsonSerializer: JsonAdapter<AdjustRewardedAdsTargetUserInfo> by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AdjustRewardedAdsTargetUserInfo::class.java)
    }

    /** AppPreferences' adjust_rewarded_ads_target_user_info, read and written through its own holder. */
    class Preferences(private val context: Context) {
        var adjustRewardedAdsTargetUserInfoJson: String?
            get() {
                val prefs = AppPreferences.getInstance(context)
                return prefs.adjustRewardedAdsTargetUserInfo.getValue(prefs, AppPreferences.PROPERTIES[72]) as String?
            }
            set(value) {
                val prefs = AppPreferences.getInstance(context)
                prefs.adjustRewardedAdsTargetUserInfo.setValue(prefs, AppPreferences.PROPERTIES[72], value)
            }
    }
}

/** The install referrer from Google Play's referrer service, read on [coroutineDispatcher]. */
class InstallReferrerDataSource(private val context: Context) {
    @JvmField
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The referrer URL that Play reports for this install; null when the service is missing or answers an error. */
    suspend fun getData(): InstallReferrerData? {
        val client = InstallReferrerClient.newBuilder(context).build()
        return try {
            suspendCancellableCoroutine { continuation ->
                val connector = object : ReferrerConnector {
                    override val client = client
                }
                client.startConnection(ReferrerConnectionListener(connector, continuation, 8))
            }
        } finally {
            client.endConnection()
        }
    }
}

/*
 * CoroutineTask2's game room fetch (its kind 3) reads the same repository and answer under other names: the
 * repository is LiveGameRepository, its mutex, adapter and gameRoom are fetchGameRoom's parsedGameRoomMutex,
 * gameRoomAdapter and parsedGameRoom, and the answer is FetchResult.
 */
typealias GameRoomRepository = LiveGameRepository

typealias JsonFetchResult = FetchResult

typealias JsonFetchSuccess = FetchResult.Success

typealias JsonFetchFailure = FetchResult.Failure

val LiveGameRepository.mutex: kotlinx.coroutines.sync.Mutex get() = parsedGameRoomMutex

val LiveGameRepository.adapter: Lazy<JsonAdapter<tv.quasalia.service.data.livegame.GameRoom>> get() = gameRoomAdapter

var LiveGameRepository.gameRoom: tv.quasalia.service.data.livegame.GameRoom?
    get() = parsedGameRoom
    set(value) {
        parsedGameRoom = value
    }

/** CoroutineTask2's kind 2, the group chat image upload, runs on the uploader of GroupchatImageUploadWorker (ContractRepository kind 2). */
typealias GroupChatRepository = ContractRepository
