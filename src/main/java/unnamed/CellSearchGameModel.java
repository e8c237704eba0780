/*
 * Carries six bindable attributes for an Epoxy cell, each changed through a chained setter that
 * calls onMutation first. setDataBindingVariables(binding) pushes all six into the layout binding
 * and fails on the first variable the layout lacks. The two-argument form compares against the
 * previously bound model and pushes only the attributes that differ. equals and hashCode cover the
 * same attributes that the diff checks. The bind hooks pass their position and a message to
 * validateStateHasNotChangedSinceAdded.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

/**
 * Data binding model for a single search game cell.
 */
public final class CellSearchGameModel extends EpoxyModelBase implements EpoxyModelWithBinding {

    public String imageUrl;

    public String name;

    /**
     * The three resource id fields are boxed Integers, so null can mean unset. equals, hashCode
     * and the diff all treat two nulls as equal and null as unequal to any value.
     */
    public Integer cellBackgroundResourceId;

    public Integer defaultIconResourceId;

    public Integer errorIconResourceId;

    /**
     * Only whether a listener is present is ever compared. The instance itself is handed to the
     * binding but never checked for sameness.
     */
    public View.OnClickListener onClickListener;

    @Override
    public final void handlePostBind(int position, Object holder) {
        // The cast throws ClassCastException for any holder that is not a DataBindingHolder; the
        // cast value is not otherwise used.
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object holder) {
        DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // Runs before binding, with a message that names the span between adding the model to a
        // controller and binding it.
        validateStateHasNotChangedSinceAdded(position,
                "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        // Reference equality returns true at once. Otherwise the other object must be a
        // CellSearchGameModel that is equal by super.equals, and then each nullable field must
        // match, with null equal only to null. Fields are checked in declaration order, stopping
        // at the first mismatch.
        if (o != this) {
            if (o instanceof CellSearchGameModel && super.equals(o)) {
                CellSearchGameModel other = (CellSearchGameModel) o;
                String imageUrl = this.imageUrl;
                String otherImageUrl = other.imageUrl;
                if (imageUrl != null ? imageUrl.equals(otherImageUrl) : otherImageUrl == null) {
                    String name = this.name;
                    String otherName = other.name;
                    if (name != null ? name.equals(otherName) : otherName == null) {
                        Integer background = this.cellBackgroundResourceId;
                        Integer otherBackground = other.cellBackgroundResourceId;
                        if (background != null ? background.equals(otherBackground) : otherBackground == null) {
                            Integer defaultIcon = this.defaultIconResourceId;
                            Integer otherDefaultIcon = other.defaultIconResourceId;
                            if (defaultIcon != null ? defaultIcon.equals(otherDefaultIcon) : otherDefaultIcon == null) {
                                Integer errorIcon = this.errorIconResourceId;
                                Integer otherErrorIcon = other.errorIconResourceId;
                                if ((errorIcon != null ? errorIcon.equals(otherErrorIcon) : otherErrorIcon == null)
                                        && (onClickListener == null) == (other.onClickListener == null)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the superclass hash times a fixed multiplier, then folds in each field with
        // the usual 31 step. With all fields and the listener null the result is super.hashCode()
        // * 28629151 * 31^5, wrapping on int overflow.
        int result = super.hashCode() * 28629151;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        Integer background = this.cellBackgroundResourceId;
        result = (result + (background != null ? background.hashCode() : 0)) * 31;
        Integer defaultIcon = this.defaultIconResourceId;
        result = (result + (defaultIcon != null ? defaultIcon.hashCode() : 0)) * 31;
        Integer errorIcon = this.errorIconResourceId;
        // The click listener only contributes whether it is set.
        return (result + (errorIcon != null ? errorIcon.hashCode() : 0)) * 31 + (onClickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558601;
    }

    @Override
    public final CellSearchGameModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding) {
        // setVariable returns false when the layout has no variable with that id, and the chain
        // stops at the first false, so attributes after a missing one are never set. For example,
        // if id 229 is absent, imageUrl is set, Errors.fail reports name, and the four later
        // attributes are skipped.
        if (binding.setVariable(138, imageUrl)) {
            if (binding.setVariable(229, name)) {
                if (binding.setVariable(45, cellBackgroundResourceId)) {
                    if (binding.setVariable(72, defaultIconResourceId)) {
                        if (binding.setVariable(90, errorIconResourceId)) {
                            if (binding.setVariable(242, onClickListener)) {
                                return;
                            }
                            Errors.fail("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
                            return;
                        }
                        Errors.fail("The attribute errorIconResourceId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
                        return;
                    }
                    Errors.fail("The attribute defaultIconResourceId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
                    return;
                }
                Errors.fail("The attribute cellBackgroundResourceId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
                return;
            }
            Errors.fail("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        Errors.fail("The attribute imageUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every attribute goes
        // through the full setter.
        if (!(previousModel instanceof CellSearchGameModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CellSearchGameModel other = (CellSearchGameModel) previousModel;
        String imageUrl = this.imageUrl;
        String otherImageUrl = other.imageUrl;
        // Each attribute is pushed only when it differs from the previous model's value, using the
        // same null rules as equals. Unlike in the full setter, the return value of setVariable is
        // not checked here.
        if (imageUrl != null ? !imageUrl.equals(otherImageUrl) : otherImageUrl != null) {
            binding.setVariable(138, this.imageUrl);
        }
        String name = this.name;
        String otherName = other.name;
        if (name != null ? !name.equals(otherName) : otherName != null) {
            binding.setVariable(229, this.name);
        }
        Integer background = this.cellBackgroundResourceId;
        Integer otherBackground = other.cellBackgroundResourceId;
        if (background != null ? !background.equals(otherBackground) : otherBackground != null) {
            binding.setVariable(45, this.cellBackgroundResourceId);
        }
        Integer defaultIcon = this.defaultIconResourceId;
        Integer otherDefaultIcon = other.defaultIconResourceId;
        if (defaultIcon != null ? !defaultIcon.equals(otherDefaultIcon) : otherDefaultIcon != null) {
            binding.setVariable(72, this.defaultIconResourceId);
        }
        Integer errorIcon = this.errorIconResourceId;
        Integer otherErrorIcon = other.errorIconResourceId;
        if (errorIcon != null ? !errorIcon.equals(otherErrorIcon) : otherErrorIcon != null) {
            binding.setVariable(90, this.errorIconResourceId);
        }
        View.OnClickListener onClickListener = this.onClickListener;
        // The listener is pushed only when it appears or disappears. A new non-null listener
        // replacing an old non-null one leaves the binding's listener as it was.
        if ((onClickListener == null) != (other.onClickListener == null)) {
            binding.setVariable(242, onClickListener);
        }
    }

    @Override
    public final String toString() {
        // The printed prefix is CellSearchGameBindingModel_, not the class name, and the
        // superclass's own text follows the closing brace.
        return "CellSearchGameBindingModel_{imageUrl=" + imageUrl + ", name=" + name + ", cellBackgroundResourceId="
                + cellBackgroundResourceId + ", defaultIconResourceId=" + defaultIconResourceId
                + ", errorIconResourceId=" + errorIconResourceId + ", onClickListener=" + onClickListener + "}"
                + super.toString();
    }

    public final CellSearchGameModel id(Number... ids) {
        // Delegates the multi-number id to the superclass and returns this so that calls can be
        // chained.
        super.id(ids);
        return this;
    }

    public final CellSearchGameModel imageUrl(String imageUrl) {
        // Each of the six attribute setters calls onMutation before the write and returns this for
        // chaining.
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    public final CellSearchGameModel name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public final CellSearchGameModel cellBackgroundResourceId(Integer cellBackgroundResourceId) {
        onMutation();
        this.cellBackgroundResourceId = cellBackgroundResourceId;
        return this;
    }

    public final CellSearchGameModel defaultIconResourceId(Integer defaultIconResourceId) {
        onMutation();
        this.defaultIconResourceId = defaultIconResourceId;
        return this;
    }

    public final CellSearchGameModel errorIconResourceId(Integer errorIconResourceId) {
        onMutation();
        this.errorIconResourceId = errorIconResourceId;
        return this;
    }

    public final CellSearchGameModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }
}
