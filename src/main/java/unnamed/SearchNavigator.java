/*
 * Holds the search activity it was built with and declares no behaviour.
 */
package unnamed;

import tv.quasalia.android.CrossSearchActivity;

public final class SearchNavigator {
   public final CrossSearchActivity activity;

   public SearchNavigator(CrossSearchActivity activity) {
      this.activity = activity;
   }
}
