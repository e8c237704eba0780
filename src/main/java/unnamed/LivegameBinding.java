package unnamed;

import android.view.View;

import tv.quasalia.widget.livegame.LivegameWebView;

/**
 * Written from its caller (in no file of the tree): binding of livegame (LivegameFragment2): the game's
 * web view; variable listModel (FormViewModel, not compiled yet: held as Object).
 */
public final class LivegameBinding extends DataBindingBase2 {
    public final LivegameWebView webView;
    protected Object listModel;
    public long dirtyFlags;

    public LivegameBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/livegame_0); the bound view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.webView = (LivegameWebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public Object getListModel() {
        return listModel;
    }

    public void setListModel(Object listModel) {
        this.listModel = listModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    }
}
