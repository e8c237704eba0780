package unnamed;

import java.util.ArrayList;

/**
 * Appends a loaded page to an infinite-scroll list (MultiTypeHolder's page kind, which stays out):
 * the loading row goes, the page's items are added, and a null or empty page marks the list as
 * exhausted. The next page may be asked for once this returns.
 */
public final class PageAppender {
    public final InfiniteScrollAdapter adapter;

    public PageAppender(InfiniteScrollAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItems(ArrayList items) {
        InfiniteScrollAdapter adapter = this.adapter;
        adapter.removeLoadingItem();
        if (items != null) {
            adapter.appendData(items);
        }

        boolean exhausted;
        // Null or empty items mark the list as exhausted. Any non-empty page keeps it open.
        if (items != null && !items.isEmpty()) {
            exhausted = false;
        } else {
            exhausted = true;
        }

        adapter.noMoreContent = exhausted;
        adapter.loadingInFlight = false;
    }
}
