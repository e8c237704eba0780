/*
 * Data binding for a refresh layout holding a RecyclerView, a background FrameLayout and an
 * included error view. Each setter stores its value, marks a dirty bit, notifies its property id
 * and requests a rebind with u(). c() then takes the dirty bits and pushes the stored values into
 * the views and the child binding. A maps the variable ids 147, 171 and 92 to those setters.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;

public final class NetworkRefreshBinding extends t9d {

    public static final jv7 sIncludes = new jv7(5, 23);

    public static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final NetworkRefreshLayout refreshLayout;
    public final FrameLayout backgroundLayout;
    public final ViewContentsGetFailedBinding childBinding;
    public long dirtyFlags;
    public boolean isError;
    public boolean isLoading;
    public ErrorRetryListener retryListener;

    static {
        String[] strArr = new String[1];
        strArr[0] = "view_contents_get_failed";
        // Slot 1, the background layout, hosts the included "view_contents_get_failed" layout, and
        // its binding is stored in slot 3.
        sIncludes.I(1, new int[]{3}, new int[]{2131559001}, strArr);
        sViewsWithIds = new SparseIntArray();
        // Adds one view id, mapped to binding slot 4, to the views found by id.
        sViewsWithIds.put(2131362979, 4);
    }

    public NetworkRefreshBinding(View root) {
        super(0, root, null);
        // Slot 0 is the refresh layout, 1 the background, 2 the recycler and 3 the included
        // binding.
        Object[] mapBindings = t9d.r(root, 5, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) mapBindings[2];
        this.refreshLayout = (NetworkRefreshLayout) mapBindings[0];
        // All bits are set for now; p() at the end of the constructor replaces them with 8, the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.backgroundLayout = (FrameLayout) mapBindings[1];
        this.backgroundLayout.setTag(null);
        this.childBinding = (ViewContentsGetFailedBinding) mapBindings[3];
        ViewContentsGetFailedBinding included = this.childBinding;
        if (included != null) {
            // The included binding's j field points back to this parent binding.
            included.j = this;
        }
        this.refreshLayout.setTag(null);
        z(root);
        p();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        if (147 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        if (171 == variableId) {
            setError((Boolean) variable);
            return true;
        }
        if (92 != variableId) {
            return false;
        }
        setRetryListener((ErrorRetryListener) variable);
        return true;
    }

    public final void setRetryListener(ErrorRetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            // The lock keeps this update from being lost against the read-and-clear in c().
            this.dirtyFlags |= 4;
        }
        b(92);
        u();
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        b(147);
        u();
    }

    public final void setError(boolean error) {
        this.isError = error;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        b(171);
        u();
    }

    // Dirty bits: 1 = loading, 2 = error, 4 = retry listener, 8 = full rebind.
    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a setter that runs during binding marks
            // bits for the next pass instead of losing them.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean loading = this.isLoading;
        boolean error = this.isError;
        ErrorRetryListener listener = this.retryListener;
        // 0xb covers loading, error and full rebind; the 0x100 bit set when loading is false feeds
        // the check further down.
        long existsDirtyBits = dirty & 0xbL;
        if (existsDirtyBits != 0L && existsDirtyBits != 0L) {
            if (loading) {
                dirty |= 0x200L;
            } else {
                dirty |= 0x100L;
            }
        }
        // 0xa covers error and full rebind, the only cases in which visibility, color and message
        // are recomputed.
        long errorDirtyBits = dirty & 0xaL;
        int recyclerVisibility;
        int backgroundColor;
        String message;
        if (errorDirtyBits != 0L) {
            if (errorDirtyBits != 0L) {
                if (error) {
                    dirty |= 0x8a0L;
                } else {
                    dirty |= 0x450L;
                }
            }
            // Error true gives recycler GONE, color 2131100897 and message 2131952123; error false
            // gives VISIBLE, color 2131100889 and message 2131953109.
            recyclerVisibility = error ? View.GONE : View.VISIBLE;
            backgroundColor = t9d.i(error ? 2131100897 : 2131100889, this.backgroundLayout);
            Resources resources = this.e.getResources();
            message = resources.getString(error ? 2131952123 : 2131953109);
        } else {
            message = null;
            backgroundColor = 0;
            // These defaults are never applied, because the views are written only under the same
            // 0xa condition below.
            recyclerVisibility = 0;
        }
        if ((dirty & 0x100L) != 0L && (dirty & 0xaL) != 0L) {
            if (error) {
                dirty |= 0x8a0L;
            } else {
                dirty |= 0x450L;
            }
        }
        long existsDirty = dirty & 0xbL;
        // Example: loading false and error true with bit 2 dirty gives exists true; both false
        // gives exists false.
        boolean exists = existsDirty != 0L && (loading || error);
        if ((dirty & 0xaL) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
            this.backgroundLayout.setBackground(new ColorDrawable(backgroundColor));
            this.childBinding.setError(error);
            this.childBinding.setMessage(message);
        }
        // 0xc covers the retry-listener and full-rebind bits.
        if ((dirty & 0xcL) != 0L) {
            this.childBinding.setRetryListener(listener);
        }
        if (existsDirty != 0L) {
            BindingAdaptersKt.setIsExist(this.childBinding.e, exists);
        }
        // The child runs its own pending bindings after it has received the new values.
        this.childBinding.d();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts as pending bindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.childBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Marks a full rebind, invalidates the child as well, then requests binding through
            // u().
            this.dirtyFlags = 8;
        }
        this.childBinding.p();
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so no field change ever invalidates this binding.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.childBinding.setLifecycleOwner(lifecycleOwner);
    }
}
