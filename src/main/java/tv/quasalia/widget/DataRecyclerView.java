/*
 * Abstract recycler view that holds its own item list and feeds it to a DataListAdapter built in
 * the constructor. It leaves the layout manager, column spans, group ids and stable ids to
 * subclasses. Column count and corner radius come from XML attributes. Subscribers registered
 * through registerItem are unregistered from EventBus on detach, and if data had been loaded
 * before that, the next attach posts a full-range change so the rows bind again.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.AttrIds;
import unnamed.ColumnSpanLookup;
import unnamed.CrashLogger;
import unnamed.DataBindingBase2;
import unnamed.DataListAdapter;
import unnamed.SnapshotDriver;
import unnamed.di2;
import org.greenrobot.eventbus.EventBus;

public abstract class DataRecyclerView extends RecyclerView {
    public final DataListAdapter adapter;
    /**
     * Null until data is set or appended; the size and item getters treat null as an empty list.
     */
    public ArrayList data;
    public boolean hasLoadedData;
    /**
     * Maps each view holder to the one subscriber currently registered with EventBus for it.
     */
    public HashMap trackedItems;
    /**
     * Set on detach once data has been loaded, and cleared by the next attach that schedules a
     * rebind.
     */
    public boolean needsReload;
    /**
     * Zero means unset; getColumnCount then reports 4.
     */
    public int columnCount;
    public int cornerRadius = 0;

    public DataRecyclerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        adapter = new DataListAdapter(context, new AdapterDelegate(this, 7));
        setAdapter(adapter);
        setClipToPadding(false);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.DATA_RECYCLER_VIEW);
            if (ta != null) {
                int column = ta.getInt(5, -1);
                // Only positive values are applied; otherwise columnCount stays 0.
                if (column > 0) {
                    setColumnCount(column);
                }
                ta.getBoolean(4, true);
                // Falls back to the current value, 0, when the attribute is absent.
                this.cornerRadius = ta.getDimensionPixelSize(1, cornerRadius);
                ta.recycle();
            }
        }

        final RecyclerView.LayoutManager layoutManager = this.createLayoutManager(context);
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new ColumnSpanLookup(this, 1));
        }
        this.setLayoutManager(layoutManager);
        trackedItems = new HashMap();
    }

    public int getViewType(int position) {
        return 1;
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract int getColumnSpan(int position);

    public abstract int getGroupId(int position);

    /**
     * Position 0 always starts a group. For group ids [1, 1, 2], position 2 starts one because its
     * id differs from the id at position 1.
     */
    public final boolean isGroupStart(int position) {
        return position <= 0 || this.getGroupId(position) != this.getGroupId(position - 1);
    }

    public final boolean isGroupEnd(int position) {
        // Always false while data is null. The last index, or any index past it, counts as an end;
        // for ids [1, 1, 2], positions 1 and 2 both end groups.
        return this.data != null && (position >= this.data.size() - 1 || this.getGroupId(position) != this.getGroupId(position + 1));
    }

    public final boolean isDataEmpty() {
        return this.data == null ? true : this.data.isEmpty();
    }

    public abstract long getStableId(int position);

    /**
     * Keeps at most one value per holder. The old value is unregistered from EventBus before x is registered.
     * Setting hasLoadedData lets a later reattach trigger a reload.
     */
    public final void registerItem(DataBindingBase2 vh, SnapshotDriver x) {
        if (vh != null && x != null) {
            if (this.trackedItems == null) {
                this.trackedItems = new HashMap();
            }

            this.hasLoadedData = true;
            Object old;
            // Only a subscriber already stored for this holder is unregistered, so the first
            // registration for a holder skips this step.
            if (this.trackedItems != null && !this.trackedItems.isEmpty() && (old = this.trackedItems.remove(vh)) != null) {
                EventBus.getDefault().unregister(old);
            }

            EventBus.getDefault().register(x);
            this.trackedItems.put(vh, x);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Drawing errors are logged and reported instead of propagating, so that frame may be left
        // partly drawn.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            CrashLogger.log(e, null);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public int getColumnCount() {
        return this.columnCount > 0 ? this.columnCount : 4;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public List<Object> getDataSet() {
        if (this.data == null) {
            this.data = new ArrayList();
        }

        return this.data;
    }

    public int getDataSize() {
        return this.data == null ? 0 : this.data.size();
    }

    public int getItemCount() {
        return this.getDataSize();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both flags must be set, meaning loaded data went through a detach, and the list must
        // still have items.
        if (this.hasLoadedData && this.needsReload && this.adapter != null && this.getItemCount() > 0) {
            this.needsReload = false;
            // RunnableActionTask kind 16: a full-range change, sent only while attached and non-empty.
            this.post(() -> {
                int itemCount = getItemCount();
                if (isAttachedToWindow() && adapter != null && itemCount > 0) {
                    adapter.notifyItemRangeChanged(0, itemCount);
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.trackedItems != null && !this.trackedItems.isEmpty()) {
            EventBus eventBus = EventBus.getDefault();

            // Every tracked subscriber leaves EventBus on detach, and the map is emptied so
            // nothing stays registered for holders of a detached view.
            for(Object o : this.trackedItems.values()) {
                eventBus.unregister(o);
            }

            this.trackedItems.clear();
        }
        if (this.hasLoadedData) {
            this.needsReload = true;
        }
    }


    public void appendData(List value) {
        if (this.data == null) {
            this.data = new ArrayList();
        }

        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // The start index is read before addAll, so the inserted range begins at the old size;
            // 5 existing items plus 3 new ones notify (5, 3). value must not be null.
            int start = this.getDataSize();
            int count = value.size();
            this.data.addAll(value);
            currentAdapter.notifyItemRangeInserted(start, count);
        }

    }

    public void bindViewHolder(ViewBinding holder, int position, int flag) {
        // Holders of any other binding type are left unbound.
        if (holder instanceof DataBindingBase2) {
            this.bindItem((DataBindingBase2)holder, position, flag);
        }
    }


    public void bindItem(DataBindingBase2 holder, int position, int flag) {
    }

    public void setColumnCount(int value) {
        this.columnCount = value;
        RecyclerView.LayoutManager layout = this.getLayoutManager();
        // Only a grid layout manager gets the new span count; for other managers the value is just
        // stored.
        if (layout != null && layout instanceof GridLayoutManager) {
            ((GridLayoutManager)layout).setSpanCount(value);
        }

    }

    public void setData(List value) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null && value != null) {
            // The list is copied, so later changes to the caller's list do not reach the adapter;
            // a null list is ignored and the old data kept.
            this.data = new ArrayList(value);
            adapter.notifyDataSetChanged();
        }

    }

    public ViewBinding createViewHolder(int type, View v) {
        return di2.a(v);
    }

    public final Object getItem(int position) {
        // Out-of-range positions and missing data return null instead of throwing.
        return this.data != null && position >= 0 && position < this.data.size() ? this.data.get(position) : null;
    }

}
