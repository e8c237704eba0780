package unnamed

/**
 * Written from its caller PublishAvailableEventController (in no file of the tree): what the event list's
 * controller is handed to reach its dialog (PublishAvailableEventDialog hands it a DialogAction).
 */
interface FlingCalculator
