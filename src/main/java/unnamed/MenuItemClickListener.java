/*
 * Click listener that reports a fixed menu item to the host window's callback. The item is built
 * once in the constructor from the anchor view's context and the host title, and the same instance
 * is sent on every click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuItemClickListener implements View.OnClickListener {
   public final MenuHost host;
   public final MenuItemState menuState;

   public MenuItemClickListener(MenuHost menuHost) {
      this.host = menuHost;
      Context context = menuHost.anchorView.getContext();
      CharSequence title = menuHost.title;
      MenuItemState item = new MenuItemState();
      item.width = 4096;
      item.height = 4096;
      item.icon = null;
      item.shortcut = null;
      item.checkable = false;
      item.checked = false;
      // The title is captured at construction, so later changes to the host title are not
      // reflected in this item.
      item.order = 16;
      item.context = context;
      item.title = title;
      this.menuState = item;
   }

   @Override
   public void onClick(View v) {
      MenuHost menuHost = this.host;
      Window.Callback callback = menuHost.callback;
      // Clicks are dropped when there is no window callback or the host is not active; otherwise
      // the item is reported with feature id 0.
      if(callback != null) {
         if(menuHost.active) {
            callback.onMenuItemSelected(0, this.menuState);
         }
      }
   }
}
