@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.app.Application
import android.content.ClipData
import android.content.Context
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.service.data.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/*
 * The names SuspendLambdaTask (R8's merge of twelve suspend blocks) works on, in no other file of the tree:
 * the view models and repositories of its kinds, written from the blocks' bodies in their plainest form.
 */

/**
 * The blocks' cancellable wait for a request's callback (kotlinx.coroutines' CancellableContinuationImpl, the
 * call's resume mode first): the callback resumes it, [getResult] answers the value or COROUTINE_SUSPENDED.
 */
class SuspendedCall private constructor(private val impl: CancellableContinuationImpl<Any?>) : CancellableContinuation<Any?> by impl {
    constructor(resumeMode: Int, delegate: Continuation<Any?>) : this(CancellableContinuationImpl(delegate, resumeMode))

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override fun initCancellability() = impl.initCancellability()

    fun getResult(): Any? = impl.getResult()
}

/** Runs SuspendLambdaTask [kind] on [payload] in [continuation]: its value, or COROUTINE_SUSPENDED. */
private fun runTask(kind: Int, payload: Any, enabled: Boolean, continuation: Continuation<*>): Any? =
    SuspendLambdaTask(kind, payload, null, enabled).invoke(CoroutineScope(continuation.context), continuation as Continuation<Any?>)

/** Kind 3's setting as the toggle screen saves it: the answer as a Result (Unit, or the failure). */
fun SettingsRepository.setToggle(enabled: Boolean, continuation: Continuation<*>): Any? =
    (suspend { runCatching { awaitTask(3, this, enabled) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<Any?>>)

private suspend fun awaitTask(kind: Int, payload: Any, enabled: Boolean): Any? {
    val value = suspendCancellableCoroutine<Any?> { c ->
        val r = runTask(kind, payload, enabled, c)
        if (r !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) c.resume(r)
    }
    ResultUtils.exceptionOrNull(value)?.let { throw it }
    if (value is Failure) throw (value.value as? Throwable ?: IllegalStateException(value.value.toString()))
    return value
}

/**
 * Kind 0: a setting toggle screen (the live battle welcome, saved through [repository]); [state] holds the shown
 * toggle, [events] tells the screen that the toggle was saved.
 */
class ToggleSettingViewModel(@JvmField val repository: SettingsRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(ToggleSettingState())

    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    companion object {
        /** Shows [message] (null: none). */
        @JvmStatic
        fun updateMessage(viewModel: ToggleSettingViewModel, message: String?) {
            while (true) {
                val current = viewModel.state.value
                if (viewModel.state.compareAndSet(current, current.copy(message = message))) return
            }
        }
    }
}

/** The toggle screen's state: its message, whether a save runs and the toggle. */
data class ToggleSettingState(val message: String? = null, val saving: Boolean = false, val enabled: Boolean = false) {
    companion object {
        /** copy with a mask: a set bit keeps that slot's current value (slots 0-5; 6 is saving, 7 enabled). */
        @JvmStatic
        fun copyDefault(
            state: ToggleSettingState, message: String?, p1: Any?, p2: Any?, p3: Any?, p4: Any?,
            saving: Boolean, enabled: Boolean, mask: Int,
        ): ToggleSettingState = ToggleSettingState(
            if (mask and 1 != 0) state.message else message,
            if (mask and 64 != 0) state.saving else saving,
            if (mask and 128 != 0) state.enabled else enabled,
        )
    }
}

/** The toggle screen's event: the toggle was saved. */
object ToggleSavedEvent

/** Kind 2: the follow notifications (POST /v5/mypage/follow/notification_all). */
class FollowRepository(@JvmField val apiClient: ApiClient)

/**
 * Kind 4's view model: the recruiting events page's (GenreListFragment). The page loads the signed-in user's
 * entered events ([eventRepository], kept in [eventInfo]) and then the recruiting events (RecruitCallback);
 * [loaded] tells whether the first load went through, [errorMessage] and [showRetry] a failed one.
 */
abstract class EventRecruitKindHandler(application: Application) : AndroidViewModel(application) {
    @JvmField
    val loaded = MutableLiveData<Boolean>()

    @JvmField
    val showRetry = MutableLiveData(false)

    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    var eventInfo: EventInfo? = null

    @JvmField
    val eventRepository = LiveEventRepository(ApiClient2(application))

    /** The recruiting events' answer ([error] when it failed); [refresh] is the load's flag. */
    abstract fun onRecruitLoaded(result: JSONObject?, error: ApiError?, refresh: Boolean)
}

typealias LiveEventViewModel = EventRecruitKindHandler

/** The signed-in session (its userId). */
typealias LoginSession = AuthTokenStore

val EventRecruitKindHandler.application: Application get() = getApplication()

/** The signed-in user's entered events (GET /v5/user/live/events/scoring), as kind 4 reads them first. */
class EventInfo(@JvmField val json: JSONObject)

/** Kind 4's event load: [fetchEvent] answers a Result of the user's EventInfo. */
class LiveEventRepository(@JvmField val api: ApiClient2) {
    fun fetchEvent(userId: Long, continuation: Continuation<*>): Any? =
        (suspend {
            runCatching {
                suspendCancellableCoroutine<EventInfo> { c ->
                    api.get(ApiClient2.newApiUrlBuilder("/v5/user/live/events/scoring").addQueryParameter("page", "1").build(),
                        object : ResultCallback6<JSONObject> {
                            override fun onSuccess(result: JSONObject) { if (c.isActive) c.resume(EventInfo(result)) }
                            override fun onError(error: ApiError) { if (c.isActive) c.resumeWith(Result.failure(error)) }
                        } as ResultCallback6<*>)
                }
            }
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<EventInfo>>)
}

/** Kind 4's recruiting events answer (GET /v5/live/events/recruit), handed to the page's view model. */
class RecruitCallback(private val viewModel: EventRecruitKindHandler, private val refresh: Boolean) : ResultCallback6<JSONObject> {
    override fun onSuccess(result: JSONObject) = viewModel.onRecruitLoaded(result, null, refresh)

    override fun onError(error: ApiError) = viewModel.onRecruitLoaded(null, error, refresh)
}

/** Kinds 5, 6 and 9: an on/off setting kept on the device under [key] (written on [ioDispatcher]). */
class ToggleStore(context: Context, @JvmField val key: String) {
    private val preferences = context.getSharedPreferences("toggle_settings", Context.MODE_PRIVATE)

    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    fun write(value: Boolean) = preferences.edit().putBoolean(key, value).commit()

    fun read(): Boolean = preferences.getBoolean(key, false)
}

/** The store write of kinds 5 (0), 6 (1) and 9 (2): [value] into [store]. */
class StoreWriteTask(private val kind: Int, private val store: ToggleStore, completion: Continuation<*>?, private val value: Boolean) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = store.write(value)
}

/** Kind 5's screen model: a flag setting. */
class FlagToggleViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val flagStore = ToggleStore(application, "flag")
}

/** Kind 6's screen model: an option setting. */
class OptionToggleViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val optionStore = ToggleStore(application, "option")
}

/** Kind 9's screen model: a preference setting. */
class PreferenceToggleViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val preferenceStore = ToggleStore(application, "preference")
}

/** Kind 7's screen model: a toggle's change goes to the screen through [uiEvents]. */
class ToggleEventViewModel : ViewModel() {
    @JvmField
    val uiEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

/** Kind 7's event: the toggle is now [enabled]. */
data class ToggleChangedEvent(val enabled: Boolean)

/** Kind 8: the billing items, page by page (GET /v2/billing/items?page=); [items] holds those loaded. */
class ProductRepository(@JvmField val api: ApiClient2) {
    @JvmField
    val items = MutableStateFlow<List<JSONObject>>(emptyList())

    companion object {
        @JvmStatic
        fun loadPage(repository: ProductRepository, page: Int, continuation: Continuation<*>): Any? =
            (suspend {
                suspendCancellableCoroutine<Unit> { c ->
                    repository.api.get(ApiClient2.newApiUrlBuilder("/v2/billing/items").addQueryParameter("page", page.toString()).build(),
                        object : ResultCallback6<JSONObject> {
                            override fun onSuccess(result: JSONObject) {
                                val list = result.optJSONArray("items")
                                val loaded = if (list == null) emptyList() else List(list.length()) { list.getJSONObject(it) }
                                repository.items.value = if (page == 0) loaded else repository.items.value + loaded
                                if (c.isActive) c.resume(Unit)
                            }

                            override fun onError(error: ApiError) { if (c.isActive) c.resume(Unit) }
                        } as ResultCallback6<*>)
                }
            }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Kind 10: a text field's selection and its copy to the clipboard. */
class TextSelectionManager(
    @JvmField var value: TextFieldValue,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val clipboard: androidx.compose.ui.platform.Clipboard?,
) {
    @JvmField
    var handleState = SelectionHandleState.None

    fun currentValue(): TextFieldValue = value

    fun setHandleState(state: SelectionHandleState) {
        handleState = state
    }

    companion object {
        @JvmStatic
        fun createValue(text: String, selection: TextRange) = TextFieldValue(text, selection)
    }
}

/** The selection handles' state. */
enum class SelectionHandleState { None, Selection, Cursor }

object TextRanges {
    @JvmStatic
    fun isCollapsed(range: TextRange) = range.collapsed

    /** The start and end of a packed selection (TextRange's min and max: a reversed selection reads in order). */
    @JvmStatic
    fun start(packed: Long): Int = SelectionRanges.getMin(packed)

    @JvmStatic
    fun end(packed: Long): Int = SelectionRanges.getMax(packed)

    @JvmStatic
    fun max(range: TextRange) = range.max
}

object SelectionText {
    @JvmStatic
    fun selectedText(value: TextFieldValue): AnnotatedString = value.getSelectedText()
}

object RangeFactory {
    @JvmStatic
    fun of(start: Int, end: Int) = TextRange(start, end)
}

object ClipEntries {
    @JvmStatic
    fun fromText(text: AnnotatedString) = ClipEntry(ClipData.newPlainText("plain text", text))
}

/** Kind 11: the user page's notification toggle (the user's live notices, SetNotificationStatusSuspend kind 1). */
val UserPageViewModel.settingsRepository: UserToggleRepository get() = UserToggleRepository

object UserToggleRepository {
    fun setUserToggle(userId: Long, enabled: Boolean, continuation: Continuation<*>): Any? =
        (suspend {
            runCatching {
                val value = EventRepository(ApiClient2(AppHolder.getInstance()), 0).updateById(userId, enabled)
                if (value is Failure) throw (value.value as? Throwable ?: IllegalStateException(value.value.toString()))
                value
            }
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<Any?>>)
}

val UserPageViewModel.userPage get() = userPageState

val UserPageViewModel.sideEffects get() = eventFlow

/** The user page's flag change, posted to the app's event bus. */
data class UserFlagChangedEvent(val user: User, val enabled: Boolean)

object UserEvents {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}

/** The user page's side effect: an error to show ([message], null for the generic one). */
data class ShowErrorEvent(val message: String?)
