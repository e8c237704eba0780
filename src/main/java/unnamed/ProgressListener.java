/*
 * Single-method callback that takes a long value and a ProgressInfo.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long value, ProgressInfo info);
}
