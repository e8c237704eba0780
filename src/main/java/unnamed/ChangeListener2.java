/*
 * Single-method callback that receives a changed value as an untyped Object.
 */
package unnamed;

public interface ChangeListener2 {
    public abstract void onChanged(Object p1);
}
