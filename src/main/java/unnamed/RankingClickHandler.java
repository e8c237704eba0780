package unnamed;

import android.view.View;

/** A ranked user cell's click: the cell's ConfigHolder6 handles it as a grid click (kind 16: the rank, then the user). */
public final class RankingClickHandler {
    public final ConfigHolder6 holder;

    public RankingClickHandler(ConfigHolder6 holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        holder.handleGridClick(view);
    }
}
