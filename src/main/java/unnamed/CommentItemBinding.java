/*
 * Binds a comment row layout. The constructor collects four views from the inflated tree, passes
 * the icon and text views to the base binding, and keeps the root FrameLayout and the inner
 * LinearLayout. A single dirty bit drives rebinding: p() sets it and calls u(), and c() takes and
 * clears the flags under the lock, then paints a single-color comment background on the
 * LinearLayout when the bit is set. No method here other than p() sets that bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.xmagic.R;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class CommentItemBinding extends CommentItemBindingBase {
    /**
     * Maps two view ids to binding slots 2 and 3, which the private constructor casts to the icon
     * view and the TextView.
     */
    public static final SparseIntArray sIdsToViews = new SparseIntArray();
    /**
     * Starts at -1, all bits set, until p() in the constructor narrows it to exactly bit 1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;

    static {
        sIdsToViews.put(R.id.icon, 2);
        sIdsToViews.put(2131362920, 3);
    }

    public CommentItemBinding(View view) {
        this(view, t9d.r(view, 4, null, sIdsToViews));
    }

    private CommentItemBinding(View view, Object[] bindings) {
        super(null, view, (CircleNetworkImageView) bindings[2], (TextView) bindings[3]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        // This runs after both fields are assigned; p() raises the bit that makes c() read
        // mboundView1.
        z(view);
        p();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        // Accepts every variable id and value without storing anything, so setting a variable
        // never raises a dirty bit.
        return true;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a bit set concurrently by p() is either taken
        // by this pass or left for the next one, never lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            LinearLayout linearLayout = this.mboundView1;
            // The color resource is resolved against the LinearLayout's own context before the
            // background is applied.
            BindingAdaptersKt.setSingleColorBgComment(linearLayout, t9d.i(2131099730, linearLayout));
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int index, Object obj) {
        return false;
    }
}
