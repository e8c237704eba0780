package unnamed

/**
 * When unscoped, runs producer directly on the current value; otherwise it runs producer through
 * scope.await in deferred or immediate mode. In immediate mode, when readBitmap is false, the
 * resize controller is prepared before the call and reset to its start and end after it.
 */
private suspend fun conditionalLaunch(
    scope: AudioProcessingMinute,
    producer: (Any?) -> Any?,
    resizeEvent: ResizePlayerEvent,
    scoped: Boolean,
    deferred: Boolean
): Any? {
    if (!scoped) return producer((scope as AudioProcessingMinuteImpl).current())
    return if (deferred) {
        scope.await(ExecutionMode.DEFERRED) {
            producer(it)
        }
    } else {
        if (!scope.readBitmap()) {
            resizeEvent.controller().prepare()
        }

        val job = scope.await(ExecutionMode.IMMEDIATE) {
            producer(it)
        }

        if (!scope.readBitmap()) {
            val controller = resizeEvent.controller()
            controller.target.reset(controller.start, controller.end)
        }

        job
    }
}
