package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;

import tv.quasalia.android.common.ActionHeaderView;

/**
 * HomeOfficialDetailsActivity's view binding (activity_home_official_details): the action header
 * and the container its OfficialDetailsFragment goes into. The activity names it
 * ActionHeaderContentBinding (kind 1 of that merged binding); OfficialDetailsCallback reads its
 * headerView to title the screen with the series.
 */
public final class OfficialDetailsBinding {
    public final ViewGroup root;
    public final ActionHeaderView headerView;
    public final FrameLayout content;
    public final int kind;

    public OfficialDetailsBinding(ViewGroup root, ActionHeaderView headerView, FrameLayout content, int kind) {
        this.root = root;
        this.headerView = headerView;
        this.content = content;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
