/*
 * RecyclerView holder built on a binding's root view that also keeps the binding itself for
 * access.
 */
package unnamed;

public final class BindingViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final DataBindingBase2 binding;

   public BindingViewHolder3(DataBindingBase2 binding) {
      super(binding.root);
      this.binding = binding;
   }
}
