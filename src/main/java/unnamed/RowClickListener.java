package unnamed;

import android.view.View;
import tv.quasalia.service.data.Karaoke;

/**
 * The click listener of a KaraokeRowView, on the row and on its favorite button: the favorite
 * button reports onKaraokeAction, the row onKaraokeClick, both with the row's item. Nothing is
 * reported while the row has no item or no listener.
 */
public final class RowClickListener extends ThrottledClickListener {
    public final KaraokeRowView row;

    public RowClickListener(KaraokeRowView row) {
        this.row = row;
    }

    @Override
    public void onThrottledClick(View view) {
        SectionClickListener listener = row.listener;
        Karaoke karaoke = row.karaoke;
        if (listener == null || karaoke == null) {
            return;
        }
        ComboButtonBinding musicBinding = row.musicBinding;
        if (musicBinding != null && view == musicBinding.favoriteButton) {
            listener.onKaraokeAction(karaoke);
        } else {
            listener.onKaraokeClick(karaoke);
        }
    }
}
