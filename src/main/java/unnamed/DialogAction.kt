package unnamed

/**
 * Written from its callers (in no file of the tree): the handle a dialog gives what it hosts. Kind 18 is
 * PublishAvailableEventDialog's, whose event list's cells reach the dialog through [target]
 * (PublishAvailableEventController).
 */
class DialogAction(@JvmField val target: Any?, @JvmField val kind: Int) : FlingCalculator
