package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of a row with six child views; the fields carry the names of the Karaoke music row
 * (row_karaoke_combo_button). Other owners of this shape (GiftComboButton) add their names when
 * they come into the build.
 */
public final class ComboButtonBinding {
    public final View root;
    public final View progressBar;
    public final View nameText;
    public final View favoriteButton;
    public final View playButton;
    public final View title;
    public final View subtitle;
    /** The music row's song title, artist and length, as KaraokeRowViewHolder binds them. */
    public final View titleView;
    public final View artistView;
    public final View durationView;
    /**
     * The gift combo button's names (gift_combo_button): coin icon, container, coin total
     * (countText, read as coinText by its tap handler), the "×n" label, the expanded icon and the
     * small icon.
     */
    public final View coinIcon;
    public final View container;
    public final TextView countText;
    public final TextView coinText;
    public final TextView labelText;
    public final View iconExpanded;
    public final View smallIcon;

    public ComboButtonBinding(View root, View progressBar, View nameText, View favoriteButton, View playButton, View title, View subtitle) {
        this.root = root;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.favoriteButton = favoriteButton;
        this.playButton = playButton;
        this.title = title;
        this.subtitle = subtitle;
        this.titleView = title;
        this.artistView = subtitle;
        this.durationView = nameText;
        this.coinIcon = progressBar;
        this.container = nameText;
        this.countText = favoriteButton instanceof TextView ? (TextView) favoriteButton : null;
        this.coinText = this.countText;
        this.labelText = playButton instanceof TextView ? (TextView) playButton : null;
        this.iconExpanded = title;
        this.smallIcon = subtitle;
    }
}
