/*
 * Epoxy data-binding model that carries no data. It adds itself to a controller with debug
 * validation and binds no variables. Its only bind-time work is checking, before and after each
 * bind, that the model has not been mutated since it was added. Equality and hashing defer to the
 * base class, so two instances match whenever their base state matches.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CellSelectGameEmptyModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CellSelectGameEmptyModel) {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558604;
    }

    @Override
    public final int hashCode() {
        // Multiplies the base hash by a fixed constant. With no fields of its own, the result
        // depends only on base state, which keeps it consistent with equals.
        return super.hashCode() * 923521;
    }

    @Override
    public final void handlePreBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // The holder cast is not used further here. The only work is the mutation check for
        // position i, done before binding starts.
        validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePostBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // The same check runs again after binding, so a change made inside the bind call is
        // reported with its own message.
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    @Override
    public final CellSelectGameEmptyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "CellSelectGameEmptyBindingModel_{}" + super.toString();
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    /**
     * Both overloads leave the binding untouched, so binding with or without a previous model sets
     * nothing.
     */
    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
    }

    /**
     * Returns this so a chained call keeps this model's type.
     */
    public final CellSelectGameEmptyModel id(Number... ids) {
        super.id(ids);
        return this;
    }
}
