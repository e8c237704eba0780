package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import tv.quasalia.R;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import tv.quasalia.widget.user.RankingUserListView;

/**
 * Binding for layout ranking (TieredRankingFragment2, the team's ranking page): the team's card
 * (name, rank and score on the team's colour) over its members, ranked in the order the server
 * lists them. showEvent/showViewer belong to the live ranking dialog's rows, which this layout
 * does not hold: they are kept as values only.
 */
public final class RankingBindingImpl extends RankingBinding {
    public long dirtyFlags;
    public boolean current = true;
    public boolean event;
    public boolean viewer;

    public RankingBindingImpl(View root) {
        this(root, DataBindingBase2.mapBindings(root, 11, null, null));
    }

    private RankingBindingImpl(View root, Object[] bindings) {
        super(null, root, (ComposeView) bindings[1], (RankingUserListView) bindings[2], (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[4], (NetworkRefreshLayout) bindings[5], (LinearLayout) bindings[6],
                (QuasaliaTabLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindState(LiveTeamHolder holder) {
        this.state = holder;
        titleView.setText(holder.name);
        subtitleView.setText(holder.rank > 0 && holder.rank != Integer.MAX_VALUE
                ? getRoot().getContext().getString(R.string.rank_ui_format, String.valueOf(holder.rank)) : "");
        countView.setText(holder.score >= 0 ? String.valueOf(holder.score) : "");
        contentLayout.setBackgroundColor(holder.color);
        ArrayList<RankingUser> members = new ArrayList<>();
        for (Object member : holder.members) {
            members.add(RankingUser.Companion.fromUser((User) member, members.size() + 1));
        }
        userList.setData(members);
        showEmpty(members.isEmpty());
    }

    @Override
    public void setFollowing(Boolean following) {
    }

    @Override
    public void showEmpty(boolean empty) {
        this.empty = empty;
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean loading) {
        this.loading = loading;
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public void showCurrent(boolean show) {
        this.current = show;
        headerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEvent(boolean show) {
        this.event = show;
    }

    @Override
    public void showViewer(boolean show) {
        this.viewer = show;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
