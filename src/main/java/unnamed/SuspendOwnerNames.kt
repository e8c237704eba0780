package unnamed

/*
 * The owners of suspend functions whose compiled continuations the tree holds (OwnerContinuation3,
 * StateContinuation, SuspendInvoker, SuspendResultContinuation2): each
 * continuation re-enters its owner's function when resumed. The functions' bodies and the classes
 * that implement them are in no file of the tree; these declare the functions the continuations
 * call, in the form the continuations call them.
 */

/** A task that can be waited on for up to a given time (OwnerContinuation3). */
interface WaitableTask {
    suspend fun await(timeoutMillis: Long): Any?
}

/** Collects its state (StateContinuation). */
interface StateOwner {
    suspend fun collectState(): Any?
}

/** Shows an install flow briefly (SuspendInvoker). */
interface MixedFlowInstaller {
    suspend fun showBriefly(request: Any?): Any?
}

/** A suspend function of one argument (SuspendResultContinuation2). */
interface SuspendOwner {
    suspend fun invoke(argument: Any?): Any?
}
