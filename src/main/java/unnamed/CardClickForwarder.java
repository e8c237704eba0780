package unnamed;

import android.view.View;

/** Passes a series card's clicks to its current item (CardItemBinding retargets it on rebind). */
public final class CardClickForwarder implements View.OnClickListener {
    public CardItem target;

    @Override
    public void onClick(View v) {
        target.onClick(v);
    }
}
