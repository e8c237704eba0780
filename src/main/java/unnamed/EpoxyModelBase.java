package unnamed;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

/**
 * The base of the app's generated data-binding Epoxy models: Epoxy's DataBindingEpoxyModel, in the
 * forms the models override and call (bindings as the app's DataBindingBase2, the bind check with
 * its arguments in the models' order).
 */
public abstract class EpoxyModelBase extends DataBindingEpoxyModel {

    public abstract void setDataBindingVariables(DataBindingBase2 binding);

    public abstract void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel<?> previouslyBoundModel);

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding) {
        setDataBindingVariables((DataBindingBase2) binding);
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables((DataBindingBase2) binding, previouslyBoundModel);
    }

    /** The generated setters' onMutation(), as the controllers inline them after each change. */
    public final void markMutated() {
        onMutation();
    }

    /** The generated addTo's check after the model was added to [controller] (addWithDebugValidation). */
    public final void verifyAdded(com.airbnb.epoxy.EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    protected final void validateStateHasNotChangedSinceAdded(int position, String descriptionOfChange) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
    }
}
