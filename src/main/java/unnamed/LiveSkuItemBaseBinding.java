package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import tv.quasalia.android.R;
import tv.quasalia.util.GiftResourceManager;

/** Binding for layout cell_live_sku_item_base: the root view, which the layout tags layout/cell_live_sku_item_base_0. */
public final class LiveSkuItemBaseBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** The gift's image; the grid marks it selected for the picked gift. */
    public final ImageView icon;
    public final TextView priceText;
    /** The bound gift's values (SkuLiveGiftItemListView), and its tap through the model. */
    public ItemProperties fragmentHost;

    public LiveSkuItemBaseBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        icon = root.findViewById(R.id.icon);
        priceText = root.findViewById(R.id.price_text);
        root.setOnClickListener(v -> {
            ItemProperties host = fragmentHost;
            if (host != null && host.model != null) {
                host.model.onClick(v);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setFragmentHost(ItemProperties host) {
        this.fragmentHost = host;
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
        ItemProperties host = fragmentHost;
        if (host == null) {
            return;
        }
        priceText.setText(String.valueOf(host.getPrice()));
        String path = GiftResourceManager.Companion.getAbsolutePath(host.getSampleImagePath());
        if (path != null && new File(path).exists()) {
            icon.setImageURI(Uri.fromFile(new File(path)));
        } else {
            icon.setImageResource(android.R.drawable.star_big_on);
        }
    }
}
