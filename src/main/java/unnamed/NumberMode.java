/*
 * Three-valued mode whose ordinals run from 0 for DEFAULT to 2 for FIXED.
 */
package unnamed;

public enum NumberMode {
    DEFAULT,
    SIGNED,
    FIXED;
}
