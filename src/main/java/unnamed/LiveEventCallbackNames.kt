package unnamed

/**
 * The event request of the ranking sheet answered for the sheet's user [userId] (LiveEventCallback2 says so
 * before it resumes the load): the activity's host model keeps it, as the profile request's answer does.
 */
fun LiveProfileDialogFragment2.onEventFetched(userId: Long) = onTargetUserFetched(userId)
