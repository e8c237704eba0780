package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tv.quasalia.android.R;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.widget.ExpProgressLayout;
import tv.quasalia.widget.LimitedFeatureGridView;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.LevelView;

/**
 * Written from its caller (in no file of the tree): LevelDetailActivity's view binding
 * (activity_level_detail): header, the user's image, name, level and experience, the upgrade button and
 * the level-limited features.
 */
public final class ActivityLevelDetailBinding implements ViewBindingBase {
    public final View rootView;
    public final ActionHeaderView viewHeader;
    public final NetworkImageView profileImageView;
    public final TextView nameTextView;
    /** The level chip. */
    public final LevelView levelView;
    public final ExpProgressLayout expProgressLayout;
    public final View buttonUpgradeLevel;
    public final LimitedFeatureGridView viewLimitedFeatureGroup;

    public ActivityLevelDetailBinding(View rootView) {
        this.rootView = rootView;
        this.viewHeader = rootView.findViewById(R.id.view_header);
        this.profileImageView = rootView.findViewById(R.id.profile_image_view);
        this.nameTextView = rootView.findViewById(R.id.name_text_view);
        this.levelView = rootView.findViewById(R.id.level_view);
        this.expProgressLayout = rootView.findViewById(R.id.exp_progress_layout);
        this.buttonUpgradeLevel = rootView.findViewById(R.id.button_upgrade_level);
        this.viewLimitedFeatureGroup = rootView.findViewById(R.id.view_limited_feature_group);
    }

    public static ActivityLevelDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityLevelDetailBinding(inflater.inflate(R.layout.activity_level_detail, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
