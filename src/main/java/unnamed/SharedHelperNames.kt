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

/**
 * What LazyInvoker's two kinds read: the current value of its Compose [state] (kind 0) or a value
 * it resolves (the other kind). The tree names it ListenerRegistry there, a name R8 gave several
 * unrelated classes.
 */
abstract class StateResolver {
    @JvmField
    var state: Any? = null

    abstract fun resolve(): Any?
}

/** What ShowAction shows (kind 0), or whose [action] it runs while [settings] are enabled (kind 1). */
abstract class ShowableHost {
    @JvmField
    val settings = HostSettings()

    @JvmField
    var action: Function0<*> = {}

    abstract fun show()
}

/** ShowableHost's switch: its action runs only while [enabled]. */
class HostSettings {
    @JvmField
    var enabled = false
}

/** The follow-up action that ShowAction's kind 0 hands back after showing [host] (its kind 2). */
class HostAction(@JvmField val host: ShowableHost, @JvmField val kind: Int)

/**
 * The item views VisibilitySetter's kinds act on: kind 0 deactivates [controller], kind 1 shows or
 * hides the binding's content, the other kind the overlay. The tree names it ItemViews there, a
 * name R8 gave several unrelated classes.
 */
abstract class OverlayItemViews(
    @JvmField val controller: ActiveController,
    @JvmField val binding: ContentBinding,
    @JvmField val overlayView: android.view.View,
)

/** Something an item view can switch on and off (OverlayItemViews.controller). */
interface ActiveController {
    fun setActive(active: Boolean)
}

/** The part of an item's binding that VisibilitySetter shows or hides. */
class ContentBinding(@JvmField val contentView: android.view.View)

/**
 * The view model MutexGuardedRunner updates under its [mutex] (the tree names it Factory there, a
 * name R8 gave several unrelated classes): [repository] does the update, [uiState] takes the
 * latest accepted request and [events] the outcome.
 */
abstract class UpdateOwner {
    val mutex = kotlinx.coroutines.sync.Mutex()
    abstract val repository: UpdateRepository
    var requestCount = 0
    val uiState = kotlinx.coroutines.flow.MutableStateFlow<UpdateState?>(null)
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 8)
}

/** Sends an update with its tracked flag (UpdateOwner.repository). */
interface UpdateRepository {
    suspend fun update(tracked: Boolean): Result<*>
}

/** An accepted update: its request id and whether it was tracked. */
data class UpdateRequest(val id: Int, val tracked: Boolean)

/** UpdateOwner's state after an accepted update. */
data class UpdateState(val request: UpdateRequest, val status: Int)

/** The event of an update that went through. */
data class UpdateSucceeded(val tracked: Boolean)

/** The event of an update that failed. */
class UpdateFailed

/** The base of MessageException, RequestFailedException and WrappedException4: an exception with an optional message and cause. */
open class BaseException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The base of P192Curve, which adds nothing to it. */
open class CurveBase

/** A row of a profile list that opens the user's page (ShowUserViewModelItem); row is its position. */
interface ProfileRowItem {
    fun onAttached()
    fun openProfile(userId: Long)
    fun onDetached()
    fun setRow(row: Int)
    fun getRow4(): Int
}

/** What hosts a ProfileRowItem: the context its profile page starts from, null while detached. */
abstract class ProfileRowHost {
    @JvmField
    var context: android.content.Context? = null
}

/**
 * A task a scheduler runs by calling [execute] (ReleaseTask's base; the tree names it ScheduledTask
 * there, but the tree's ScheduledTask is Twitter Kit's final preference store, another class).
 */
abstract class ScheduledWorkTask {
    abstract fun execute()
}

/** Something ReleaseTask releases. */
interface ReleasableResource {
    fun release()
}
