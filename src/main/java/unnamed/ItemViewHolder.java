/*
 * RecyclerView holder whose item view is the given binding's root; it keeps that binding for later
 * access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final PagingErrorRetryBinding owner;

   public ItemViewHolder(PagingErrorRetryBinding owner) {
      super(owner.root);
      this.owner = owner;
   }
}
