/*
 * Single-method callback that is handed one ResultItem.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(ResultItem item);
}
