package unnamed;

import android.view.View;

/**
 * The mirroring prepare dialog's gift button (clickable unless the gift resources are loading):
 * after a failed or short-of-storage update (RETRY) its click runs the update again.
 */
public final class GiftClickHandlerModel implements View.OnClickListener {
    public GiftViewModel2 value;

    @Override
    public void onClick(View view) {
        if (value.downloadState.getValue() != LoadStatus.RETRY) return;
        value.downloadState.setValue(LoadStatus.GIFT_LOADING);
        value.startResourceUpdate();
    }
}
