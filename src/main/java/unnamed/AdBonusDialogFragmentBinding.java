package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.service.AdBonus;
import tv.quasalia.widget.NetworkImageView;

/**
 * Written from its caller (AdBonusDialogFragment; in no file of the tree): the binding of layout
 * ad_bonus_dialog_fragment, the ad bonus draw dialog. Its model's bonus shows the sender's name
 * and the bonus' total coins; the fragment sets the close button and the sender's image itself.
 */
public final class AdBonusDialogFragmentBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final View closeButton;
    public final NetworkImageView profileImage;
    public final TextView nameText;
    public final TextView coinText;
    public AdBonusItemModel model;

    public AdBonusDialogFragmentBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 5, null, null));
    }

    private AdBonusDialogFragmentBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.profileImage = (NetworkImageView) bindings[1];
        this.profileImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.coinText = (TextView) bindings[3];
        this.coinText.setTag(null);
        this.closeButton = (View) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AdBonusItemModel getModel() {
        return model;
    }

    public void setModel(AdBonusItemModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        AdBonus bonus = model != null ? model.adBonus : null;
        TextBindings.setText(nameText, bonus != null ? bonus.getUser().name : null);
        TextBindings.setText(coinText, bonus != null ? String.valueOf(bonus.getTotalCoin()) : null);
    }
}
