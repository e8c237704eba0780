/*
 * Epoxy data-binding model for a header cell that carries an official series and a latest-episode
 * click listener. Each setter calls onMutation before storing its value. The pre-bind and
 * post-bind hooks check that the model has not changed since it was added to a controller, so
 * values must be set before addTo. Binding pushes both values into the layout variables, and the
 * two-argument form pushes only what differs from the previously bound model. Equality and hashing
 * compare the series by value but compare the listener only by whether it is null.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

import tv.quasalia.service.data.ArchiveSeriesOfficialSeries;

public final class CellHomeOfficialDetailsHeaderModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public ArchiveSeriesOfficialSeries officialSeries;
    public View.OnClickListener latestEpisodeClickListener;

    public final void handlePostBind(int index, Object valueHolder) {
        // Runs after binding and catches a model that was changed from inside the bind call
        // itself.
        validateStateHasNotChangedSinceAdded(index, "The model was changed during the bind call.");
    }

    public final int getDefaultLayout() {
        return 2131558558;
    }

    public final void addTo(EpoxyController epoxyChangeCallback) {
        super.addTo(epoxyChangeCallback);
        // Epoxy's debug validation registers the model here, and the pre-bind and post-bind state
        // checks depend on it.
        addWithDebugValidation(epoxyChangeCallback);
    }

    public final void handlePreBind(int index, Object valueHolder) {
        validateStateHasNotChangedSinceAdded(index, "The model was changed between being added to the controller and being bound.");
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CellHomeOfficialDetailsHeaderModel) || !super.equals(other)) {
            return false;
        }
        CellHomeOfficialDetailsHeaderModel that = (CellHomeOfficialDetailsHeaderModel) other;
        if (this.officialSeries == null ? that.officialSeries != null : !this.officialSeries.equals(that.officialSeries)) {
            return false;
        }
        // The listener is compared only by being null or not, so two models with different
        // non-null listeners are equal and replacing one listener with another does not count as a
        // change.
        if ((this.latestEpisodeClickListener == null ? 1 : 0) != (that.latestEpisodeClickListener == null ? 1 : 0)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With a series hash h and a listener set, the result is (super.hashCode() * 28629151 + h)
        // * 31 + 1, and the last term is 0 when there is no listener.
        int result = super.hashCode() * 28629151;
        int result2 = ((result + (this.officialSeries != null ? this.officialSeries.hashCode() : 0)) * 31) + (this.latestEpisodeClickListener != null ? 1 : 0);
        return result2;
    }

    public final CellHomeOfficialDetailsHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    public final void setDataBindingVariables(DataBindingBase2 dataBindingModel) {
        // Each setVariable returns false when the layout has no such variable, and either failure
        // is reported through throwIllegalState instead of the value being skipped quietly.
        if (dataBindingModel.setVariable(217, this.officialSeries)) {
            if (dataBindingModel.setVariable(251, this.latestEpisodeClickListener)) {
                return;
            }
            ConfigurableDispatcher.throwIllegalState("The attribute onLatestEpisodeClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        ConfigurableDispatcher.throwIllegalState("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to diff against, so every variable is
        // set.
        if (!(epoxyModel instanceof CellHomeOfficialDetailsHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CellHomeOfficialDetailsHeaderModel dataBindingModel_ = (CellHomeOfficialDetailsHeaderModel) epoxyModel;
        // The series is rebound only when it differs by equals from the previous model's series,
        // and a change between null and a value counts as a difference.
        if (this.officialSeries != null ? !this.officialSeries.equals(dataBindingModel_.officialSeries) : dataBindingModel_.officialSeries != null) {
            binding.setVariable(217, this.officialSeries);
        }
        // This matches equals: the listener is rebound only when it changes between null and set,
        // so a swap between two non-null listeners does not rebind it.
        if ((this.latestEpisodeClickListener == null ? 1 : 0) != (dataBindingModel_.latestEpisodeClickListener == null ? 1 : 0)) {
            binding.setVariable(251, this.latestEpisodeClickListener);
        }
    }

    public final String toString() {
        return "CellHomeOfficialDetailsHeaderBindingModel_{model=" + this.officialSeries + ", onLatestEpisodeClickListener=" + this.latestEpisodeClickListener + "}" + super.toString();
    }

    public final void clearId() {
        // The long overload of id is used, so 0 becomes the model's id.
        super.id(0L);
    }

    public final CellHomeOfficialDetailsHeaderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final CellHomeOfficialDetailsHeaderModel officialSeries(ArchiveSeriesOfficialSeries officialSeries) {
        // onMutation runs before the write, so a change made after the model has been added can be
        // flagged.
        onMutation();
        this.officialSeries = officialSeries;
        return this;
    }

    public final CellHomeOfficialDetailsHeaderModel latestEpisodeClickListener(View.OnClickListener latestEpisodeClickListener) {
        onMutation();
        this.latestEpisodeClickListener = latestEpisodeClickListener;
        return this;
    }
}
