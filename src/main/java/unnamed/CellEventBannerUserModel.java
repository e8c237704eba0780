/*
 * Epoxy data-binding model for an event banner cell that holds a banner URL, a click listener, a
 * user list and a user selector listener. Binding copies these four fields into the layout's
 * binding variables, either all at once or, when a previously bound model is given, only the ones
 * that differ. equals, hashCode and the diffing overload all compare the two listeners by nullness
 * alone, while bannerUrl and usersData are compared with equals. The pre-bind and post-bind hooks
 * check that the model was not changed after being added to a controller.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;

public final class CellEventBannerUserModel extends EpoxyModelBase implements EpoxyModelWithBinding {
	
	public String bannerUrl;
	public View.OnClickListener onClickListener;
	public ArrayList usersData;
	public UserSelectorCallbacks userListener;

	/**
	 * Runs after binding and flags any change made to the model while the bind call was in
	 * progress.
	 */
	@Override
   public void handlePostBind(int index, Object binding) {
      DataBindingEpoxyModel.DataBindingHolder binding2 = (DataBindingEpoxyModel.DataBindingHolder) binding;
		validateStateHasNotChangedSinceAdded(index, "The model was changed during the bind call.");
	}
	/**
	 * Runs before binding and flags changes made between adding the model to the controller and
	 * binding it.
	 */
	@Override
	public void handlePreBind(int index, Object binding) {
      DataBindingEpoxyModel.DataBindingHolder binding2 = (DataBindingEpoxyModel.DataBindingHolder) binding;
		validateStateHasNotChangedSinceAdded(index, "The model was changed between being added to the controller and being bound.");
	}
	
	@Override
   public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
	}
	
	/**
	 * Listeners count as equal when both are null or both are non-null, so two models that differ
	 * only in which listener object they hold are equal; this keeps equals in step with hashCode
	 * and the diffing bind.
	 */
	public boolean equals(Object o) {
	    if(o == this) return true;
       if(!(o instanceof CellEventBannerUserModel) || !super.equals(o)) return false;
       CellEventBannerUserModel other = (CellEventBannerUserModel)o;
       String bannerUrl = this.bannerUrl;
       String otherBannerUrl = other.bannerUrl;
       if((bannerUrl != null ? !bannerUrl.equals(otherBannerUrl) : otherBannerUrl != null) || (this.onClickListener == null) != (other.onClickListener == null)) return false;
       Object usersData = this.usersData;
       Object otherUsersData = other.usersData;
       if((usersData != null ? !usersData.equals(otherUsersData) : otherUsersData != null)) return false;
       return (this.userListener == null) == (other.userListener == null) ? true : false;
	}
	
	/**
	 * Mixes the same fields that equals compares, with 1 or 0 per listener instead of its hash, so
	 * equal models always hash alike; a null bannerUrl or usersData adds 0.
	 */
	public int hashCode() {
       int result = super.hashCode();
       int bannerHash = 0;
       result = result * 0x1B4D89F;
       Object value = this.bannerUrl;
       if(value != null) {
           bannerHash = value.hashCode();
       }
       result = (((result + bannerHash) * 0x1F + ((this.onClickListener != null ? 1 : 0)))) * 0x1F;
       value = this.usersData;
       if(value != null) result += value.hashCode();
       return (result * 0x1F + ((this.userListener != null ? 1 : 0)));
	}
	
	public int getDefaultLayout() {
	    return 2131558534;
	}
	
	/**
	 * Returns this so id calls can be chained while building the model.
	 */
	public CellEventBannerUserModel id(long id) {
	    super.id(id);
	    return this;
	}
	
     @Override
   public void unbind(DataBindingEpoxyModel.DataBindingHolder binding) {
      super.unbind(binding);
   }
   
	/**
	 * Sets variables in a fixed order: bannerUrl, onClickListener, usersData, userListener. A
	 * false result from setVariable means the layout lacks that variable; it is reported through
	 * throwIllegalState, and no later variable is set.
	 */
	public void setDataBindingVariables(DataBindingBase2 viewDataBinding) {
	    if(!viewDataBinding.setVariable(14, this.bannerUrl)) {
         ConfigurableDispatcher.throwIllegalState("The attribute bannerUrl was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
			    return;
       }
       if(viewDataBinding.setVariable(242, this.onClickListener)) {
           if(viewDataBinding.setVariable(343, this.usersData)) {
               if(!viewDataBinding.setVariable(341, this.userListener)) {
                   ConfigurableDispatcher.throwIllegalState("The attribute userListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
               }
           }
           else {
                ConfigurableDispatcher.throwIllegalState("The attribute usersData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
           }
       }
       else {
          ConfigurableDispatcher.throwIllegalState("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
       }
	}
	
	/**
	 * Given a model of this type that was bound before, rebinds only the fields that changed; any
	 * other model falls back to setting all four. A listener is rebound only when it switches
	 * between null and non-null, so swapping one non-null listener for another keeps the earlier
	 * one bound.
	 */
	public void setDataBindingVariables(DataBindingBase2 viewDataBinding, EpoxyModel builder) {
	    if(!(builder instanceof CellEventBannerUserModel)) {
			this.setDataBindingVariables(viewDataBinding);
			return;
		}
		CellEventBannerUserModel other = (CellEventBannerUserModel)builder;
       Object value = this.bannerUrl;
       Object otherValue = other.bannerUrl;
       if(value != null ? !value.equals(otherValue) : otherValue != null) {
           viewDataBinding.setVariable(14, this.bannerUrl);
       }
       if((this.onClickListener == null) != (other.onClickListener == null)) {
           viewDataBinding.setVariable(242, this.onClickListener);
       }
       value = this.usersData;
       otherValue = other.usersData;
       if(value != null ? !value.equals(otherValue) : otherValue != null) {
           viewDataBinding.setVariable(343, this.usersData);
       }
       if((this.userListener == null) != (other.userListener == null)) {
           viewDataBinding.setVariable(341, this.userListener);
       }
	}
	
	public String toString() {
       return "CellEventBannerUserBindingModel_{bannerUrl=" + this.bannerUrl + ", onClickListener=" + this.onClickListener
               + ", usersData=" + this.usersData + ", userListener=" + this.userListener + "}" + super.toString();
	}
	
	public void setId(long id) {
	    super.id(id);
	}

    public final CellEventBannerUserModel id(Number... ids) {
        super.id(ids);
        return this;
    }
}
