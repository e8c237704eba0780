package unnamed;

import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * RetryListener kind 4's target, in no file of the tree: a ranking list's views, whose pull-to-refresh layout the
 * retry starts again. Nothing makes one yet.
 */
public class RankingListHolder {
    public final NetworkRefreshLayout refreshLayout;

    public RankingListHolder(NetworkRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
