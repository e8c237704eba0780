package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.util.PulseLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * The live game top page's parts (LivegameFragment2 and its model FormViewModel), written from them: in no file of
 * the tree. The page is the game list the server names (GET /v5/livegame/toppage); a game picked there opens its
 * room in the activity's GameRoomViewModel.
 */

/** LivegameFragment2's name for the repository (its LivegameRepository). */
typealias LivegameRepository = FormRepository

/** The live game top page's repository: the page's address for the viewer's kind (liver 0 or 1). */
class FormRepository(@JvmField val api: ApiClient) {
    /** GET /v5/livegame/toppage?kind=1 with [params] in the query: the answer's "url". */
    suspend fun loadTopPageUrl(params: Map<*, *>): String = suspendCancellableCoroutine { continuation ->
        val request = ApiClient.newApiUrlBuilder("/v5/livegame/toppage")
        request.addQueryParameter("kind", "1")
        for ((key, value) in params) {
            request.addQueryParameter(key.toString(), value.toString())
        }
        api.get(request.build(), object : ResultCallback6<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                continuation.resume(result.optString("url"))
            }

            override fun onError(error: ApiError) {
                continuation.resumeWithException(error)
            }
        })
    }
}

/** A flow that a repository holds for its view models (DerWriter's source). */
interface FlowSource<T> : Flow<T>

/**
 * The flows the app's preferences give by kind (the data store kind of ObjectHolder, which can't come in):
 * kind 8 is whether the beta switch is on (false until the store answers).
 */
class ByteArrays(context: Context, private val kind: Int) : FlowSource<Boolean> {
    private val flow: Flow<Boolean> = when (kind) {
        8 -> BetaSwitchPreferences.getDataStoreFlow(context).map { it.isEnabled }
        else -> throw IllegalArgumentException("ByteArrays kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(collector)
}

/** What the top page's load gave (FormViewModel's sourceInput): the page's address. */
class LivegamePageLoaded(@JvmField val url: String)

/** The top page's load failed (FormViewModel's sourceInput; ErrorHandlerContext posts it). */
object ErrorEvent

/** The live game top page's model under the names LivegameFragment2 calls. */
@Suppress("UNCHECKED_CAST")
val FormViewModel.pageState: LiveData<Any?> get() = titleState as LiveData<Any?>

@Suppress("UNCHECKED_CAST")
val FormViewModel.singleEvent: PulseLiveData<Any> get() = refreshPulse as PulseLiveData<Any>

@Suppress("UNCHECKED_CAST")
val FormViewModel.active: LiveData<Boolean?> get() = countState as LiveData<Boolean?>

fun FormViewModel.updateParams(params: Map<*, *>) = submitParams(params)

/** Makes LivegameFragment2's FormViewModel over its repository and the beta switch's flow. */
class FormViewModelFactory(private val repository: FormRepository, private val writer: DerWriter) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FormViewModel(repository, writer) as T
}

/**
 * Kind 22 (FormViewModel.submitParams): loads the top page's address for the params into sourceInput, with
 * loadingState set meanwhile. A failure reaches the launch's ErrorHandlerContext. Kind 13: the group chat
 * room's message delete (its id, then the room's view model).
 */
class SuspendTask2(private val owner: Any?, private val argument: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        22 -> {
            val viewModel = owner as FormViewModel
            viewModel.loadingState.postValue(true)
            try {
                val url = viewModel.repository.loadTopPageUrl(argument as Map<*, *>)
                viewModel.sourceInput.postValue(LivegamePageLoaded(url))
            } finally {
                viewModel.loadingState.postValue(false)
            }
            Unit
        }
        13 -> {
            // The group chat room's message delete (GroupchatTopicsLambda kind 4 hands over the message's id).
            deleteGroupchatMessage(owner as String, argument as GroupchatSendViewModel)
            Unit
        }
        else -> throw IllegalStateException("SuspendTask2 kind $kind")
    }
}

/**
 * LivegameFragment2's observers of its model: kind 0 loads the page's address into the web view, kind 1 opens an
 * app link the page followed, kind 2 marks the live app screen active once the page is there.
 */
class ListModelObserver(private val fragment: LivegameFragment2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value != null) fragment.binding.webView.loadUrl(value as String)
            1 -> {
                val context = fragment.context ?: return
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value as String)).setPackage(context.packageName)
                if (intent.resolveActivity(context.packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
            2 -> if (value == true) fragment.replayModel.activeFlag.value = true
            else -> throw IllegalStateException("ListModelObserver kind $kind")
        }
    }
}

/** The live app screen's model of LivegameFragment2 (its private ReplayCollector). */
val LivegameFragment2.replayModel: ReplayCollector
    get() = ViewModelProvider(this)[ReplayCollector::class.java]

/** GameRoomSuspendLambda's name for the fragment's game room model. */
val LivegameFragment2.parentModel: GameRoomViewModel get() = userViewModel

/**
 * The top page's web view client (kind 1): tracks loading in loadingState; a link that is not http(s) is an app
 * link for the fragment (singleEvent).
 */
class SwitchingWebViewClient(private val viewModel: FormViewModel, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") {
            return false
        }
        viewModel.refreshPulse.beat(request.url.toString())
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        viewModel.loadingState.value = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        viewModel.loadingState.value = false
    }
}

/**
 * The top page's native bridge (kind 1): the page asks whether the beta switch is on and opens a game's room in
 * the activity's game room model.
 */
class MovieEventListener(private val fragment: LivegameFragment2, private val kind: Int) : NativeBridge2() {
    override fun showGameRuleResult(input: String): BridgeSuccess = BridgeSuccess(null)

    override fun isBetaSwitchEnabledResult(): BitmapUtils2 = BridgeSuccess(fragment.listModel.uiState.value == true)

    override fun openGameRoomResult(input: Int): BitmapUtils2 {
        fragment.lifecycleScope.launch { loadGameRoom(fragment, input) }
        return BridgeSuccess(null)
    }
}

/**
 * LivegameFragment2's view job (kind 1): when the room opened from the page closes again (the game room model
 * back to idle), the top page reloads.
 */
class LivegameLaunchTask(private val fragment: LivegameFragment2, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                var opened = false
                fragment.userViewModel.uiStateLiveData.asFlow().collect { state ->
                    if (state is RunningState) {
                        opened = true
                    } else if (opened && state is RoomState.RoomIdle) {
                        opened = false
                        fragment.binding.webView.reload()
                    }
                }
            }
            else -> throw IllegalStateException("LivegameLaunchTask kind $kind")
        }
    }
}

/** A state's current value as its readers see it (FlagState.state). */
interface StateValue {
    val value: Any?
}

/** The game rooms opened by id (GameRoomSuspendLambda kind 2): each fetch opens the room and keeps its answer. */
class PendingGameViewModel(application: android.app.Application) : androidx.lifecycle.AndroidViewModel(application) {
    @JvmField
    val pendingGames = PendingGames(LiveGameRepository(ApiClient2(application)))
}

/** The rooms fetched so far by game id, and the last failure. */
class PendingGames(private val repository: LiveGameRepository) {
    @JvmField
    val rooms = androidx.lifecycle.MutableLiveData<Map<Int, JSONObject>>(emptyMap())
    @JvmField
    val failure = androidx.lifecycle.MutableLiveData<Throwable?>()

    suspend fun fetch(id: Int) {
        when (val result = repository.fetchGameRoomInfo(id)) {
            is FetchResult.Success -> withContext(Dispatchers.Main.immediate) {
                rooms.value = rooms.value.orEmpty() + (id to result.value)
            }
            is FetchResult.Failure -> failure.postValue(result.error)
        }
    }
}
