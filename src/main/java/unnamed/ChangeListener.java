/*
 * Callback that is told about a change and receives the ChangeListener that reported it.
 */
package unnamed;

public interface ChangeListener {
    void notifyChanged(ChangeListener source);
}
