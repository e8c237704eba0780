package unnamed

/**
 * Marks the host of the live schedule confirmation (LiveScheduleEditActivity): the confirm
 * fragment's buttons (LiveScheduleClickListener) look for it among its parent fragment and
 * activity, then cast it to the edit screen, so it has no members.
 */
interface LiveScheduleHost

/** The name LiveScheduleEditActivity gives it. */
typealias ScheduleHost = LiveScheduleHost
