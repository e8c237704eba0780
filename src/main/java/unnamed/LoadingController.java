package unnamed;

/**
 * A request in progress with its loading spinner (CallbackAdapter's default kind: the spinner is
 * dismissed when the answer comes, and a client error goes to the screen that started it). Only
 * the members CallbackAdapter reads; the left-out profile image upload (SignupProfileResultHandler,
 * MultiActionLambda kind 10) names more.
 */
public class LoadingController {
    /** The spinner shown while the request runs, or null. */
    public LoadingSpinner spinner;

    /** A client error (status below 500): the host screen handles it. */
    public void handleClientError(ErrorHost host) {
        host.onClientError();
    }
}
