package tv.quasalia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.data.Record;

/**
 * Written from its callers (in no file of the tree): RecordListView's base, a list of T that its
 * listener loads a page at a time (pages numbered from 1, limit items each); the next page loads
 * when the list is scrolled to its end, while the last page came full.
 */
public abstract class PagedListView<T, C> extends BaseRecyclerView {
    /** Loads one page into the callback (RecordListActivity's RecordPageLoader). */
    public interface Listener {
        void loadPage(Integer page, Integer limit, PagingDelegateHolder.PagedLoader.LoadCallback<Record> callback);
    }

    public RecyclerView.Adapter adapter;
    public C limit;
    private Integer page = 1;
    private boolean next = true;
    private boolean loading;
    private Listener delegate;

    public PagedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = getAdapter();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    load();
                }
            }
        });
    }

    public void setDelegate(Listener delegate) {
        this.delegate = delegate;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setLimit(C limit) {
        this.limit = limit;
    }

    /** Whether the last page came full, so another may follow. */
    public boolean hasNext() {
        return next;
    }

    /** Asks the listener for the current page, unless a page is loading or the last one came. */
    @SuppressWarnings("unchecked")
    public void load() {
        if (loading || !next || delegate == null) {
            return;
        }
        loading = true;
        delegate.loadPage(page, (Integer) limit, new PagingDelegateHolder.PagedLoader.LoadCallback<Record>() {
            @Override
            public void onLoaded(List<? extends Record> items) {
                loading = false;
                next = limit == null || items.size() >= (Integer) limit;
                addData(new ArrayList<>(items));
            }

            @Override
            public void onFailed() {
                loading = false;
                next = false;
            }
        });
    }

    /** Drops the list and loads it again from the first page. */
    public void reload() {
        clearData();
        page = 1;
        next = true;
        loading = false;
        load();
    }

    public boolean isEmptyData() {
        return isDataEmpty();
    }

    /** Whether position lies outside the list's items (its only caller, RecordListView, types the others as records). */
    public boolean isDataPosition(int position) {
        return position < 0 || position >= getDataSize();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T getItem(int position) {
        return (T) super.getItem(position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getItemLayout(int viewType) {
        throw new IllegalArgumentException("no layout for view type " + viewType);
    }

    public void bindItem(ViewDataBinding binding, int position, int viewType) {
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, int position, int type) {
        bindItem(viewBinding, position, type);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return getItemLayout(viewType);
    }

    @Override
    protected long getItemIdAt(int index) {
        return getItemId(index);
    }

    @Override
    protected int getItemTypeAt(int index) {
        return getItemViewType(index);
    }
}
