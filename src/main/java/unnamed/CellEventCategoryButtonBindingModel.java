/*
 * Epoxy data-binding model for a category button cell that holds a default kind string, a list of
 * event genres and a genre selection listener. Its chained setters call onMutation before storing
 * a value. handlePreBind and handlePostBind check that state has not changed since the model was
 * added to a controller. equals and hashCode compare defaultKind and eventGenres by value but
 * compare listener only by whether it is null. The two-argument setDataBindingVariables uses the
 * same rule to push only changed variables into the binding.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;

public final class CellEventCategoryButtonBindingModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public String defaultKind;
    public ArrayList eventGenres;
    public GenreSelectListener listener;

    @Override
    public final void handlePostBind(int previouslyBoundPosition, Object object) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Passes the last bound position and this message to the base check, so a setter called
        // while binding is reported with this text.
        validateStateHasNotChangedSinceAdded(previouslyBoundPosition, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int newPosition, Object object) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded(newPosition, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController allModelsBuilder) {
        super.addTo(allModelsBuilder);
        // Runs after the base addTo, so the model is already added when the debug validation is
        // registered.
        addWithDebugValidation(allModelsBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base-class equality must also hold before any field of this model is compared.
        if ((obj instanceof CellEventCategoryButtonBindingModel) && super.equals(obj)) {
            CellEventCategoryButtonBindingModel cellEventCategoryButtonBindingModel = (CellEventCategoryButtonBindingModel) obj;
            String str = this.defaultKind;
            String str2 = cellEventCategoryButtonBindingModel.defaultKind;
            if ((str == null ? str2 == null : str.equals(str2))) {
                ArrayList arrayList = this.eventGenres;
                ArrayList arrayList2 = cellEventCategoryButtonBindingModel.eventGenres;
                if ((arrayList == null ? arrayList2 == null : arrayList.equals(arrayList2))) {
                    GenreSelectListener genreSelectListener = this.listener;
                    // listener counts only by null-ness. Two models with different non-null
                    // listeners are equal, so replacing one listener with another does not count
                    // as a change.
                    if ((genreSelectListener == null ? 1 : 0) == (cellEventCategoryButtonBindingModel.listener == null ? 1 : 0)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash times a constant, then folds in each field with 31. Example:
        // both fields null and a listener set gives base*28629151*961 + 1. listener adds 1 or 0 to
        // match equals.
        int iHashCode = super.hashCode() * 28629151;
        String str = this.defaultKind;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        ArrayList arrayList = this.eventGenres;
        return ((iHashCode2 + (arrayList != null ? arrayList.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558535;
    }

    @Override
    public final CellEventCategoryButtonBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2) {
        // setVariable returns false when the layout has no variable with that id. The first
        // missing variable is reported, and the method then returns, so later variables are not
        // set.
        if (!dataBindingBase2.setVariable(74, this.defaultKind)) {
            ConfigurableDispatcher.throwIllegalState("The attribute defaultKind was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!dataBindingBase2.setVariable(96, this.eventGenres)) {
            ConfigurableDispatcher.throwIllegalState("The attribute eventGenres was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!dataBindingBase2.setVariable(195, this.listener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2, EpoxyModel epoxyModel) {
        // A previous model of another type cannot be diffed, so all three variables are set, with
        // the missing-variable checks.
        if (!(epoxyModel instanceof CellEventCategoryButtonBindingModel)) {
            setDataBindingVariables(dataBindingBase2);
            return;
        }
        CellEventCategoryButtonBindingModel cellEventCategoryButtonBindingModel = (CellEventCategoryButtonBindingModel) epoxyModel;
        String str = this.defaultKind;
        // Only fields that differ from the previous model are rebound, and here without the layout
        // checks. Ids 74, 96 and 195 must stay paired with the same fields as in the one-argument
        // overload.
        if (str != null ? !str.equals(cellEventCategoryButtonBindingModel.defaultKind) : cellEventCategoryButtonBindingModel.defaultKind != null) {
            dataBindingBase2.setVariable(74, this.defaultKind);
        }
        ArrayList arrayList = this.eventGenres;
        if (arrayList != null ? !arrayList.equals(cellEventCategoryButtonBindingModel.eventGenres) : cellEventCategoryButtonBindingModel.eventGenres != null) {
            dataBindingBase2.setVariable(96, this.eventGenres);
        }
        // Rebinds listener only when it changes between null and non-null, as in equals. A new
        // non-null listener that replaces an old one is not pushed.
        if ((this.listener == null) != (cellEventCategoryButtonBindingModel.listener == null)) {
            dataBindingBase2.setVariable(195, this.listener);
        }
    }

    @Override
    public final String toString() {
        return "CellEventCategoryButtonBindingModel_{defaultKind=" + this.defaultKind + ", eventGenres=" + this.eventGenres + ", listener=" + this.listener + "}" + super.toString();
    }

    /**
     * Varargs form of id that returns this, so it chains like the setters below.
     */
    public final CellEventCategoryButtonBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellEventCategoryButtonBindingModel defaultKind(String defaultKind) {
        // Each setter calls onMutation before the assignment and returns this for chaining.
        onMutation();
        this.defaultKind = defaultKind;
        return this;
    }

    public final CellEventCategoryButtonBindingModel eventGenres(ArrayList eventGenres) {
        onMutation();
        this.eventGenres = eventGenres;
        return this;
    }

    public final CellEventCategoryButtonBindingModel listener(GenreSelectListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
