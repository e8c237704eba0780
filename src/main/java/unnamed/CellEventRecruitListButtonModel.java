/*
 * Epoxy data-binding model for a button cell that passes a BackgroundModel and a click listener
 * into a layout's binding variables. Setters call onMutation before assigning. The pre-bind and
 * post-bind hooks compare the model's state with what it was when it was added to a controller, so
 * a later change is reported with a message. Equality and hashing look only at whether each field
 * is null, and partial rebinding uses the same test. Swapping one non-null value for another
 * therefore counts as no change.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CellEventRecruitListButtonModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public BackgroundModel bgModel;
    public View.OnClickListener onClickListener;

    @Override
    public final void handlePostBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // super.equals must also agree, so base-class state takes part in the comparison before
        // the two fields are checked.
        if (!(object instanceof CellEventRecruitListButtonModel) || !super.equals(object)) {
            return false;
        }
        CellEventRecruitListButtonModel other = (CellEventRecruitListButtonModel) object;
        if ((bgModel == null) != (other.bgModel == null)) {
            return false;
        }
        return (onClickListener == null) == (other.onClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Each field adds one bit of nullness. With a super hash of 0 and both fields set, v is 0
        // + 1 = 1 and the result is 1 * 31 + 1 = 32.
        int v = (super.hashCode() * 28629151) + (bgModel == null ? 0 : 1);
        return onClickListener == null ? v * 31 : v * 31 + 1;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558542;
    }

    @Override
    public final CellEventRecruitListButtonModel id(long v) {
        super.id(v);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // A returning false means the layout has no variable under that id. After the first
        // missing variable the method stops, so onClickListener is not bound.
        if (!binding.A(24, bgModel)) {
            ConfigurableDispatcher.throwIllegalState("The attribute bgModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!binding.A(242, onClickListener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
        boolean z2;
        boolean z;
        // When the previous model is of this type, a variable is rebound only if its nullness
        // differs from the previous model's. Any other previous model triggers a full bind of both
        // variables.
        if (previousModel instanceof CellEventRecruitListButtonModel) {
            CellEventRecruitListButtonModel other = (CellEventRecruitListButtonModel) previousModel;
            if (bgModel == null) {
                z = true;
            } else {
                z = false;
            }
            if (z != (other.bgModel == null)) {
                binding.A(24, bgModel);
            }
            if (onClickListener == null) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2 != (other.onClickListener == null)) {
                binding.A(242, onClickListener);
            }
        } else {
            setDataBindingVariables(binding);
        }
    }

    @Override
    public final String toString() {
        return "CellEventRecruitListButtonBindingModel_{bgModel=" + bgModel + ", onClickListener=" + onClickListener + "}" + super.toString();
    }

    public final CellEventRecruitListButtonModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation is called before every field write, which lets the base class notice changes made
     * after the model was added.
     */
    public final CellEventRecruitListButtonModel bgModel(BackgroundModel bgModel) {
        onMutation();
        this.bgModel = bgModel;
        return this;
    }

    public final CellEventRecruitListButtonModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }
}
