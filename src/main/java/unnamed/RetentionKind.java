/*
 * Three retention levels with no data beyond name and ordinal.
 */
package unnamed;

public enum RetentionKind {
    RUNTIME,
    BINARY,
    SOURCE
}
