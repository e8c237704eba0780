package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout cell_live_horizontal_circle, cell_user_grid: the root view, which the layout tags
 * layout/cell_live_horizontal_circle_0, layout/cell_user_grid_0. cell_user_grid (UserGridView's cell,
 * layout 1) also shows the user's name (variable 338, UserProfileState) and hands a tap on to the
 * state's listener.
 */
public final class LiveCircleBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** Which of the layouts that share this class was inflated. */
    public final int layoutId;

    /** cell_user_grid's name (null in the other layout) and its user. */
    public final TextView nameView;
    public UserProfileState user;
    public ClickDelegate3 clickHandler;

    public LiveCircleBinding(View root, int layoutId) {
        super(layoutId == 1 ? 1 : 0, root, null);
        this.layoutId = layoutId;
        Object[] bindings = DataBindingBase2.mapBindings(root, layoutId == 1 ? 2 : 1, null, null);
        ((View) bindings[0]).setTag(null);
        this.nameView = layoutId == 1 ? (TextView) bindings[1] : null;
        if (nameView != null) {
            nameView.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (layoutId == 1 && 338 == variableId) {
            UserProfileState state = (UserProfileState) value;
            updateRegistration(0, state);
            this.user = state;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (layoutId != 1 || localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        if (nameView == null) {
            return;
        }
        UserProfileState state = this.user;
        nameView.setText(state != null ? state.getProfileName() : null);
        ListenerHolder holder = state != null ? state.getListener() : null;
        if (holder != null) {
            if (clickHandler == null) {
                clickHandler = new ClickDelegate3();
            }
            clickHandler.delegate = holder;
        }
        getRoot().setOnClickListener(holder != null ? clickHandler : null);
    }
}
