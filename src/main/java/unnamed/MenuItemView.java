/*
 * Read and write access to the menu item data a view shows.
 */
package unnamed;

public interface MenuItemView {
   MenuItemData getItemData();

   void setItemData(MenuItemData itemData);
}
