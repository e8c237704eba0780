package unnamed;

import com.airbnb.epoxy.EpoxyController;

/**
 * Model with no attributes of its own, so equality, hashing and binding all come from the base
 * class.
 */
public final class CellProgressBarModel extends EpoxyModelBase implements EpoxyModelWithBinding {
  @Override
  public void onModelChangedDuringBind(int i, Object ValueHolder) {
    assertNotChanged(i, "The model was changed during the bind call.");
  }

  @Override
  public void onModelChangedBeforeBind(int i, Object ValueHolder) {
    assertNotChanged(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller before the onAddedTo callback runs.
    controller.addInternal(this);
    onAddedTo(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof CellProgressBarModel) {
      // Instances of this class compare equal whenever the base class considers them equal.
      return super.equals(o);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The base hash is multiplied by 31^4 = 923521.
    return result * 923521;
  }

  @Override
  public int getDefaultLayout() {
    return 2131558595;
  }

  @Override
  public BaseModel id(long id) {
    super.id(id);
    return this;
  }

  public CellProgressBarModel() {
  }

  @Override
  public void bind(Object ValueHolder) {
    super.bindHolder((BindingHolder) ValueHolder);
  }

  @Override
  public void onUnbind(DataBindingBase2 boundViewDataBinding) {
  }

  @Override
  public void onBindWithPrevious(DataBindingBase2 boundViewDataBinding, BaseModel previousModel) {
  }

  @Override
  public String toString() {
    return "CellProgressBarBindingModel_{"
        + "}"
        + super.toString();
  }
}
