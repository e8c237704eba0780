package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import tv.quasalia.widget.DataRecyclerView;

/**
 * A grid's span sizes under an R8-merged name: kind 1 is DataRecyclerView's, whose getViewType gives
 * a position's span size (1 unless a subclass says otherwise). The only kind written; add yours.
 */
public final class ColumnSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object target;
    public final int kind;

    public ColumnSpanLookup(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return ((DataRecyclerView) target).getViewType(position);
    }
}
