package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's view model with a HostUiState; reload() loads its content again. */
abstract class HostViewModel : ViewModel() {
    @JvmField
    val uiState: MutableStateFlow<Any> = MutableStateFlow(HostUiState(null, null, null, null, 0))

    abstract suspend fun reload()
}

/** HostViewModel's coroutine bodies, launched on its scope (kind 4: reload the content). */
class HostViewModelTask(private val viewModel: HostViewModel, private val unused: Any?, private val kind: Int) :
    Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.reload() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
