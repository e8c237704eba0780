package unnamed;

import android.view.View;

/** Passes a ranked user cell's clicks to its current target (CardItemBinding retargets it on rebind). */
public final class RankingClickForwarder implements View.OnClickListener {
    public RankingClickHandler target;

    @Override
    public void onClick(View v) {
        target.onClick(v);
    }
}
