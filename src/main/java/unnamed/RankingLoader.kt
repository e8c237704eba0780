/*
 * Loads data for a Long id by running a LoadTask on a blocking dispatcher and suspending the
 * caller until it returns. load is written as a coroutine state machine that keeps its progress in
 * a LoadFrame.
 */
package unnamed

import unnamed.jb2 as SuspendMarkers

class RankingLoader(val source: ApiClient) {
    val dispatcher: TaskDispatcher

    init {
        // Touches the dispatcher registry before the blocking dispatcher is taken
        DispatcherRegistry.defaultDispatcher
        dispatcher = BlockingDispatcher.instance
    }

    fun load(l: Long, c: ContinuationFrame): Any? {
        val frame: LoadFrame
        // A LoadFrame with its sign bit set is a resumption of this call, so the bit is cleared
        // and the frame reused; any other continuation gets a new frame.
        if (c is LoadFrame && (c.label and Int.MIN_VALUE) != 0) {
            c.label -= Int.MIN_VALUE
            frame = c
        } else {
            frame = LoadFrame(this, c)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineKit.throwOnFailure(result)
        } else {
            CoroutineKit.throwOnFailure(result)
            val task = LoadTask(this, l, null, 10)
            // Label 1 is set before runOn so a resumption reads the result instead of starting the
            // task again.
            frame.label = 1
            result = CoroutineKit.runOn(dispatcher, task, frame)
            val suspended = SuspendMarkers.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return ResultBoxes.valueOf(result)
    }
}
