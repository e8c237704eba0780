package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * The binding base of layout fragment_manager_list (the androidx generated-binding form): its views, its variables and inflate/bind; ManagerFollowersBinding fills it in.
 */
public abstract class pt4 extends DataBindingBase2 {
    public final RecyclerView userList;  // RankingUserListView once that class compiles
    public final NetworkRefreshLayout refreshLayout;
    protected ErrorRetryListener retryListener;
    protected Boolean showEmpty;
    protected Boolean showError;
    protected Object viewModel;  // ClickViewModel once that class compiles

    protected pt4(Object bindingComponent, View root, RecyclerView userList, NetworkRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.userList = userList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRetryListener(ErrorRetryListener retryListener);

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setShowError(Boolean showError);

    public abstract void setViewModel(Object viewModel);  // ClickViewModel

    public static pt4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_manager_list, parent, attachToParent);
    }

    public static pt4 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
