package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live browser model's members under the names its preview lambda (WebPagePreviewLambda2)
 * reads them by: the options it updates, the page preview and URL expansion sources, the failure
 * flow (the model's channel) and the pending job (the model's load job).
 */
@Suppress("UNCHECKED_CAST")
internal val BrowserViewModel.uiState: MutableStateFlow<OptionsState>
    get() = optionsState as MutableStateFlow<OptionsState>

internal val BrowserViewModel.previewRepository: WebPagePreviewRepository
    get() = WebPagePreviewRepository()

val BrowserViewModel.previewFailure: MutableSharedFlow<Any?>
    get() = channel

/** The short URL's expansion (GET /v5/url/expand) over the model's client. */
val BrowserViewModel.urlExpander: SessionRepository
    get() = SessionRepository(suspendingAdapter.source)

/** The browser model's factory (DependencyFactory2 kind 13, which stays out): five repositories over one client. */
fun browserViewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory {
    val api = ApiClient2(AppAccess.getApp())
    val initializer = BrowserViewModelInitializer(ContractRepository(api, 0), EventRepository(api, 0),
        SuspendingAdapter(api, 3), RemoteRepository(api, 0), CoroutineDelegate(api, 0))
    return androidx.lifecycle.viewmodel.viewModelFactory { addInitializer(BrowserViewModel::class, initializer) }
}

var BrowserViewModel.pendingExpansion: Job?
    get() = loadJob
    set(value) {
        loadJob = value
    }
