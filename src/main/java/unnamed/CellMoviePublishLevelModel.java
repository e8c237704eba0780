/*
 * An Epoxy data-binding model for one row that carries a MovieVisibility, a click listener and a
 * checked flag, and pushes them into the layout's binding variables. The chainable setters call
 * onMutation before assigning, so the base class's pre- and post-bind checks can see a model that
 * was edited after being added to a controller. Equality, hashing and partial rebinding look only
 * at whether the listener is null, so swapping one non-null listener for another never counts as a
 * change.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public final class CellMoviePublishLevelModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public MovieVisibility model;
    public View.OnClickListener selectListener;
    public Boolean isChecked;

    @Override
    public final void handlePostBind(int position, Object object) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object object) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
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
        } else if (!(object instanceof CellMoviePublishLevelModel) || !super.equals(object)) {
            return false;
        } else {
            CellMoviePublishLevelModel baseModel = (CellMoviePublishLevelModel) object;
            MovieVisibility model = this.model;
            // Fields compare in the order model, listener, isChecked. Two different non-null
            // listeners count as equal here, and only a null versus non-null mismatch fails.
            if (!(model == null ? baseModel.model == null : model.equals(baseModel.model))) {
                return false;
            } else if (this.selectListener == null ? baseModel.selectListener != null : baseModel.selectListener == null) return false;
            else {
                Boolean isChecked = this.isChecked;
                return isChecked != null ? isChecked.equals(baseModel.isChecked) : baseModel.isChecked == null;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashing follows the same rule as equals: a non-null listener always contributes 1 and a
        // null one 0, so models that are equal hash alike.
        int result = (super.hashCode() * 28629151) + (model != null ? model.hashCode() : 0);
        int result2 = ((result * 31) + (selectListener != null ? 1 : 0)) * 31;
        Boolean isChecked = this.isChecked;
        return result2 + (isChecked != null ? isChecked.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558583;
    }

    @Override
    public final CellMoviePublishLevelModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder view) {
        super.unbind(view);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding) {
        // Variables are set in the order model, selectListener, isChecked, using the ids 217, 293
        // and 142 that the messages pair with them. The first variable the layout rejects is
        // reported through throwIllegalState, and the variables after it are not set.
        if (!dataBinding.setVariable(217, model)) {
            ConfigurableDispatcher.throwIllegalState("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(293, selectListener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute selectListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(142, isChecked)) {
            ConfigurableDispatcher.throwIllegalState("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding, EpoxyModel savedState) {
        // When the previous model is not of this class, every variable is bound afresh.
        if (!(savedState instanceof CellMoviePublishLevelModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        CellMoviePublishLevelModel cellViewModel = (CellMoviePublishLevelModel) savedState;
        MovieVisibility movieModel = this.model;
        // Only variables that differ from the previously bound model are set again. For example,
        // if just isChecked went from false to true, only id 142 is rebound.
        if (!(movieModel == null ? cellViewModel.model == null : movieModel.equals(cellViewModel.model))) dataBinding.setVariable(217, this.model);
        View.OnClickListener clickActionListener2 = this.selectListener;
        // The listener is rebound only when it switches between null and non-null, matching
        // equals.
        if ((clickActionListener2 == null) != (cellViewModel.selectListener == null)) dataBinding.setVariable(293, clickActionListener2);
        Boolean bool = this.isChecked;
        if (!(bool == null ? cellViewModel.isChecked == null : bool.equals(cellViewModel.isChecked))) dataBinding.setVariable(142, this.isChecked);
    }

    @Override
    public final String toString() {
        return "CellMoviePublishLevelBindingModel_{model=" + this.model + ", selectListener=" + this.selectListener + ", isChecked=" + this.isChecked + "}" + super.toString();
    }

    /**
     * Delegates to the base id with several numbers and returns this typed model so calls can be
     * chained.
     */
    public final CellMoviePublishLevelModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellMoviePublishLevelModel model(MovieVisibility model) {
        // Each setter calls onMutation before writing its field and returns this for chaining.
        onMutation();
        this.model = model;
        return this;
    }

    public final CellMoviePublishLevelModel isChecked(Boolean isChecked) {
        onMutation();
        this.isChecked = isChecked;
        return this;
    }
}
