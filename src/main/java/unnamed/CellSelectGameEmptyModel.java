package unnamed;

/**
 * Epoxy model with no bound variables. Equality and hash come from the base model alone.
 */
public final class CellSelectGameEmptyModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        controller.addInternal(this);
        // The model is added to the controller before debug validation runs.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CellSelectGameEmptyModel) {
            return super.equals(o);
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558604;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4, a fixed multiplier because this model adds no fields.
        return super.hashCode() * 923521;
    }

    @Override
    public final void onModelChangedBeforeBind(int i, Object obj) {
        ValueHolder valueHolder = (ValueHolder) obj;
        // Only the position is checked; the holder is not used.
        assertModelUnchanged(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void onModelChangedDuringBind(int i, Object obj) {
        ValueHolder valueHolder = (ValueHolder) obj;
        assertModelUnchanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final ListItemModel setId(long j) {
        super.setId(j);
        return this;
    }

    @Override
    public final String toString() {
        return "CellSelectGameEmptyBindingModel_{}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        super.unbindHolder((ValueHolder) obj);
    }

    @Override
    public final void bindVariables(LayoutBinding binding) {
    }

    @Override
    public final void bindVariablesWithPrevious(LayoutBinding binding, ListItemModel previousModel) {
    }
}
