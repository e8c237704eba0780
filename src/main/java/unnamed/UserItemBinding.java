/*
 * Data binding for a list cell with an avatar image and a title. It records changed view model
 * properties as bits in dirtyFlags, and executeBindings pushes only the view updates whose bits
 * are set. setViewModel observes the model as field 0, so property changes arrive through
 * onFieldChange, which maps each property id to a bit. Bit 32, set by invalidateAll, is part of
 * every update mask and so forces all updates. dirtyFlags is only touched under the lock.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleImageView;

public final class UserItemBinding extends DataBindingBase2 {
    public SelectorItemViewModel viewModel;
    public View.OnClickListener clickHandler;
    public final CircleImageView avatarView;
    public final TextView titleView;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public UserItemBinding(View view) {
        // mapBindings collects three views, which the private constructor reads as root at 0,
        // avatar at 1 and title at 2.
        this(view, DataBindingBase2.mapBindings(view, 3, null, null));
    }

    private UserItemBinding(View view, Object[] bindings) {
        super(1, view, null);
        this.avatarView = (CircleImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        // Setting every bit makes all checks pass; invalidateAll just below narrows this to 32,
        // which still matches every update mask.
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariableValue(int variableId, Object variable) {
        // Variable id 217 is the only one handled: it sets the view model, and any other id
        // returns false.
        if (217 != variableId) {
            return false;
        }
        setViewModel((SelectorItemViewModel) variable);
        return true;
    }

    /** VirtualThemeSelectorRecycleView's name for setViewModel. */
    public final void bindViewModel(SelectorItemViewModel viewModel) {
        setViewModel(viewModel);
    }

    public final void setViewModel(SelectorItemViewModel viewModel) {
        // Registering first means later property changes on this model reach onFieldChange as
        // field 0, and bit 1 then marks every model-derived view dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a change made during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectorItemViewModel viewModel = this.viewModel;
        View.OnClickListener clickHandler;
        int highlightColor = 0;
        int bitmapResourceId = 0;
        String title;
        if ((0x3fL & dirtyFlags) != 0L) {
            // Mask 0x2d covers bits 1, 4, 8 and 32, and the highlight is recomputed when any of
            // them is set.
            long positionFlags = dirtyFlags & 0x2dL;
            if (positionFlags != 0L) {
                int selectedPosition;
                int position;
                if (viewModel != null) {
                    selectedPosition = viewModel.getSelectedPosition();
                    position = viewModel.getPosition();
                } else {
                    selectedPosition = 0;
                    position = 0;
                }
                // With a null model both positions read 0, so the cell counts as selected.
                boolean selected = position == selectedPosition;
                if (positionFlags != 0L) {
                    // The result is recorded in the local flags as bit 128 when selected and 64
                    // when not.
                    dirtyFlags |= selected ? 128L : 64L;
                }
                // grey highlight for the selected entry, white otherwise
                highlightColor = selected ? -6710887 : -1;
            }
            // The avatar resource needs bit 1, 2 or 32 (mask 0x23) and stays 0 without a model.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null) {
                bitmapResourceId = viewModel.getAvatarResourceId();
            }
            if ((dirtyFlags & 0x21L) != 0L && viewModel != null) {
                // The listener is created once and cached; it reads this.viewModel when clicked,
                // so it follows later model swaps. Without a model the root's listener is cleared.
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = v -> this.viewModel.onClick(); // UserClickHandler: the cell's click goes to its view model
                    this.clickHandler = clickHandler;
                }
            } else {
                clickHandler = null;
            }
            // The title needs bit 1, 16 or 32 (mask 0x31) and is null without a model.
            title = (dirtyFlags & 0x31L) != 0L && viewModel != null ? viewModel.getTitle() : null;
        } else {
            clickHandler = null;
            title = null;
        }
        // Each view update runs only when its mask meets the flags; for example, a change that
        // sets only bit 16 touches the title alone.
        if ((dirtyFlags & 0x23L) != 0L) {
            this.avatarView.setBitmapResourceId(bitmapResourceId);
        }
        if ((dirtyFlags & 0x2dL) != 0L) {
            BindingAdaptersKt.setColorHighlight(this.avatarView, highlightColor);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindings.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, meaning a change is waiting for executeBindings.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because bit 32 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int localFieldId2, Object obj) {
        // Only field 0, the view model, is observed. The property id picks the bit: 0 gives 1, 269
        // gives 2, 186 gives 4, 297 gives 8 and 229 gives 16, while any other id returns false and
        // marks nothing.
        if (localFieldId != 0) {
            return false;
        }
        SelectorItemViewModel viewModel = (SelectorItemViewModel) obj;
        if (localFieldId2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId2 == 269) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId2 == 186) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId2 == 297) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId2 != 229) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }
}
