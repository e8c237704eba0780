/*
 * Abstract data-binding holder for a ranking-user list screen. It keeps the container, list view
 * and refresh layout it is given. Subclasses implement the four setters for the bound retry
 * listener, more flag, loading flag and data source.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;

public abstract class RankingUserViewHolder extends DataBindingBase2 {

    public static final int VIEW_TYPE = 0;

    public ErrorRetryListener errorRetryListener;
    public Boolean hasMore;
    public ClickViewModel dataSource;
    /**
     * hasMore and loading are boxed Booleans, so they can be null as well as true or false.
     */
    public Boolean loading;

    public final LinearLayout container;
    public final RankingUserListView userList;
    public final NetworkRefreshLayout refreshLayout;

    public RankingUserViewHolder(
        ViewScope scope,
        View root,
        LinearLayout container,
        RankingUserListView userList,
        NetworkRefreshLayout refreshLayout
    ) {
        super(1, root, scope);
        this.container = container;
        this.userList = userList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setErrorRetryListener(ErrorRetryListener listener);

    public abstract void setHasMore(Boolean hasMore);

    public abstract void setLoading(Boolean loading);

    public abstract void setDataSource(ClickViewModel dataSource);

}
