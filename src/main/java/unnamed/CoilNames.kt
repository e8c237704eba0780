package unnamed

import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coil's image loader and logger under the names the merged classes give them (the image request
 * host is Coil's RealImageLoader, internal to Coil: its public face is ImageLoader, with its
 * memory cache and component registry).
 */
typealias ImageRequestHost = coil.ImageLoader

typealias ImageLogger = coil.util.Logger

/** The image request run on the main dispatcher (MultiBranchCoroutine kind 1; kind 21): the loader executes it. */
class ImageRequestTask(
    private val host: ImageRequestHost,
    private val request: ImageRequest,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = host.execute(request)
}
