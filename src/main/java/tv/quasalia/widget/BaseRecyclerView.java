/*
 * Shows a list through a RecyclerView subclass whose own adapter hands counting, item ids, view
 * types, layouts and binding back to abstract methods that each subclass fills in, and which
 * inflates every row as a data binding. Items live in one list owned by the view; setData, addData
 * and clearData change it and then notify the adapter. Objects tied to a position are registered
 * with ObjectRegistry while bound and unregistered when their row is recycled, when the data is
 * replaced or cleared, and when the view leaves the window. Two item decorations are included: one
 * computes and draws grid gaps from cumulative span sizes, and one draws a line under each row of
 * a vertical list.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.view.AbsSavedState;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.ErrorLogger;

import unnamed.ObjectRegistry;

import unnamed.AttrIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.quasalia.util.Display;

/**
 * 리스트 출력을 위한 베이스 뷰
 */
abstract public class BaseRecyclerView extends RecyclerView {
    /**
     * Zero until set; getColumnCount then reports 4.
     */
    private int columnCount;
    /**
     * Created lazily, so null means no data yet; every reader treats null as an empty list.
     */
    private List items;
    /**
     * Stays false when the view is built without attributes; with attributes it defaults to true.
     */
    private boolean fillSpan;
    private int cornerRadius = 0;

    private BaseRecyclerAdapter adapter;

    /**
     * Maps an adapter position to the one object registered for it; set to null for good on
     * detach.
     */
    private HashMap boundObjects;

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setupView calls the abstract createLayoutManager from inside this constructor, so fields
     * that a subclass initializes in its own declarations are not yet set when that method runs.
     */
    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context, attrs);
    }

    private void setupView(Context context, AttributeSet attributeSet) {
        // The adapter only forwards to this view's overridable methods; the release callback goes
        // to onItemBound, which unregisters whatever object was kept for that position.
        this.adapter = new BaseRecyclerAdapter(context, new BaseRecyclerAdapter.AdapterCallbacks() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public void bindItem(ViewDataBinding viewBinding, int position, int viewType) {
                onBindItem(viewBinding, position, viewType);
            }

            @Override
            public void releaseItem(ViewDataBinding viewBinding, int position) {
                onItemBound(viewBinding, position);
            }

            @Override
            public int getLayoutId(int viewType) {
                return getItemLayoutId(viewType);
            }

            @Override
            public long getItemId(int position) {
                return getItemIdAt(position);
            }

            @Override
            public int getItemViewType(int position) {
                return getItemTypeAt(position);
            }
        });
        setAdapter(adapter);

        setClipToPadding(false);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.DATA_RECYCLER_VIEW);
            if (typedArray != null) {
                // Reads the integer at index 5 of the styled attributes; only a positive value
                // changes the column count, so the default of 4 otherwise stays.
                int columns = typedArray.getInt(5, -1);
                if (columns > 0) {
                    setColumnCount(columns);
                }

                fillSpan = typedArray.getBoolean(4, true);

                cornerRadius = typedArray.getDimensionPixelSize(1, cornerRadius);

                typedArray.recycle();
            }
        }

        // Runs after the attributes are read, so getColumnCount and isFillSpan already hold their
        // styled values inside createLayoutManager.
        LayoutManager lm = createLayoutManager(context);
        // For a grid, each item's width in columns comes from getItemSpanSize, which is 1 unless a
        // subclass overrides it.
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemSpanSize(position);
                }
            });
        }
        setLayoutManager(lm);

        boundObjects = new HashMap();
    }

    /**
     * The new items go at the end, so the inserted range starts at the old size; for example 10
     * items plus 3 notifies positions 10 to 12. Items are appended only while an adapter exists,
     * and a null list throws.
     */
    public void addData(List array) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (adapter != null) {
            int oldOffset = getDataSize();
            int sourceCount = array.size();
            items.addAll(array);
            adapter.notifyItemRangeInserted(oldOffset, sourceCount);
        }
    }

    protected abstract void onBindItem(ViewDataBinding viewBinding, int position, int type);

    /**
     * Unregisters the bound objects before emptying the list, so no registration outlives its row.
     */
    public void clearData() {
        if (items == null || adapter == null) {
            return;
        }
        releaseAllObjects();
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private void releaseAllObjects() {
        if (boundObjects == null) {
            return;
        }
        ObjectRegistry pool = ObjectRegistry.getInstance();
        for (Object object : boundObjects.values()) {
            pool.unregister(object);
        }
        boundObjects.clear();
    }

    public abstract LayoutManager createLayoutManager(Context context);

    protected abstract int getItemLayoutId(int viewType);

    /**
     * Returns null for an index outside 0 to size minus 1, and also before any data has been set.
     */
    protected Object getItem(int position) {
        if (items == null) {
            return null;
        }

        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    protected abstract long getItemIdAt(int index);

    protected abstract int getItemTypeAt(int index);

    protected int getItemSpanSize(int position) {
        return 1;
    }

    /**
     * Items of one view type next to each other form a group; position 0 and anything below always
     * starts one, and for types A, A, B position 2 starts a new group.
     */
    public boolean isGroupStart(int position) {
        return position <= 0 || (getItemTypeAt(position) != getItemTypeAt(position - 1));
    }

    /**
     * True at the last index or past it, or where the next item has a different type; always false
     * before any data exists.
     */
    public boolean isGroupEnd(int position) {
        return items == null ? false : position >= (items.size() - 1) || (getItemTypeAt(position) != getItemTypeAt(position + 1));
    }

    protected boolean isFillSpan() {
        return fillSpan;
    }

    /**
     * An exception thrown while drawing children is reported to ErrorLogger and Crashlytics and
     * then swallowed, so the frame goes on instead of crashing the app.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            ErrorLogger.report(e, null);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public boolean isDataEmpty() {
        return items == null ? true : items.isEmpty();
    }

    /**
     * Replaces any object already kept for this position, so each position holds at most one
     * registered object; after detach this does nothing.
     */
    protected void retainObject(int position, Object object) {
        if (boundObjects == null) {
            return;
        }

        releaseObject(position);
        ObjectRegistry.getInstance().register(object);
        boundObjects.put(position, object);
    }

    /**
     * Called when a row is recycled; its position can be NO_POSITION, which releaseObject ignores.
     */
    protected void onItemBound(ViewDataBinding viewBinding, int position) {
        releaseObject(position);
    }

    public int getColumnCount() {
        return columnCount > 0 ? columnCount : 4;
    }

    protected int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Returns the live list, created empty if needed; changing it directly does not notify the
     * adapter.
     */
    public List<Object> getDataSet() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    protected int getItemCount() {
        return getDataSize();
    }

    /**
     * Negative positions, such as NO_POSITION from a recycled holder, and an empty or already
     * released map are ignored.
     */
    protected void releaseObject(int position) {
        if (position < 0 || boundObjects == null || boundObjects.isEmpty()) {
            return;
        }

        Object object = boundObjects.get(position);
        if (object != null) {
            ObjectRegistry.getInstance().unregister(object);
            boundObjects.remove(Integer.valueOf(position));
        }
    }

    /**
     * Unregisters all kept objects and drops the map; nothing creates it again, so later retain
     * and release calls on this view do nothing.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (boundObjects != null) {
            ObjectRegistry pool = ObjectRegistry.getInstance();
            for (Object object : boundObjects.values()) {
                pool.unregister(object);
            }
            boundObjects.clear();
            boundObjects = null;
        }
    }

    /**
     * When this runs from setupView the layout manager is not yet set, so only the field changes
     * and createLayoutManager must read it through getColumnCount.
     */
    public void setColumnCount(int columns) {
        columnCount = columns;

        LayoutManager lm = getLayoutManager();
        if (lm != null && lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanCount(columnCount);
        }
    }

    /**
     * A null list is ignored; otherwise the list is copied, so later changes to the caller's list
     * do not reach the view.
     */
    public void setData(List<Object> array) {
        if (adapter == null || array == null) {
            return;
        }

        releaseAllObjects();
        this.items = new ArrayList<>(array);
        adapter.notifyDataSetChanged();
    }

    public static class BaseRecyclerAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        private AdapterCallbacks callbacks;

        public BaseRecyclerAdapter(Context context, AdapterCallbacks callbacks) {
            this.inflater = LayoutInflater.from(context);
            this.callbacks = callbacks;
            // With stable ids on, getItemIdAt must give each item an id that stays the same while
            // it is shown and is not shared with another item.
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return callbacks.getCount();
        }

        @Override
        public long getItemId(int position) {
            return callbacks.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return callbacks.getItemViewType(position);
        }

        /**
         * The view type is looked up again for the position and passed along with the binding.
         */
        public void bindViewHolder(BindingViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            callbacks.bindItem(holder.binding, position, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((BindingViewHolder) holder, position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            releaseViewHolder((BindingViewHolder) holder);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = callbacks.getLayoutId(viewType);
            View view = inflater.inflate(layoutId, parent, false);
            return new BindingViewHolder(view);
        }

        /**
         * Asks for the position after the base recycle call; it is NO_POSITION when the item has
         * already gone from the adapter.
         */
        public void releaseViewHolder(BindingViewHolder holder) {
            super.onViewRecycled(holder);
            int position = holder.getBindingAdapterPosition();
            callbacks.releaseItem(holder.binding, position);
        }

        /**
         * Holds the data binding created once from the inflated row, so each later bind reuses it.
         */
        public static class BindingViewHolder extends RecyclerView.ViewHolder {
            public final ViewDataBinding binding;

            public BindingViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
            }
        }

        public interface AdapterCallbacks {
            int getCount();
            void bindItem(ViewDataBinding viewBinding, int position, int viewType);
            void releaseItem(ViewDataBinding viewBinding, int position);
            int getLayoutId(int viewType);
            long getItemId(int position);
            int getItemViewType(int position);
        }
    }

    /**
     * 두 개의 정수 값을 담는 Parcelable 객체이다.
     */
    public static class ViewData implements Parcelable {
        /**
         * Rebuilds an instance by reading the two integers in the order writeToParcel writes them.
         */
        public static final Creator<ViewData> CREATOR = new Creator<ViewData>() {
            @Override
            public ViewData createFromParcel(Parcel in) {
                return new ViewData(in);
            }

            @Override
            public ViewData[] newArray(int size) {
                return new ViewData[size];
            }
        };

        public final int offsetX;
        public final int offsetY;
        // The names the list views read the pair under: a cell's view type and its layout.
        public final int viewType;
        public final int layoutId;

        /**
         * Each value is stored twice: x as offsetX and viewType, y as offsetY and layoutId.
         */
        public ViewData(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            this.viewType = x;
            this.layoutId = y;
        }

        /**
         * Only the two ints are read; the mirrored fields are copied from them, just as in the
         * other constructor.
         */
        protected ViewData(Parcel in) {
            this.offsetX = in.readInt();
            this.offsetY = in.readInt();
            this.viewType = offsetX;
            this.layoutId = offsetY;
        }

        /** The cell's layout under the name MovieGridView2 reads it (layoutResId). */
        public int getLayoutResId() {
            return layoutId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes offsetX then offsetY, the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(offsetX);
            dest.writeInt(offsetY);
        }

        /**
         * Parcels the superstate first and then the column count and corner radius, in that order.
         */
        public static class SavedState extends AbsSavedState {
            public int savedColumnCount;
            public int savedCornerRadius;

            @Override
            public void writeToParcel(Parcel out, int flags) {
                super.writeToParcel(out, flags);
                out.writeInt(this.savedColumnCount);
                out.writeInt(this.savedCornerRadius);
            }

            protected SavedState() {
                super((Parcelable) null);
            }
        }
    }

    /**
     * 그리드 특수 처리를 위한 데커레이터, 그리드 매니저의 변경시 대응 불가.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Grid gap in pixels; the width of the drawn lines is set to the same value.
         */
        private int spacing;
        /**
         * Fixed at construction; span count and span sizes are always read from this manager.
         */
        private GridLayoutManager layoutManager;
        /**
         * Offsets per adapter position, kept until clearCache; onDraw draws only positions found
         * here.
         */
        private SparseArray rectCache;
        /**
         * Cumulative span up to each position; it stays valid only while span sizes and item order
         * do not change.
         */
        private SparseIntArray spanIndexCache;

        private Paint paint;
        private int color;
        private boolean includeEdge;

        /** The span index cache under the name LimitedFeatureGridView clears it by. */
        public SparseIntArray getSpanCache() {
            return spanIndexCache;
        }

        /** The offsets cache under the name LimitedFeatureGridView clears it by. */
        public SparseArray getOffsetCache() {
            return rectCache;
        }

        public GridSpacingItemDecoration(Context context, GridLayoutManager layoutManager) {
            this(context, null, layoutManager);
        }

        public GridSpacingItemDecoration(Context context, AttributeSet attrs, GridLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            rectCache = new SparseArray();
            spanIndexCache = new SparseIntArray();

            paint = new Paint();

            // Defaults are a 1 dp gap in black lines with no outer edge.
            int spacing = Display.dpToPx(context, 1);
            int color = Color.BLACK;

            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.DATA_RECYCLER_VIEW);
                if (typedArray != null) {
                    spacing = typedArray.getDimensionPixelSize(3, spacing);
                    color = typedArray.getColor(2, Color.BLACK);

                    // When true, the outer edges of the grid get gaps as well.
                    includeEdge = typedArray.getBoolean(6, includeEdge);

                    typedArray.recycle();
                }
            }
            setSpacing(spacing);
            setColor(color);
        }

        /**
         * 마지막 행의 첫 번째 아이템 위치를 리턴한다.
         */
        private int findFirstRowInView() {
            // Counts span sizes back from the last item and returns the first position where the
            // sum reaches the span count; for example 6 items of size 1 in 3 columns give 5, 4, 3
            // and return 3. With no more items than columns it returns 0.
            int spanCount = layoutManager.getSpanCount();
            int position = 0;
            int span = 0;
            if (layoutManager.getItemCount() > spanCount) {
                position = layoutManager.getItemCount() - 1;

                while (true) {
                    span += layoutManager.getSpanSizeLookup().getSpanSize(position);
                    if (span >= spanCount) {
                        return position;
                    }
                    position--;
                }
            }
            return position;
        }

        /**
         * position 까지의 누적 스팬 크기를 리턴한다. 계산된 값은 캐시된다.
         */
        private int getCumulativeSpan(int position) {
            int span = 0;
            // Position 0 is never cached; any other position adds its own span size to the
            // cumulative span of the one before, recursing down until a cached value or position 0
            // is found, and stores the result. Span sizes 1, 1, 2 give 1, 2 and 4.
            if (position == 0) {
                span = layoutManager.getSpanSizeLookup().getSpanSize(position);
            } else {
                int i_position = position;
                span = spanIndexCache.get(i_position, -1);
                if (span == -1) {
                    span = getCumulativeSpan(position - 1) + layoutManager.getSpanSizeLookup().getSpanSize(position);
                    spanIndexCache.append(i_position, span);
                }
            }
            return span;
        }

        /**
         * Fills outRect from the cumulative span: the first row has a cumulative span no greater
         * than the span count, and a cumulative span modulo the span count of 1 or 0 marks the
         * first or last column.
         */
        private void computeOffsets(Rect outRect, int spanCount, int spanSize, int position) {
            // determine rows
            int span = getCumulativeSpan(position);
            boolean top = (span <= spanCount);
            // Positions from findFirstRowInView onward get the bottom edge gap.
            boolean bottom = (position >= findFirstRowInView());

            // determine columns
            boolean left = false;
            boolean right = false;
            // An item as wide as the whole grid is neither first nor last column, so it takes the
            // formula offsets on both sides.
            if (spanSize < spanCount) {
                int col = span % spanCount;
                if (col == 1) {
                    left = true;
                } else if (col == 0) {
                    right = true;
                }
            }
            // The first column the item takes; for position 1 of a row of size 1 items this is 1.
            int spanOffset = span - spanSize;
            // multiply by % times to get values between 0-1 (percentages)
            if (includeEdge) {
                // Edges split so that each column's left and right sum to the spacing; with 3
                // columns and spacing 30 the three items get left 30, 20, 10 and right 10, 20, 30.
                outRect.left = (int) (spacing * ((float) (spanCount - (spanOffset % spanCount)) / spanCount));
                outRect.right = (int) (spacing * ((float) (((spanOffset + spanSize - 1) % spanCount) + 1) / spanCount));
            } else {
                // With 3 columns, spacing 30 and size 1 items, the row gets left 0, 10, 20 and
                // right 20, 10, 0, so each inner gap totals 20.
                if (!left) {
                    outRect.left = (int) (spacing * ((float) ((spanOffset % spanCount)) / spanCount));
                } else {
                    outRect.left = 0;
                }
                if (!right) {
                    outRect.right = (int) (spacing * ((float) (spanCount - 1 - ((spanOffset + spanSize - 1) % spanCount)) / spanCount));
                } else {
                    outRect.right = 0;
                }
            }
            // Inner rows get half the spacing above and below, so two rows meet with the full
            // spacing between them.
            if (!top) {
                outRect.top = spacing / 2;
            } else if (includeEdge) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }

            if (!bottom) {
                outRect.bottom = spacing / 2;
            } else if (includeEdge) {
                outRect.bottom = spacing;
            } else {
                outRect.bottom = 0;
            }
        }

        /**
         * Must be called after the data, span sizes or span count change, since both caches are
         * keyed by position and never refresh themselves.
         */
        public void clearCache() {
            spanIndexCache.clear();
            rectCache.clear();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int viewPosition = layoutParams.getViewLayoutPosition();

            // When the parent asks to skip a position, outRect keeps what the base call set and
            // nothing is cached for it.
            if (parent instanceof OffsetSkipFilter && ((OffsetSkipFilter) parent).shouldSkipOffset(viewPosition)) {
                return;
            }

            // A cached position reuses its offsets; otherwise they are computed and a copy is
            // kept, so later changes to outRect by RecyclerView do not alter the cache.
            if (viewPosition != RecyclerView.NO_POSITION) {
                Rect offsetData = (Rect) rectCache.get(viewPosition, null);
                if (offsetData != null) {
                    outRect.set(offsetData);
                    return;
                }

                int itemSpanSize = layoutManager.getSpanSizeLookup().getSpanSize(viewPosition);
                int spanCount = layoutManager.getSpanCount();
                computeOffsets(outRect, spanCount, itemSpanSize, viewPosition);
                Rect offsetCopy = new Rect(outRect);
                rectCache.put(viewPosition, offsetCopy);
            }
        }

        public GridSpacingItemDecoration setColor(int color) {
            paint.setColor(color);
            this.color = color;
            return this;
        }

        /**
         * The same value sets both the gap size and the width of the drawn lines.
         */
        public GridSpacingItemDecoration setSpacing(int spacing) {
            paint.setStrokeWidth(spacing);
            this.spacing = spacing;
            return this;
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            // A transparent color skips all drawing, while the gaps still come from
            // getItemOffsets.
            if (color == Color.TRANSPARENT) {
                return;
            }

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View mChild = parent.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mChild.getLayoutParams();
                int position = lp.getViewLayoutPosition();
                if (position < 0) {
                    continue;
                }

                Rect offsetData = (Rect) rectCache.get(position, null);
                if (offsetData == null) {
                    continue;
                }

                // Vertical lines run through the middle of each side gap, half its width away from
                // the child's edge.
                if (offsetData.left > 0) {
                    float lineX = mChild.getLeft() - offsetData.left / 2f;
                    canvas.drawLine(lineX, mChild.getTop(), lineX, mChild.getBottom(), paint);
                }
                if (offsetData.right > 0) {
                    float lineX = mChild.getRight() + offsetData.right / 2f;
                    canvas.drawLine(lineX, mChild.getTop(), lineX, mChild.getBottom(), paint);
                }

                // Horizontal lines span the child plus its side gaps, so they meet the vertical
                // lines of neighbouring cells.
                float lineLeftX = mChild.getLeft() - offsetData.left;
                float lineRightX = mChild.getRight() + offsetData.right;
                if (offsetData.top > 0) {
                    float lineY = mChild.getTop() - offsetData.top / 2f;
                    canvas.drawLine(lineLeftX, lineY, lineRightX, lineY, paint);
                }
                if (offsetData.bottom > 0) {
                    float lineY = mChild.getBottom() + offsetData.bottom / 2f;
                    canvas.drawLine(lineLeftX, lineY, lineRightX, lineY, paint);
                }
            }
        }

        /**
         * A RecyclerView that implements this can leave chosen positions without offsets.
         */
        public interface OffsetSkipFilter {
            boolean shouldSkipOffset(int position);
        }
    }

    /**
     * Adds the paint's stroke width below each child and draws a horizontal line across the
     * parent's inner width under every visible child but the last.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Paint paint;

        public DividerItemDecoration(Context context, AttributeSet attrs) {
            int spacing = 2;
            int color = Color.BLACK;

            TypedArray attributeSet = context.obtainStyledAttributes(attrs, AttrIds.DATA_RECYCLER_VIEW);
            if (attributeSet != null) {
                // A missing dimension at index 3 falls back to 2 pixels, and a missing color to
                // black.
                spacing = attributeSet.getDimensionPixelSize(3, -1);
                if (spacing == -1) {
                    spacing = 2;
                }
                color = attributeSet.getColor(2, Color.BLACK);

                attributeSet.recycle();
            }
            initPaint(context, spacing, color);
        }

        private void initPaint(Context context, int strokeWidth, int color) {
            paint = new Paint();
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The float stroke width is added to the int bottom offset and cut to a whole pixel by
            // the compound assignment; a stroke of 2 adds 2.
            outRect.bottom += paint.getStrokeWidth();
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            float lineLeft = parent.getPaddingLeft();
            float lineRight = parent.getWidth() - parent.getPaddingRight();
            // Stops one child short, so the last visible child gets no line even though it still
            // has the bottom gap.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                // The line sits at the child's bottom plus its bottom margin, inside the gap that
                // getItemOffsets added.
                float lineY = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawLine(lineLeft, lineY, lineRight, lineY, paint);
            }
        }
    }
}
