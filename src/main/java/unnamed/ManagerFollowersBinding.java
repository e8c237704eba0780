package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.xmagic.R;

import tv.quasalia.service.data.ManagerInfo;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class ManagerFollowersBinding extends pt4 {
    public static final jv7 includedLayouts = new jv7(8, 23);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final FrameLayout frameContainer;
    public final ManagerItemBinding followersManagerInfo;
    public final ViewManagerEmptyBinding emptyView;
    public final ViewNetworkErrorBinding errorView;

    static {
        // Bindings 3, 4 and 5 are the layouts included under index 1. The id array and the name
        // array must keep that same order.
        includedLayouts.I(1, new int[]{3, 4, 5}, new int[]{2131559069, 2131559058, 2131559072}, new String[]{"view_my_followers_manager_info", "view_manager_empty", "view_network_error"});
        viewsWithIds = new SparseIntArray();
        // Indices 6 and 7 are views found by id. The constructor reads them only into locals.
        viewsWithIds.put(R.id.content, 6);
        viewsWithIds.put(2131362979, 7);
    }

    public ManagerFollowersBinding(View root) {
        // 8 is the length of the bindings array, so valid indices are 0 to 7.
        this(root, t9d.r(root, 8, includedLayouts, viewsWithIds));
    }

    private ManagerFollowersBinding(View root, Object[] bindings) {
        // Index 0 is the refresh layout and index 2 the user list. Both are passed to the
        // superclass.
        super(null, root, (RankingUserListView) bindings[2], (NetworkRefreshLayout) bindings[0]);
        LinearLayout contentWrapper = (LinearLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[7];
        this.userList.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.followersManagerInfo = (ManagerItemBinding) bindings[3];
        // Each included binding that is present gets this as its j.
        if (this.followersManagerInfo != null) {
            this.followersManagerInfo.j = this;
        }
        this.emptyView = (ViewManagerEmptyBinding) bindings[4];
        if (this.emptyView != null) {
            this.emptyView.j = this;
        }
        this.errorView = (ViewNetworkErrorBinding) bindings[5];
        if (this.errorView != null) {
            this.errorView.j = this;
        }
        this.refreshLayout.setTag(null);
        // p() sets the dirty bits to 0x20 alone, so the first c() binds every view.
        z(root);
        p();
    }

    /**
     * Variable ids: 209 is the view model, 147 the empty flag, 171 the error flag and 92 the retry
     * listener. Any other id returns false.
     */
    @Override
    public final boolean A(int i, Object obj) {
        if (209 == i) {
            setViewModel((ClickViewModel) obj);
            return true;
        }
        if (147 == i) {
            Boolean bool = (Boolean) obj;
            setShowEmpty(bool);
            return true;
        }
        if (171 == i) {
            Boolean bool2 = (Boolean) obj;
            setShowError(bool2);
            return true;
        }
        if (92 != i) {
            return false;
        }
        ErrorRetryListener errorRetryListener = (ErrorRetryListener) obj;
        setRetryListener(errorRetryListener);
        return true;
    }

    /**
     * Each setter sets its own dirty bit under the lock, notifies with the same id that A uses,
     * then calls u().
     */
    @Override
    public final void setRetryListener(ErrorRetryListener errorRetryListener) {
        this.retryListener = errorRetryListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        b(92);
        u();
    }

    @Override
    public final void setShowEmpty(Boolean bool) {
        this.showEmpty = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        b(147);
        u();
    }

    @Override
    public final void setShowError(Boolean bool) {
        this.showError = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        b(171);
        u();
    }

    @Override
    public final void setViewModel(ClickViewModel clickViewModel) {
        this.viewModel = clickViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        b(209);
        u();
    }

    /**
     * Reads and clears the dirty bits in one locked step, then binds only what those bits cover.
     */
    @Override
    public final void c() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickViewModel model = this.viewModel;
        Boolean showEmptyFlag = this.showEmpty;
        Boolean showErrorFlag = this.showError;
        ErrorRetryListener listener = this.retryListener;
        // 0x1: manager info data, 0x2: view model, 0x4: empty flag, 0x8: error flag,
        // 0x10: retry listener, 0x20: full rebind
        long managerInfoDirty = j & 35;
        boolean errorExists = false;
        float listDimension;
        // 35 is 0x20|0x2|0x1. The list dimension is worked out again when the info data, the view
        // model or a full rebind is pending.
        if (managerInfoDirty != 0) {
            ManagerInfo info = null;
            LiveData managerInfoData;
            if (model != null) {
                managerInfoData = model.managerInfo;
            } else {
                managerInfoData = null;
            }
            // Index 0 matches the i == 0 case in s, which sets bit 0x1.
            B(0, managerInfoData);
            if (managerInfoData != null) {
                info = (ManagerInfo) managerInfoData.getValue();
            }
            boolean unlock;
            if (info != null) {
                unlock = info.getUnlock();
            } else {
                unlock = false;
            }
            if (managerInfoDirty != 0) {
                // Bit 0x80 records that unlock was true and 0x40 that it was false. Missing info
                // counts as false and picks the second dimension.
                j |= unlock ? 128L : 64L;
            }
            listDimension = this.userList.getResources().getDimension(unlock ? 2131165859 : 2131165860);
        } else {
            listDimension = 0.0f;
        }
        // 36 is 0x20|0x4 and 40 is 0x20|0x8, so a full rebind also refreshes both flags.
        long emptyDirty = 36 & j;
        boolean emptyExists = emptyDirty != 0 ? t9d.x(showEmptyFlag) : false;
        long errorDirty = 40 & j;
        if (errorDirty != 0) {
            errorExists = t9d.x(showErrorFlag);
        }
        // 48 is 0x20|0x10.
        long listenerDirty = 48 & j;
        if ((j & 35) != 0) {
            nt7.g0(this.userList, listDimension);
        }
        if ((j & 34) != 0) {
            this.followersManagerInfo.setModel(model);
        }
        if (emptyDirty != 0) {
            BindingAdaptersKt.setIsExist(this.emptyView.e, emptyExists);
        }
        // The fixed text and the empty view's constant state are set only on a full rebind.
        if ((j & 32) != 0) {
            this.emptyView.setNoManager(true);
            this.errorView.setMessage(this.e.getResources().getString(2131952123));
        }
        if (listenerDirty != 0) {
            this.errorView.setRetryListener(listener);
        }
        if (errorDirty != 0) {
            BindingAdaptersKt.setIsExist(this.errorView.e, errorExists);
        }
        // The included bindings run on every pass, even when nothing here was dirty.
        this.followersManagerInfo.d();
        this.emptyView.d();
        this.errorView.d();
    }

    /**
     * Reports pending work if this binding or any of the three included ones is dirty.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.followersManagerInfo.l()) {
            return true;
        }
        if (this.emptyView.l()) {
            return true;
        }
        if (this.errorView.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.followersManagerInfo.p();
        this.emptyView.p();
        this.errorView.p();
        u();
    }

    /**
     * Only observable 0 with field 0 sets bit 0x1 and returns true. Every other change is ignored.
     */
    @Override
    public final boolean s(int i, int i1, Object obj) {
        if (i == 0) {
            MutableLiveData managerInfo = (MutableLiveData) obj;
            if (i1 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Also passes the lifecycle owner on to all three included bindings.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.followersManagerInfo.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
}
