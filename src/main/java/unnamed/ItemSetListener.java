package unnamed;

import tv.quasalia.service.data.ItemSet;

/**
 * Listener of an item-set view (ItemSetView.listener): told which item set was tapped
 * (ClickListenerDispatcher kind 19 hands the tap on).
 */
public interface ItemSetListener {
    void onItemSetClick(ItemSet set);
}
