package unnamed

/**
 * A suspend function of two arguments, entered through [process] (SuspendCallContinuation3) or
 * [invoke] (StateMachineContinuation2): their continuations re-enter these when resumed. The body
 * and the class that implements it are in no file of the tree.
 */
interface SuspendArgument {
    suspend fun process(first: Any?, second: Any?): Any?

    suspend fun invoke(first: Any?, second: Any?): Any?
}
