/*
 * Implements four list actions chosen by kind on a UserListFragment, each returning Unit. Kind 0
 * syncs whether pull-to-refresh is enabled and marks the list loaded. Kind 1 toggles the manager
 * flag of the clicked user. Kind 2 reloads, and any other kind stops the refresh spinner. Every
 * branch except reload needs the binding and fails if it is unset.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.service.data.User;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.UserListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserActionHandler implements Function1 {
   public final int kind;
   public final UserListFragment owner;

   public UserActionHandler(final UserListFragment owner, final int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(final Object argument) {
      int index = 0;
      Unit instance = Unit.INSTANCE;
      UserListFragment owner = this.owner;
      switch (this.kind) {
         case 0: {
            UserListBinding binding = owner.binding;
            // throwUninitialized reports the missing binding; the throw null after it is reached
            // only if that call returns.
            if (binding == null) {
               NullSafety.throwUninitialized("binding");
               throw null;
            }
            NetworkRefreshLayout refreshLayout = (NetworkRefreshLayout)binding.refreshLayout;
            Object canRefresh = ((DataViewModel)owner.broadcastViewModel.getValue()).canRefresh.getValue();
            Boolean enabled = Boolean.TRUE;
            // Refresh is enabled only when canRefresh is exactly TRUE; null counts as false.
            refreshLayout.setRefreshEnabled(NullSafety.areEqual(canRefresh, enabled));
            // Only a FALSE value flips to TRUE, so a null state or a list already marked loaded is
            // left alone.
            if (NullSafety.areEqual(owner.getListViewModel().loaded.getValue(), Boolean.FALSE)) {
               owner.getListViewModel().loaded.postValue(enabled);
            }
            return instance;
         }
         case 1: {
            User user = (User)argument;
            UserListFragmentCompanion companion = UserListFragment.Companion;
            UserListBinding binding = owner.binding;
            if (binding == null) {
               NullSafety.throwUninitialized("binding");
               throw null;
            }
            UserListView userListView = (UserListView)binding.userListView;
            Iterable dataSet = userListView.getDataSet();
            for (Object item : dataSet) {
               int nextIndex = index + 1;
               // Guards against the int index overflowing into negative values on a very long data
               // set.
               if (index < 0) {
                  IndexChecks.throwIndexOverflow();
                  throw null;
               }
               User listedUser = (User)item;
               if (!user.equals(listedUser)) {
                  index = nextIndex;
                  continue;
               }
               // Toggles the flag in place on the first equal user, then refreshes only that row;
               // if no user matches, nothing changes.
               listedUser.isManager ^= true;
               RecyclerView.Adapter adapter = userListView.getAdapter();
               if (adapter != null) {
                  adapter.notifyItemChanged(index);
               }
               break;
            }
            return instance;
         }
         case 2: {
            UserListFragmentCompanion companion = UserListFragment.Companion;
            owner.reload();
            return instance;
         }
         default: {
            UserListFragmentCompanion companion = UserListFragment.Companion;
            UserListBinding binding = owner.binding;
            if (binding == null) {
               NullSafety.throwUninitialized("binding");
               throw null;
            }
            ((NetworkRefreshLayout)binding.refreshLayout).setRefreshing(false);
            return instance;
         }
      }
   }
}
