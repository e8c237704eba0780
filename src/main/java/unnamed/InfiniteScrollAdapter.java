/*
 * A RecyclerView that pages data in on demand. A scroll listener asks for the next page once the
 * last data row is visible. requestLoad then posts a trailing loading row and calls the
 * LoadDelegate with the cursor and limit, and the page callback removes that row, appends the
 * items and clears the in-flight flag. loadingInFlight blocks overlapping requests and
 * noMoreContent stops further ones. loadingPosition tracks the extra row that getItemCount adds.
 * reset bumps pageGeneration so that answers to earlier requests are dropped, then clears the data
 * and loads again.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import tv.quasalia.widget.DataRecyclerView;
import tv.quasalia.widget.FadeDotSpinner;

public abstract class InfiniteScrollAdapter extends DataRecyclerView implements LoadingItemSource {
    public LoadDelegate delegate;
    /**
     * Set before the delegate is called and cleared only by a page callback or reset; while it is
     * true, loadNextPage, requestLoad and the scroll listener do nothing.
     */
    public boolean loadingInFlight;
    public boolean noMoreContent;

    public Object limit;
    /**
     * Adapter position of the loading row, or -1 when none is shown.
     */
    public int loadingPosition;
    /**
     * Captured by each page callback; a callback whose captured value no longer matches ignores
     * its page.
     */
    private int pageGeneration;

    public InfiniteScrollAdapter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts at -1 so that no loading row is counted before the first request.
        this.loadingPosition = -1;
        this.addOnScrollListener(newScrollListener()); // ScrollListener3 kind 8
    }

    public final void removeLoadingItem() {
        int position = this.loadingPosition;
        if (position != -1) {
            // Cleared before notifying, so any count taken after the removal no longer includes
            // the row.
            this.loadingPosition = -1;
            this.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public int getColumnSpan(int viewType) {
        // Only view type 1, the loading row, maps to a non-zero value; any other type is logged
        // and gives 0.
        if (viewType == 1) {
            viewType = 2131558574;
        } else {
            Logger.e("%d viewtype is not loading item.", new Object[]{Integer.valueOf(viewType)});
            viewType = 0;
        }

        return viewType;
    }

    public abstract Object getCursor();

    public Object getLastData() {
        // super.getItemCount counts data items only, so this is the last data item even while a
        // loading row is shown.
        return this.getItem(super.getItemCount() - 1);
    }

    public Object getLimit() {
        return this.limit;
    }

    /**
     * Unlike requestLoad, this does not show a loading row; it only marks a request in flight and
     * asks the delegate.
     */
    public final synchronized void loadNextPage() {
        if (this.loadingInFlight) {
            return;
        }
        this.loadingInFlight = true;
        LoadDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.loadMore(this.getCursor(), this.getLimit(), newPageCallback()); // MultiTypeHolder kind 27
        }
    }

    public final boolean isLoadingItem(int position) {
        return this.loadingPosition == position;
    }

    public final synchronized void reset() {
        this.noMoreContent = false;
        // The generation is bumped before the flag is cleared, so a page still arriving for the
        // old request is discarded instead of being appended to the emptied list.
        this.pageGeneration++;
        this.loadingInFlight = false;
        this.removeLoadingItem();
        ArrayList items = this.data;
        if (items != null && this.adapter != null) {
            items.clear();
            this.adapter.notifyDataSetChanged();
        }

        // With loadingInFlight already cleared above, this call is not blocked and fetches the
        // first page again.
        this.loadNextPage();
    }

    public void setDelegate(final LoadDelegate delegate) {
        this.delegate = delegate;
    }

    public void setLimit(final Object limit) {
        this.limit = limit;
    }

    public void setNoMoreContent(final boolean noMoreContent) {
        this.noMoreContent = noMoreContent;
        if (noMoreContent) {
            this.removeLoadingItem();
        }
    }

    public static void requestLoad(InfiniteScrollAdapter list) {
        // Locks the same monitor as the synchronized loadNextPage and reset, so only one request
        // can set the flag.
        synchronized (list) {
            if (!list.loadingInFlight) {
                list.loadingInFlight = true;
                // counts only the data items, without the loading row
                int itemCount = list.baseItemCount();
                // The count is captured now and the row is added later on the view's thread; with
                // 20 data items the loading row goes at position 20 and getItemCount becomes 21.
                list.post(() -> list.showLoadingItem(itemCount)); // DelayedTask6 kind 3
                LoadDelegate delegate = list.delegate;
                if (delegate != null) {
                    delegate.loadMore(list.getCursor(), list.getLimit(), list.newPageCallback()); // MultiTypeHolder kind 27
                }
            }
        }
    }

    @Override
    public final boolean isLoadingRow(final int position) {
        return this.isLoadingItem(position);
    }

    @Override
    public ViewBinding createViewHolder(int viewType, final View view) {
        ViewBinding holder = null;
        if (viewType == 1) {
            if (view != null) {
                holder = new LoadingItemBinding((FadeDotSpinner) view);
            } else {
                ErrorUtils.throwNullPointer("rootView");
            }
        } else {
            // Every type other than 1 is built by di2.a.
            holder = di2.a(view);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (this.loadingPosition != -1) {
            // The loading row is one extra position after the data.
            ++count;
        }

        return count;
    }

    @Override
    public final int getViewType(final int position) {
        int span;
        if (this.isLoadingItem(position)) {
            // The loading row takes the grid's full span count, e.g. 3 in a three-column grid, so
            // it fills a whole row; this cast requires a GridLayoutManager whenever a loading row
            // is present.
            span = ((GridLayoutManager) this.getLayoutManager()).getSpanCount();
        } else {
            span = 1;
        }

        return span;
    }

    @Override
    public int getGroupId(final int position) {
        if (this.isLoadingItem(position)) {
            // Matches view type 1 as used by createViewHolder and getColumnSpan; other positions
            // are logged and give 0.
            return 1;
        }
        Logger.e("%d item is not loading item.", new Object[]{Integer.valueOf(position)});
        return 0;
    }

    public InfiniteScrollAdapter(Context context, AttributeSet attrs, int defStyle, int flags) {
        this(context, attrs, defStyle);
    }

    private int baseItemCount() {
        return super.getItemCount();
    }

    /**
     * The loading row at position (DelayedTask6 kind 3's body, posted by requestLoad with the data
     * size at request time), unless the list has no more content.
     */
    final void showLoadingItem(int position) {
        // Allows at most one loading row, and none if the list was marked finished before the
        // posted task ran.
        if (this.loadingPosition == -1 && !this.noMoreContent) {
            this.loadingPosition = position;
            this.getAdapter().notifyItemInserted(position);
        }
    }

    /**
     * Loads the next page when the last row shows (ScrollListener3 kind 8's body): not while a page
     * is loading, nor after the last one.
     */
    private RecyclerView.OnScrollListener newScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids pass this check too.
                if (noMoreContent || loadingInFlight || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                // Fires once the last data index is visible: with 20 data items, a last visible
                // position of 19 satisfies 19 >= 19.
                if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= baseItemCount() - 1) {
                    requestLoad(InfiniteScrollAdapter.this);
                }
            }
        };
    }

    /**
     * Takes one page into the list (MultiTypeHolder kind 27's body): the loading row goes, the items
     * are appended, and a null or empty page ends the list.
     */
    final LoadDelegate.PageCallback newPageCallback() {
        // The generation is captured when the request is made, not when its answer arrives.
        final int generation = this.pageGeneration;
        return new LoadDelegate.PageCallback() {
            @Override
            public void setItems(ArrayList items) {
                if (generation != pageGeneration) {
                    return;
                }
                removeLoadingItem();
                if (items != null) {
                    appendData(items);
                }
                // A null or empty page ends paging; any non-empty page leaves further loads
                // possible.
                noMoreContent = items == null || items.isEmpty();
                loadingInFlight = false;
            }

            @Override
            public void markAllLoaded() {
                // Ends paging without adding items, under the same generation check.
                if (generation != pageGeneration) {
                    return;
                }
                removeLoadingItem();
                noMoreContent = true;
                loadingInFlight = false;
            }
        };
    }
}
