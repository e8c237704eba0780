/*
 * Callback that receives one boolean result through onValueChanged.
 */
package unnamed;

public interface ValueCallback2 {
    void onValueChanged(boolean result);
}
