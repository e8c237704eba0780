package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding for layout activity_liveview_lives: the live list, its refresh, the refresh button and the message. */
public final class ActivityLiveviewLivesBinding extends DataBindingBase2 {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final View refreshButton;
    public final TextView messageText;
    protected Object vm;
    protected Object bgModel;
    public long dirtyFlags;

    public ActivityLiveviewLivesBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshButton = (View) bindings[3];
        this.refreshButton.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (346 == variableId) {
            setVm(value);
            return true;
        } else if (15 == variableId) {
            setBgModel(value);
            return true;
        }
        return false;
    }

    public Object getVm() {
        return vm;
    }

    public void setVm(Object vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(346);
        requestRebind();
    }

    public Object getBgModel() {
        return bgModel;
    }

    public void setBgModel(Object bgModel) {
        this.bgModel = bgModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
