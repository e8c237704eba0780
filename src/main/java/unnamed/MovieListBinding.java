/*
 * Data binding for a movie list screen: a NetworkRefreshLayout root, a movie grid, and two
 * included layouts for the empty state and the network error. Setters record changes as bits in
 * dirtyFlags (0x2 isExist, 0x4 retryListener, 0x8 full rebind) and schedule a pass.
 * executeBindings takes and clears the bits under the object lock, applies only the parts they
 * cover, then runs the child bindings' own pending work. requestRebind and hasPendingBindings also
 * reach into both child bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.xmagic.R;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class MovieListBinding extends DataBindingBase2 {

    // Binding values
    public Boolean isExist;
    public ErrorRetryListener retryListener;

    // Data
    public long dirtyFlags;

    // Child bindings
    public final MarginBinding movieEmptyBinding;
    public final NetworkErrorBinding networkErrorBinding;

    // Included layout holder
    public static final AnimationHolder INCLUDES = new AnimationHolder(7, 23);

    // Target views
    public final FrameLayout networkErrorRoot;
    public final NetworkRefreshLayout refreshLayout;
    public final MovieGridView2 movieGrid;

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1, the network error frame, hosts the two included layouts, whose bindings land in
        // slots 2 and 3.
        INCLUDES.setIncludes(
                1,
                new int[]{2, 3},
                new int[]{2131559068, 2131559072},
                new String[]{"view_movies_empty", "view_network_error"}
        );
        // Views without binding expressions, looked up by id and placed in slots 4 to 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 4);
        VIEWS_WITH_IDS.put(R.id.movieGrid, 5);
        VIEWS_WITH_IDS.put(R.id.progress, 6);
    }

    public MovieListBinding(View root) {
        super(1, root, null);

        final var views =
                DataBindingBase2.mapBindings(root, 7, INCLUDES, VIEWS_WITH_IDS);
        LinearLayout contentLayout = (LinearLayout) views[4];
        FadeDotSpinner progressSpinner = (FadeDotSpinner) views[6];
        // All bits are set here, but requestRebind at the end of the constructor replaces them
        // with 0x8.
        dirtyFlags = -1; // Dirty all

        networkErrorRoot = (FrameLayout) views[1];
        networkErrorRoot.setTag(null);

        refreshLayout = (NetworkRefreshLayout) views[0];
        refreshLayout.setTag(null);

        // Child bindings
        movieEmptyBinding = (MarginBinding) views[2];
        if (movieEmptyBinding != null) {
            movieEmptyBinding.containingBinding = this;
        }

        networkErrorBinding = (NetworkErrorBinding) views[3];
        if (networkErrorBinding != null) {
            networkErrorBinding.containingBinding = this;
        }

        movieGrid = (MovieGridView2) views[5];

        setRootTag(root);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable ids 171 and 92 map to the two setters; any other id returns false so the caller
        // knows nothing was set.
        if (171 == variableId) {
            setIsExist((Boolean) value);
        }
        else if (92 == variableId) {
            setRetryListener((ErrorRetryListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setRetryListener(ErrorRetryListener value) {
        this.retryListener = value;
        // The lock keeps this bit from being lost while executeBindings swaps dirtyFlags to 0.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        scheduleBindings();
    }

    public final void setIsExist(Boolean value) {
        this.isExist = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(171);
        scheduleBindings();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean isExist = this.isExist;
        ErrorRetryListener retryListener = this.retryListener;
        // 0xa is 0x2 | 0x8, so isExist is applied when it changed or on a full rebind.
        boolean isExistTruth = (dirty & 0xaL) != 0 && DataBindingBase2.safeUnbox(isExist);
        if ((dirty & 0x8L) != 0) {
            // The margin of 110 and both strings are constants, set only on a full rebind.
            movieEmptyBinding.setMargin(110);
            movieEmptyBinding.setDescription(root.getResources().getString(2131953296));
            networkErrorBinding.setMessage(root.getResources().getString(2131952123));
        }
        // 0xc is 0x4 | 0x8, so the listener is pushed on its own change or on a full rebind.
        if ((dirty & 0xcL) != 0) {
            networkErrorBinding.setRetryListener(retryListener);
        }
        if ((dirty & 0xaL) != 0) {
            BindingAdaptersKt.setIsExist(networkErrorBinding.root, isExistTruth);
        }
        // Child bindings run on every pass, even when no bit of this binding was set.
        movieEmptyBinding.executePendingBindings();
        networkErrorBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        // Pending if this binding has bits set or either child reports pending work.
        if (movieEmptyBinding.hasPendingBindings())
            return true;
        if (networkErrorBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit, which
            // every branch of executeBindings covers.
            dirtyFlags = 0x8L;
        }
        movieEmptyBinding.requestRebind();
        networkErrorBinding.requestRebind();
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                final var casted = (MarginBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            default:
            return false;
        }
    }
}
