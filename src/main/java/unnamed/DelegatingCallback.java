/*
 * Implements many callback interfaces in one class, each backed by a target object and a kind
 * number. Each interface method casts target to the type it needs and forwards the call or acts on
 * it directly. Only apply, execute and onComplete branch on kind, and the other methods ignore it.
 * Whoever creates an instance must pair the kind and the target type with the interface it will be
 * called through, because a mismatch fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import tv.quasalia.service.data.User;

public final class DelegatingCallback implements RunnableTask, EventSink2, LoadDelegate, ProcessorFactory, Continuation, OnCompleteListener, TELicenseCheck.TELicenseCheckListener, XmagicApi.OnXmagicPropertyErrorListener, ImageListener, Transform, com.applovin.impl.sdk.c.b, MaxAdapter.OnCompletionListener, com.applovin.impl.j4.b, com.applovin.impl.k3.a, com.applovin.impl.e0.c, com.applovin.impl.q0.b {
    /**
     * Values read: apply uses 12, 16 and a default; execute uses 0 and a default; onComplete uses
     * 5, 6 and a default.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Transform
    public final Object apply(Object p0) {
        // Any kind other than 12 or 16 takes the default branch, so its target must have that
        // branch's type.
        switch (this.kind) {
            case 12:
                return com.applovin.impl.sdk.ad.b.a((otd) this.target, (com.applovin.impl.y4) p0);
            case 16:
                return com.applovin.impl.e7.d1((com.applovin.impl.e7) this.target, (com.applovin.impl.y4) p0);
            default:
                return com.applovin.impl.u2.y((com.applovin.impl.u2) this.target, (com.applovin.impl.y4) p0);
        }
    }

    @Override // unnamed.EventSink2
    public final void configureTab(TabItem tab, int position) {
        // The position indexes TabType.values(), so it must be below the number of tab types.
        Fragment fragment = (TabsFragment) this.target;
        TabsFragmentCompanion companion = TabsFragment.Companion;
        TabType.Companion.getClass();
        int titleRes = TabType.values()[position].titleRes;
        TabItemBinding binding = TabItemBinding.inflate(fragment.getLayoutInflater());
        binding.title.setText(fragment.getString(titleRes));
        // The custom view is set before the tab view is refreshed, so update sees the new layout.
        tab.customView = binding.root;
        TabItemView tabView = tab.view;
        // A tab with no view yet only gets its customView stored.
        if (tabView != null) {
            tabView.update();
            TabItem attachedTab = tabView.tab;
            boolean selected;
            if (attachedTab != null) {
                TabLayout parent = attachedTab.parent;
                // An attached tab with no parent fails here, and its selected state is left unset.
                if (parent == null) {
                    Checks.fail("Tab not attached to a TabLayout");
                    return;
                }
                int selectedTabPosition = parent.getSelectedTabPosition();
                // -1 means nothing is selected. For example, a selected position of 2 marks only
                // the tab at position 2 as selected.
                if (selectedTabPosition != -1 && selectedTabPosition == attachedTab.position) {
                    selected = true;
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
            tabView.setSelected(selected);
        }
    }

    @Override // unnamed.ProcessorFactory
    public final Factory create(Options options) {
        // Ignores the options and returns the target, so every call returns the same factory.
        return (Factory) this.target;
    }

    @Override // unnamed.RunnableTask
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 clears log_event_dropped and stamps last_metrics_upload_ms with the
                // store's current time, both in one transaction.
                Provider provider = (Provider) ((Holder) obj).provider;
                SQLiteDatabase openDatabase = provider.openDatabase();
                openDatabase.beginTransaction();
                try {
                    openDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    openDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + provider.store.timeMs()).execute();
                    // Success is marked before endTransaction, which commits. If either statement
                    // throws, endTransaction runs without success, both changes roll back, and the
                    // error is rethrown.
                    openDatabase.setTransactionSuccessful();
                    openDatabase.endTransaction();
                    return null;
                } catch (Throwable th) {
                    openDatabase.endTransaction();
                    throw th;
                }
            default:
                AsyncResultFetcher asyncResultFetcher = (AsyncResultFetcher) obj;
                // Other kinds query the provider with MultiRoleHelper(28) and attach each returned
                // item with arguments 1 and false.
                Iterator it = ((Iterable) ((Provider) asyncResultFetcher.provider).query(new MultiRoleHelper(28))).iterator();
                while (it.hasNext()) {
                    ((ClientFactory) asyncResultFetcher.factory).attach((Item) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override // unnamed.ImageListener
    public final void onImageAvailable(ImageReaderSource imageReader) {
        Controller controller = (Controller) this.target;
        controller.getClass();
        try {
            // A null image is skipped, and an IllegalStateException is logged rather than thrown.
            ImageBuffer acquireLatestImage = imageReader.acquireLatestImage();
            if (acquireLatestImage != null) {
                ((ConnectionCallback) controller.consumer).onFrame(acquireLatestImage);
            }
        } catch (IllegalStateException e) {
            CoroutineUtils.logWarning("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 5:
                // Kind 5 handles the stored intent; kind 6 completes the source with null, which
                // trySetResult ignores if the source is already done; other kinds cancel the
                // future without interrupting it.
                ComposeHelpers.handleIntent((Intent) obj);
                return;
            case 6:
                ((TaskIntentHolder) obj).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public final void a(com.applovin.impl.sdk.c.a aVar) {
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, aVar);
    }

    @Override // unnamed.LoadDelegate
    public final void onLoad(Object obj, Object obj2, MultiTypeHolder multiTypeHolder) {
        UserListFragment3 userListFragment3 = (UserListFragment3) this.target;
        User user = (User) obj;
        Integer num = (Integer) obj2;
        // Loads with the fragment's userId and the user's fan id, using 0 when the user is null.
        // The Integer argument is unused.
        Companion companion = UserListFragment3.Companion;
        ((DataViewModel) userListFragment3.viewModel.getValue()).load(userListFragment3, ((Number) userListFragment3.userId.getValue(userListFragment3, UserListFragment3.delegatedProperties[0])).longValue(), user != null ? user.getUserFanId() : 0L, multiTypeHolder);
    }

    @Override
    public final Object a(Object obj) {
        return com.applovin.impl.m3.b((Long) this.target, (Long) obj);
    }

    @Override // com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener
    public final void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        com.applovin.impl.mediation.e.b((com.applovin.impl.j4) this.target, status, message);
    }

    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.j4.e((com.applovin.impl.j4.a) this.target, z, obj, obj2);
    }

    @Override // com.tencent.xmagic.telicense.TELicenseCheck.TELicenseCheckListener
    public final void onLicenseCheckFinish(int i, String str) {
        TELicenseCheck.TELicenseCheckListener listener = (TELicenseCheck.TELicenseCheckListener) this.target;
        // The license result is posted to the main looper as a tag-14 DispatchRunnable.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(listener, i, str, 14));
    }

    @Override // com.tencent.xmagic.XmagicApi.OnXmagicPropertyErrorListener
    public final void onXmagicPropertyError(String str, int i) {
        Activity activity = (androidx.fragment.app.FragmentActivity) this.target;
        // The property error is forwarded on the activity's UI thread as a tag-15
        // DispatchRunnable.
        activity.runOnUiThread(new DispatchRunnable(activity, i, str, 15));
    }

    @Override
    public final void a(com.applovin.impl.q0.a aVar) {
        com.applovin.impl.q0.b((com.applovin.impl.q0) this.target, aVar);
    }

    @Override
    public final void a(View view) {
        com.applovin.impl.p1.g((com.applovin.impl.p1) this.target, view);
    }

    public int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by display density, and the int
        // cast truncates. For example, 10 dp at density 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(1, dp, ((Context) ((AdRequestGateway) this.target).context).getResources().getDisplayMetrics());
    }
}
