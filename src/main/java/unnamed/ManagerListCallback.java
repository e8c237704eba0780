/*
 * Callback run with the result of a manager list request for a ranking fragment, with type
 * choosing the branch: 0 receives a JSONObject response, any other value receives a KtApiError.
 * The success branch marks each parsed user as a manager and checks whether the signed-in user is
 * among them. It then posts the results to the fragment's ClickViewModel and fills the list
 * bindings. The error branch shows and reports the error; both paths stop loading and clear
 * autoRefresh, except a null JSON object, which only shows an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import tv.quasalia.service.KtApiError;
import tv.quasalia.service.data.ManagerInfo;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;
import tv.quasalia.widget.DataRecyclerView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManagerListCallback implements Function1 {

    public final int type;
    public final RankingUserListFragment2 viewModel;

    public ManagerListCallback(RankingUserListFragment2 viewModel, int n) {
        this.type = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object src) {
        int n = type;
        Unit unit = UnitResult.INSTANCE;
        Long selfId = null;
        RankingUserListFragment2 fragment = viewModel;
        switch (n) {
            case 0: {
                JSONObject json = (JSONObject) src;
                RankingUserListFragment2.Companion liveCodec = RankingUserListFragment2.Companion;
                // A null response shows an error with no details and leaves loading and
                // autoRefresh untouched.
                if (json != null) {
                    ArrayList managers = RankingUser.Companion.toRankingUsers(json.optJSONArray("managers"));
                    Iterator iterator = managers.iterator();
                    while (iterator.hasNext()) {
                        ((RankingUser) iterator.next()).setManager(true);
                    }
                    // The signed-in user's id comes from the stored token; with no stored token
                    // selfId stays null and isSelfManager stays false.
                    AuthTokenStore info = AuthTokenStore.Companion.load(fragment.getContext());
                    if (info != null) {
                        selfId = info.userId;
                    }
                    // Whether the signed-in user is one of the listed managers
                    boolean isSelfManager = false;
                    if (!managers.isEmpty()) {
                        Iterator userIterator = managers.iterator();
                        while (userIterator.hasNext()) {
                            long id = ((RankingUser) userIterator.next()).getId();
                            if (selfId != null && id == selfId.longValue()) {
                                isSelfManager = true;
                                break;
                            }
                        }
                    }
                    ClickViewModel clickViewModel = (ClickViewModel) fragment.viewModelLazy.getValue();
                    clickViewModel.selfIsManager.postValue(isSelfManager);
                    boolean unlock = json.optBoolean("unlock");
                    int size = managers.size();
                    // Remaining slots are the response limit minus the listed managers, e.g. limit
                    // 5 with 3 managers gives 2; a missing limit reads as 0 and makes the value
                    // negative whenever managers exist.
                    int remaining = json.optInt("limit") - managers.size();
                    clickViewModel.managerInfo.postValue(new ManagerInfo(unlock, size, remaining));
                    User user = fragment.user;
                    if (user != null) {
                        // Recomputed only when the fragment has a user; otherwise the earlier
                        // value is posted again.
                        fragment.managerFunctionAvailable =
                                user.level >= fragment.getResources().getInteger(2131427381);
                    }
                    boolean available = fragment.managerFunctionAvailable;
                    clickViewModel.managerFunctionAvailable.postValue(available);
                    RankingUserViewHolder binding = fragment.binding;
                    if (binding != null) {
                        binding.setLoading(Boolean.FALSE);
                        binding.setHasMore(managers.isEmpty());
                    }
                    RankingUserViewHolder refreshBinding = fragment.binding;
                    if (refreshBinding != null) {
                        NetworkRefreshLayout refreshLayout = refreshBinding.refreshLayout;
                        if (refreshLayout != null) {
                            // The empty view shows exactly when no managers were returned.
                            refreshLayout.showEmpty(managers.isEmpty());
                        }
                    }
                    RankingUserViewHolder listBinding = fragment.binding;
                    if (listBinding != null) {
                        DataRecyclerView userList = listBinding.userList;
                        if (userList != null) {
                            userList.setData(managers);
                        }
                    }
                    fragment.autoRefresh = false;
                    return unit;
                }
                fragment.showError(null);
                return unit;
            }
            default: {
                KtApiError apiResponse = (KtApiError) src;
                RankingUserListFragment2.Companion liveCodec = RankingUserListFragment2.Companion;
                // A null error object passes null to both showError and the reporter.
                fragment.showError(apiResponse != null ? (ApiError) apiResponse.getError() : null);
                RankingUserViewHolder binding = fragment.binding;
                if (binding != null) {
                    binding.setLoading(Boolean.FALSE);
                    binding.setHasMore(Boolean.FALSE);
                }
                // During an automatic refresh the failure also posts an empty ManagerInfo: locked,
                // 0 managers and 0 remaining.
                if (fragment.autoRefresh) {
                    ((ClickViewModel) fragment.viewModelLazy.getValue()).managerInfo.postValue(new ManagerInfo(false, 0, 0));
                }
                ErrorReporter.report(apiResponse != null ? apiResponse.getError() : null, null);
                fragment.autoRefresh = false;
                return unit;
            }
        }
    }
}
