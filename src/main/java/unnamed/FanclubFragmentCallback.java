/*
 * A single callback whose action is chosen by kind, and every action returns Unit. Kind 0 shows an
 * error toast when the fragment still has a context, kind 1 starts the subscribe flow for a
 * fanclub id, and any other kind opens the chat for the given Fanclub's id. The argument is cast
 * to a different type for each kind, so each instance must be paired with a caller that passes
 * that type.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tv.quasalia.android.FanclubListFragment;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FanclubFragmentCallback implements Function1 {
   public final int kind;
   public final FanclubListFragment fragment;

   public FanclubFragmentCallback(FanclubListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      FanclubListFragment fragment = this.fragment;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         ApiError error = (ApiError)arg;
         Context context = fragment.getContext();
         // A fragment with no context gets no toast, and Unit is still returned.
         if (context != null) {
            ViewUtilsKt.showErrorToast(context, 2131953286);
         }

         return unit;
      }
      case 1: {
         long fanclubId = (Long)arg;
         Fragment receiver = this.fragment;
         FragmentActivity activity = receiver.getActivity();
         // Without an activity the flow is skipped. Otherwise the view model is looked up from the
         // activity and initialized, and its subscribe steps are observed with the fragment as
         // receiver and handed to a FanclubApiTask that carries the id and the activity.
         if (activity != null) {
            FanclubSubscribeViewModel viewModel = (FanclubSubscribeViewModel)ViewModelLookup.of(activity, null).get(FanclubSubscribeViewModel.class);
            FanclubSubscribeViewModel.initWithDefaults(viewModel, true, false, 12);
            LiveDataUtilsKt.observeNonNullOn(viewModel.getSubscribeStep(), receiver, new FanclubApiTask(fanclubId, activity, receiver, 9));
         }

         return unit;
      }
      default: {
         Fanclub fanclub = (Fanclub)arg;
         fragment.openFanclubChat(fanclub.getId());
         return unit;
      }
      }
   }
}
