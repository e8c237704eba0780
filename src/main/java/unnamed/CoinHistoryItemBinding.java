/*
 * Binds one coin-history row, pushing an observable item, a background model, a text model and a
 * highlighted flag into six views. Setters and observable-field callbacks set bits in dirtyFlags
 * under the instance lock and request a rebind. executeBindings snapshots and clears those bits,
 * then recomputes and writes only the views whose masks intersect them. The three observable
 * values are registered at local ids 0 (item), 1 (background) and 2 (text model), matching the
 * count of 3 given to the superclass.
 */
package unnamed;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.UnitTextView;

public final class CoinHistoryItemBinding extends BaseBinding {
    /**
     * Tells mapBindings which binding slots, 6 and 7, these two view ids fill.
     */
    public static final SparseIntArray sViewsWithIds;
    public final UnitTextView countView;
    public final TextView dateView;
    public final RelativeLayout backgroundView;
    public final View divider;
    public final TextView expireView;
    public final TextView titleView;
    public BackgroundModel backgroundModel;
    public long dirtyFlags;
    public CoinHolder item;
    public boolean highlighted;
    public BackgroundModel textModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362690, 6);
        sViewsWithIds.put(2131362728, 7);
    }

    public CoinHistoryItemBinding(View view) {
        super(3, view, null);
        Object[] bindings = BaseBinding.mapBindings(view, 8, null, sViewsWithIds);
        UnitTextView countView = (UnitTextView) bindings[5];
        TextView dateView = (TextView) bindings[3];
        // Views 6 and 7 are only type-checked, they are not bound
        LinearLayout contentLayout = (LinearLayout) bindings[6];
        ImageView iconView = (ImageView) bindings[7];
        TextView titleView = (TextView) bindings[2];
        this.countView = countView;
        this.dateView = dateView;
        this.titleView = titleView;
        // All bits stay set until invalidateAll narrows them to 0x100, which every view mask below
        // includes, so the first pass writes every view.
        this.dirtyFlags = -1L;
        this.countView.setTag(null);
        this.dateView.setTag(null);
        this.backgroundView = (RelativeLayout) bindings[0];
        this.backgroundView.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.expireView = (TextView) bindings[4];
        this.expireView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        long expire;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next rebind instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            expire = 0L;
            this.dirtyFlags = 0L;
        }
        CoinHolder item = this.item;
        BackgroundModel backgroundModel = this.backgroundModel;
        BackgroundModel textModel = this.textModel;
        boolean highlighted = this.highlighted;
        int dividerVisibility = 0;
        String dateText;
        String amountText;
        String reasonText;
        // Bits: 0x1 item, 0x2 background model, 0x4 text model, 0x8 highlighted, 0x10 reason, 0x20
        // creation time, 0x40 expiry, 0x80 amount, 0x100 full rebind. Each item-derived mask also
        // includes 0x1, so replacing the whole item refreshes all four of its views.
        if((dirty & 0x1f1L) != 0L) {
            // A null item falls back to 0 for expiry, amount and creation time, and to null for
            // reason.
            expire = (dirty & 0x141L) != 0L && item != null ? item.expire : 0L;
            CharSequence formatted;
            if((dirty & 0x121L) != 0L
                    && (formatted = DateFormat.format("MM/dd kk:mm", (item != null ? item.created : 0L) * 1000L)) != null) {
                dateText = formatted.toString();
            }
            else {
                dateText = null;
            }
            // Grouped, padded to at least three characters, then trimmed, so 5 becomes "5" and
            // 12345 becomes "12,345", with the separator set by the default locale.
            amountText = (dirty & 0x181L) != 0L ? String.format("%,3d", Integer.valueOf(item != null ? item.amount : 0)).trim() : null;
            reasonText = (dirty & 0x111L) != 0L && item != null ? item.reason : null;
        }
        else {
            reasonText = null;
            dateText = null;
            amountText = null;
        }
        int textColor = (dirty & 0x104L) != 0L && textModel != null ? textModel.getColor() : 0;
        long dividerDirty = dirty & 0x108L;
        if(dividerDirty != 0L) {
            if(dividerDirty != 0L) {
                dirty |= highlighted ? 1024L : 512L;
            }
            if(!highlighted) {
                // 8 is View.GONE, so only highlighted rows keep the divider at 0, View.VISIBLE.
                dividerVisibility = 8;
            }
        }
        if((dirty & 0x181L) != 0L) {
            TextBindings.setText(this.countView, amountText);
        }
        if((dirty & 0x121L) != 0L) {
            TextBindings.setText(this.dateView, dateText);
        }
        if((dirty & 0x102L) != 0L) {
            BindingAdaptersKt.setBgModel(this.backgroundView, backgroundModel);
        }
        if((dirty & 0x108L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        if((dirty & 0x141L) != 0L) {
            BindingAdaptersKt.setCoinExpire(this.expireView, expire);
        }
        if((dirty & 0x111L) != 0L) {
            TextBindings.setText(this.titleView, reasonText);
        }
        if((dirty & 0x104L) != 0L) {
            this.titleView.setTextColor(textColor);
            // The text model supplies both the title color and the title background.
            BindingAdaptersKt.setBgModel(this.titleView, textModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them, because 0x100 alone already refreshes
            // every view.
            this.dirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Each known id stores the value, sets its dirty bit, notifies listeners of that id and
        // requests a rebind. Unknown ids change nothing and return false.
        switch(variableId) {
            case 44: {
                BackgroundModel backgroundModel = (BackgroundModel)value;
                // Moves the change listener in slot 1 to the new model, so its later field changes
                // reach onFieldChange.
                this.updateRegistration(1, backgroundModel);
                this.backgroundModel = backgroundModel;
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                this.notifyPropertyChanged(44);
                this.requestRebind();
                return true;
            }
            case 164: {
                // Unboxing throws if value is null.
                this.highlighted = (Boolean)value;
                synchronized(this) {
                    this.dirtyFlags |= 8;
                }
                this.notifyPropertyChanged(164);
                this.requestRebind();
                return true;
            }
            case 217: {
                CoinHolder coinHolder = (CoinHolder)value;
                this.updateRegistration(0, coinHolder);
                this.item = coinHolder;
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                this.notifyPropertyChanged(217);
                this.requestRebind();
                return true;
            }
            case 285: {
                BackgroundModel textModel = (BackgroundModel)value;
                this.updateRegistration(2, textModel);
                this.textModel = textModel;
                synchronized(this) {
                    this.dirtyFlags |= 4;
                }
                this.notifyPropertyChanged(285);
                this.requestRebind();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the registration slot. A fieldId of 0 means the whole object changed,
        // while other ids mark a single item field, so only its view is refreshed. Returns true
        // only when a bit was set.
        switch(localFieldId) {
            case 0: {
                CoinHolder coinHolder = (CoinHolder)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                // Field 284 drives the reason bit (0x10), 67 the date, 102 the expiry and 8 the
                // amount.
                if(fieldId == 284) {
                    synchronized(this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                if(fieldId == 67) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20;
                    }
                    return true;
                }
                if(fieldId == 102) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40;
                    }
                    return true;
                }
                if(fieldId == 8) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                BackgroundModel backgroundModel = (BackgroundModel)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                BackgroundModel textModel = (BackgroundModel)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
