package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout cell_ranking_user_colored (a ranking row, as the team member list shows its
 * members): the row's profile (variable 338, RankingUserProfile) gives its rank and name.
 */
public final class RankingUserColoredBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TextView rankView;
    public final TextView nameView;
    public RankingUserProfile profile;

    public RankingUserColoredBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.rankView = (TextView) bindings[1];
        this.rankView.setTag(null);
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
            this.profile = (RankingUserProfile) value;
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
        RankingUserProfile profile;
        synchronized (this) {
            dirtyFlags = 0L;
            profile = this.profile;
        }
        if (profile != null) {
            rankView.setText(profile.getRank() > 0 ? String.valueOf(profile.getRank()) : "");
            nameView.setText(profile.getProfileName());
        }
    }
}
