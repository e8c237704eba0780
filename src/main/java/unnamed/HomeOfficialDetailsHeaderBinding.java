package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.ArchiveSeriesOfficialSeries;
import tv.quasalia.widget.NetworkImageView;

/**
 * Item binding for an ArchiveSeriesOfficialSeries. Dirty bit 1 is series, 2 is clickListener and 4
 * is a full rebind.
 */
public final class HomeOfficialDetailsHeaderBinding extends DataBindingBase2 {
    public static final SparseIntArray sViewsWithIds;
    public ArchiveSeriesOfficialSeries series;
    public final TextView descriptionView;
    public View.OnClickListener clickListener;
    public final LinearLayout container;
    public long dirtyFlags;
    public final NetworkImageView thumbnailView;

    static {
        SparseIntArray sIncludes2 = new SparseIntArray();
        sViewsWithIds = sIncludes2;
        // These views have ids but no bound values. They fill slots 4 and 5 of the six-slot
        // mapBindings array.
        sIncludes2.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.title_frame, 5);
    }

    public HomeOfficialDetailsHeaderBinding(View view) {
        super(0, view, null);
        Object[] mapBindings = DataBindingBase2.mapBindings(view, 6, null, sViewsWithIds);
        TextView view2 = (TextView) mapBindings[3];
        LinearLayout view3 = (LinearLayout) mapBindings[5];
        LinearLayout view4 = (LinearLayout) mapBindings[2];
        NetworkImageView view5 = (NetworkImageView) mapBindings[1];
        LinearLayout view6 = (LinearLayout) mapBindings[4];
        // requestRebind below overwrites this with 4, which binds both the series and the
        // listener.
        this.dirtyFlags = -1;
        this.descriptionView = view2;
        this.descriptionView.setTag(null);
        this.container = view4;
        this.container.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.thumbnailView = view5;
        this.thumbnailView.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock, so a change made during binding stays set for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArchiveSeriesOfficialSeries series = this.series;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 5 covers a series change or a full rebind. Mask 6 covers a listener change or a
        // full rebind.
        if ((flags & 5) != 0) {
            String description;
            String thumbnailUrl;
            // A null series clears the description text and the image URL.
            if (series != null) {
                thumbnailUrl = series.getThumbnailUrl();
                description = series.getDescription();
            } else {
                description = null;
                thumbnailUrl = null;
            }
            if ((flags & 5) != 0) {
                TextBindingAdapter.setText(this.descriptionView, description);
                this.thumbnailView.setImageUrl(thumbnailUrl);
            }
        }
        if ((flags & 6) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        scheduleRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            this.series = (ArchiveSeriesOfficialSeries) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(217);
            scheduleRebind();
            return true;
        }
        if (251 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(251);
            scheduleRebind();
            return true;
        }
        // Unknown variable ids are refused with false and leave the flags untouched.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
