package unnamed;

import android.view.View;

/**
 * The data-binding click listener of the fan club cells (ItemFanclubBinding on cell_fanclub,
 * FanclubItemBinding on cell_fanclub_cert), written from those bindings: a tap on the row hands
 * on to the bound item's click.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public DialogState item;

    @Override
    public void onClick(View view) {
        item.onClick(view);
    }
}
