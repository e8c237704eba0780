/*
 * Click listener for the followers screen whose mode picks the action. Mode 0 retries loading
 * after an error; any other mode opens a web dialog over the activity. The retry path depends on
 * whether the activity has already registered its view model observers.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;

public final class MyFollowersClickListener implements View.OnClickListener {
   public final int mode;
   public final MyFollowersActivity activity;

   public MyFollowersClickListener(MyFollowersActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      MyFollowersActivity activity = this.activity;
      switch (mode) {
      case 0: {
         int initialValue = MyFollowersActivity.initialValue;
         // With no network, the error view stays shown and a toast built from a string resource is
         // displayed. Otherwise the error view is hidden before loading.
         if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.showErrorView(false);
            // If observers are already registered, only a reload is needed, launched as
            // ViewModelLaunchBlock in the view model's scope; otherwise observeViewModel sets them
            // up.
            if (activity.observersRegistered) {
               FollowersViewModel viewModel = activity.getUserViewModel();
               ViewUtils2.launch(ViewModelScopes.of(viewModel), null, null,
                     new ViewModelLaunchBlock(viewModel, null, 12), 3);
            } else {
               activity.observeViewModel();
            }
         } else {
            String message = activity.getString(2131953286);
            ViewUtilsKt.showErrorToast(activity, message);
            activity.showErrorView(true);
         }
         return;
      }
      default: {
         int initialValue = MyFollowersActivity.initialValue;
         // The dialog is shown under the fragment tag "WebDialog".
         DialogUtilsKt.show(WebDialogs.fromUrl("https://service.example/p/ac5vfmaf"), activity, "WebDialog");
         return;
      }
      }
   }
}
