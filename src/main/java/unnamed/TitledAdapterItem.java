/*
 * Wraps a TitledItem and caches its title at construction, so later title changes on the item do
 * not show up in getTitle.
 */
package unnamed;

public final class TitledAdapterItem extends CoroutineRunner {
   public final TitledItem item;
   public final String title;

   public TitledAdapterItem(TitledItem item) {
      this.item = item;
      this.title = item.getTitle();
   }

   @Override
   public final String getTitle() {
      return this.title;
   }
}
