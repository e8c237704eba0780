/*
 * A full-width row that shows a Karaoke item in one of two layouts, chosen once by RowMode. In
 * MUSIC mode it inflates a combo layout with a progress spinner and favorite and play buttons,
 * kept in musicBinding. Any other mode inflates a title-only layout kept in otherBinding. One
 * RowClickListener, throttled by the Karaoke class key, handles clicks on the row and, in MUSIC
 * mode, on the favorite button. The state setters act only in MUSIC mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashSet;

import tv.quasalia.service.data.Karaoke;
import kotlin.jvm.internal.Intrinsics;

public final class KaraokeRowView extends FrameLayout {
    public RowBinding otherBinding;
    public ComboButtonBinding musicBinding;
    /**
     * The item shown; getMusicId and setDownloading read it, and it may be null.
     */
    public Karaoke karaoke;
    /**
     * Fixed at construction; it decides which of the two bindings is created.
     */
    public RowMode mode;
    public SectionClickListener listener;

    public KaraokeRowView(Context context, RowMode rowMode) {
        super(context);
        this.mode = rowMode;
        final RowClickListener rowClickListener = new RowClickListener(this);
        rowClickListener.throttleKey = Karaoke.class;
        // The key set is created only if the listener has none yet, and then Karaoke.class is
        // added to it.
        if (rowClickListener.throttleKeys == null) {
            rowClickListener.throttleKeys = new HashSet<>();
        }
        final HashSet throttleKeys = rowClickListener.throttleKeys;
        if (throttleKeys != null) {
            throttleKeys.add(Karaoke.class);
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        if (this.mode == RowMode.MUSIC) {
            // inflate layout
            final LayoutInflater from = LayoutInflater.from(context);
            // Inflated against this view to get layout params but not attached, then added
            // explicitly.
            final View inflate = from.inflate(R.layout.row_karaoke_combo_button, this, false);
            addView(inflate);
            // bind views
            final ProgressBar progressBar2 = (ProgressBar) ViewUtils2.findDescendantView(R.id.progress_bar, inflate);
            // Every child view is required; a missing one aborts construction with the resource
            // name of the absent ID.
            if (progressBar2 == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.progress_bar)));
                throw null;
            }
            final TextView nameText2 = (TextView) ViewUtils2.findDescendantView(R.id.name_text, inflate);
            if (nameText2 == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.name_text)));
                throw null;
            }
            final ImageView imageView = (ImageView) ViewUtils2.findDescendantView(R.id.favorite_button, inflate);
            if (imageView == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.favorite_button)));
                throw null;
            }
            final ImageView imageView2 = (ImageView) ViewUtils2.findDescendantView(R.id.play_button, inflate);
            if (imageView2 == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.play_button)));
                throw null;
            }
            final TextView titleText2 = (TextView) ViewUtils2.findDescendantView(R.id.title, inflate);
            if (titleText2 == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.title)));
                throw null;
            }
            final TextView subtitleText2 = (TextView) ViewUtils2.findDescendantView(R.id.subtitle, inflate);
            if (subtitleText2 == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.subtitle)));
                throw null;
            }
            this.musicBinding = new ComboButtonBinding((FrameLayout) inflate, progressBar2, nameText2, imageView, imageView2, titleText2, subtitleText2);
            // Tints the indeterminate spinner with gray_white100 using SRC_IN.
            progressBar2.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_white100, null), PorterDuff.Mode.SRC_IN);
            // The favorite button shares the row's listener and its throttle key.
            imageView.setOnClickListener(rowClickListener);
        } else {
            // inflate layout
            final LayoutInflater from2 = LayoutInflater.from(context);
            final View inflate2 = from2.inflate(R.layout.row_karaoke, this, false);
            this.addView(inflate2);
            // bind view
            final TextView titleText = (TextView) ViewUtils2.findDescendantView(R.id.title, inflate2);
            if (titleText == null) {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.title)));
                throw null;
            }
            this.otherBinding = new RowBinding((FrameLayout) inflate2, titleText, 2);
        }
        // Set last in both modes, so the whole row reacts to clicks.
        this.setOnClickListener(rowClickListener);
    }

    /**
     * Returns the Music item's id, or -1 when the item is null or another Karaoke kind.
     */
    public final int getMusicId() {
        final Karaoke karaoke = this.karaoke;
        Karaoke.Music music = null;
        if (karaoke instanceof Karaoke.Music) {
            music = (Karaoke.Music) karaoke;
        }
        int musicId;
        if (music != null) {
            musicId = music.id;
        } else {
            musicId = -1;
        }
        return musicId;
    }

    /**
     * Shows the progress spinner when b is true and removes it from layout with GONE otherwise;
     * the logged name is null unless the item is Music.
     */
    public final void setDownloading(final boolean b) {
        if (this.mode == RowMode.MUSIC) {
            final Karaoke karaoke = this.karaoke;
            Karaoke.Music music;
            if (karaoke instanceof Karaoke.Music) {
                music = (Karaoke.Music) karaoke;
            } else {
                music = null;
            }
            DebugLog.d("set downloading %s", music != null ? music.name : null);
            final int visibility;
            if (b) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            ComboButtonBinding musicBinding;
            // A missing binding throws UninitializedPropertyAccessException naming
            // karaokeMusicRowBinding.
            if ((musicBinding = this.musicBinding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("karaokeMusicRowBinding");
                throw null;
            }
            ((ProgressBar) musicBinding.progressBar).setVisibility(visibility);
        }
    }

    /**
     * Sets the favorite button's activated state; ignored outside MUSIC mode.
     */
    public final void setFavorite(final boolean activated) {
        if (this.mode == RowMode.MUSIC) {
            ComboButtonBinding musicBinding;
            if ((musicBinding = this.musicBinding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("karaokeMusicRowBinding");
                throw null;
            }
            ((ImageView) musicBinding.favoriteButton).setActivated(activated);
        }
    }

    /**
     * Sets the play button's activated state; ignored outside MUSIC mode.
     */
    public final void setPlay(final boolean activated) {
        if (this.mode == RowMode.MUSIC) {
            ComboButtonBinding musicBinding;
            if ((musicBinding = this.musicBinding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("karaokeMusicRowBinding");
                throw null;
            }
            ((ImageView) musicBinding.playButton).setActivated(activated);
        }
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public final void setRowInteractionListener(SectionClickListener listener) {
        this.listener = listener;
    }
}
