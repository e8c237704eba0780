/*
 * Epoxy data-binding model for one LiveviewLive cell with an optional click listener. Fluent
 * setters call onMutation before changing a field, the bind hooks check that the model was not
 * changed after being added, and the two setDataBindingVariables overloads push the fields into
 * the layout's binding, either fully or only where they differ from the previous model. Equality,
 * hashing and the partial update all treat the listener by presence alone.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import tv.quasalia.service.data.LiveviewLive;

public final class LiveviewLivesModel extends EpoxyModelBase implements EpoxyModelWithBinding {

    public LiveviewLive liveview;
    public View.OnClickListener onClickListener;

    @Override
    public final void handlePostBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        // The listener counts only as null or not, so two models with different non-null listeners
        // compare equal and Epoxy's diff sees no change.
        if (object != this) {
            if (object instanceof LiveviewLivesModel && super.equals(object)) {
                LiveviewLivesModel other = (LiveviewLivesModel) object;
                LiveviewLive liveview = this.liveview;
                LiveviewLive otherLiveview = other.liveview;
                if ((liveview != null ? liveview.equals(otherLiveview) : otherLiveview == null)
                        && (this.onClickListener == null) == (other.onClickListener == null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the liveview's hash plus 1 or 0 for listener presence, so equal models
        // hash alike.
        int result = super.hashCode() * 28629151;
        LiveviewLive liveview = this.liveview;
        return (result + (liveview != null ? liveview.hashCode() : 0)) * 31 + (this.onClickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558573;
    }

    @Override
    public final LiveviewLivesModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding) {
        // Each variable id must exist in the layout; setVariable returning false for either field
        // leads to throwIllegalState.
        if (dataBinding.setVariable(217, this.liveview)) {
            if (dataBinding.setVariable(242, this.onClickListener)) {
                return;
            }
            ConfigurableDispatcher.throwIllegalState("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        ConfigurableDispatcher.throwIllegalState("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBinding, EpoxyModel previousModel) {
        // Without a previous model of this class, every variable is set.
        if (!(previousModel instanceof LiveviewLivesModel)) {
            this.setDataBindingVariables(dataBinding);
            return;
        }
        LiveviewLivesModel previous = (LiveviewLivesModel) previousModel;
        LiveviewLive liveview = this.liveview;
        LiveviewLive previousLiveview = previous.liveview;
        // The liveview is set again only when it differs from the previous one by equals.
        if (liveview != null ? !liveview.equals(previousLiveview) : previousLiveview != null) {
            dataBinding.setVariable(217, this.liveview);
        }
        View.OnClickListener listener = this.onClickListener;
        // The listener is set again only when it changes between null and non-null, matching how
        // equals treats it.
        if ((listener == null) != (previous.onClickListener == null)) {
            dataBinding.setVariable(242, listener);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder();
        // The text names the model by its binding-model class, then appends the base description.
        stringBuilder0.append("CellLiveviewLivesBindingModel_{model=");
        stringBuilder0.append(this.liveview);
        stringBuilder0.append(", onClickListener=");
        stringBuilder0.append(this.onClickListener);
        stringBuilder0.append("}");
        stringBuilder0.append(super.toString());
        return stringBuilder0.toString();
    }

    /**
     * Sets the id like id(long) but returns nothing.
     */
    public final void applyId(long id) {
        super.id(id);
    }

    /**
     * Builds the id from several numbers through the base class.
     */
    public final LiveviewLivesModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final LiveviewLivesModel liveview(LiveviewLive liveview) {
        onMutation();
        this.liveview = liveview;
        return this;
    }

    public final LiveviewLivesModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }
}
