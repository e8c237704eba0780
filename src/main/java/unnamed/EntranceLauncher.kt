package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the hub launches on the main dispatcher with a flag (DeferredAction4 kind 0). No file of the tree shows one. */
fun interface EntranceLauncher {
    suspend fun launch(flag: Boolean)
}

/** DeferredAction4 kind 0's block: runs the launcher with the flag. */
class EntranceLaunchBlock(
    val kind: Int,
    private val launcher: EntranceLauncher,
    completion: Continuation<*>?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launcher.launch(flag)
}
