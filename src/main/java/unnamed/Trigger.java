/*
 * Single-method callback that implementers run when fire is called.
 */
package unnamed;

public interface Trigger {
    public void fire();
}
