/*
 * Epoxy data-binding model for one movie event cell that carries four bindable values: the event,
 * a click listener, an optional background resource id and the currently selected event. Each
 * fluent setter calls onMutation before it assigns a field. addTo registers the model with debug
 * validation, and the pre-bind and post-bind hooks re-check the state against the moment it was
 * added. equals and hashCode let the controller tell whether a rebind is needed, and
 * setDataBindingVariables either pushes every variable or, given a previous model of this type,
 * only the ones that differ.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

import tv.quasalia.service.data.movie.SimpleEvent;

public final class CellMovieAvailableEventModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    /**
     * Event shown by the cell; compared null-safely with equals both in equals and when diffing
     * against a previous model.
     */
    public SimpleEvent model;
    /**
     * Only whether this is null matters to equals, hashCode and the diffing bind, so one non-null
     * listener counts the same as any other.
     */
    public View.OnClickListener selectListener;
    /**
     * Nullable; null is its own value, equal only to another null, and a change to or from null is
     * rebound.
     */
    public Integer cellBackgroundResourceId;
    public SimpleEvent selectedEvent;

    @Override
    public final void handlePostBind(int position, Object object) {
        // Runs after the binding variables are set, so a setter called from inside the bind is
        // caught here rather than before it.
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object object) {
        // Runs before binding and covers the span between addTo and the bind; the two messages
        // tell the two windows apart.
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The base registration runs first, then the debug-validated add that the pre-bind and
        // post-bind checks depend on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CellMovieAvailableEventModel)) return false;
        // Base-class state has to match before any of this model's four fields are compared.
        if (!super.equals(object)) {
            return false;
        }
        CellMovieAvailableEventModel other = (CellMovieAvailableEventModel)object;
        SimpleEvent currentModel = this.model;
        // Null-safe: two nulls are equal, null and non-null are not, otherwise SimpleEvent.equals
        // decides.
        if (currentModel != null ? !currentModel.equals(other.model) : other.model != null) {
            return false;
        }
        // Listeners are only compared by presence
        if ((this.selectListener == null) != (other.selectListener == null)) {
            return false;
        }
        if (this.cellBackgroundResourceId == null ? other.cellBackgroundResourceId != null : !this.cellBackgroundResourceId.equals(other.cellBackgroundResourceId)) {
            return false;
        }
        // The last field's result is returned directly, so every earlier field has already matched
        // by this point.
        SimpleEvent currentSelected = this.selectedEvent;
        if (currentSelected != null) {
            return currentSelected.equals(other.selectedEvent);
        }
        return other.selectedEvent == null;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals checks them, so equal
        // models always hash alike.
        int result = super.hashCode() * 28629151;
        // The listener adds 1 or 0, matching equals, which only looks at its presence.
        result = ((result + (this.model != null ? this.model.hashCode() : 0)) * 31 + (this.selectListener != null ? 1 : 0)) * 31;
        result = (result + (this.cellBackgroundResourceId != null ? this.cellBackgroundResourceId.hashCode() : 0)) * 31;
        return result + (this.selectedEvent != null ? this.selectedEvent.hashCode() : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Layout resource id Epoxy inflates for this model; the layout has to declare all four
        // variables bound below.
        return 2131558576;
    }

    @Override
    public final CellMovieAvailableEventModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // Full bind: each value is set in turn, and a false return is reported through
        // ConfigurableDispatcher.throwIllegalState with the attribute's name; the return after it
        // stops the remaining variables.
        if (!binding.setVariable(217, this.model)) {
            ConfigurableDispatcher.throwIllegalState("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!binding.setVariable(293, this.selectListener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute selectListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!binding.setVariable(45, this.cellBackgroundResourceId)) {
            ConfigurableDispatcher.throwIllegalState("The attribute cellBackgroundResourceId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (binding.setVariable(296, this.selectedEvent)) return;
        ConfigurableDispatcher.throwIllegalState("The attribute selectedEvent was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
        // Without a previous model of the same type there is nothing to diff against, so every
        // variable is set.
        if (!(previousModel instanceof CellMovieAvailableEventModel)) {
            this.setDataBindingVariables(binding);
            return;
        }
        CellMovieAvailableEventModel previous = (CellMovieAvailableEventModel)previousModel;
        SimpleEvent currentModel = this.model;
        // Each variable is set only when it differs from the previous model's value, using the
        // same comparisons as equals.
        if (currentModel != null ? !currentModel.equals(previous.model) : previous.model != null) {
            binding.setVariable(217, this.model);
        }
        View.OnClickListener listener = this.selectListener;
        // The listener is rebound only when its presence changes; a new non-null listener
        // replacing an old non-null one is not set here.
        if ((listener == null) != (previous.selectListener == null)) {
            binding.setVariable(293, listener);
        }
        if (this.cellBackgroundResourceId == null ? previous.cellBackgroundResourceId != null : !this.cellBackgroundResourceId.equals(previous.cellBackgroundResourceId)) {
            binding.setVariable(45, this.cellBackgroundResourceId);
        }
        SimpleEvent currentSelected = this.selectedEvent;
        if (currentSelected != null ? !currentSelected.equals(previous.selectedEvent) : previous.selectedEvent != null) {
            binding.setVariable(296, this.selectedEvent);
        }
    }

    @Override
    public final String toString() {
        return "CellMovieAvailableEventBindingModel_{model=" + this.model + ", selectListener=" + this.selectListener + ", cellBackgroundResourceId=" + this.cellBackgroundResourceId + ", selectedEvent=" + this.selectedEvent + "}" + super.toString();
    }

    /**
     * Same as id(long) but returns nothing, for callers that don't chain.
     */
    public final void assignId(long id) {
        super.id(id);
    }

    /**
     * Varargs id form; returns this so calls can be chained like the other setters.
     */
    public final CellMovieAvailableEventModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellMovieAvailableEventModel model(SimpleEvent model) {
        // onMutation runs before the field changes, which keeps the check against state changed
        // after adding in force.
        onMutation();
        this.model = model;
        return this;
    }

    public final CellMovieAvailableEventModel cellBackgroundResourceId(Integer cellBackgroundResourceId) {
        onMutation();
        this.cellBackgroundResourceId = cellBackgroundResourceId;
        return this;
    }

    public final CellMovieAvailableEventModel selectedEvent(SimpleEvent selectedEvent) {
        onMutation();
        this.selectedEvent = selectedEvent;
        return this;
    }

    public final CellMovieAvailableEventModel selectListener(View.OnClickListener selectListener) {
        onMutation();
        this.selectListener = selectListener;
        return this;
    }
}
