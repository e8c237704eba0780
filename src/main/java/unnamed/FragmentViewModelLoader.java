/*
 * Runs one of three actions for a MovieCommentFragment, chosen by kind. The actions are lookups of
 * the parent-scoped and activity-scoped view models, plus a dismiss step that returns Unit.
 */
package unnamed;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import tv.quasalia.android.HomeFragment.HomeViewModel;

public final class FragmentViewModelLoader implements Invokable {
   public final int kind;
   public final MovieCommentFragment fragment;

   public FragmentViewModelLoader(MovieCommentFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      FragmentViewModel2 none = null;
      MovieCommentFragment fragment = this.fragment;
      // Kind 0 returns the parent fragment's FragmentViewModel2, or null when the fragment has no
      // parent.
      switch (kind) {
         case 0: {
            Fragment parentFragment = fragment.getParentFragment();
            return parentFragment != null ? (FragmentViewModel2) AppContainer.providerOf(parentFragment).get(FragmentViewModel2.class) : none;
         }
         case 1:
            // The transaction is built only while the fragment is attached and not already
            // leaving. Whether or not it runs, the home view model's headsetConnected is then set
            // to false.
            if (fragment.isAdded() && !fragment.isRemoving()) {
               FragmentManager manager = fragment.getParentFragmentManager();
               BackStackRecord transaction = new BackStackRecord(manager);
               transaction.k(fragment);
               transaction.g(false);
            }
            ((HomeViewModel) fragment.homeViewModelLazy.getValue()).headsetConnected.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Any kind other than 0 or 1 returns the HomeViewModel scoped to the fragment's activity,
         // which throws through requireActivity if the fragment is detached.
         default: {
            FragmentActivity activity = fragment.requireActivity();
            return (HomeViewModel) AppContainer.activityProviderOf(activity, null).get(HomeViewModel.class);
         }
      }
   }
}
