/*
 * Epoxy data-binding model for the event list header layout, carrying a count and a more-click
 * listener into the layout's binding variables. Each fluent setter calls onMutation before
 * changing its field. The pre-bind and post-bind hooks check that the model was not changed after
 * being added to a controller or during binding. equals, hashCode and the diffing
 * setDataBindingVariables all treat the listener only as present or absent, so swapping one
 * non-null listener for another does not count as a change.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public final class CellEventHeaderModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public View.OnClickListener onMoreClick;
    public int count;

    @Override
    public final void handlePostBind(int position, Object boundObject) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object boundObjectPreBind) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        // Besides the type check, super.equals must also agree, so base-class state has to match
        // too.
        boolean isSuper = other instanceof CellEventHeaderModel && super.equals(other);
        if (!isSuper) {
            return false;
        }
        CellEventHeaderModel that = (CellEventHeaderModel) other;
        if (!(this.count == that.count)) {
            return false;
        }
        if ((this.onMoreClick == null) != (that.onMoreClick == null)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Mixes the super hash, the count and whether a listener is set, with int arithmetic
        // wrapping on overflow. For example, super hash 0, count 2 and a listener set give 31 * (0
        // + 2) + 1 = 63.
        return ((31 * (((result * 28629151) + this.count))) + (this.onMoreClick != null ? 1 : 0));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.i_cell_event_list_header;
    }

    @Override
    public final CellEventHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder dataHolder) {
        super.unbind(dataHolder);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 databinding) {
        // Binding variable 58 takes count and 253 takes onMoreClick. If the count variable is
        // missing, the method stops after calling throwIllegalState, so onMoreClick is not
        // attempted.
        if (!databinding.setVariable(58, this.count)) {
            ConfigurableDispatcher.throwIllegalState("The attribute count was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!databinding.setVariable(253, this.onMoreClick)) {
            ConfigurableDispatcher.throwIllegalState("The attribute onMoreClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 databinding, EpoxyModel previousModel) {
        // Without a previous model of this type, every variable is bound. Otherwise only changed
        // values are rebound: count is compared by value and the listener by null-ness, so a
        // replaced non-null listener is not rebound here.
        if (!(previousModel instanceof CellEventHeaderModel)) {
            setDataBindingVariables(databinding);
            return;
        }
        CellEventHeaderModel that = (CellEventHeaderModel) previousModel;
        if (this.count != that.count) {
            databinding.setVariable(58, this.count);
        }
        if ((this.onMoreClick == null) != (that.onMoreClick == null)) {
            databinding.setVariable(253, this.onMoreClick);
        }
    }

    @Override
    public final String toString() {
        String thisModel = new StringBuilder("CellEventHeaderBindingModel_{count=").append(this.count).append(", onMoreClick=").append(this.onMoreClick).append('}').toString();
        return thisModel + super.toString();
    }

    public final CellEventHeaderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellEventHeaderModel onMoreClick(View.OnClickListener onMoreClick) {
        onMutation();
        this.onMoreClick = onMoreClick;
        return this;
    }

    public final CellEventHeaderModel count(int count) {
        onMutation();
        this.count = count;
        return this;
    }
}
