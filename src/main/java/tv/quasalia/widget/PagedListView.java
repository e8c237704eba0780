package tv.quasalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.Record;

/**
 * Written from its callers (in no file of the tree): RecordListView's base, a list of T that its
 * listener loads a page at a time (pages numbered from 1, limit items each); the next page loads
 * when the list is scrolled to its end, while the last page came full. FollowMovieListView's kind sets
 * its own PagedAdapter instead, which loads its pages itself.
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
    /** Counts the loads asked for: an answer to one asked before the last (a reload's) is dropped. */
    private int loads;
    private Listener delegate;

    public PagedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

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
        final int asked = ++loads;
        delegate.loadPage(page, (Integer) limit, new PagingDelegateHolder.PagedLoader.LoadCallback<Record>() {
            @Override
            public void onLoaded(List<? extends Record> items) {
                if (asked != loads) {
                    return;
                }
                loading = false;
                next = limit == null || items.size() >= (Integer) limit;
                addData(new ArrayList<>(items));
            }

            @Override
            public void onFailed() {
                if (asked != loads) {
                    return;
                }
                loading = false;
                next = false;
            }
        });
    }

    /** Drops the list (and the answer of a page still loading) and loads it again from the first page. */
    public void reload() {
        clearData();
        page = 1;
        next = true;
        loading = false;
        load();
    }

    /** Drops the rows of the list's PagedAdapter (FollowMovieListView's refresh, before it loads again). */
    public void reset() {
        if (getAdapter() instanceof PagedAdapter) {
            ((PagedAdapter) getAdapter()).clear();
        }
    }

    /** Three movie cells a row (a page of 36 is 12 rows); RecordListView lays out its own. */
    @Override
    public LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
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

    /**
     * Written from its callers (in no file of the tree: FollowMovieListView, ChannelRankingListView):
     * the rows of a list that loads itself a page at a time, movies as MovieGridItemView cells and ad
     * rows; the last row's binding asks for the next page while one follows.
     */
    public abstract static class PagedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** A row: a movie, placed in the timeline at timelineCreated (AdViewItem: an ad row, no movie). */
        public static class Item {
            public Movie movie;
            public long timelineCreated;
        }

        protected final List<Item> items = new ArrayList<>();
        protected int limit;
        private final Context context;
        private boolean loading;
        private boolean hasNext;

        public PagedAdapter(Context context, PagedListView listView) {
            this.context = context;
        }

        /** Asks for the next page. */
        public abstract void load();

        public void setLimit(int limit) {
            this.limit = limit;
        }

        protected Context getHostContext() {
            return context;
        }

        protected void markLoading() {
            loading = true;
        }

        protected void markHasNext() {
            loading = false;
            hasNext = true;
        }

        protected void markComplete() {
            loading = false;
            hasNext = false;
        }

        protected void addItem(Item item) {
            items.add(item);
        }

        /** Appends a row for each movie (with "timeline_created"); the cells show the movie alone, not its user. */
        protected void appendMovies(JSONArray movies, JSONArray users) {
            for (int i = 0; movies != null && i < movies.length(); i++) {
                JSONObject json = movies.optJSONObject(i);
                if (json != null) {
                    Item item = new Item();
                    item.movie = Movie.getMovie(json);
                    item.timelineCreated = json.optLong("timeline_created");
                    items.add(item);
                }
            }
        }

        void clear() {
            items.clear();
            loading = false;
            hasNext = false;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).movie != null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == 0 ? new MovieGridItemView(parent.getContext()) : new Space(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            if (item.movie != null) {
                ((MovieGridItemView) holder.itemView).setMovie(item.movie);
            }
            if (position == items.size() - 1 && hasNext && !loading) {
                load();
            }
        }
    }
}
