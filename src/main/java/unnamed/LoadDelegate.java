package unnamed;

import java.util.ArrayList;

/**
 * Loads the pages of an InfiniteScrollAdapter: the page after cursor (null for the first), of at most
 * limit items, handed to the callback.
 */
public interface LoadDelegate {
    void loadMore(Object cursor, Object limit, PageCallback callback);

    /** Where a loaded page goes (the list's own, MultiTypeHolder kind 27's body). */
    interface PageCallback {
        /** A page arrived; null or empty means there is no more. */
        void setItems(ArrayList items);

        /** The load ended without a page (failure or the end): no more loading. */
        void markAllLoaded();
    }
}
