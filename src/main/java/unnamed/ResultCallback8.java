/*
 * Callback with separate paths for a successful result and for a failure exception.
 */
package unnamed;

public interface ResultCallback8 {

    void onSuccess(Object result);

    void onError(Exception e);
}
