/*
 * Data binding for one BeautySettings list item: it shows the item's icon and label, tints them by
 * whether its current value equals its selected value, hides a frame view when the item is not
 * visible, and attaches a click handler to the root. Changes mark bits in dirtyFlags, and
 * executeBindings later applies only the views those bits cover.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.quasalia.util.BindingAdaptersKt;

public final class UserItemBinding3 extends DataBindingBase2 {
    public final View frame;
    public long dirtyFlags;
    public final ImageView icon;
    public final TextView label;
    public BeautySettings item;
    public final ConstraintLayout rootLayout;
    public ClickHandler clickHandler;

    public UserItemBinding3(View rootView) {
        super(1, rootView, null);
        // Index 0 is the root layout, 1 the icon, 2 the label and 3 the frame, as the casts below
        // use them.
        Object[] bindings = DataBindingBase2.mapBindings(rootView, 4, null, null);
        this.dirtyFlags = -1L;
        View view = (View) bindings[3];
        this.frame = view;
        view.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.icon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.label = textView;
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(rootView);
        // invalidateAll replaces the initial -1 with bit 64 alone, which is enough because every
        // update mask in executeBindings includes 0x40.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 217 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (217 != variableId) {
            return false;
        }
        setItem((BeautySettings) value);
        return true;
    }

    public final void setItem(BeautySettings beautySettings) {
        // Registers the new item as observed object 0, so its later field changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, beautySettings);
        this.item = beautySettings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving during binding sets fresh bits
            // and is applied on the next pass instead of being wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BeautySettings beautySettings = this.item;
        int frameVisibility = 0;
        int iconResource;
        int iconTint;
        int textColor;
        int textStyle;
        String text;
        ClickHandler clickHandler;
        // Each view group has its own mask of bit 1 (item replaced), bit 64 (invalidate) and field
        // bits; e.g. fieldId 269 sets 8, which besides this 0x7f gate only 0x49 matches, so just
        // the icon image is reapplied.
        if ((0x7fL & dirty) != 0) {
            iconResource = ((dirty & 0x49L) == 0 || beautySettings == null) ? 0 : beautySettings.getIconResId();
            if ((dirty & 0x47L) != 0) {
                int current;
                int selected;
                if (beautySettings != null) {
                    current = beautySettings.getCurrentValue();
                    selected = beautySettings.getSelectedValue();
                } else {
                    current = 0;
                    selected = 0;
                }
                // A null item reads both values as 0, which compare equal, so textStyle is 1 and
                // the first color resource is used.
                textStyle = current == selected ? 1 : 0;
                if ((dirty & 0x47L) != 0) {
                    dirty |= textStyle != 0 ? 5376L : 2688L;
                }
                iconTint = textStyle != 0 ? DataBindingBase2.getColorFromResource(2131100524, this.icon) : DataBindingBase2.getColorFromResource(2131100889, this.icon);
                textColor = textStyle != 0 ? DataBindingBase2.getColorFromResource(2131100524, this.label) : DataBindingBase2.getColorFromResource(2131100889, this.label);
            } else {
                textStyle = 0;
                iconTint = 0;
                textColor = 0;
            }
            text = ((dirty & 0x51L) == 0 || beautySettings == null) ? null : beautySettings.getLabel();
            if ((dirty & 0x61L) != 0) {
                // A null item counts as not visible, so the frame becomes INVISIBLE (4) rather
                // than VISIBLE (0).
                boolean visible = beautySettings != null ? beautySettings.visibleState.value : false;
                if ((dirty & 0x61L) != 0) {
                    dirty |= visible ? 16384L : 8192L;
                }
                if (!visible) {
                    frameVisibility = 4;
                }
            }
            // Without an item the listener set below is null, clearing any earlier one.
            if ((dirty & 0x41L) == 0 || beautySettings == null) {
                clickHandler = null;
            } else {
                // One ClickHandler is created lazily and reused; only its item is replaced on
                // later bindings.
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.item = beautySettings;
            }
        } else {
            text = null;
            clickHandler = null;
            textStyle = 0;
            iconResource = 0;
            textColor = 0;
            iconTint = 0;
        }
        if ((dirty & 0x61L) != 0) {
            this.frame.setVisibility(frameVisibility);
        }
        if ((0x47L & dirty) != 0) {
            BindingAdaptersKt.setImageTint(this.icon, iconTint);
            this.label.setTextColor(textColor);
            BindingAdaptersKt.setTextStyle(this.label, textStyle);
        }
        if ((dirty & 0x49L) != 0) {
            this.icon.setImageResource(iconResource);
        }
        if ((dirty & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirty & 0x41L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change since the last executeBindings is still unapplied.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    // Bit 0 marks the item itself, bits 1-5 mark changes of its observed fields.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Events for other observed objects, or field ids not listed, return false and set no bit;
        // ids 186 and 297 set bits 2 and 4, which both trigger the color and style update.
        if (localFieldId != 0) {
            return false;
        }
        BeautySettings beautySettings = (BeautySettings) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 186) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 297) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 269) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 229) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId != 4) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }
}
