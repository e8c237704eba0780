/*
 * Enumerates two selection modes, MANUAL and INFERENCE, with no fields or behavior.
 */
package unnamed;

public enum SelectionMode {

    MANUAL,
    INFERENCE
}
