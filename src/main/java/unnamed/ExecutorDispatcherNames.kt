package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/*
 * Names ExecutorDispatcher needs: its base and the executor it posts to. GUESS: neither is in a file
 * of the tree; each is written from the lines that use it.
 */

/** A callback that hears a result code (ExecutorDispatcher's base). */
abstract class CaptureSurface {
    abstract fun onResult(resultCode: Int)
}

/** The shared executor that runs small tasks off the main thread. */
object BackgroundExecutors {
    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun executor(): Executor = executor
}
