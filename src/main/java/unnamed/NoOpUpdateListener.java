/*
 * UpdateListener whose onUpdate ignores the PendingRequest and does nothing.
 */
package unnamed;

public final class NoOpUpdateListener implements UpdateListener {
    @Override // unnamed.UpdateListener
    public final void onUpdate(PendingRequest watcher) {
    }
}
