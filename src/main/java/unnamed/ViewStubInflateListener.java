/*
 * Runs when a ViewStub inflates. It records the inflated view on the shared holder, builds its
 * binding from the stub's layout resource, passes the event to any pending inflate listener and
 * then clears it, and finally invalidates and immediately executes the holder's
 * FragmentAppNavigationBinding so the bindings are applied at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final LazyViewModelProvider2 holder;

    public ViewStubInflateListener(LazyViewModelProvider2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        LazyViewModelProvider2 holder = this.holder;
        holder.factoryProducer = inflated;
        ((FragmentAppNavigationBinding) holder.cachedViewModel).getClass();
        int layoutId = stub.getLayoutResource();
        holder.ownerProducer = BindingUtil.binder.inflateBinding(layoutId, inflated);
        holder.handler = null;
        OnBindingInflateListener listener = (OnBindingInflateListener) holder.extrasProducer;
        if (listener != null) {
            listener.onInflate(stub, inflated);
            // Clearing the listener after the call limits it to a single notification.
            holder.extrasProducer = null;
        }
        ((FragmentAppNavigationBinding) holder.cachedViewModel).invalidateAll();
        ((FragmentAppNavigationBinding) holder.cachedViewModel).executeBindings();
    }
}
