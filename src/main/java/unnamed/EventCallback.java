/*
 * Single-method callback that receives each ChangeEvent.
 */
package unnamed;

public interface EventCallback {
    void onEvent(ChangeEvent ev);
}
