package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.android.SignupFollowUserSelectActivity
import tv.quasalia.android.SignupVLiveModeSelectActivity
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.FollowUser
import tv.quasalia.util.showErrorToast

// Names SignupVLiveModeSelectActivity's compiled form calls (round11-facts "## vlive").

/**
 * The sign-up mode step's view model: the picked V-Live mode (null until picked), the loading flag
 * while the pick is saved, and the events the step acts on. ChannelFlowHolder (left out: its two
 * SuspendingAdapter stores) is the other version of it; its confirm is ActionAdapter kind 12 and
 * the save BroadcastStartCoroutine.kt's startChannelFlow, which this class follows.
 */
class VLiveModeSelectViewModel(private val request: ApiRequest) : ViewModel() {
    data class UiState(val vLiveMode: Boolean? = null, val isLoading: Boolean = false)

    sealed class Event {
        /** The saved pick: the follow step with the recommended users. */
        class NavigateToFollowUserSelect(val users: List<FollowUser>) : Event()
        class LoadError(val message: String?) : Event()
    }

    val uiState = MutableStateFlow(UiState())

    /** The loading flag (SignupModeSelectLambda kind 0 collects it; GUESS: the step's loading message). */
    val modeFlow: Flow<Boolean> = uiState.map { it.isLoading }.distinctUntilChanged()

    private val events = Channel<Event>(Channel.BUFFERED)
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    fun selectVLiveMode(enabled: Boolean) = uiState.update { it.copy(vLiveMode = enabled) }

    /** Nothing happens without a pick or while a save runs. */
    fun confirmVLiveModeSelection() {
        val state = uiState.value
        val enabled = state.vLiveMode ?: return
        if (state.isLoading) return
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val saved = call { request.updateVLiveMode(enabled, it) }
                val answer = saved.fold(onSuccess = { call { request.getRecommendUsers(it) } }, onFailure = { Result.failure(it) })
                answer.fold(
                    onSuccess = { events.send(Event.NavigateToFollowUserSelect(recommendedFollowUsers(it))) },
                    onFailure = { events.send(Event.LoadError((it as? unnamed.ApiError)?.description ?: it.message)) },
                )
            } finally {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun call(start: (ApiCallback<JSONObject>) -> Unit): Result<JSONObject> =
        suspendCancellableCoroutine { continuation ->
            start(object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) = continuation.resumeWith(Result.success(Result.success(result)))
                override fun onError(error: ApiError) = continuation.resumeWith(Result.success(Result.failure(error)))
            })
        }

}

/** The activity reads its view model as `viewModel.value` (the compiled Lazy's form). */
val VLiveModeSelectViewModel.value: VLiveModeSelectViewModel get() = this

/** The activity's view-model producers: kind 0 the store, 1 the creation extras. */
@Suppress("UNCHECKED_CAST")
fun <T> ActivityOwnerLambda(activity: ComponentActivity, kind: Int): () -> T = {
    (if (kind == 0) activity.viewModelStore else activity.defaultViewModelCreationExtras) as T
}

/** Kind 12 (SwitchedInvoker's case 12): the mode step's view-model factory, on the app's client. */
fun ActivityFactoryLambda(activity: SignupVLiveModeSelectActivity, kind: Int): () -> ViewModelProvider.Factory = {
    viewModelFactory { initializer { VLiveModeSelectViewModel(ApiRequest(activity.applicationContext)) } }
}

/** Kind 16 (MultiModeListener's case 16): the next step's OK ends the mode step with OK. */
class ResultCallbackLambda(val activity: SignupVLiveModeSelectActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

/** The step's coroutine bodies (kind 2: collect while STARTED). */
typealias ModeSelectCoroutine = SignupModeSelectLambda

/** Kind 3 (ViewEventHandler's case 3): both collectors side by side in the STARTED scope. */
class ModeSelectStartedTask(val activity: SignupVLiveModeSelectActivity, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { SignupModeSelectLambda(activity, null, 0).invoke(this) }
        scope.launch { SignupModeSelectLambda(activity, null, 1).invoke(this) }
    }
}

/**
 * Kind 0: the loading flag shows or hides the step's loading message (GUESS). Kind 1: the events:
 * the follow step starts for a result with the recommended users; a failure shows the error toast.
 */
class SignupModeCollector(val activity: SignupVLiveModeSelectActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            true -> activity.showMessage(null, false)
            false -> activity.hideMessage()
            is VLiveModeSelectViewModel.Event.NavigateToFollowUserSelect -> activity.resultLauncher.launch(
                Intent(activity, SignupFollowUserSelectActivity::class.java)
                    .putExtra("recommendUserList", value.users.toTypedArray())
            )
            is VLiveModeSelectViewModel.Event.LoadError ->
                if (value.message != null) showErrorToast(activity, value.message) else showErrorToast(activity, R.string.common_error_message)
        }
    }
}
