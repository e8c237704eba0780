/*
 * Callback that receives the outcome of an SDK call: either a result or an error.
 */
package unnamed;

public interface ResultCallback7 {
    void onSuccess(SdkResult result);
    void onFailure(SdkErrorException2 error);
}
