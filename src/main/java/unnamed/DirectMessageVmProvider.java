/*
 * On each invoke, returns one of the activity's view-model pieces chosen by an id fixed at
 * construction: the store, the creation extras, or the provider factory.
 */
package unnamed;

import tv.quasalia.android.directmessage.DirectMessageActivity;
import kotlin.jvm.functions.Function0;

public final class DirectMessageVmProvider extends LambdaBase implements Function0 {
   public final int id;
   public final DirectMessageActivity activity;

   public DirectMessageVmProvider(DirectMessageActivity activity, int id) {
       super(0);
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Ids 0 and 3 both return the store, only 2 returns the factory, and 1 or any id outside 0
      // to 3 returns the creation extras.
      switch(this.id) {
      case 0:
         return this.activity.getViewModelStore();
      case 1:
         return this.activity.getDefaultViewModelCreationExtras();
      case 2:
         return this.activity.getDefaultViewModelProviderFactory();
      case 3:
         return this.activity.getViewModelStore();
      default:
         return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
