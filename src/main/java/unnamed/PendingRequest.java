package unnamed;

/**
 * A request waiting for its answer, handed to an UpdateListener. Its members come with the
 * callers that read them (AdLoadRunnable2, DispatchRunnable2, SwitchLambda7, SwitchRunnable3).
 */
public class PendingRequest {
}
