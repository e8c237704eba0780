package unnamed

/**
 * Marks the host that takes the start time picked in LiveScheduleBottomSheet
 * (LiveScheduleEditActivity): the sheet looks for it among its parent fragment and activity,
 * then casts it to the edit screen, so it has no members.
 */
interface ScheduleEditHost

/** The name SwitchCallback (kind 11) gives it. */
typealias ScheduleStartListener = ScheduleEditHost
