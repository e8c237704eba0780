/*
 * Runs one of two fragment-bound actions on demand: kind 0 asks the user view model to start a
 * coroutine for the current page's user id, and any other kind fetches the activity-scoped
 * EntranceViewModel.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.UserPageFragment;
import tv.quasalia.service.data.myPage.MyPage;
import kotlin.jvm.functions.Function0;

public final class LazyViewModelProvider implements Function0 {
   public final int kind;
   public final UserPageFragment fragment;

   public LazyViewModelProvider(UserPageFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      UserPageFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            UserViewModel viewModel = (UserViewModel)fragment.userViewModelLazy.getValue();
            // The page value is cast and dereferenced directly, so myPage must already hold a
            // non-null MyPage when kind 0 runs.
            long userId = ((MyPage)fragment.getMyPageViewModel().myPage.getValue()).getUserId();
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new UserIdSuspendLambda(viewModel, userId, null, 6), 3);
            return Unit.INSTANCE;
         }
         default: {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            activity.getClass();
            return (EntranceActivity.EntranceViewModel)AppContainer.provider(activity, null).a(EntranceActivity.EntranceViewModel.class);
         }
      }
   }
}
