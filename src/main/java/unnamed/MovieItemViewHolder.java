/*
 * Abstract base for a view holder that keeps a title text view, a movie grid view and a count text
 * view from its layout, plus the bound item and subtitle.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.MovieGridView2;

public abstract class MovieItemViewHolder extends DataBindingBase2 {

    public final TextView titleView;
    public final MovieGridView2 gridView;
    public final TextView countView;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public MovieGridItem item;

    public String subtitle;

    public MovieItemViewHolder(ViewScope parent, View view, TextView titleView, MovieGridView2 gridView, TextView countView) {
        super(0, view, parent);
        this.titleView = titleView;
        this.gridView = gridView;
        this.countView = countView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void bind(MovieGridItem item);
}
