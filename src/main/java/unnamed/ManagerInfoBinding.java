/*
 * Data binding for a manager-info row, driving a count text, a status image and an action button
 * from a ClickViewModel. Each source of change sets a bit in dirtyFlags: 1, 2 and 4 for the three
 * LiveData fields observed through updateRegistration, 8 for a new view model and 0x10 for a full
 * invalidation. executeBindings takes and clears those bits under the lock and updates only the
 * views whose masks they hit. The remaining-visible LiveData is read and observed only while the
 * manager info is unlocked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.service.data.ManagerInfo;
import tv.quasalia.util.BindingAdaptersKt;
import androidx.lifecycle.LiveData;

public final class ManagerInfoBinding extends DataBindingBase2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public ClickViewModel viewModel;
    public ActionClickListener clickHandler;
    public final TextView managersCount;
    public final ImageView status;
    public final Button actionButton;
    /**
     * Read and written under this object's monitor, so a bit set during an execution survives into
     * the next pass.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362731, 4);
    }

    public ManagerInfoBinding(View view) {
        // Five binding slots: 0 the root layout, 1 the count text, 2 the status image, 3 the
        // button, 4 the view listed in sViewsWithIds.
        this(view, DataBindingBase2.mapBindings(view, 5, null, sViewsWithIds));
    }

    private ManagerInfoBinding(View view, Object[] bindings) {
        super(3, view, null);
        ImageView image = (ImageView) bindings[4];
        TextView countText = (TextView) bindings[1];
        ImageView statusImage = (ImageView) bindings[2];
        Button button = (Button) bindings[3];
        View root = (RelativeLayout) bindings[0];
        this.managersCount = countText;
        this.status = statusImage;
        this.actionButton = button;
        this.dirtyFlags = -1L;
        this.managersCount.setTag(null);
        this.status.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only this variable id is accepted and routed to setViewModel; any other id returns
        // false, which lets callers detect a missing variable.
        if (209 == variableId) {
            this.setViewModel((ClickViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(ClickViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(209);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing the bits together means a bit set after this point waits for the next
        // pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickViewModel model = this.viewModel;
        boolean showRemaining = false;
        ActionClickListener listener;
        View.OnClickListener onClick;
        boolean buttonVisible;
        boolean unlock;
        int managersRemaining;
        int managerCount;
        if ((0x1fL & flags) != 0L) {
            // Once created, the click listener is reused and only its view model swapped; with no
            // model both handlers become null.
            if ((flags & 0x18L) != 0L && model != null) {
                listener = this.clickHandler;
                if (listener == null) {
                    listener = new ActionClickListener();
                    this.clickHandler = listener;
                }
                listener.viewModel = model;
                onClick = model.onClick;
            } else {
                listener = null;
                onClick = null;
            }
            // Mask 0x1a covers a button-visibility change, a new model and a full invalidation;
            // the registration is refreshed so the current LiveData, or none, is observed.
            if ((flags & 0x1aL) != 0L) {
                LiveData visibleState;
                if (model != null) {
                    visibleState = model.buttonVisible;
                } else {
                    visibleState = null;
                }
                this.updateRegistration(1, visibleState);
                buttonVisible = DataBindingBase2.safeUnbox(visibleState != null ? (Boolean) visibleState.getValue() : null);
            } else {
                buttonVisible = false;
            }
            // Mask 0x1d also takes the remaining-visible bit, so a change there alone rereads the
            // info and picks the unlock branch again: flags 0x1 with unlocked info add 0x40.
            long infoFlags = flags & 0x1dL;
            if (infoFlags != 0L) {
                LiveData infoState;
                if (model != null) {
                    infoState = model.managerInfo;
                } else {
                    infoState = null;
                }
                this.updateRegistration(2, infoState);
                ManagerInfo info;
                if (infoState != null) {
                    info = (ManagerInfo) infoState.getValue();
                } else {
                    info = null;
                }
                if (info != null) {
                    unlock = info.getUnlock();
                    managerCount = info.getManagersCount();
                    managersRemaining = info.getManagersRemaining();
                } else {
                    managersRemaining = 0;
                    unlock = false;
                    managerCount = 0;
                }
                if (infoFlags != 0L) {
                    // The remaining-count flag is only read when the info is unlocked
                    if (unlock) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
            } else {
                managerCount = 0;
                managersRemaining = 0;
                unlock = false;
            }
        } else {
            buttonVisible = false;
            managerCount = 0;
            managersRemaining = 0;
            unlock = false;
            listener = null;
            onClick = null;
        }
        boolean remainingEnabled;
        // Bit 0x40 comes only from the unlocked branch, so while locked the remaining LiveData is
        // neither read nor observed and counts as false.
        if ((flags & 0x40L) != 0L) {
            LiveData remainingState;
            if (model != null) {
                remainingState = model.remainingVisible;
            } else {
                remainingState = null;
            }
            this.updateRegistration(0, remainingState);
            remainingEnabled = DataBindingBase2.safeUnbox(remainingState != null ? (Boolean) remainingState.getValue() : null);
        } else {
            remainingEnabled = false;
        }
        long textFlags = flags & 0x1dL;
        // The count text shows the remaining figure only when the info is unlocked and the
        // remaining LiveData is true.
        if (textFlags != 0L && unlock) {
            showRemaining = remainingEnabled;
        }
        if (textFlags != 0L) {
            BindingAdaptersKt.setManagerCountRemainingText(this.managersCount, showRemaining, managerCount, managersRemaining);
        }
        // Example: setViewModel alone gives flags 0x8, which hits masks 0x18, 0x1a, 0x1d and 0x1c
        // but not 0x10, so listeners, visibility and text update while the button's fixed styling
        // is skipped.
        if ((flags & 0x18L) != 0L) {
            this.status.setOnClickListener(onClick);
            this.actionButton.setOnClickListener(listener);
        }
        if ((0x1cL & flags) != 0L) {
            BindingAdaptersKt.setIsExist(this.status, unlock);
        }
        // Only a full invalidation, bit 0x10, reapplies the button's background drawable and text
        // color.
        if ((0x10L & flags) != 0L) {
            View button = this.actionButton;
            button.setBackground(CoroutineUtils.getDrawable(button.getContext(), 2131231138));
            TextView buttonText = this.actionButton;
            buttonText.setTextColor(DataBindingBase2.getColorFromResource(2131100522, buttonText));
        }
        if ((flags & 0x1aL) != 0L) {
            BindingAdaptersKt.setIsExist(this.actionButton, buttonVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, which each input mask in executeBindings includes, so every view
            // rebinds.
            this.dirtyFlags = 0x10L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field ids 0, 1 and 2 are the registrations for remaining-visible, button-visible
        // and manager info, setting bits 1, 2 and 4; only field id 0 counts as a change, and
        // anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ObservableHolder field = (ObservableHolder) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                ObservableHolder field = (ObservableHolder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            ObservableHolder field = (ObservableHolder) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
