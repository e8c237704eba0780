package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.model.LiveStatsMapper;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.RecordListView;

import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): RecordListActivity's binding (activity_record_list): the user's live totals over the pull-to-refresh list of records. */
public final class ActivityRecordListBinding extends DataBindingBase2 {
    public final TextView statsScore;
    public final TextView statsVisitors;
    public final NetworkRefreshLayout refresh;
    public final RecordListView content;
    private LiveStatsMapper.Stats stats;
    public long dirtyFlags;

    public ActivityRecordListBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.statsScore = (TextView) bindings[1];
        this.statsScore.setTag(null);
        this.statsVisitors = (TextView) bindings[2];
        this.statsVisitors.setTag(null);
        this.refresh = (NetworkRefreshLayout) bindings[3];
        this.refresh.setTag(null);
        this.content = (RecordListView) bindings[4];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LiveStatsMapper.Stats getStats() {
        return stats;
    }

    /** The totals shown over the list (none: the header stays empty). */
    public void setStats(LiveStatsMapper.Stats stats) {
        this.stats = stats;
        statsScore.setText(stats != null ? stats.getScore() : null);
        statsVisitors.setText(stats != null ? stats.getVisitors() : null);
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
