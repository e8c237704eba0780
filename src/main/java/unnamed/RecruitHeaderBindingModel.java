/*
 * Epoxy data-binding model for a header that shows a single count. The count is pushed into the
 * layout's binding variable 58: always on a plain bind, and only when it differs when the previous
 * model has the same type. equals and hashCode include the count, so Epoxy can detect a change to
 * it. Setting the count through the builder records a mutation, and the pre-bind and post-bind
 * hooks check that the model's state has not changed since it was added.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class RecruitHeaderBindingModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public int count;

    @Override
    public final void handlePostBind(int n, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded(n, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int n, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded(n, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RecruitHeaderBindingModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        RecruitHeaderBindingModel other = (RecruitHeaderBindingModel) object;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash with the count, so a base hash of 1 and a count of 3 give 28629154;
        // results outside the int range wrap around.
        return super.hashCode() * 28629151 + this.count;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558541;
    }

    @Override
    public final RecruitHeaderBindingModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // A false return means the layout has no variable with id 58, which is reported as an
        // illegal state.
        if (binding.setVariable(58, this.count)) return;
        ConfigurableDispatcher.throwIllegalState("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel object) {
        if (object instanceof RecruitHeaderBindingModel) {
            RecruitHeaderBindingModel previous = (RecruitHeaderBindingModel) object;
            // If the count matches the previous model, the binding is left as it is.
            if (this.count == previous.count) return;
            binding.setVariable(58, this.count);
            return;
        }
        // A previous model of another type gets every variable set again.
        this.setDataBindingVariables(binding);
    }

    @Override
    public final String toString() {
        return "CellEventRecruitHeaderBindingModel_{count=" + this.count + "}" + super.toString();
    }

    public final RecruitHeaderBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final RecruitHeaderBindingModel count(int count) {
        onMutation();
        this.count = count;
        return this;
    }
}
