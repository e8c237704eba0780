/*
 * Epoxy data-binding model for a paging error cell with a single retry listener. The setter calls
 * onMutation before writing, so the pre-bind and post-bind validation can flag changes made after
 * the model was added to a controller. Binding writes the listener into layout variable 260. The
 * overload that receives a previous model rebinds only when the listener changes between null and
 * non-null.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import tv.quasalia.util.PagingErrorRetryListener;

public final class CellPagingErrorBindingModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public PagingErrorRetryListener pagingErrorRetryListener;

    @Override 
    public final void handlePostBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override 
    public final void handlePreBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override 
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CellPagingErrorBindingModel) || !super.equals(obj)) {
            return false;
        }
        CellPagingErrorBindingModel other = (CellPagingErrorBindingModel) obj;
        // Only the presence of a listener is compared, not its identity, so two models holding
        // different non-null listeners are equal.
        return (this.pagingErrorRetryListener == null) == (other.pagingErrorRetryListener == null);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: a present listener adds 1 and an absent one adds 0, so equal models
        // always hash alike.
        return super.hashCode() * 28629151 + (this.pagingErrorRetryListener != null ? 1 : 0);
    }

    @Override 
    public final int getDefaultLayout() {
        return 2131558591;
    }

    @Override
    public final CellPagingErrorBindingModel id(long id) {
        // Returns this model's own type so chained calls can keep using its setters.
        super.id(id);
        return this;
    }

    @Override 
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override 
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // A false result from A means the layout has no variable with this id; the model then
        // reports it through ConfigurableDispatcher.throwIllegalState.
        if (!binding.A(260, this.pagingErrorRetryListener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute pagingErrorRetryListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override 
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
        // With no previous model of this type to diff against, every variable is bound from
        // scratch.
        if (!(previousModel instanceof CellPagingErrorBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CellPagingErrorBindingModel previous = (CellPagingErrorBindingModel) previousModel;
        PagingErrorRetryListener listener = this.pagingErrorRetryListener;
        // Uses the same presence-only rule as equals, so replacing one non-null listener with
        // another does not write to the binding here.
        if ((listener == null) != (previous.pagingErrorRetryListener == null)) {
            binding.A(260, listener);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CellPagingErrorBindingModel_{pagingErrorRetryListener=");
        sb.append(this.pagingErrorRetryListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final CellPagingErrorBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /** pagingErrorRetryListener under the name ParticipatedEventsController sets it by. */
    public final CellPagingErrorBindingModel retryListener(PagingErrorRetryListener pagingErrorRetryListener) {
        return pagingErrorRetryListener(pagingErrorRetryListener);
    }

    public final CellPagingErrorBindingModel pagingErrorRetryListener(PagingErrorRetryListener pagingErrorRetryListener) {
        // onMutation must run before the field changes so that a change made after the model was
        // added is caught by the debug validation.
        onMutation();
        this.pagingErrorRetryListener = pagingErrorRetryListener;
        return this;
    }
}
