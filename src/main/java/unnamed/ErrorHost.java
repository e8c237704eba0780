package unnamed;

/**
 * The screen a LoadingController's request reports a client error (4xx) to (CallbackAdapter's
 * default kind hands it its target, the screen that started the upload).
 */
public interface ErrorHost {
    void onClientError();
}
