/*
 * An Epoxy data-binding model that carries a recruit-events listener and a list into a layout. The
 * listener and list setters call onMutation before assigning. The pre-bind and post-bind hooks
 * check that the model was not altered after being added to a controller. Equality and hashing
 * look only at whether the listener is null and at list equality. The diffing variant of
 * setDataBindingVariables uses the same comparison to push only changed variables into the
 * binding.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public final class CellEventsRecruitModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public EventsRecruitListener listener;
    public List list;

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
        // Adds the model to the controller together with Epoxy's debug validation of later
        // changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        CellEventsRecruitModel matched = null;
        if ((obj instanceof CellEventsRecruitModel) && super.equals(obj)) {
            CellEventsRecruitModel other = (CellEventsRecruitModel) obj;
            // Listeners are compared only by nullness, so two models with different non-null
            // listeners are equal when their lists match.
            if ((this.listener == null) == (other.listener == null)) {
                List list = this.list;
                List otherList = other.list;
                if (list != null) {
                    if (list.equals(otherList)) {
                        matched = other;
                    }
                } else if (otherList == null) {
                    matched = other;
                }
                return matched != null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Worked example: super hash 1, a non-null listener and a null list give (1 * 28629151 +
        // 1) * 31 + 0 = 887503712; int arithmetic wraps on overflow.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        List list = this.list;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558545;
    }

    @Override
    public final CellEventsRecruitModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // Each A call sets one layout variable and returns false when the layout has no such
        // variable, which is reported through throwIllegalState; the list is set only after the
        // listener succeeds.
        if (!binding.A(195, this.listener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.A(194, this.list)) {
            ConfigurableDispatcher.throwIllegalState("The attribute list was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CellEventsRecruitModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CellEventsRecruitModel previous = (CellEventsRecruitModel) previousModel;
        // As in equals, the listener is re-sent only when its nullness differs from the previous
        // model's.
        if ((this.listener == null) != (previous.listener == null)) {
            binding.A(195, this.listener);
        }
        List list = this.list;
        List previousList = previous.list;
        // The list is re-sent when it is non-null and unequal to the previous one, or when it
        // became null; an unchanged list sends nothing.
        if (list != null) {
            if (!list.equals(previousList)) {
                binding.A(194, this.list);
                return;
            }
            return;
        }
        if (previousList != null) {
            binding.A(194, this.list);
        }
    }

    @Override
    public final String toString() {
        return "CellEventsRecruitBindingModel_{listener=" + this.listener + ", list=" + this.list + "}" + super.toString();
    }

    public final CellEventsRecruitModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the assignment so that a change after the model was added is caught
     * by Epoxy's validation.
     */
    public final CellEventsRecruitModel listener(EventsRecruitListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final CellEventsRecruitModel list(List list) {
        onMutation();
        this.list = list;
        return this;
    }
}
