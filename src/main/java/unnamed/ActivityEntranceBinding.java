package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

/** Binding for layout activity_entrance (EntranceActivity, the home hub): the tab pager, the live-enter check dialog and the loading view. */
public final class ActivityEntranceBinding extends DataBindingBase2 {
    public final ViewPager viewPager;
    public final ComposeView verifyLiveEnterDialogView;
    public final LoadingView loadingView;
    protected Object viewModel;
    public long dirtyFlags;
    /** The views whose id the callers read are found by id rather than by a binding tag. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.viewPager, 1);
    }

    public ActivityEntranceBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; views in VIEWS_WITH_IDS are found by id, the others by their binding_N tag.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, VIEWS_WITH_IDS);
        ((View) bindings[0]).setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.verifyLiveEnterDialogView = (ComposeView) bindings[2];
        this.verifyLiveEnterDialogView.setTag(null);
        this.loadingView = (LoadingView) bindings[3];
        this.loadingView.setTag(null);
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
