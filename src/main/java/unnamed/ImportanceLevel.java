/*
 * Four importance levels, in order from always-override down to optional.
 */
package unnamed;

public enum ImportanceLevel {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL;

    private ImportanceLevel() {
    }
}
