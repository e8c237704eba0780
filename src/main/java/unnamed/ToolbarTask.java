/*
 * Runnable that acts on a Toolbar according to an action code. With 0 it reads the toolbar's M
 * field and, when that holds a currentExpandedItem, calls collapseActionView on it. Every other
 * code calls toolbar.n().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
   public final int action;
   public final Toolbar toolbar;

   public ToolbarTask(Toolbar toolbar, int action) {
      this.action = action;
      this.toolbar = toolbar;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            Toolbar target = this.toolbar;
            ExpandedItemPresenter presenter = target.M;
            CollapsibleMenuItem item;
            if (presenter == null) {
               item = null;
            } else {
               item = presenter.currentExpandedItem;
            }

            // Nothing happens when M or its current item is null.
            if (item != null) {
               item.collapseActionView();
            }

            return;
         default:
            this.toolbar.n();
            return;
      }
   }
}
