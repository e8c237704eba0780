/*
 * Connects a data-binding field to an ObservableValue with observation tied to a lifecycle owner.
 * The binding and the observed target are held through BindingReference, and the owner through a
 * WeakReference. onBind and setOwner start observing only while an owner is still reachable. Each
 * change calls the binding's onFieldChange with the field index and the target. If the binding is
 * gone, the link unregisters instead.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ObserverWrapper implements ChangeListener2, ChangeObserver {
    public final BindingReference observerLink;
    public WeakReference observerRef = null;

    public ObserverWrapper(DataBindingBase2 binding, int index, ReferenceQueue queue) {
        this.observerLink = new BindingReference(binding, index, this, queue);
    }

    @Override
    public final void setOwner(hs6 owner) {
        Reference ref = this.observerRef;
        hs6 oldOwner = (ref == null) ? null : (hs6)ref.get();
        ObservableValue observable = (ObservableValue)this.observerLink.target;
        if(observable != null) {
            // Moves observation from the old owner to the new one; if the new owner is null,
            // observation stops and does not restart.
            if(oldOwner != null) {
                observable.removeObserver(this);
            }
            if(owner != null) {
                observable.observe(owner, this);
            }
        }
        // A null owner leaves the earlier weak reference in place, so a later onBind may still
        // observe with the old owner while it is reachable.
        if(owner != null) {
            this.observerRef = new WeakReference(owner);
        }
    }

    @Override
    public final void onUnbind(Object target) {
        ((ObservableValue)target).removeObserver(this);
    }

    @Override
    public final void onBind(Object target) {
        ObservableValue observable = (ObservableValue)target;
        Reference ref = this.observerRef;
        hs6 owner;
        if(ref == null) {
            owner = null;
        }
        else {
            owner = (hs6)ref.get();
        }
        if(owner != null) {
            observable.observe(owner, this);
        }
    }

    @Override
    public final void onChanged(Object value) {
        BindingReference link = this.observerLink;
        DataBindingBase2 binding = (DataBindingBase2)link.get();
        // The binding is no longer reachable, so the link is unregistered and no change is
        // forwarded.
        if(binding == null) {
            link.unregister();
        }
        if(binding != null) {
            binding.onFieldChange(link.fieldIndex, 0, link.target);
        }
    }
}
