package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import tv.quasalia.widget.DataRecyclerView;
import tv.quasalia.widget.FadeDotSpinner;

/**
 * A loadingPosition of -1 means no loading row is shown. Any other value is the adapter position
 * of that extra row.
 */
public abstract class InfiniteScrollAdapter extends DataRecyclerView implements LoadingItemSource {
    public LoadDelegate delegate;
    public boolean loadingInFlight;
    public boolean noMoreContent;

    public Object limit;
    public int loadingPosition;

    public InfiniteScrollAdapter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.loadingPosition = -1;
        this.addOnScrollListener(new ScrollListener3(this, 8));
    }

    public final void removeLoadingItem() {
        int position = this.loadingPosition;
        if (position != -1) {
            // Cleared before notifying, so the adapter already sees the smaller count.
            this.loadingPosition = -1;
            this.getAdapter().notifyItemRemoved(position);
        }
    }

    @Override
    public int getColumnSpan(int viewType) {
        // View type 1 yields a fixed resource id. Any other type is logged and yields 0.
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
        return this.getItem(super.getItemCount() - 1);
    }

    public Object getLimit() {
        return this.limit;
    }

    public final synchronized void loadNextPage() {
        // Only one page request at a time. Calls while loadingInFlight is set return without
        // loading.
        if (this.loadingInFlight) {
            return;
        }
        this.loadingInFlight = true;
        LoadDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.loadMore(this.getCursor(), this.getLimit(), new MultiTypeHolder(this, 27));
        }
    }

    public final boolean isLoadingItem(int position) {
        return this.loadingPosition == position;
    }

    public final synchronized void reset() {
        this.noMoreContent = false;
        // The loading row is dropped before the data is cleared, then the first page is requested
        // again.
        this.removeLoadingItem();
        ArrayList items = this.data;
        if (items != null && this.adapter != null) {
            items.clear();
            this.adapter.notifyDataSetChanged();
        }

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
        synchronized (list) {
            if (!list.loadingInFlight) {
                list.loadingInFlight = true;
                // counts only the data items, without the loading row
                int itemCount = list.baseItemCount();
                // The count is taken under the lock before posting, so the posted task gets the
                // data size as it was at request time.
                list.post(new DelayedTask6(list, itemCount, 3));
                LoadDelegate delegate = list.delegate;
                if (delegate != null) {
                    delegate.loadMore(list.getCursor(), list.getLimit(), new MultiTypeHolder(list, 27));
                }
            }
        }
    }

    @Override
    public final boolean isLoadingRow(final int position) {
        return this.isLoadingItem(position);
    }

    @Override
    public ItemBinding createViewHolder(int viewType, final View view) {
        ItemBinding holder = null;
        if (viewType == 1) {
            if (view != null) {
                // A type 1 view must be a FadeDotSpinner, otherwise the cast throws.
                holder = new LoadingItemBinding((FadeDotSpinner) view);
            } else {
                Dispatcher.throwNullPointer("rootView");
            }
        } else {
            holder = DefaultItemBinding.bind(view);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // The loading row counts as one extra item on top of the data.
        if (this.loadingPosition != -1) {
            ++count;
        }

        return count;
    }

    @Override
    public final int getViewType(final int position) {
        int span;
        if (this.isLoadingItem(position)) {
            // The loading row spans every grid column. This needs a GridLayoutManager, otherwise
            // the cast throws.
            span = ((GridLayoutManager) this.getLayoutManager()).mSpanCount;
        } else {
            span = 1;
        }

        return span;
    }

    @Override
    public int getLoadingItemViewType(final int position) {
        if (this.isLoadingItem(position)) {
            return 1;
        }
        Logger.e("%d item is not loading item.", new Object[]{Integer.valueOf(position)});
        return 0;
    }

    public InfiniteScrollAdapter(Context context, AttributeSet attrs, int defStyle, int flags) {
        super(context, attrs, defStyle);
    }

    private int baseItemCount() {
        return super.getItemCount();
    }
}
