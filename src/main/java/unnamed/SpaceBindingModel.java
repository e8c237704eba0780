/*
 * Epoxy data-binding model for a layout whose only bound value is an optional height in dp.
 * Changes go through heightDp(), which calls onMutation first. Binding writes the value into
 * data-binding variable 130, and skips the write when a previous model of this type held an equal
 * height. Equality and hashing add the height to what the base model compares.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class SpaceBindingModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    /**
     * May be null; equals and the partial rebind both count two nulls as equal.
     */
    public Float heightDp;

    @Override
    public final int getDefaultLayout() {
        // Layout resource that this model inflates.
        return 2131558920;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding) {
        // A false result from setVariable means the layout has no variable with that id, which is
        // raised as an illegal state.
        if (!dataBinding.setVariable(130, this.heightDp)) {
            ConfigurableDispatcher.throwIllegalState("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding, EpoxyModel previousModel) {
        // A previous model of any other type gets a full bind.
        if (!(previousModel instanceof SpaceBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SpaceBindingModel that = (SpaceBindingModel) previousModel;
        // The variable is written only when the height differs from the previous model's, with two
        // nulls counted as equal; binding 12f over a previous 12f writes nothing.
        Float f = this.heightDp;
        if (f != null) {
            if (f.equals(that.heightDp)) {
                return;
            }
        } else if (that.heightDp == null) {
            return;
        }
        dataBinding.setVariable(130, this.heightDp);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Base equality must also hold, so the base model's state takes part as well.
        if (!(o instanceof SpaceBindingModel) || !super.equals(o)) {
            return false;
        }
        SpaceBindingModel that = (SpaceBindingModel) o;
        Float f = this.heightDp;
        if (f != null) {
            if (f.equals(that.heightDp)) {
                return true;
            }
        } else if (that.heightDp == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The base hash times a fixed multiplier, plus the height's hash or 0 when it is null.
        int result = super.hashCode() * 28629151;
        Float f = this.heightDp;
        return result + (f != null ? f.hashCode() : 0);
    }

    /**
     * Returns this type so that calls can chain.
     */
    @Override
    public final SpaceBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same effect as id(long) but with no chained return.
     */
    public final void setIdRaw(long id) {
        super.id(id);
    }

    @Override
    public final void handlePreBind(int position, Object holder) {
        DataBindingEpoxyModel.DataBindingHolder view = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Before binding, checks that the model has not changed since it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePostBind(int position, Object holder) {
        DataBindingEpoxyModel.DataBindingHolder view = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Runs the same check after binding, to catch changes made during bind.
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    public final SpaceBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final SpaceBindingModel heightDp(Float heightDp) {
        // onMutation runs before the field changes, so the base model sees the mutation first.
        onMutation();
        this.heightDp = heightDp;
        return this;
    }

    public final SpaceBindingModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final String toString() {
        // With heightDp 8.0 this gives "SpaceBindingModel_{heightDp=8.0}" followed by the base
        // string.
        return "SpaceBindingModel_{heightDp=" + this.heightDp + "}" + super.toString();
    }
}
