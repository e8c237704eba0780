package unnamed;

import android.view.View;
import android.widget.Button;

import tv.quasalia.widget.EventUserListView;

/**
 * Binding for layout participated_event (the my page's ParticipatedEventView): the event ranking
 * rows, which show the view model's events, and the button to all joined events. Bits of
 * dirtyFlags: 0x1 the view model, 0x2 full rebind.
 */
public final class ParticipatedEventBinding extends DataBindingBase2 {
    public final EventUserListView list;
    public final Button button;
    protected ProfileEventState viewModel;
    public long dirtyFlags;

    public ParticipatedEventBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 3, null, null));
    }

    private ParticipatedEventBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.list = (EventUserListView) bindings[1];
        this.list.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public ProfileEventState getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileEventState viewModel) {
        this.viewModel = viewModel;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x3L) != 0L) {
            list.setData(viewModel != null ? viewModel.getEvents() : null);
        }
    }
}
