/*
 * Declares an enum with exactly one constant, MergePathsApi19.
 */
package unnamed;

public enum PathOperation {
    MergePathsApi19;
}
