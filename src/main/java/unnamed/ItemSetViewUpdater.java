/*
 * Runnable that updates an ItemSetView, chosen by variant. Variant 0 sets the view's visibility
 * against the server clock, and any other variant rebuilds its children from the view's item sets.
 * A rebuild inflates one set-item binding per set and fills its backgrounds, preview image, data
 * and click listener. It shrinks the count text for long counts, appends the row with shared
 * layout params, and finally invalidates the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.ItemSet;
import tv.quasalia.util.DataBindingUtilsKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.ServerClock;
import tv.quasalia.widget.ItemSetView;

public final class ItemSetViewUpdater implements Runnable {
    public final int variant;
    public final ItemSetView itemSetView;

    public ItemSetViewUpdater(ItemSetView itemSetView, int i) {
        this.variant = i;
        this.itemSetView = itemSetView;
    }

    @Override
    public final void run() {
        ItemSetView view = this.itemSetView;
        switch (this.variant) {
            // A current time equal to the end time counts as ended, so the view is then GONE.
            case 0:
                // visible only until the configured server time is reached
                view.setVisibility(ServerClock.getCurrentTime() < view.getEventEndTime() ? View.VISIBLE : View.GONE);
                return;
            default: {
                // Old rows are removed first, so running this again does not duplicate them.
                view.removeAllViews();
                Object systemService = view.getContext().getSystemService("layout_inflater");
                LayoutInflater inflater = (LayoutInflater) systemService;
                // -2 is WRAP_CONTENT for width and height. This one params object, with its
                // getDp(8) top margin, is shared by every added row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = DimensionUtilKt.getDp(8);
                Iterable itemSets = view.getItems();
                // A null item list leaves the view empty after the removal above.
                if (itemSets != null) {
                    for (ItemSet set : (Iterable<ItemSet>) itemSets) {
                        SetItemBinding binding = (SetItemBinding) di2.c(inflater, 2131559080, null, false);
                        binding.setPrimaryBackground(DataBindingUtilsKt.bgModel(new BgModelFactory(22)));
                        View root = binding.root;
                        TextView countText = binding.countText;
                        binding.setSecondaryBackground(DataBindingUtilsKt.bgModel(new BgModelFactory(23)));
                        BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromResourceId(set.getResourceId());
                        String previewSetItemPath;
                        // A missing protocol or a missing preview path falls back to an empty path
                        // for setImageBitmap.
                        if (protocol == null || (previewSetItemPath = protocol.getPreviewSetItemPath()) == null) {
                            previewSetItemPath = "";
                        }
                        GiftResourceManager instance = GiftResourceManager.Companion.getInstance();
                        ImageView image = binding.image;
                        instance.setImageBitmap(previewSetItemPath, image);
                        binding.setItemSet(set);
                        root.setOnClickListener(new ClickListenerDispatcher(view, set, 19));
                        // long counts get a smaller text size, very long ones also tighter padding
                        if (String.valueOf(set.getCount()).length() > 5) {
                            // Example: a count of 123456 has 6 digits and gets size 8 plus side
                            // padding from view.spacing. 12345 has 5 digits and only gets size 8.
                            // 1234 keeps the layout's size.
                            countText.setTextSize(8.0F);
                            int padding = view.spacing;
                            countText.setPadding(padding, 0, padding, 0);
                        } else if (String.valueOf(set.getCount()).length() > 4) {
                            countText.setTextSize(8.0F);
                        }
                        // Rows are appended in the list's iteration order.
                        view.addView(root, params);
                    }
                }
                // Requests a redraw now that the children have changed.
                view.invalidate();
                return;
            }
        }
    }
}
