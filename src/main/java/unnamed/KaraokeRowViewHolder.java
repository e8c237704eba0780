/*
 * View holder whose bind fills a KaraokeRowView from a Karaoke item. A Music item gets the music
 * layout with title, artist, duration, play state, favorite state and a loading spinner. Any other
 * item is shown as an artist row that carries only its name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;

public final class KaraokeRowViewHolder extends RecyclerView.ViewHolder {
    public final void bind(Karaoke karaoke, boolean isPlaying, boolean isLoading) {
        KaraokeRowView karaokeRow = (KaraokeRowView) this.itemView;
        karaokeRow.karaoke = karaoke;
        // Any Karaoke that is not Music takes the artist path. The mode is stored on the view
        // before its bindings are filled.
        RowMode mode = karaoke instanceof Karaoke.Music ? RowMode.MUSIC : RowMode.ARTIST;
        karaokeRow.mode = mode;
        String str = null;
        int i = mode.ordinal();
        // Ordinal 0 fills the music binding and ordinal 1 fills the artist binding. Any other
        // ordinal calls noWhenBranchMatched and returns.
        if (i != 0) {
            if (i != 1) {
                ConfigurableDispatcher.noWhenBranchMatched();
                return;
            }
            RowBinding artistRowBinding = karaokeRow.otherBinding;
            // The artist binding must be set before bind; a null binding throws an
            // uninitialized-property error naming karaokeArtistRowBinding.
            if (artistRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("karaokeArtistRowBinding");
                throw null;
            }
            TextView textView = (TextView) artistRowBinding.footerView;
            Karaoke karaoke2 = karaokeRow.karaoke;
            // If the stored item is not an Artist, the footer text is set to null, which clears
            // it.
            Karaoke.Artist artist = karaoke2 instanceof Karaoke.Artist ? (Karaoke.Artist) karaoke2 : null;
            if (artist != null) {
                str = artist.name;
            }
            textView.setText(str);
        } else {
            Karaoke karaoke3 = karaokeRow.karaoke;
            // A non-Music item here leaves every music view untouched.
            Karaoke.Music music = karaoke3 instanceof Karaoke.Music ? (Karaoke.Music) karaoke3 : null;
            if (music != null) {
                // The duration is truncated to an int and split by 60 into minutes and zero-padded
                // seconds, so 185.7 shows as 3:05. Favorite state comes from KaraokeSession, given
                // the id and the stored bookmark flag. The spinner is VISIBLE (0) while loading
                // and GONE (8) otherwise.
                ComboButtonBinding comboButtonBinding = karaokeRow.musicBinding;
                if (comboButtonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("karaokeMusicRowBinding");
                    throw null;
                }
                ((ImageView) comboButtonBinding.playButton).setActivated(isPlaying);
                ((TextView) comboButtonBinding.titleView).setText(music.name);
                ((TextView) comboButtonBinding.artistView).setText(music.artistName);
                ((TextView) comboButtonBinding.durationView).setText(String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((int) music.duration) / 60), Integer.valueOf(((int) music.duration) % 60), Float.valueOf(music.duration)}, 3)));
                ((ImageView) comboButtonBinding.favoriteButton).setActivated(KaraokeSession.getUpdatedFavorite(music.id, music.isBookmarked));
                ((ProgressBar) comboButtonBinding.progressBar).setVisibility(isLoading ? 0 : 8);
            }
        }
    }

    public KaraokeRowViewHolder(View view) {
        super(view);
    }
}
