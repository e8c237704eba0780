package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The live browser model's initializer in its factory (DependencyFactory2 kind 13): the model over the five
 * repositories the factory built. It is SwitchedLambda kind 4's job, as a class of its own (SwitchedLambda
 * cannot be built: see the README).
 */
class BrowserViewModelInitializer(
    private val contractRepository: ContractRepository,
    private val eventRepository: EventRepository,
    private val suspendingAdapter: SuspendingAdapter,
    private val remoteRepository: RemoteRepository,
    private val coroutineDelegate: CoroutineDelegate,
) : (CreationExtras) -> BrowserViewModel {
    override fun invoke(extras: CreationExtras): BrowserViewModel =
        BrowserViewModel(contractRepository, eventRepository, suspendingAdapter, remoteRepository, coroutineDelegate)
}
