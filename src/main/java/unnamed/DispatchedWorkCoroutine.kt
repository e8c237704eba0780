package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DispatchedWorkCoroutine(private val body: CoroutineBlock2, private val dispatcherKind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (dispatcherKind) {
            // Kind 0 maps to Default; any other value maps to UserInput.
            0 -> body.stop(InputPriority.Default)
            else -> body.stop(InputPriority.UserInput)
        }
    }
}
