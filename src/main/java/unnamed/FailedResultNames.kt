package unnamed

/**
 * The app's failure value (o64) under the name the suspend blocks test it by (PopupNoticeViewModel's
 * notice fetch, the merged suspend lambdas' request outcomes): any failure a request step hands back
 * in place of its result.
 */
typealias FailedResult = o64

/** What went wrong, under the name the request outcomes read it by. */
val o64.exception: Any?
    get() = a
