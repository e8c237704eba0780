package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Names ViewModelCollectSuspendLambda uses (nothing creates it): its screen, whose class is in no
 * file of the tree, with the models it reads, and the blocks it repeats on the screen's lifecycle,
 * kinds of merged suspend lambdas whose bodies are in no file of the tree.
 */

/** The screen as ViewModelCollectSuspendLambda reads it: a lifecycle owner and its four models. */
interface ScreenFragment : LifecycleOwner {
    val primaryModelDelegate: Lazy<Any?>

    val extraModelDelegate: Lazy<Any?>

    fun stateModel(): Any?

    fun secondaryModel(): Any?

    companion object
}

/** Kind 20 of a merged suspend lambda: what the screen does with its extra model while STARTED. */
class SharedSuspendLambda(
    private val model: Any?,
    private val screen: ScreenFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        throw UnsupportedOperationException("SharedSuspendLambda kind $kind: its body is in no file")
}

/** Kinds 0 and 1 of a merged suspend lambda: what the screen does with its state model. */
class StateObserveLambda(
    private val model: Any?,
    private val screen: ScreenFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        throw UnsupportedOperationException("StateObserveLambda kind $kind: its body is in no file")
}

/** Kinds 1 and 2 of a merged suspend lambda: what the screen does with its primary and secondary models. */
class ModelObserveLambda(
    private val model: Any?,
    private val screen: ScreenFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        throw UnsupportedOperationException("ModelObserveLambda kind $kind: its body is in no file")
}
