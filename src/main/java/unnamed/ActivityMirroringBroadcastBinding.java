package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding for layout activity_mirroring_broadcast: the root, the content area, the portrait bar and the compose view. */
public final class ActivityMirroringBroadcastBinding extends DataBindingBase2 {
    public final ConstraintLayout rootLayout;
    public final View contentArea;
    public final View portraitBottomBar;
    public final ComposeView composeView;
    protected Object viewModel;
    public long dirtyFlags;
    /** The views whose id the callers read are found by id rather than by a binding tag. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.contentArea, 1);
        VIEWS_WITH_IDS.put(R.id.portraitBottomBar, 2);
    }

    public ActivityMirroringBroadcastBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; views in VIEWS_WITH_IDS are found by id, the others by their binding_N tag.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, VIEWS_WITH_IDS);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentArea = (View) bindings[1];
        this.portraitBottomBar = (View) bindings[2];
        this.composeView = (ComposeView) bindings[3];
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel(value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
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
