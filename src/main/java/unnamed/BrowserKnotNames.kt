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

val BrowserViewModel.urlExpander: SuspendingAdapter
    get() = suspendingAdapter

var BrowserViewModel.pendingExpansion: Job?
    get() = loadJob
    set(value) {
        loadJob = value
    }
