/*
 * A single-method callback that is handed a PendingRequest.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(PendingRequest request);
}
