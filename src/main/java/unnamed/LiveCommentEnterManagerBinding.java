/*
 * Data binding for a manager-enter live comment row: it maps the inflated views, tracks pending
 * work in a dirty-flag word, and on executeBindings applies the manager-enter background to the
 * inner layout. The constructor sets all flags and calls invalidateAll, so the first
 * executeBindings applies the background. Because no field changes are observed, later passes do
 * nothing until invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.xmagic.R;

import tv.quasalia.service.data.LiveComment;
import tv.quasalia.util.BindingAdaptersKt;

public final class LiveCommentEnterManagerBinding extends LiveCommentEnterManagerBindingBase {
    /**
     * Maps the icon and leftmost text view ids to slots 2 and 3 of the four-slot bindings array.
     * Slot 0 holds the root frame and slot 1 holds the enter-manager layout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout enterManagerLayout;
    public final FrameLayout rootFrame;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a concurrent invalidateAll is either
        // handled in this pass or leaves its flag set for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 is the only flag checked. invalidateAll sets exactly this bit, and the
        // constructor's -1 includes it.
        if ((dirtyFlags & 1) != 0) {
            BindingAdaptersKt.setManagerEnterBg(this.enterManagerLayout, LiveComment.Type.ENTER_MANAGER);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChangeIndexed(int localFieldId, int localFieldId2, Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.icon, 2);
        viewIdMap.put(R.id.leftmost_text, 3);
    }

    public LiveCommentEnterManagerBinding(View root) {
        super(0, root, null);
        this.dirtyFlags = -1L;
        Object[] bindings = BindingBase.mapBindings(root, 4, null, viewIdMap);
        ImageView icon = (ImageView) bindings[2];
        TextView leftmostText = (TextView) bindings[3];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.enterManagerLayout = (LinearLayout) bindings[1];
        this.enterManagerLayout.setTag(null);
        setRootView(root);
        invalidateAll();
    }
}
