/*
 * Refreshes a Refreshable2 by casting it to RefreshableView and calling update(8, false, true).
 */
package unnamed;

public interface Refreshable2 {
    public static void refreshAll(Refreshable2 refreshable2) {
        ((RefreshableView) refreshable2).update(8, false, true);
    }
}
