package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.liveBrowser.ExpandedUrl
import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo

// Straight code of the suspend lambda: kind 0 fetches the preview and publishes it
// to the state flow, emitting null to the failure flow when fetching fails;
// kind 1 fetches the expanded URL and loads it.
suspend fun webPagePreviewLambda2(kind: Int, owner: BrowserViewModel, url: String) {
    when (kind) {
        0 -> {
            val state = owner.uiState
            val result = owner.previewRepository.fetch(url)
            when {
                result.isFailure -> {
                    // previewInfo is left as it was. Only the URL and the hidden flag change.
                    state.update {
                        it.copy(
                            previewUrl = url,
                            showPreview = false,
                        )
                    }
                    // Emitted after the state update, so collectors already see the preview
                    // hidden.
                    owner.previewFailure.emit(null)
                }
                else -> {
                    // A successful null result still shows the preview, with no info.
                    val info = result.getOrNull() as WebPagePreviewInfo?
                    state.update {
                        it.copy(
                            previewUrl = url,
                            previewInfo = info,
                            showPreview = true,
                        )
                    }
                }
            }
        }
        else -> {
            val result = owner.urlExpander.findByName(url)
            when {
                // A failed expansion is ignored, and pendingExpansion is still cleared below.
                result.isFailure -> {}
                else -> {
                  val expanded = result.getOrNull() as ExpandedUrl
                  owner.setAudioEnabled(true);
                  owner.setUrl(expanded.url);
                  owner.currentUrl = expanded.url
                }
            }
            owner.pendingExpansion = null
        }
    }
}

/** The block its callers launch: WebPagePreviewLambda2(owner, url, completion, kind) runs the kind above. */
class WebPagePreviewLambda2(
    private val owner: BrowserViewModel,
    private val url: String,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = webPagePreviewLambda2(kind, owner, url)
}
