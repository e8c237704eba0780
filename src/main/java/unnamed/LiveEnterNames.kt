package unnamed

import tv.quasalia.service.data.LiveEnter
import tv.quasalia.service.data.User

/*
 * Names of the live viewer's entry step (LiveEnterSuccessHandler, still left out) that stand in no file of the
 * tree, written from its lines: what it is handed and the coordinator's watch-time section it starts.
 */

/** The live entry's answer as the entry step reads it (ResultCallback9's LiveEnterSuccess): the entered live. */
class EnterResult(@JvmField val liveEnter: LiveEnter)

/** What the entry step captured of the viewer: the viewer ([liveActivity], also [activity]) and the viewer's user before the answer ([defaultUser]). */
class LiveContext(@JvmField val liveActivity: BaseLiveActivity, @JvmField val defaultUser: User) {
    @JvmField
    val activity: BaseLiveActivity = liveActivity
}

/** The section's timer before the first entry: nothing counts yet. */
object IdleState : TimerState

/** The section's timer after a fresh entry: not counting (a reconnect counts from its time: CountingState). */
object NoCountState : TimerState

/** The coordinator's watch-time section: its timer state ([delegate]), swapped once from [IdleState] under the section's lock. */
class SectionController {
    @JvmField
    var delegate: Any = IdleState
}

/** The clock the section's timer reads (the wall clock, in milliseconds). */
object TimeSourceHolder {
    @JvmField
    val nowMillis: () -> Long = { System.currentTimeMillis() }
}
