package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * The binding base of layout fragment_live_fans_ranking (the androidx generated-binding form): its views, its variables and inflate/bind; FanRankingBinding fills it in.
 */
public abstract class FragmentLiveEventBinding extends DataBindingBase2 {
    public final ConstraintLayout errorLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView fanList;  // RankingUserListView once that class compiles
    public final FanRankingFooterBinding footerBinding;
    public final NetworkRefreshLayout refreshLayout;
    protected ErrorRetryListener mErrorListener;
    protected boolean mGettingRankCategory;
    protected boolean mHasMoreItem;
    protected boolean mHasLoadedOnce;
    protected long mLoadingState;

    protected FragmentLiveEventBinding(Object bindingComponent, View root, ConstraintLayout errorLayout, ConstraintLayout footerLayout, RecyclerView fanList, FanRankingFooterBinding footerBinding, NetworkRefreshLayout refreshLayout) {
        super(bindingComponent, root, 1);
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.fanList = fanList;
        this.footerBinding = footerBinding;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setErrorListener(ErrorRetryListener mErrorListener);

    public abstract void setGettingRankCategory(boolean mGettingRankCategory);

    public abstract void setHasMoreItem(boolean mHasMoreItem);

    public abstract void setHasLoadedOnce(boolean mHasLoadedOnce);

    public abstract void setLoadingState(long mLoadingState);

    public static FragmentLiveEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_fans_ranking, parent, attachToParent);
    }

    public static FragmentLiveEventBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
