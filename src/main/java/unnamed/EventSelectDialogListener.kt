package unnamed

/**
 * The host of the broadcast's prepare form (EventSelectDialogFragment): the form looks for it
 * among its parent fragment and its activity (LiveBroadcastActivity2) to hand the chosen event,
 * the title and the dismissal to the broadcast.
 */
interface EventSelectDialogListener
