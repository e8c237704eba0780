package unnamed;

import android.view.View;

/**
 * The data-binding click listener of the bound rows, one class for several bindings: the fan club cells
 * (ItemFanclubBinding on cell_fanclub, FanclubItemBinding on cell_fanclub_cert: the item is a DialogState) and the
 * fan club member-number row (LiveItemBinding: a ChannelInfo). A tap on the row hands on to the bound item's click.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public Object item;

    @Override
    public void onClick(View view) {
        if (item instanceof DialogState) {
            ((DialogState) item).onClick(view);
        } else if (item instanceof ChannelInfo && ((ChannelInfo) item).onClick != null) {
            ((ChannelInfo) item).onClick.onClick(view);
        }
    }
}
