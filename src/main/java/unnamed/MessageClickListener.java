package unnamed;

import android.view.View;

/**
 * The data-binding click listener of the fan club chat rows (FanClubMessageBinding's row, FanclubMessageViewHolder's
 * image), which the first commit names ItemClickListener, a name the tree holds for an adapter's item click: the tap
 * goes to the row's Presenter.
 */
public final class MessageClickListener implements View.OnClickListener {
    public Presenter presenter;

    @Override
    public void onClick(View view) {
        presenter.onClick(view);
    }
}
