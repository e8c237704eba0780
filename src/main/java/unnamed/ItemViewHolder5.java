/*
 * A RecyclerView holder whose binding field stays null until assigned after construction.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public DataBindingBase2 binding;

   public ItemViewHolder5(View view) {
      super(view);
   }
}
