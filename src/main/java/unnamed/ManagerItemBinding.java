/*
 * Data binding for a manager list item, driving a count text, a status icon, a button and a
 * background layout from a click view model that has three observed LiveData fields: active state,
 * editing state and manager info. Changes set bits in a dirty mask while holding the instance
 * lock. executeBindings takes and clears that mask, recomputes only the values whose inputs are
 * dirty, adds derived bits that record which branch was taken, and writes only the views those
 * bits affect. The button's text and click handler depend on unlock, active and editing together.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.service.data.ManagerInfo;
import tv.quasalia.util.BindingAdaptersKt;
import androidx.lifecycle.LiveData;

public final class ManagerItemBinding extends DataBindingBase2 {
    /**
     * Registers one view id at binding slot 5 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached click listeners; executeBindings creates each one once and afterwards only points it
     * at the current model.
     */
    public ClickPostListener disabledClickHandler;
    public ClickViewModel model;
    public EnabledClickHandler enabledClickHandler;
    public final TextView countText;
    public final ImageView statusIcon;
    public final Button mboundView4;
    // Bits 0-2 mark the observed model fields, bit 3 the model itself, bit 4 a full rebind.
    public long mDirtyFlags;
    public final LinearLayout backgroundLayout;

    static {
        sViewsWithIds.put(2131362731, 5);
    }

    public ManagerItemBinding(View root) {
        // Six binding slots are collected from the view tree, and the private constructor reads
        // slots 0 to 4.
        this(root, DataBindingBase2.mapBindings(root, 6, null, sViewsWithIds));
    }

    private ManagerItemBinding(View root, Object[] bindings) {
        // The first argument is 3, and executeBindings registers observers in slots 0, 1 and 2.
        super(3, root, null);
        this.countText = (TextView) bindings[1];
        this.statusIcon = (ImageView) bindings[2];
        View rootLayout = (RelativeLayout) bindings[0];
        this.mboundView4 = (Button) bindings[4];
        this.mDirtyFlags = -1L;
        this.countText.setTag(null);
        this.statusIcon.setTag(null);
        rootLayout.setTag(null);
        this.mboundView4.setTag(null);
        this.backgroundLayout = (LinearLayout) bindings[3];
        this.backgroundLayout.setTag(null);
        this.setRootTag(root);
        // requestRebind overwrites the -1 set above with the full-rebind bit and schedules the
        // first bind.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 209 is the variable id for the model; any other id is reported as not handled.
        if (209 == n) {
            this.setModel((ClickViewModel) o);
            return true;
        }
        return false;
    }

    public final void setModel(final ClickViewModel model) {
        this.model = model;
        synchronized (this) {
            // Setting bit 3 alone recomputes everything read from the model, because every
            // recompute mask (0x18, 0x19, 0x1a, 0x1c, 0x1d, 0x1f) includes it.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(209);
        this.scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so changes that arrive during the bind
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ClickViewModel model = this.model;
        boolean showAddText = false;
        View.OnClickListener noListener = null;
        LiveData isActiveState;
        Boolean isActiveValue;
        boolean isActive;
        LiveData isEditingState;
        Boolean isEditingValue;
        Drawable background;
        int textColor;
        boolean unlock;
        int managersRemaining;
        View.OnClickListener iconClickListener;
        int managersCount;
        boolean isEditing;
        // 0x1f covers all five input bits. When none of them is set, every value falls back to its
        // default and no view is written below.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 covers an active-state change, a model change or a full rebind; in these cases
            // the active state is read and observed in slot 0.
            long activeFlags = dirtyFlags & 0x19L;
            if (activeFlags != 0L) {
                if (model != null) {
                    isActiveState = model.isActive;
                } else {
                    isActiveState = null;
                }
                // Slot 0 is tied to the active-state LiveData, and onFieldChange maps slot 0 to
                // bit 0.
                this.updateRegistration(0, isActiveState);
                if (isActiveState != null) {
                    isActiveValue = (Boolean) isActiveState.getValue();
                } else {
                    isActiveValue = null;
                }
                isActive = DataBindingBase2.safeUnbox(isActiveValue);
                if (activeFlags != 0L) {
                    // 0x4000 records active and 0x2000 inactive; later these choose between the
                    // two click handlers.
                    if (isActive) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                isActive = false;
                isActiveState = null;
                isActiveValue = null;
            }
            // 0x1a covers an editing-state change, a model change or a full rebind. The editing
            // state then picks the background drawable and the button text color, each from a pair
            // of resources.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (model != null) {
                    isEditingState = model.isEditing;
                } else {
                    isEditingState = null;
                }
                this.updateRegistration(1, isEditingState);
                if (isEditingState != null) {
                    isEditingValue = (Boolean) isEditingState.getValue();
                } else {
                    isEditingValue = null;
                }
                isEditing = DataBindingBase2.safeUnbox(isEditingValue);
                if ((dirtyFlags & 0x80L) != 0L) {
                    if (isEditing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (isEditing) {
                        dirtyFlags |= 0x50000L;
                    } else {
                        dirtyFlags |= 0x28000L;
                    }
                }
                background = CoroutineUtils.getDrawable(this.backgroundLayout.getContext(), isEditing ? 2131231139 : 2131231138);
                textColor = DataBindingBase2.getColorFromResource(isEditing ? 2131100889 : 2131100522, this.mboundView4);
            } else {
                textColor = 0;
                isEditing = false;
                isEditingState = null;
                background = null;
                isEditingValue = null;
            }
            LiveData managerInfoState;
            if (model != null) {
                managerInfoState = model.managerInfo;
            } else {
                managerInfoState = null;
            }
            // Manager info is read and observed in slot 2 whenever any input bit is set, not only
            // bit 2.
            this.updateRegistration(2, managerInfoState);
            ManagerInfo managerInfo;
            if (managerInfoState != null) {
                managerInfo = (ManagerInfo) managerInfoState.getValue();
            } else {
                managerInfo = null;
            }
            // With no manager info the item counts as locked: unlock stays false and both counts
            // stay 0.
            if (managerInfo != null) {
                unlock = managerInfo.getUnlock();
            } else {
                unlock = false;
            }
            // 0x400 and 0x200 mark unlocked and locked for the count row, and 0x1000 and 0x800
            // below mark the same for the button; 0x400 or 0x1000 triggers the active-state block
            // that follows.
            if ((dirtyFlags & 0x1dL) != 0L) {
                dirtyFlags |= unlock ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x1fL) != 0L) {
                if (unlock) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0L && managerInfo != null) {
                managersCount = managerInfo.getManagersCount();
                managersRemaining = managerInfo.getManagersRemaining();
            } else {
                managersRemaining = 0;
                managersCount = 0;
            }
            // The icon listener is taken from the model only on a model change or a full rebind
            // (0x18); otherwise it stays null and the icon is not rewritten.
            iconClickListener = (dirtyFlags & 0x18L) != 0L && model != null ? model.iconClickListener : null;
        } else {
            textColor = 0;
            managersRemaining = 0;
            unlock = false;
            managersCount = 0;
            isActive = false;
            isEditing = false;
            isActiveState = null;
            isActiveValue = null;
            isEditingState = null;
            background = null;
            iconClickListener = null;
            isEditingValue = null;
        }
        boolean notActive;
        // Runs only for an unlocked item. The active state is read again because a change to
        // manager info alone (bit 2) skipped the first read; when the LiveData is null, the value
        // from the first read is reused.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if (model != null) {
                isActiveState = model.isActive;
            }
            this.updateRegistration(0, isActiveState);
            isActive = DataBindingBase2.safeUnbox(isActiveState != null ? (Boolean) isActiveState.getValue() : isActiveValue);
            if ((dirtyFlags & 0x19L) != 0L) {
                if (isActive) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                notActive = !isActive;
            } else {
                notActive = false;
            }
        } else {
            notActive = false;
        }
        // The count row shows the active flag only when the item is unlocked; a locked item always
        // passes false.
        boolean showCount = (dirtyFlags & 0x1dL) != 0L && unlock ? isActive : false;
        long buttonFlags = dirtyFlags & 0x1fL;
        // showAddText equals unlock and not active. For example, an unlocked inactive item gives
        // true, sets 0x100 and later selects the add-text string, while an unlocked active item
        // gives false, sets 0x80 and takes its text from the editing state instead.
        if (buttonFlags != 0L) {
            if (unlock) {
                showAddText = notActive;
            }
            if (buttonFlags != 0L) {
                if (showAddText) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        EnabledClickHandler enabledClickHandler;
        // Used only for an active item with a non-null model; it is built on first use, and its
        // model is refreshed on every bind.
        if ((dirtyFlags & 0x4000L) != 0L && model != null) {
            enabledClickHandler = this.enabledClickHandler;
            if (enabledClickHandler == null) {
                enabledClickHandler = new EnabledClickHandler();
                this.enabledClickHandler = enabledClickHandler;
            }
            enabledClickHandler.model = model;
        } else {
            enabledClickHandler = null;
        }
        long editingTextFlags = dirtyFlags & 0x80L;
        String buttonText;
        // Runs only when showAddText is false. The editing state is read again, since it was not
        // read when only bit 0 or bit 2 changed, and it picks one of two button strings.
        if (editingTextFlags != 0L) {
            if (model != null) {
                isEditingState = model.isEditing;
            }
            this.updateRegistration(1, isEditingState);
            isEditing = DataBindingBase2.safeUnbox(isEditingState != null ? (Boolean) isEditingState.getValue() : isEditingValue);
            if (editingTextFlags != 0L) {
                if (isEditing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (isEditing) {
                    dirtyFlags |= 0x50000L;
                } else {
                    dirtyFlags |= 0x28000L;
                }
            }
            buttonText = this.mboundView4.getResources().getString(isEditing ? 2131953772 : 2131953771);
        } else {
            buttonText = null;
        }
        ClickPostListener disabledClickHandler;
        // The counterpart of the enabled handler, used for inactive items (0x2000).
        if ((dirtyFlags & 0x2000L) != 0L && model != null) {
            disabledClickHandler = this.disabledClickHandler;
            if (disabledClickHandler == null) {
                disabledClickHandler = new ClickPostListener();
                this.disabledClickHandler = disabledClickHandler;
            }
            disabledClickHandler.model = model;
        } else {
            disabledClickHandler = null;
        }
        long textFlags = dirtyFlags & 0x1fL;
        // The add-text string replaces the editing-based text chosen above. With no input bit set,
        // the text is null and the button text is not written.
        if (textFlags != 0L) {
            if (showAddText) {
                buttonText = this.mboundView4.getResources().getString(2131952976);
            }
        } else {
            buttonText = null;
        }
        long clickFlags = dirtyFlags & 0x19L;
        // An active item gets the enabled handler and an inactive one the disabled handler. For
        // example, a new model with unlock true and active false sets 0x2000 and 0x1000, makes
        // showAddText true, and so gives the button the add text and the disabled handler.
        View.OnClickListener buttonClickListener = clickFlags != 0L ? isActive ? enabledClickHandler : disabledClickHandler : noListener;
        if ((dirtyFlags & 0x1dL) != 0L) {
            BindingAdaptersKt.setManagerCountRemainingText(this.countText, showCount, managersCount, managersRemaining);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.statusIcon.setOnClickListener(iconClickListener);
        }
        // The icon's presence follows unlock on a manager-info change, a model change or a rebind
        // (0x1c).
        if ((0x1cL & dirtyFlags) != 0L) {
            BindingAdaptersKt.setIsExist(this.statusIcon, unlock);
        }
        if (clickFlags != 0L) {
            this.mboundView4.setOnClickListener(buttonClickListener);
        }
        if (textFlags != 0L) {
            TextBindingAdapter.setText(this.mboundView4, buttonText);
        }
        // Text color, text style and background all follow the editing state, so they are
        // rewritten together under 0x1a.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.mboundView4.setTextColor(textColor);
            BindingAdaptersKt.setEditingTextStyle(this.mboundView4, isEditing);
            this.backgroundLayout.setBackground(background);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit covers any pending field bits, because
            // every recompute mask includes 0x10.
            this.mDirtyFlags = 16L;
        }
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int i, final Object o) {
        // The local field id is the registration slot: 0 is active, 1 is editing and 2 is manager
        // info; any other slot is ignored.
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    return this.onChangeModelManagerInfo((ObservableSource) o, i);
                }
            }
            else {
                return this.onChangeModelIsEditing((ObservableSource) o, i);
            }
        }
        else {
            return this.onChangeModelIsActive((ObservableSource) o, i);
        }
        return false;
    }

    private boolean onChangeModelIsActive(final ObservableSource observable, final int n) {
        // Only change id 0 marks the field dirty; other ids return false and leave the mask
        // unchanged.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelIsEditing(final ObservableSource observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelManagerInfo(final ObservableSource observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
