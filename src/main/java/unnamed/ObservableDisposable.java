package unnamed;

import tv.quasalia.service.data.RankingUser;

/**
 * The ranking list's manager listener (RankingUserListView.managerListener): the manage button of
 * a user's row.
 */
public interface ObservableDisposable
extends DisposableResource {
    void onManageClick(RankingUser user);
}
