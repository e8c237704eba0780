package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

/**
 * Binding of cell_fanclub_price, a subscribed fan club's row (FanclubSubscribedListView's WITH_PRICE
 * rows): variables 111 the row's ChannelInfo (icon, name, owner name, price, tap), 164 whether the
 * divider shows, 44 the row's background. The app's mapper names LayoutBinding variant 0 for this
 * layout; LayoutBinding stays left out while its other variant's names (LiveItem's Java class,
 * ThumbClickHandler, ImageInfo) are absent, so the row's variant is bound here.
 */
public final class FanclubPriceRowBinding extends DataBindingBase2 {
    public final View divider;
    public final CircleNetworkImageView iconImage;
    public final TextView nameText;
    public final TextView ownerText;
    public final TextView priceText;
    public ChannelInfo item;
    public boolean visible;
    public BackgroundModel bgModel;
    public long dirtyFlags;

    public FanclubPriceRowBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        divider = (View) bindings[1];
        iconImage = (CircleNetworkImageView) bindings[2];
        nameText = (TextView) bindings[3];
        ownerText = (TextView) bindings[4];
        priceText = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        divider.setTag(null);
        iconImage.setTag(null);
        nameText.setTag(null);
        ownerText.setTag(null);
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 111) {
            item = (ChannelInfo) value;
        } else if (variableId == 164) {
            visible = (Boolean) value;
        } else if (variableId == 44) {
            bgModel = (BackgroundModel) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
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
        ChannelInfo item = this.item;
        TextBindingAdapter.setText(nameText, item != null ? item.title : null);
        TextBindingAdapter.setText(ownerText, item != null ? item.subtitle : null);
        TextBindingAdapter.setText(priceText, item != null ? item.detail : null);
        iconImage.setImageUrl(item != null ? item.imageUrl : null);
        getRoot().setOnClickListener(item != null ? item.onClick : null);
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        BindingAdaptersKt.setBgModel(getRoot(), bgModel);
    }
}
