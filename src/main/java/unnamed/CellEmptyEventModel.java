/*
 * An Epoxy data-binding model that carries one optional string, text, into the layout variable
 * with id 324. The text setter calls onMutation before writing. The pre-bind and post-bind hooks
 * check that the model's state still matches what it was when it was added to a controller. On a
 * rebind against an earlier model of the same class, only a changed text is pushed; otherwise
 * every variable is set. Equality and hashing combine the base model's values with text.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class CellEmptyEventModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public String text;

    @Override
    public final void handlePostBind(int n2, Object object) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Fails with this message if the model was altered while its bind was running.
        validateStateHasNotChangedSinceAdded(n2, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int n2, Object object) {
        DataBindingEpoxyModel.DataBindingHolder valueHolder = (DataBindingEpoxyModel.DataBindingHolder) object;
        validateStateHasNotChangedSinceAdded(n2, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo; this second step registers the model with the controller's debug
        // checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof CellEmptyEventModel)) return false;
        if (!super.equals(object)) return false;
        CellEmptyEventModel other = (CellEmptyEventModel)object;
        String string2 = this.text;
        String string3 = other.text;
        // Null-safe comparison: two null texts match, while a null text against a non-null one
        // does not.
        if (string2 != null) {
            if (string2.equals(string3)) return true;
            return false;
        }
        if (string3 == null) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a base hash of 1 and text "a" (hash 97) give 28629151 + 97 = 28629248; a null
        // text adds 0, and int overflow simply wraps.
        int n2 = super.hashCode() * 28629151;
        String string2 = this.text;
        int n3 = string2 != null ? string2.hashCode() : 0;
        return n2 + n3;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558530;
    }

    @Override
    public final CellEmptyEventModel id(long l2) {
        super.id(l2);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2) {
        // A false result means the layout declares no variable 324, which is treated as a setup
        // error and thrown.
        if (dataBindingBase2.setVariable(324, this.text)) {
            return;
        }
        ConfigurableDispatcher.throwIllegalState("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2, EpoxyModel epoxyModel) {
        if (epoxyModel instanceof CellEmptyEventModel) {
            CellEmptyEventModel cellEmptyEventModel = (CellEmptyEventModel)epoxyModel;
            String string1 = this.text;
            String string2 = cellEmptyEventModel.text;
            // Only a text that differs, compared null-safely, from the previous model's text is
            // written, so an unchanged rebind leaves the binding alone.
            if (string1 != null ? !string1.equals(string2) : string2 != null) {
                dataBindingBase2.setVariable(324, this.text);
            }
            return;
        }
        // A previous model of another class gives nothing to diff against, so all variables are
        // set.
        this.setDataBindingVariables(dataBindingBase2);
    }

    @Override
    public final String toString() {
        return "CellEmptyEventBindingModel_{text=" + this.text + "}" + super.toString();
    }

    public final CellEmptyEventModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellEmptyEventModel text(String text) {
        // onMutation comes before the write so that a change made after the model was added to a
        // controller is caught.
        onMutation();
        this.text = text;
        return this;
    }
}
