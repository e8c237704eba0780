package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.data.MyPageFollow
import tv.quasalia.service.data.footprint.FootprintResponse
import tv.quasalia.service.data.groupchat.GroupchatInfo
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate
import tv.quasalia.service.data.groupchat.model.GroupchatMessages
import tv.quasalia.service.data.groupchat.model.GroupchatUser

/*
 * The names PagedSourceLoader (the group chat room's message pages, footprints and follows) and
 * GroupchatSendCoroutine (the room's info, members, topic templates and send) use that no other file
 * holds: Paging 3's types under the shrunk names, the paged requests in their raw form (the value, or
 * a Failure in its place, as R8's code passes a kotlin.Result), and the room view model's sources.
 */

typealias LoadParams = PagingSource.LoadParams<Any>

typealias RefreshLoadParams = PagingSource.LoadParams.Refresh<Any>

typealias PrependLoadParams = PagingSource.LoadParams.Prepend<Any>

typealias AppendLoadParams = PagingSource.LoadParams.Append<Any>

/** A loaded page: [data] with the keys before and after it (null: none). */
@Suppress("UNCHECKED_CAST")
fun PageResult(prevKey: Any?, nextKey: Any?, data: List<Any?>): PagingSource.LoadResult<Any, Any> =
    PagingSource.LoadResult.Page(data as List<Any>, prevKey, nextKey)

/** PagedSourceLoader's answer as Paging reads it: an ErrorResult becomes LoadResult.Error. */
@Suppress("UNCHECKED_CAST")
fun loadResultOf(result: Any): PagingSource.LoadResult<Any, Any> =
    if (result is ErrorResult) PagingSource.LoadResult.Error(result.error) else result as PagingSource.LoadResult<Any, Any>

/** A raw request outcome (a value, or a Failure) as a kotlin.Result. */
fun resultValue(raw: Any?): Result<Any?> =
    if (raw is o64) Result.failure(raw.a as? Throwable ?: IOException(raw.a.toString())) else Result.success(raw)

/** A kotlin.Result in the raw form: its value, or a Failure holding the exception. */
fun <T> Result<T>.raw(): Any? = fold({ it }, { Failure(it) })

/** A page of group chat messages came without a message id to page from. */
class MissingMessageIdException : IllegalStateException("the page has no message id")

/** The footprint page's read time goes to its observer (PagedSourceLoader kind 0). */
typealias NonNullObserver = (Any) -> Unit

/** The messages before [messageId] (Paging's prepend). */
suspend fun GroupchatRepository.fetchPrependMessages(messageId: String, size: Int): Any? =
    fetchPastMessages(messageId, size).raw()

/** The messages after [messageId] (Paging's append). */
suspend fun GroupchatRepository.fetchAppendMessages(messageId: String, size: Int): Any? =
    fetchMessages(messageId, size).raw()

// As the program's own builders for these answers (MoshiAdapterSupplier 23, 24): their @IntBool flags need IntBoolJsonAdapter.
private val moshi by lazy { Moshi.Builder().add(tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter()).add(KotlinJsonAdapterFactory()).build() }

/** GET [path] on the app's server, its JSON parsed as [type]; a Failure in place of the answer when it fails. */
private suspend fun <T> getRaw(client: ApiClient2, url: okhttp3.HttpUrl, type: Class<T>): Any? =
    suspendCancellableCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        client.get(url, object : ResultCallback6<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                val parsed = runCatching { moshi.adapter(type).fromJson(result.toString()) ?: throw IOException("Failed to parse response") }
                if (continuation.isActive) continuation.resume(parsed.raw())
            }

            override fun onError(error: ApiError) {
                if (continuation.isActive) continuation.resume(Failure(error))
            }
        } as ResultCallback6<*>)
    }

/** A page of the user's footprints from [cursor] (empty: the first), GET /v5/notice/footprints. */
suspend fun FootprintApi.fetch(cursor: String?): Any? {
    val builder = ApiClient2.newApiUrlBuilder("/v5/notice/footprints")
    if (!cursor.isNullOrEmpty()) builder.addQueryParameter("cursor", cursor)
    // The answer, read by the primary converter, or a Failure (ProfileResponseCallback kind 0).
    return suspendCancellableCoroutine { continuation -> client.get(builder.build(), ProfileResponseCallback(continuation, this, 0)) }
}

/** A page of the users the user follows, in [order], from [cursor], GET /v5/mypage/follows. */
suspend fun ApiClient.fetchFollows(cursor: String?, order: FollowingSortOrder): Any? {
    val builder = ApiClient2.newApiUrlBuilder("/v5/mypage/follows").addQueryParameter("sort", order.name.lowercase())
    if (!cursor.isNullOrEmpty()) builder.addQueryParameter("cursor", cursor)
    return getRaw(this, builder.build(), MyPageFollow::class.java)
}

/** GroupchatSendCoroutine kind 0's source: the chat's running live and next schedule, GET /v5/groupchat/{id}/info. */
class GroupchatInfoFetcher(private val client: ApiClient2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSingle(groupId: Long): Result<GroupchatInfo> =
        resultValue(getRaw(client, ApiClient2.newApiUrlBuilder("/v5/groupchat/$groupId/info").build(), GroupchatInfo::class.java)) as Result<GroupchatInfo>
}

/** GroupchatSendCoroutine kind 1's source: the chat's members (LiveApiCoroutine kind 10, GET /v5/groupchat/{id}/members). */
class GroupchatMembersLoader(private val client: ApiClient2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(groupId: Long): Result<List<GroupchatUser>> = runCatching {
        LiveApiCoroutine(GroupchatUserRepository(GroupchatMembersRepository(client)), groupId, 10).invoke() as Result<List<GroupchatUser>>
    }.getOrElse { Result.failure(it) }
}

/** GroupchatSendCoroutine kind 2's source: the topic templates, GET /v5/groupchat/topics/template. */
class TopicsTemplateSource(private val client: ApiClient2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTemplate(): Result<GroupchatTopicsTemplate> =
        resultValue(getRaw(client, ApiClient2.newApiUrlBuilder("/v5/groupchat/topics/template").build(), GroupchatTopicsTemplate::class.java)) as Result<GroupchatTopicsTemplate>
}

/** The template state with another template (the used topics kept). */
fun GroupchatTemplateUiState.copy(template: GroupchatTopicsTemplate): GroupchatTemplateUiState =
    GroupchatTemplateUiState(template, usedTemplates)

/** Where the room's info goes once loaded. */
fun <T> MutableStateFlow<T>.post(value: T) {
    this.value = value
}

/** A room event (its message) goes out to the screen. */
suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

/** Why the input was not sent. */
enum class ValidationError(val messageRes: Int) {
    Empty(R.string.groupchat_error_empty_message),
    OverLength(R.string.groupchat_error_message_too_long),
}

/** The room's event for a refused input: the message the screen shows. */
fun ValidationFailedEvent(error: ValidationError): String = App.instance.getString(error.messageRes)

/** Orders mentions from the last in the text to the first, so each replace leaves the earlier ranges where they are. */
class MentionComparator(@Suppress("unused") private val kind: Int) : Comparator<GiftCount> {
    override fun compare(a: GiftCount, b: GiftCount): Int = b.range.first.compareTo(a.range.first)
}

/** An input value of [text] with the cursor at its start. */
fun InputValue(text: String): AnnotatedText = AnnotatedText(text, 0L, 6)

/** The mention state under the names the send reads: the input, its mentions, the members, the "@" words and the popup flag. */
fun MentionState.currentInput(): AnnotatedText = getSelection()

@Suppress("UNCHECKED_CAST")
fun MentionState.currentMentions(): List<GiftCount> = getMentions() as List<GiftCount>

@Suppress("UNCHECKED_CAST")
val MentionState.input: MutableState<AnnotatedText> get() = selection as MutableState<AnnotatedText>

@Suppress("UNCHECKED_CAST")
val MentionState.users: MutableState<List<GroupchatUser>> get() = groupMembers as MutableState<List<GroupchatUser>>

@Suppress("UNCHECKED_CAST")
val MentionState.pickerVisible: MutableState<Boolean> get() = mentionVisible as MutableState<Boolean>

@Suppress("UNCHECKED_CAST")
val MentionState.suggestions: MutableState<List<String>> get() = mentionTargets as MutableState<List<String>>

val AnnotatedText.annotated get() = payload

val GiftCount.isAll: Boolean get() = moderator

val IndexRange.start: Int get() = first

val IndexRange.end: Int get() = last

/**
 * PagingState's count of placeholders before the loaded pages, which the library keeps private: none
 * unless the pager shows placeholders (the room's does not), else the state's own field.
 */
val androidx.paging.PagingState<*, *>.leadingPlaceholders: Int
    get() = if (!config.enablePlaceholders) 0 else
        androidx.paging.PagingState::class.java.getDeclaredField("leadingPlaceholderCount").also { it.isAccessible = true }.getInt(this)
