/*
 * Abstract binding for the team ranking screen. It holds the ranking list, aspect-ratio container,
 * refresh layout and tab layout views, and it declares setters for five bound variables (retry
 * listener, ranking listener, team data, loading and refreshing), which a subclass must implement.
 */
package unnamed;

import android.view.View;

import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.AspectRatioLayout;
import tv.quasalia.widget.EventTeamLiveRankingListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;

public abstract class EventTeamRankingBinding extends DataBindingBase2 {
	public final EventTeamLiveRankingListView rankingList;
	public final AspectRatioLayout aspectLayout;
	public final NetworkRefreshLayout refreshLayout;
	public final QuasaliaTabLayout tabLayout;
	public ErrorRetryListener mRetryListener;
	public LiveProfileDialogFragment2.ProfileViewModel mRankingListener;
	public LiveEventState mTeamData;
	public boolean mLoading;
	public boolean mRefreshing;
	public static final int NO_FLAGS = 0;

	/**
	 * Only stores the four views; the m-prefixed fields keep their Java defaults, null and false,
	 * after construction.
	 */
	public EventTeamRankingBinding(ViewScope viewScope, View view, EventTeamLiveRankingListView rankingList, AspectRatioLayout aspectLayout, NetworkRefreshLayout refreshLayout, QuasaliaTabLayout tabLayout) {
		super(2, view, viewScope);
		this.rankingList = rankingList;
		this.aspectLayout = aspectLayout;
		this.refreshLayout = refreshLayout;
		this.tabLayout = tabLayout;
	}

	public abstract void setLoading(boolean loading);

	public abstract void setRankingListener(LiveProfileDialogFragment2.ProfileViewModel rankingListener);

	public abstract void setRefreshing(boolean refreshing);

	public abstract void setRetryListener(ErrorRetryListener retryListener);

	public abstract void setTeamData(LiveEventState teamData);
}
