/*
 * Callback invoked once some work finishes, with no arguments or result.
 */
package unnamed;

public interface VoidCallback {
    public void onFinished();
}
