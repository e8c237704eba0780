package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tv.quasalia.android.R;
import tv.quasalia.widget.ChildContentNotClickableView;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * View binding of activity_movie_edit_music_menu (MovieEditMusicMenuActivity): the header, the list
 * area (overlayView, shown) with its pull-to-refresh around the clickable content that holds
 * content_container (the MusicListFragment), and the action button under it.
 */
public final class MusicMenuBinding implements ViewBindingBase {
    public final LinearLayout root;
    public final MusicMenuHeaderView toolbar;
    public final FrameLayout overlayView;
    public final NetworkRefreshLayout refreshLayout;
    public final ChildContentNotClickableView contentLayout;
    public final Button actionButton;

    private MusicMenuBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.music_menu_toolbar);
        this.overlayView = root.findViewById(R.id.music_menu_overlay);
        this.refreshLayout = root.findViewById(R.id.music_menu_refresh);
        this.contentLayout = root.findViewById(R.id.music_menu_content);
        this.actionButton = root.findViewById(R.id.music_menu_action);
    }

    public static MusicMenuBinding bind(LayoutInflater inflater) {
        return new MusicMenuBinding((LinearLayout) inflater.inflate(R.layout.activity_movie_edit_music_menu, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
