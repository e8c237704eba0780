/*
 * Measures input under given constraints. onReset does nothing by default.
 */
package unnamed;

public interface Measurer {
    default void onReset() {
    }

    SearchResult measure(MediaInput constraints, long value);
}
