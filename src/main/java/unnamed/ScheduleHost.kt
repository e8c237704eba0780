package unnamed

/**
 * Marks the host of the live schedule confirmation (LiveScheduleEditActivity): the confirm
 * fragment's buttons look for it among its parent fragment and activity, then cast it to the
 * edit screen, so it has no members.
 */
interface ScheduleHost

/** The name LiveScheduleClickListener gives it. */
typealias LiveScheduleHost = ScheduleHost
