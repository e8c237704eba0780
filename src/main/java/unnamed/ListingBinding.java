/*
 * Binds a listing layout whose views come from t9d.r, with two nested bindings for an empty-state
 * message and a network-error panel. The two variables, a ListingViewModel under id 217 and an
 * exists flag under id 171, are stored by setters that each OR one bit into dirtyFlags under the
 * instance lock. c() takes and clears the bits and rebinds only the matching groups: 4 the click
 * handlers, 8 the error panel's isExist flag, and 16, set by p(), every group including the fixed
 * texts. Both nested bindings get the same lifecycle owner, invalidation and pending-change check
 * as this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.ChildContentNotClickableView;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class ListingBinding extends t9d {
  public static final jv7 INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  public final FrameLayout frameLayout;

  public final NetworkRefreshLayout refreshLayout;

  public final MarginBinding marginBinding;

  public final ChildContentNotClickableView childContent;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final NetworkErrorBinding descriptionBinding;

  public final FadeDotSpinner spinner;

  public Boolean exists;

  public ListingViewModel viewModel;

  public long dirtyFlags;

  static {
    INCLUDES = new jv7(10, 23);
    String[] includedLayout = new String[2];
    includedLayout[0] = "view_movies_empty";
    includedLayout[1] = "view_network_error_mikkuma_white";
    // The two included layouts fill slots 4 and 5, matching the MarginBinding and
    // NetworkErrorBinding casts in the constructor; the slots, resource ids and names are paired
    // by position.
    INCLUDES.I(2, new int[] {4, 5}, new int[] {2131559068, 2131559073}, includedLayout);
    // Four view ids map to slots 6 to 9, the indices the constructor reads for the layout, text
    // view, refresh layout and recycler view.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131363895, 6);
    VIEW_IDS.put(2131362376, 7);
    VIEW_IDS.put(2131363499, 8);
    VIEW_IDS.put(2131362889, 9);
  }

  public ListingBinding(final View root) {
    super(2,root,null );
    // The length 10 must cover every slot index from 0 to 9 read below.
    Object[] bindings = t9d.r(root, 10, INCLUDES, VIEW_IDS);
    FadeDotSpinner spinner = (FadeDotSpinner) bindings[3];
    ImageView imageView = (ImageView) bindings[1];
    TextView textView = (TextView) bindings[7];
    MarginBinding marginBinding = (MarginBinding) bindings[4];
    NetworkErrorBinding description = (NetworkErrorBinding) bindings[5];
    RecyclerView recyclerView = (RecyclerView) bindings[9];
    ChildContentNotClickableView childContent = (ChildContentNotClickableView)bindings[0];
    NetworkRefreshLayout refreshLayout = (NetworkRefreshLayout) bindings[8];
    ConstraintLayout layout = (ConstraintLayout) bindings[6];
    this.spinner = spinner;
    this.imageView = imageView;
    this.marginBinding = marginBinding;
    this.descriptionBinding = description;
    this.recyclerView = recyclerView;
    this.childContent = childContent;
    this.refreshLayout = refreshLayout;
    this.dirtyFlags = -1L;
    this.spinner.setTag((Object)null);
    this.imageView.setTag(null);
    if (marginBinding != null) {
      marginBinding.j = this;
    }
    if (description != null ) {
      description.j = this;
    }
    frameLayout = (FrameLayout) bindings[2];
    frameLayout.setTag(null);
    childContent.setTag(null);
    z(root);
    // p() runs last, once every field is set, because it replaces dirtyFlags with 16 and calls
    // into both nested bindings.
    p();
  }

  /**
   * Returns true only for the two known ids; any other id is left to the caller as unhandled.
   */
  @Override public final boolean A(final int bindingName, Object value) {
    if (217 == bindingName) {
      setViewModel((ListingViewModel) value);
      return true;
    }

    if (171 != bindingName) {
      return false;
    }

    setExists((Boolean) value);
    return true;
  }

  public final void setExists(Boolean Exists) {
    this.exists = Exists;
    // The bit is ORed under the same lock that c() uses to read and clear the flags, so a change
    // made during a binding pass is kept for the next pass.
    synchronized(this ){
      this.dirtyFlags |= 8;
    }
    b(171);
    u();
  }

  public final void setViewModel(ListingViewModel ViewModelModel) {
    this.viewModel = ViewModelModel;
    synchronized(this ){
      this.dirtyFlags |= 4;
    }
    b(217);
    u();
  }

  @Override
  public final void c() {
    long dirtyFlag;
    synchronized(this){
      // Flags are copied and zeroed in one locked step; fields are read afterwards, so a setter
      // that runs mid-pass sets its bit again.
      dirtyFlag = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ListingViewModel viewModel = this.viewModel;
    Boolean exists = this.exists;

    // 0x14 is bit 4 (view model) or bit 16 (full invalidation); after setViewModel alone the flags
    // are 4, so the handlers rebind while 4 & 0x18 is 0 and the exists group is skipped.
    long  dirtyFlagForBoolean_1 = dirtyFlag &0x14;
    ClickHandler controller=null;
    ClickHandler value=null;
    // With a null view model both handlers stay null, so the image listener and retry handler are
    // cleared.
    if (dirtyFlagForBoolean_1 != 0L) {
      if (viewModel != null) {
        controller=viewModel.onRetryClick;
        value=viewModel.onImageClick;
      }
    }
    boolean isExist =false;
    // 0x18 is bit 8 (exists) or bit 16, so a new exists value rebinds only the error panel's flag.
    final long isKtx = dirtyFlag & 0x18L;
    if ( (isKtx!=0)) {
       isExist =t9d.x(exists);

    }
    int constatned=0;

    // Fixed values, bound only on the pass that follows an invalidation.
    if ((dirtyFlag & 0x10 ) != 0) {
      BindingAdaptersKt.setIsExist(spinner, false);

      marginBinding.setMargin(constatned);
      marginBinding.setMessage(e.getResources().getString(2131953102));

      descriptionBinding.setShowRetry(true);
      descriptionBinding.setMessage(e.getResources().getString(2131952123));
    }

    if (dirtyFlagForBoolean_1!=0 ) {
      imageView.setOnClickListener(value);
      descriptionBinding.setOnRetryClick(controller);


    }

    if (isKtx != 0) {
      BindingAdaptersKt.setIsExist(this. descriptionBinding.e, isExist);

    }
    // Both nested bindings get d() on every pass, even when no bit was set.
    this.marginBinding.d();
    this.descriptionBinding.d();
  }

  @Override
  public final boolean l() {
  synchronized(this){
    if(  this.dirtyFlags!=0     ){
      return true;
    }
  }
  if  ( this.marginBinding.l() ){
    return true;
  }
  else if (  this.descriptionBinding.l()){
    return true;

  }
  return false;
  }

  @Override
  public final void p() {
  synchronized(this){
    final int  state=16;
    // Assignment rather than OR drops any pending bits, which is harmless since 16 enables every
    // group in c().
    this.dirtyFlags=state;
  }
    this.marginBinding.p();
    this.descriptionBinding.p();
    this.u();
  }



  @Override
  public final boolean s(int index , int state,Object objs) {
    // Index 0 is the NetworkErrorBinding and index 1 the MarginBinding; a bit is recorded and true
    // returned only for state 0.
    switch(index) {
      case 0:
        NetworkErrorBinding objs1 = (NetworkErrorBinding) objs;
        if (state == 0) {
          synchronized(this){
            this.dirtyFlags |= 1L;
          }
          return true;
        }
        break;
      case 1:
        final MarginBinding objs2 = (MarginBinding) objs;
        if (state == 0) {
          synchronized(this){
            this.dirtyFlags |= 2L;
          }

          return true;
        }
      default:
        break;
    }
    return false;
  }


  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed on to both nested bindings so they follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.marginBinding.setLifecycleOwner(lifecycleOwner);
    this.descriptionBinding.setLifecycleOwner(lifecycleOwner);
  }
}
