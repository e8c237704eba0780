package unnamed;

/**
 * Page-change callback where only onPageSelected must be implemented; both scroll callbacks do
 * nothing by default.
 */
public abstract class PageChangeListener2 {
   public abstract void onPageSelected(int position);

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onScrollStateChanged(int state) {
   }
}
