/*
 * Returns whatever randomThreadLocal.get yields, cast to Random.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends BaseRandom {

   public final IndexedThreadLocal randomThreadLocal = new IndexedThreadLocal(4);

   @Override
   public final Random getRandom() {
      Object random = this.randomThreadLocal.get();
      return (Random)random;
   }
}
