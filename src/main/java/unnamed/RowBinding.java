package unnamed;

import android.view.View;

/**
 * View binding of a one-text row: its root and its text view (the Karaoke row's title, the music
 * list's footer). kind tells the layouts apart.
 */
public final class RowBinding {
    public final View root;
    public final View footerView;
    public final int kind;

    public RowBinding(View root, View footerView, int kind) {
        this.root = root;
        this.footerView = footerView;
        this.kind = kind;
    }
}
