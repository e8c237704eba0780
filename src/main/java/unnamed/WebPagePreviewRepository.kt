package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo

/**
 * The live browser's page previews (the browser model's previewRepository, which its preview
 * lambda asks): fetch loads the page on the IO dispatcher and reads its og tags (WebPagePreviewFetcher
 * kind 0); a page that can't be loaded or read gives a failed Result.
 */
internal class WebPagePreviewRepository {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(url: String): Result<WebPagePreviewInfo?> =
        withContext(Dispatchers.IO, WebPagePreviewFetcher(url, null, 0) as suspend CoroutineScope.() -> Any?) as Result<WebPagePreviewInfo?>
}
