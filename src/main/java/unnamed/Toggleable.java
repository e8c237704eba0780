/*
 * Reports two independent boolean states of an item: whether it is enabled and whether it is
 * checked.
 */
package unnamed;

public interface Toggleable {
    boolean isEnabled();

    boolean isChecked();
}
