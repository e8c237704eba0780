package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout dialog_live_fans_ranking under the name LiveProfileDialogFragment (the fan
 * ranking sheet) gives it: the title, the close button (its {@code handler}), the ranking's rows and
 * the text shown when there are none or the ranking failed to load. The tree's LiveFansRankingBinding
 * (the left-out DataBinderMapperImpl's class for the layout) binds no view; the sheet's views are in
 * no file of the tree, so these are the plainest that the sheet needs (GUESS). {@code e} is the root
 * under the name the sheet reads it by.
 */
public final class ProfileDialogBinding extends DataBindingBase2 {
    public final View e;
    public final TextView titleView;
    public final Button closeButton;
    public final LinearLayout rankingList;
    public final TextView statusView;
    public long dirtyFlags;

    private View.OnClickListener handler;

    public ProfileDialogBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.e = root;
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.closeButton = (Button) bindings[2];
        this.closeButton.setTag(null);
        this.rankingList = (LinearLayout) bindings[3];
        this.rankingList.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public View.OnClickListener getHandler() {
        return handler;
    }

    public void setHandler(View.OnClickListener handler) {
        this.handler = handler;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        closeButton.setOnClickListener(handler);
    }
}
