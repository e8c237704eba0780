/*
 * An Epoxy data-binding model for a progress-bar cell that binds no variables and holds no fields
 * of its own. Its identity, equality and hash come only from the base model. Debug validation
 * checks that the model is not changed between being added and being bound, or during the bind
 * itself.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

public final class CellProgressBarModel extends EpoxyModelBase implements EpoxyModelWithBinding {
  @Override
  public void handlePostBind(int i, Object ValueHolder) {
    validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
  }

  @Override
  public void handlePreBind(int i, Object ValueHolder) {
    validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Two instances are equal only when both are this type and the base state matches.
    if (o instanceof CellProgressBarModel) {
      return super.equals(o);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash depends only on the base hash, scaled by a constant.
    return result * 923521;
  }

  @Override
  public int getDefaultLayout() {
    // This is a fixed layout resource id inflated for every instance.
    return 2131558595;
  }

  @Override
  public CellProgressBarModel id(long id) {
    super.id(id);
    return this;
  }

  public CellProgressBarModel() {
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder ValueHolder) {
    super.unbind(ValueHolder);
  }

  /**
   * The model has no variables, so both binding overloads leave the binding untouched.
   */
  @Override
  public void setDataBindingVariables(DataBindingBase2 boundViewDataBinding) {
  }

  @Override
  public void setDataBindingVariables(DataBindingBase2 boundViewDataBinding, EpoxyModel previousModel) {
  }

  @Override
  public String toString() {
    return "CellProgressBarBindingModel_{"
        + "}"
        + super.toString();
  }

    public final CellProgressBarModel id(Number... ids) {
        super.id(ids);
        return this;
    }
}
