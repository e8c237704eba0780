package unnamed;

import tv.quasalia.service.data.LiveviewLive;

public final class LiveviewLivesModel extends EpoxyModelBase implements EpoxyModelWithBinding {

    public LiveviewLive liveview;
    public ClickListenerDispatcher onClickListener;

    @Override
    public final void onBound(int position, Object holder) {
        // Checks after binding that the model was not changed during the bind.
        validateUnchanged(position, "The model was changed during the bind call.");
    }

    @Override
    public final void onBinding(int position, Object holder) {
        validateUnchanged(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        controller.addInternal(this);
        this.onAddedTo(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof LiveviewLivesModel && super.equals(object)) {
                LiveviewLivesModel other = (LiveviewLivesModel) object;
                LiveviewLive liveview = this.liveview;
                LiveviewLive otherLiveview = other.liveview;
                // Listeners are compared only by presence, so replacing one listener with another
                // keeps two models equal.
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
        // This follows equals: the listener adds 1 or 0, never its own hash.
        int result = super.hashCode() * 28629151;
        LiveviewLive liveview = this.liveview;
        return (result + (liveview != null ? liveview.hashCode() : 0)) * 31 + (this.onClickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558573;
    }

    /**
     * Returns this as BindableModel so calls can be chained.
     */
    @Override
    public final BindableModel withId(long id) {
        super.withId(id);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        super.unbindHolder((ValueHolder) object);
    }

    @Override
    public final void setBindingVariables(DataBindingBase2 dataBinding) {
        // Ids 217 and 242 must both exist in the layout. If 217 is missing, it is reported and 242
        // is not attempted.
        if (dataBinding.setVariable(217, this.liveview)) {
            if (dataBinding.setVariable(242, this.onClickListener)) {
                return;
            }
            ModelErrors.report("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        ModelErrors.report("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setChangedBindingVariables(DataBindingBase2 dataBinding, BindableModel previousModel) {
        // Without a previous model of this type, every variable is set.
        if (!(previousModel instanceof LiveviewLivesModel)) {
            this.setBindingVariables(dataBinding);
            return;
        }
        LiveviewLivesModel previous = (LiveviewLivesModel) previousModel;
        LiveviewLive liveview = this.liveview;
        LiveviewLive previousLiveview = previous.liveview;
        // Only changed values are rebound. A listener counts as changed only when it appears or
        // disappears.
        if (liveview != null ? !liveview.equals(previousLiveview) : previousLiveview != null) {
            dataBinding.setVariable(217, this.liveview);
        }
        ClickListenerDispatcher listener = this.onClickListener;
        if ((listener == null) != (previous.onClickListener == null)) {
            dataBinding.setVariable(242, listener);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder();
        stringBuilder0.append("CellLiveviewLivesBindingModel_{model=");
        stringBuilder0.append(this.liveview);
        stringBuilder0.append(", onClickListener=");
        stringBuilder0.append(this.onClickListener);
        stringBuilder0.append("}");
        stringBuilder0.append(super.toString());
        return stringBuilder0.toString();
    }

    public final void applyId(long id) {
        super.withId(id);
    }
}
