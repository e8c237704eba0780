/*
 * Exposes a single yes-or-no checked state for implementers to report.
 */
package unnamed;

public interface Checkable {
    boolean isChecked();
}
