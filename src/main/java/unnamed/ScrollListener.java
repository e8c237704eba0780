/*
 * Receives scroll reports through two callbacks: one gets three counts and a limit flag, the other
 * gets four item positions.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int visibleItemCount, int visibleItemCount2, int visibleItemCount3, boolean atLimit);

    void onScrollProgress(int firstVisibleItem, int lastVisibleItem, int startVisibleItem, int endVisibleItem);
}
