/*
 * Binds an archive item, a count, a selected flag, a click listener and a background resource id
 * onto eight mapped views of a list item. setVariable stores a value, sets its dirty bit (0x1
 * archive, 0x2 count, 0x4 selected, 0x8 listener, 0x10 background) and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * mask meets a dirty bit. invalidateAll sets 0x20, which every mask contains, so the pass after
 * construction updates every view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.ArchiveSeriesOfficialArchives;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.NetworkImageView;

public final class ArchiveSeriesItemBinding extends DataBindingBase2 {
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20
     * before any binding pass.
     */
    public long dirtyFlags = -1L;
    public ArchiveSeriesOfficialArchives archives;
    public Integer count;
    public Integer backgroundResId;
    public Boolean selected;
    public View.OnClickListener clickListener;

    public final View overlayView;
    public final TextView countText;
    public final TextView newBadge;
    public final NetworkImageView thumbnail;
    public final Space newSpacer;
    public final TextView titleText;
    public final LinearLayout container;
    public final ConstraintLayout root;

    public ArchiveSeriesItemBinding(View view) {
        super(0, view, null);
        // The layout yields eight views, and each index from 0 to 7 is cast to its concrete type
        // below; index 0 is the container and index 1 the root that takes the click listener.
        Object[] bindings = DataBindingBase2.mapBindings(view, 8, null, null);

        overlayView = (View) bindings[7];
        countText = (TextView) bindings[6];
        newBadge = (TextView) bindings[3];
        thumbnail = (NetworkImageView) bindings[2];
        newSpacer = (Space) bindings[4];
        titleText = (TextView) bindings[5];

        overlayView.setTag(null);
        countText.setTag(null);
        newBadge.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        root = (ConstraintLayout) bindings[1];
        root.setTag(null);
        thumbnail.setTag(null);
        newSpacer.setTag(null);
        titleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Unknown ids return false, so the caller can tell that this binding has no such variable.
        boolean handled = true;
        switch (variableId) {
            case 217:
                this.archives = (ArchiveSeriesOfficialArchives) value;
                // The bit is set under the same lock that executeBindings uses to read and clear
                // the flags, so no update is lost between the two.
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(217);
                requestRebind();
                break;
            case 83:
                this.count = (Integer) value;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(83);
                requestRebind();
                break;
            case 159:
                this.selected = (Boolean) value;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(159);
                requestRebind();
                break;
            case 242:
                this.clickListener = (View.OnClickListener) value;
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(242);
                requestRebind();
                break;
            case 45:
                this.backgroundResId = (Integer) value;
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(45);
                requestRebind();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object value) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking a copy and clearing the flags in one step means a setVariable call made during
        // this pass marks bits for the next pass and does not wipe this one.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        ArchiveSeriesOfficialArchives archive = archives;
        Integer countValue = count;
        Boolean selectedValue = selected;
        View.OnClickListener listener = clickListener;
        Integer backgroundIdValue = this.backgroundResId;

        // Each mask is one variable bit plus the full-refresh bit 0x20; for example 0x21 matches a
        // changed archive (0x1) or an invalidateAll (0x20), 0x30 matches the background (0x10) or
        // 0x20.
        long mask21 = (long) 0x21;
        long mask28 = (long) 0x28;
        long mask22 = (long) 0x22;
        long mask24 = (long) 0x24;
        long mask30 = (long) 0x30;

        String thumbnailUrl = null;
        String title = null;
        int newItemVisibility = 0;
        String countLabel = null;
        int countVisibility = 0;
        int backgroundResource = 0;

        if ((dirty & mask21) != 0) {
            boolean isNew = false;
            // With a null archive the URL and title stay null and isNew stays false, so the badge
            // and spacer are set to GONE.
            if (archive != null) {
                thumbnailUrl = archive.getThumbnailUrl();
                isNew = archive.isNew();
                title = archive.getTitle();
            }
            if ((dirty & mask21) != 0) {
                if (isNew) {
                    dirty |= 512L;
                } else {
                    dirty |= 256L;
                }
            }
            newItemVisibility = isNew ? View.VISIBLE : View.GONE;
        }

        // count must be non-null whenever this runs, including the first pass after invalidateAll,
        // because intValue is called on it directly; the count is passed both as the plural
        // quantity and as the format argument.
        if ((dirty & mask22) != 0) {
            countText.getResources().getQuantityString(2131820552, countValue.intValue(), countValue);
            countLabel = countText.getResources().getQuantityString(2131820552, countValue.intValue(), countValue);
        }

        if ((dirty & mask24) != 0) {
            boolean selectedFlag = DataBindingBase2.unboxBoolean(selectedValue);
            if ((dirty & mask24) != 0) {
                if (selectedFlag) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }
            // The overlay is hidden while the flag is set.
            countVisibility = selectedFlag ? View.GONE : View.VISIBLE;
        }

        if ((dirty & mask30) != 0) {
            backgroundResource = DataBindingBase2.unboxInt(backgroundIdValue);
        }

        // mask24 ties the selected bit to the overlay view, so selecting an item hides the overlay
        // and deselecting shows it again.
        if ((dirty & mask24) != 0) {
            overlayView.setVisibility(countVisibility);
        }

        if ((dirty & mask22) != 0) {
            TextBindingAdapter.setText(countText, countLabel);
        }

        if ((dirty & mask21) != 0) {
            newBadge.setVisibility(newItemVisibility);
            thumbnail.setImageUrl(thumbnailUrl);
            newSpacer.setVisibility(newItemVisibility);
            TextBindingAdapter.setText(titleText, title);
        }

        // The background id is applied to the container at index 0, not to the root.
        if ((dirty & mask30) != 0) {
            BindingAdaptersKt.setBackgroundResourceId(container, backgroundResource);
        }

        // mask28 pairs the listener bit 0x8 with 0x20, so the listener is set on the root again
        // after every invalidateAll, even when it is null.
        if ((dirty & mask28) != 0) {
            root.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True when any bit is set, including the lone 0x20 left by invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending variable bits, but 0x20 alone still
            // matches every mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
