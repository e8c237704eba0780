/*
 * Lazily produces a value for the fanclub activity chosen by id: either a view model looked up
 * from the activity or the fanclub id.
 */
package unnamed;

import tv.quasalia.android.FanclubContentsActivity;

public final class FanclubLazyFactory implements kotlin.jvm.functions.Function0<Object> {
   public final int id;
   public final FanclubContentsActivity activity;

   public FanclubLazyFactory(FanclubContentsActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         {
            return (FanclubEnterViewModel) ViewModelLookup.of(this.activity, null).get(FanclubEnterViewModel.class);
         }
      default:
         {
            // Any id other than 0 reads the "fanclub_id" long extra from the intent, yielding 0
            // when it is absent, boxed as a Long.
            return this.activity.getIntent().getLongExtra("fanclub_id", 0L);
         }
      }
   }
}
