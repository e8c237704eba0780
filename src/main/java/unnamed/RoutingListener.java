/*
 * Handles URL routing results: on failure it opens the entrance screen from the stored activity,
 * and on success the host starts the intent it was given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.RoutingActivity;
import tv.quasalia.util.UrlRoutingManager;

public final class RoutingListener implements UrlRoutingManager.Listener {
   public final RoutingActivity activity;

   public RoutingListener(final RoutingActivity activity) {
      this.activity = activity;
   }

   // Falls back to the entrance screen when the URL cannot be routed.
   @Override
   public final void onFailure(final Exception ex) {
      int stable = RoutingActivity.stable;
      EntranceActivity.Companion companion = EntranceActivity.Companion;
      Context context = this.activity;
      context.startActivity(companion.buildIntent(context));
   }

   @Override
   public final void onSuccess(final androidx.fragment.app.FragmentActivity host, final Class targetClass, final Intent intent) {
      host.startActivity(intent);
   }
}
