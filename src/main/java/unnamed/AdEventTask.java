/*
 * Runnable that holds an ad, its listener and a boolean, and when run passes all three to one of
 * four static callbacks picked by flag. Values 0, 1 and 2 each have their own target, and any
 * other value goes to the last one.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventTask implements Runnable {
   public final boolean kind;
   public final MaxAdListener listener;
   public final MaxAd ad;
   public final int flag;

   public AdEventTask(boolean z, MaxAdListener maxAdListener, MaxAd maxAd, int i) {
      this.flag = i;
      this.kind = z;
      this.listener = maxAdListener;
      this.ad = maxAd;
   }

   @Override
   public final void run() {
      switch(this.flag) {
         case 0:
            com.applovin.impl.l2.h(this.kind, this.listener, this.ad);
            return;
         case 1:
            com.applovin.impl.l2.M(this.kind, this.listener, this.ad);
            return;
         case 2:
            com.applovin.impl.l2.C(this.kind, this.listener, this.ad);
            return;
         default:
            com.applovin.impl.l2.g(this.kind, this.listener, this.ad);
      }
   }
}
