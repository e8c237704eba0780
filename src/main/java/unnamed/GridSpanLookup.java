/*
 * Span-size lookup for a grid of three columns. Kind 0 casts the adapter to EventMovieListAdapter
 * and gives view type 1 a single span. Any other kind casts it to MovieListHolder and gives view
 * type 0 a single span. Every other view type takes all three spans.
 */
package unnamed;

public final class GridSpanLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final int spanCount;

    public GridSpanLookup(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        // Always 3, the span size returned for full-width items.
        this.spanCount = 3;
    }

    @Override
    public final int getSpanSize(int position) {
        int kind = this.kind;
        int spanCount = this.spanCount;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                return ((EventMovieListAdapter) adapter).getItemViewType(position) == 1 ? 1 : spanCount;
            default:
                return ((MovieListHolder) adapter).getItemViewType(position) == 0 ? 1 : spanCount;
        }
    }
}
