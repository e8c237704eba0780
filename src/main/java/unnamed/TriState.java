/*
 * Three plain enum constants: On, Off and Indeterminate, with no extra members.
 */
package unnamed;

public enum TriState {
    On,
    Off,
    Indeterminate
}
