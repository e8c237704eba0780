package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding for layout dialog_ad_bonus_result_hit (R.layout.ad_bonus_dialog): the coin text, the buttons and the two fading images. */
public final class AdBonusDialogBinding extends DataBindingBase2 {
    public final TextView coinText;
    public final View closeButton;
    public final View okButton;
    public final ImageView fadeInImage;
    public final ImageView fadeOutImage;
    protected Object item;
    public long dirtyFlags;

    public AdBonusDialogBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_5.
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        this.coinText = (TextView) bindings[1];
        this.coinText.setTag(null);
        this.closeButton = (View) bindings[2];
        this.closeButton.setTag(null);
        this.okButton = (View) bindings[3];
        this.okButton.setTag(null);
        this.fadeInImage = (ImageView) bindings[4];
        this.fadeInImage.setTag(null);
        this.fadeOutImage = (ImageView) bindings[5];
        this.fadeOutImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (110 == variableId) {
            setItem(value);
            return true;
        }
        return false;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
