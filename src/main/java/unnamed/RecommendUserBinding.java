package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.CircleNetworkImageView;

/**
 * Binding for layout cell_recommend_user (RecommendUserGridView's cell, the search screen's recommended users): the
 * user's icon and name from the cell's profile (variable 338, UserProfileState), and the cell's tap, which goes to
 * the profile's listener (RecommendUserGridView: the grid's RecommendUserListener), as UserCardBinding's row does.
 * CrossSearchUserBinding binds cell_cross_search_user's icon and name the same way.
 */
public class RecommendUserBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final CircleNetworkImageView iconView;
    public final TextView nameView;
    public UserProfileState profile;
    public ClickDelegate3 clickHandler;

    public RecommendUserBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.iconView = (CircleNetworkImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 338) {
            return false;
        }
        synchronized (this) {
            this.profile = (UserProfileState) value;
            dirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        UserProfileState profile;
        synchronized (this) {
            dirtyFlags = 0L;
            profile = this.profile;
        }
        if (profile == null) {
            return;
        }
        iconView.setImageUrl(profile.getProfileImage());
        nameView.setText(profile.getProfileName());
        ListenerHolder holder = profile.getListener();
        if (holder == null) {
            getRoot().setOnClickListener(null);
            return;
        }
        if (clickHandler == null) {
            clickHandler = new ClickDelegate3();
        }
        clickHandler.delegate = holder;
        getRoot().setOnClickListener(clickHandler);
    }
}
