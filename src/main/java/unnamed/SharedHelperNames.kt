package unnamed

/*
 * Small names that the shared helper lambdas and listeners of this tree use and that no file
 * holds; each written from its callers, with only the members they call. Their owners (the
 * screens and view models that make these lambdas) are in no file of the tree.
 */

/** The control a settings row's callback gets back with its new value (SwitchCallbackAdapter). */
interface ControlState

/** A slider whose position follows the value its listener reports (SliderValueListener). */
interface SliderPosition {
    fun setPosition(position: Long)
}

/** Runs the numbered steps of a flow (SuspendStepLambda runs step 1 or 2). */
interface StepRunner {
    suspend fun runStep(step: Int)
}

/** A source kept observed from a coroutine (SourceCollectLambda). */
interface RefreshSource {
    suspend fun observe()

    companion object {
        suspend fun observe(source: RefreshSource) = source.observe()
    }
}

/** Schedules a task for a request after a delay, for a target (ScheduledAction). */
interface Scheduler {
    fun schedule(task: Function0<*>, request: ScheduleRequest, delay: Long, target: ScheduleTarget)
}

/** What ScheduledAction's scheduler is asked to run for. */
interface ScheduleRequest

/** Whom ScheduledAction's scheduled task is for. */
interface ScheduleTarget

/** Releases what it holds once the data source it came from is done (ResourceCloser). */
interface Releasable {
    fun release(source: DataSourceWrapper)
}

/** The data source ResourceCloser's release is told about. */
interface DataSourceWrapper

/** An image that must be closed when its user is done with it (ResourceCloser closes it). */
interface CloseableImage : AutoCloseable
