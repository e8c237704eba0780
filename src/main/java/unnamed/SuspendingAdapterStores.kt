package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.WeakHashMap
import okhttp3.HttpUrl
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.FollowUsers
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites

/**
 * The counted read every [SuspendingAdapter] kind answers: up to `limit` entries from `id` on, or
 * the entry of `id` when no limit is given.
 */
interface CountedFetcher {
    suspend fun fetchByIdAndCount(id: Long?, limit: Int?): Result<Any?>
}

/**
 * One of the stores a [SuspendingAdapter] kind selects: entries kept by id, each with a name and a
 * time, read by id, name or time. Reads and writes are synchronized, since the adapter reaches a
 * store from IO threads. A closed store holds nothing and refuses further reads.
 */
open class RecordStore(@JvmField val name: String) {
    class Entry(@JvmField val id: Long, @JvmField val name: String, @JvmField val time: Long, @JvmField val value: Any?)

    private val entries = sortedMapOf<Long, Entry>()
    private var closed = false

    @Synchronized
    private fun all(): List<Entry> {
        check(!closed) { "store $name is closed" }
        return entries.values.toList()
    }

    /** The entry of [id]; a null id has none. */
    fun fetchById(id: Long?): Entry? = if (id == null) null else all().firstOrNull { it.id == id }

    /** Up to [limit] entries in id order, from [id] on (from the first when [id] is null). */
    fun fetchByIdAndCount(id: Long?, limit: Int): List<Entry> =
        all().filter { id == null || it.id >= id }.take(limit)

    fun fetchByName(name: String): Entry? = all().firstOrNull { it.name == name }

    /** The entries of [epoch] or later. */
    fun fetchByTime(epoch: Long): List<Entry> = all().filter { it.time >= epoch }

    /** The entries newer than the marker [nonce] (a time read earlier). */
    fun fetchNonce(nonce: Long): List<Entry> = all().filter { it.time > nonce }

    /** The entries whose time lies between [start] and [end], both included. */
    fun fetchNonceRange(start: Long, end: Long): List<Entry> = all().filter { it.time in start..end }

    fun fetchCount(): Int = all().size

    suspend fun suspendCount(): Int = fetchCount()

    fun list(): List<Entry> = all()

    @Synchronized
    fun clear() {
        entries.clear()
    }

    @Synchronized
    fun close() {
        entries.clear()
        closed = true
    }
}

/**
 * The stores SuspendingAdapter's kinds 1 to 6 (and any other kind: Default) read through `config`;
 * SuspendingAdapter.kt names this holder MoshiAdapterSupplier.
 */
object AdapterStoreHolders {
    class Holder(name: String) {
        @JvmField val config = RecordStore(name)
    }

    @JvmField val PendingReply = Holder("pending_reply")
    @JvmField val ChatMember = Holder("chat_member")
    @JvmField val Announcement = Holder("announcement")
    @JvmField val DownloadTask = Holder("download_task")
    @JvmField val PermissionEntry = Holder("permission_entry")
    @JvmField val Widget = Holder("widget")
    @JvmField val Default = Holder("default")
}

/**
 * The stores SuspendingAdapter's kinds 7 to 16 select; SuspendingAdapter.kt names this holder
 * MoshiAdapterProvider. The privacy store holds its entity-level and protection stores.
 */
object AdapterStores {
    @JvmField val Account = RecordStore("account")
    @JvmField val Status = RecordStore("status")
    @JvmField val Filter = RecordStore("filter")
    @JvmField val Localization = RecordStore("localization")
    @JvmField val NotificationType = RecordStore("notification_type")
    @JvmField val Tag = RecordStore("tag")
    @JvmField val Shortcuts = RecordStore("shortcuts")

    object Privacy : RecordStore("privacy") {
        @JvmField val EntityLevel = RecordStore("privacy_entity_level")
        @JvmField val Protection = RecordStore("privacy_protection")
    }
}

/** The switches SuspendingAdapter's setters write on its client, kept per client. */
private val clientFlags = WeakHashMap<ApiClient2, MutableMap<String, Boolean>>()

private fun ApiClient2.flag(name: String): Boolean = synchronized(clientFlags) { clientFlags[this]?.get(name) ?: false }

private fun ApiClient2.setFlag(name: String, value: Boolean) {
    postSetting(name, value)
    synchronized(clientFlags) { clientFlags.getOrPut(this) { HashMap() }[name] = value }
}

/**
 * Saves the server switch behind a setter (kind 12's setters, which SuspendWorker runs for the settings screen:
 * FunctionReferenceDispatcher pairs each with one RemoteSettings field through SettingsFlagUpdater): a blocking POST
 * on the setter's IO thread; an answer other than 200 throws, so collectFlow answers a failed Result. The push
 * notices go through ApiClient2.setNotificationEnabled (its answer waited for), the V-Live mode to the sign-up mode step's; no file gives
 * the other switches' paths, so they stay on the device.
 */
private fun ApiClient2.postSetting(name: String, value: Boolean) {
    val notice = mapOf("profileMethod" to "like", "defaultVisibility" to "comment", "notifyMobile" to "movie_item",
        "avatarSource" to "timeline", "cacheLocation" to "live")[name]
    if (notice != null) {
        // The notice switches go through the client's own call (setNotificationEnabled), waited for here.
        val answer = java.util.concurrent.CompletableFuture<Any?>()
        setNotificationEnabled(notice, value, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) { answer.complete(result) }
            override fun onError(error: unnamed.ApiError) { answer.completeExceptionally(error) }
        })
        try { answer.get() } catch (e: java.util.concurrent.ExecutionException) { throw e.cause ?: e }
        return
    }
    if (name != "privacySetting") return
    val form = okhttp3.FormBody.Builder().add("v_live_mode", if (value) "1" else "0")
    val request = prepareRequest(ApiClient2.buildApiUrl("/v4/settings/v_live_mode"), true).post(form.build()).build()
    val call = NetworkHeaders.INSTANCE.client.newCall(request)
    call.execute().use { response ->
        if (response.code != java.net.HttpURLConnection.HTTP_OK) throw unnamed.ApiError(call, response, Exception())
    }
}

var ApiClient2.localizedLabel: Boolean
    get() = flag("localizedLabel")
    set(value) = setFlag("localizedLabel", value)
var ApiClient2.collectStatusUpdates: Boolean
    get() = flag("collectStatusUpdates")
    set(value) = setFlag("collectStatusUpdates", value)
var ApiClient2.encryptionAlgorithm: Boolean
    get() = flag("encryptionAlgorithm")
    set(value) = setFlag("encryptionAlgorithm", value)
var ApiClient2.errorReporting: Boolean
    get() = flag("errorReporting")
    set(value) = setFlag("errorReporting", value)
var ApiClient2.controlZoom: Boolean
    get() = flag("controlZoom")
    set(value) = setFlag("controlZoom", value)
var ApiClient2.enableAccessibility: Boolean
    get() = flag("enableAccessibility")
    set(value) = setFlag("enableAccessibility", value)
var ApiClient2.enableAutofill: Boolean
    get() = flag("enableAutofill")
    set(value) = setFlag("enableAutofill", value)
var ApiClient2.cacheLocation: Boolean
    get() = flag("cacheLocation")
    set(value) = setFlag("cacheLocation", value)
var ApiClient2.defaultVisibility: Boolean
    get() = flag("defaultVisibility")
    set(value) = setFlag("defaultVisibility", value)
var ApiClient2.notifyMobile: Boolean
    get() = flag("notifyMobile")
    set(value) = setFlag("notifyMobile", value)
var ApiClient2.profileMethod: Boolean
    get() = flag("profileMethod")
    set(value) = setFlag("profileMethod", value)
var ApiClient2.avatarSource: Boolean
    get() = flag("avatarSource")
    set(value) = setFlag("avatarSource", value)
var ApiClient2.privacySetting: Boolean
    get() = flag("privacySetting")
    set(value) = setFlag("privacySetting", value)
var ApiClient2.readReceipts: Boolean
    get() = flag("readReceipts")
    set(value) = setFlag("readReceipts", value)

/**
 * Kind 12's request (ChannelFlowHolder's first store; the sign-up mode step's confirm, startChannelFlow):
 * saves the picked V-Live mode on the server.
 */
suspend fun SuspendingAdapter.updateFollowSetting(enabled: Boolean): Result<JSONObject> =
    awaitAnswer { ApiRequest(source.mContext).updateVLiveMode(enabled, it) }

/**
 * Kind 13's request (ChannelFlowHolder's second store): the recommended users the follow step
 * offers after the mode step.
 */
suspend fun SuspendingAdapter.getFollowUsers(): Result<FollowUsers> =
    awaitAnswer { ApiRequest(source.mContext).getRecommendUsers(it) }.map { FollowUsers(recommendedFollowUsers(it)) }

/** Runs a request on the adapter's dispatcher and hands its answer or its error back as a Result. */
private suspend fun SuspendingAdapter.awaitAnswer(start: (ApiCallback<JSONObject>) -> Unit): Result<JSONObject> =
    withContext(context) {
        suspendCancellableCoroutine { continuation ->
            start(object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) = continuation.resume(Result.success(result))
                override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
            })
        }
    }

/**
 * The live browser's site list (LiveappViewModel2's gateway; BrowsingDataLoadCoroutine kind 0):
 * GET /v5/browsing/site_list, the request ResumableTask's kind 14 sends, parsed as BrowsingWebSites.
 * Answers the sites, or the raw failure (ResultUtils.exceptionOrNull reads it).
 */
suspend fun SuspendingAdapter.fetchWebSites(): Any? =
    awaitClientAnswer(ApiClient2.buildApiUrl("/v5/browsing/site_list")).fold(
        onSuccess = { json ->
            runCatching {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(BrowsingWebSites::class.java)
                    .fromJson(json.toString()) ?: throw ParseException2("Failed to parse response")
            }.fold(onSuccess = { it }, onFailure = { ResultUtils.failureOf(it) })
        },
        onFailure = { ResultUtils.failureOf(it) },
    )

/** A GET through the adapter's own client on its dispatcher, its answer or its error as a Result. */
private suspend fun SuspendingAdapter.awaitClientAnswer(url: HttpUrl): Result<JSONObject> =
    withContext(context) {
        suspendCancellableCoroutine { continuation ->
            source.execute(url, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as? JSONObject ?: JSONObject()))
                override fun onError(error: unnamed.ApiError) = continuation.resume(Result.failure(error))
            })
        }
    }
