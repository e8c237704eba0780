/*
 * Three ordering choices: ascending, descending, or the default order.
 */
package unnamed;

public enum SortOrder {
    ASCENDING, DESCENDING, DEFAULT;
}
