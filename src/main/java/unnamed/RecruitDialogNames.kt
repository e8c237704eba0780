package unnamed

/**
 * The recruit dialog view model's source (StateFlowHolder.serviceHeaderRequest, which the knot's
 * MultiCaseSuspendLambda2 kind 22 calls as `repository.fetch(id)`): it answers the text for the
 * dialog's id, or a FailedResult holding the failed call. Written from that caller; whoever makes
 * the view model hands the source in.
 */
interface CollabEndRequest {
    suspend fun fetch(id: Long): Any?
}
