package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.quasalia.service.data.ItemSet;

/**
 * Binding for layout view_set_item (ItemSetView's cell, which ItemSetViewUpdater builds per item
 * set): the root (tag layout/view_set_item_0), the item's image (binding_1) and its count
 * (binding_2). primaryBackground styles the cell, secondaryBackground the count; itemSet's count is
 * the count's text. The updater sets the image itself (GiftResourceManager.setImageBitmap).
 */
public final class SetItemBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final ImageView image;
    public final TextView countText;
    private BgModel primaryBackground;
    private BgModel secondaryBackground;
    private ItemSet itemSet;

    public SetItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        countText = (TextView) bindings[2];
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPrimaryBackground(BgModel primaryBackground) {
        this.primaryBackground = primaryBackground;
        markDirty();
    }

    public void setSecondaryBackground(BgModel secondaryBackground) {
        this.secondaryBackground = secondaryBackground;
        markDirty();
    }

    public void setItemSet(ItemSet itemSet) {
        this.itemSet = itemSet;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            dirtyFlags |= 1L;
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
        // As BindingAdaptersKt.setBgModel: a null model leaves the background as it is.
        if (primaryBackground != null) {
            primaryBackground.applyTo(root);
        }
        if (secondaryBackground != null) {
            secondaryBackground.applyTo(countText);
        }
        countText.setText(itemSet == null ? null : String.valueOf(itemSet.getCount()));
    }
}
