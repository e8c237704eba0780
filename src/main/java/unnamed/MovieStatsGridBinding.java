package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.util.NumberUtils;
import tv.quasalia.widget.RoundNetworkImageView;

/**
 * Binding for layout cell_movie_stats_grid (MovieGridView2's movie cell, variable 218 = LiveStatsItem):
 * LiveItemBinding2's layout 1 as a class of its own. The app's mapper names LiveItemBinding2 (an
 * R8-merged binding of three layouts), which stays out with its other layouts' classes (layout 2's
 * Presenter, ActionHolder, ClickAction and its own forms of ActionClickListener/ProfileClickListener
 * are in no file of the tree). Written in its plainest form: any change rebinds the whole cell.
 * The thumbnail shows the image and hands a tap on to the item's click handler; status 10 shows the
 * name, status 9 the label instead of the counts.
 */
public final class MovieStatsGridBinding extends DataBindingBase2 {
    public final RoundNetworkImageView imageView;
    public final TextView nameView;
    public final LinearLayout statsContainer;
    public final TextView firstCountView;
    public final TextView secondCountView;
    public final TextView labelView;
    public LiveStatsItem item;
    public ViewClickForwarder clickForwarder;
    /** The callback the fanclub limited contents grid gives its movie preview (a KindChangeHandler on the grid's cell binding). */
    public KindChangeHandler callback;
    public long dirtyFlags;

    public MovieStatsGridBinding(View root) {
        super(1, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 9, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = (RoundNetworkImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.statsContainer = (LinearLayout) bindings[3];
        this.firstCountView = (TextView) bindings[5];
        this.secondCountView = (TextView) bindings[7];
        this.labelView = (TextView) bindings[8];
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (218 == variableId) {
            LiveStatsItem newItem = (LiveStatsItem) value;
            updateRegistration(0, newItem);
            this.item = newItem;
            invalidateAll();
            return true;
        }
        return false;
    }

    public void setCallback(KindChangeHandler callback) {
        this.callback = callback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        LiveStatsItem stats = this.item;
        ViewClickForwarder forwarder = null;
        if (stats != null && stats.clickHandler != null) {
            // One forwarder is kept and only its handler swapped.
            if (clickForwarder == null) {
                clickForwarder = new ViewClickForwarder();
            }
            clickForwarder.handler = stats.clickHandler;
            forwarder = clickForwarder;
        }
        imageView.setOnClickListener(forwarder);
        imageView.setImageUrl(stats != null ? stats.imageUrl : null);
        int status = stats != null ? stats.status : 0;
        nameView.setVisibility(status == 10 ? View.VISIBLE : View.GONE);
        labelView.setVisibility(status == 9 ? View.VISIBLE : View.GONE);
        statsContainer.setVisibility(status == 9 ? View.GONE : View.VISIBLE);
        firstCountView.setText(NumberUtils.multipleUnitString(stats != null ? stats.firstCount : 0L));
        secondCountView.setText(NumberUtils.multipleUnitString(stats != null ? stats.secondCount : 0L));
    }
}
