package tv.quasalia.widget

/**
 * Written from its callers (in no file of the tree): the outcome of a screen's intent built after a
 * request (MovieActivity.requestMovie), the same callback as [IntentResultListener] under this name.
 */
typealias IntentResultCallback = IntentResultListener
