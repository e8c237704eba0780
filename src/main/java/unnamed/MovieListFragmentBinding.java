/*
 * Data binding for a movie list screen. The constructor collects the compose view, the grid, the
 * refresh layout and two included bindings for the empty and network error states, then calls p()
 * for a full first bind. setViewModel, s() and p() only set bits in dirtyFlags and schedule work.
 * c() takes those bits under the lock, reads the view model's errorVisible LiveData, and hides the
 * grid while showing the error view when that value is true. c() then applies fixed settings on
 * the first pass and runs both included bindings. l() reports pending work in this binding or in
 * either child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.MutableLiveData;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.FullScreenMovieGridView;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class MovieListFragmentBinding extends t9d {
   /**
    * Holds the include table for the 8-slot view array that t9d.r fills; the static block
    * registers the two included layouts.
    */
   public static final AnimationHolder INCLUDES = new AnimationHolder(8, 23);
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;
   public final ComposeView composeView;
   public final FullScreenMovieGridView movieGrid;
   public final ViewEmptyMovieBinding emptyStateBinding;
   public final ViewNetworkErrorBinding networkErrorBinding;
   public final NetworkRefreshLayout refreshLayout;
   public final FrameLayout container;
   public MovieListViewModel viewModel;

   static {
      String[] layoutNames = new String[]{"view_empty_movie", "view_network_error"};
      // Slots 3 and 4 of the view array receive the bindings of the two included layouts, which
      // matches the casts to ViewEmptyMovieBinding and ViewNetworkErrorBinding in the constructor.
      INCLUDES.setIncludes(1, new int[]{3, 4}, new int[]{2131559008, 2131559072}, layoutNames);
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // These ids map to slots 5, 6 and 7, which the constructor casts to ComposeView,
      // NetworkRefreshLayout and FadeDotSpinner.
      ids.put(2131361874, 5);
      ids.put(2131363499, 6);
      ids.put(2131362979, 7);
   }

   public MovieListFragmentBinding(View root) {
      // The 3 matches the three source ids, 0 to 2, that s() handles.
      super(3, root, null);
      Object[] views = t9d.r(root, 8, INCLUDES, sViewsWithIds);
      ComposeView compose = (ComposeView)views[5];
      FullScreenMovieGridView grid = (FullScreenMovieGridView)views[2];
      ViewEmptyMovieBinding emptyBinding = (ViewEmptyMovieBinding)views[3];
      FadeDotSpinner spinner = (FadeDotSpinner)views[7];
      ViewNetworkErrorBinding errorBinding = (ViewNetworkErrorBinding)views[4];
      NetworkRefreshLayout refresh = (NetworkRefreshLayout)views[6];
      this.composeView = compose;
      this.movieGrid = grid;
      this.emptyStateBinding = emptyBinding;
      this.networkErrorBinding = errorBinding;
      this.refreshLayout = refresh;
      // -1 marks every bit dirty until p(), called at the end of the constructor, narrows the
      // flags to 16.
      this.dirtyFlags = -1L;
      this.movieGrid.setTag(null);
      if (this.emptyStateBinding != null) {
         this.emptyStateBinding.j = this;
      }

      ((LinearLayout)views[0]).setTag(null);
      this.container = (FrameLayout)views[1];
      this.container.setTag(null);
      if (this.networkErrorBinding != null) {
         this.networkErrorBinding.j = this;
      }

      // The root is set up first, and then p() requests the initial full bind.
      this.z(root);
      this.p();
   }

   @Override
   public final boolean A(int variableId, Object value) {
      // Only variable id 217 is consumed. Any other id returns false, so the caller knows this
      // binding has no such variable.
      if (217 == variableId) {
         this.setViewModel((MovieListViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   public final void setViewModel(MovieListViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 8 means the view model changed. The lock is needed because c() reads and clears the
         // flags under the same monitor.
         this.dirtyFlags |= 8L;
      }

      // Announces the change for id 217 and then schedules a rebind through u().
      this.b(217);
      this.u();
   }

   @Override
   public final void c() {
      long dirty;
      synchronized (this) {
         // Taking the flags and clearing them in one locked step means that changes arriving
         // during binding set bits for the next pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MovieListViewModel currentViewModel = this.viewModel;
      // 0x1c covers bits 4, 8 and 16: the errorVisible LiveData changed, the view model changed,
      // or this is the initial bind.
      long errorDirty = dirty & 0x1cL;
      boolean hasError;
      int gridVisibility;
      if (errorDirty != 0L) {
         Boolean missing = null;
         androidx.lifecycle.LiveData<Boolean> errorState;
         if (currentViewModel != null) {
            errorState = currentViewModel.errorVisible;
         } else {
            errorState = null;
         }

         // Registers the LiveData as source 2, so its later changes reach s() and set bit 4.
         this.updateRegistration(2, errorState);
         // With no view model or no LiveData, null is passed to t9d.x.
         hasError = t9d.x(errorState != null ? (Boolean)errorState.getValue() : missing);
         if (errorDirty != 0L) {
            // Records the chosen branch as bit 64 when there is an error and bit 32 when there is
            // none.
            dirty |= hasError ? 64L : 32L;
         }

         // The grid is hidden (GONE) while the error view is shown.
         gridVisibility = hasError ? 8 : 0;
      } else {
         // With none of the 0x1c bits set, the block below is skipped, so these defaults are never
         // applied.
         hasError = false;
         gridVisibility = 0;
      }

      if ((0x1cL & dirty) != 0L) {
         this.movieGrid.setVisibility(gridVisibility);
         // For example, errorVisible true gives the grid visibility 8 (GONE) and passes true to
         // setIsExist for the error binding's e view.
         BindingAdaptersKt.setIsExist(this.networkErrorBinding.e, hasError);
      }

      // Bit 16 is set only by p(), so the margins of 50 and 0 and the message string are applied
      // on the initial bind or after a later p().
      if ((dirty & 0x10L) != 0L) {
         this.emptyStateBinding.setTopMargin(50);
         this.emptyStateBinding.setBottomMargin(0);
         this.networkErrorBinding.setMessage(this.e.getResources().getString(2131952123));
      }

      // The included bindings run their own d() in the same pass, after this binding's own
      // changes.
      this.emptyStateBinding.d();
      this.networkErrorBinding.d();
   }

   @Override
   public final boolean l() {
      // A rebind is pending if any bit of this binding is dirty or if either child reports pending
      // work.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.emptyStateBinding.l()) {
         return true;
      }

      if (this.networkErrorBinding.l()) {
         return true;
      }

      return false;
   }

   @Override
   public final void p() {
      synchronized (this) {
         // Replaces the flags with the initial-bind bit 16 and resets both children, then
         // schedules the bind through u().
         this.dirtyFlags = 16L;
      }

      this.emptyStateBinding.p();
      this.networkErrorBinding.p();
      this.u();
   }

   @Override
   public final boolean s(int sourceId, int index, Object value) {
      // Source 0 is the network error binding, 1 is the empty-state binding and 2 is the
      // errorVisible LiveData. Index 0 on each sets bit 1, 2 or 4, respectively. Only bit 4 falls
      // within c()'s 0x1c mask, but bits 1 and 2 still make l() return true. Any other source or
      // index returns false.
      switch (sourceId) {
         case 0:
            ViewNetworkErrorBinding errorBinding = (ViewNetworkErrorBinding)value;
            if (index == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
                  return true;
               }
            }
            break;
         case 1:
            ViewEmptyMovieBinding emptyBinding = (ViewEmptyMovieBinding)value;
            if (index == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  return true;
               }
            }
            break;
         case 2:
            MutableLiveData errorState = (MutableLiveData)value;
            if (index == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  return true;
               }
            }
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      // The same owner is passed on to both included bindings, so they use the same lifecycle as
      // this binding.
      super.setLifecycleOwner(owner);
      this.emptyStateBinding.setLifecycleOwner(owner);
      this.networkErrorBinding.setLifecycleOwner(owner);
   }
}
