/*
 * Runs the floating overlay for MirroringBroadcastService and acts as its own LifecycleOwner, so
 * observers and coroutines bound to it are active while its registry is STARTED. The window
 * manager, controls, panel and a fourth value are each built lazily by an OverlayViewFactory with
 * index 0 to 3, so nothing is created until first requested. The constructor attaches two
 * observers to the view model's app and broadcast state and starts a coroutine in the lifecycle
 * scope. createLayoutParams supplies window parameters for adding overlay views.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.util.LiveDataUtilsKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

public final class MirroringOverlayController implements LifecycleOwner {
    public final LazyValue windowManagerLazy;
    public final LazyValue controlsLazy;
    public final LazyValue panelLazy;
    public final LazyValue lazyField;
    public final TargetCallbackDispatcher touchHandler;
    public final OverlayFinishAction retryHandler;
    public final LifecycleRegistry lifecycleRegistry;
    public final MirroringBroadcastService service;
    public final MirroringOverlayHost viewModel;
    public NotificationParams scope;

    public MirroringOverlayController(@NonNull final MirroringBroadcastService service, @NonNull final MirroringOverlayHost viewModel) {
        final int n = 1;
        final int n2 = 0;
        final int n3 = 2;
        this.service = service;
        this.viewModel = viewModel;
        // Index 0 to 3 selects what each factory builds; getWindowManager, getControls and
        // getPanel read the first three.
        this.windowManagerLazy = new LazyValue(new OverlayViewFactory(this, n2));
        this.controlsLazy = new LazyValue(new OverlayViewFactory(this, n));
        this.panelLazy = new LazyValue(new OverlayViewFactory(this, n3));
        this.lazyField = new LazyValue(new OverlayViewFactory(this, 3));
        this.touchHandler = new TargetCallbackDispatcher(this);
        this.retryHandler = new OverlayFinishAction(this);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        final LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        // The registry is marked STARTED before observing because LiveData delivers only to owners
        // that are at least STARTED. The lifecycle scope used below also belongs to this registry.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        // One ConnectionViewUpdater class serves both observers, with index 0 for app state and 1
        // for broadcast state.
        LiveDataUtilsKt.observeNonNullOn((LiveData) viewModel.appState, this, new ConnectionViewUpdater(this, n2));
        LiveDataUtilsKt.observeNonNullOn((LiveData) viewModel.broadcastState, this, new ConnectionViewUpdater(this, n));
        // Starts SuspendCaseWorker case 6 in this controller's lifecycle scope, so it is tied to
        // the registry above.
        ViewUtils2.startCoroutineWithDefaults(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendCaseWorker(this, null, 6), 3);
    }

    @NonNull
    public static WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -2, 2038, 808, -3);
        layoutParams.layoutInDisplayCutoutMode = 1;
        // The fit-insets setters exist only from API 30. Clearing both insets types and sides
        // stops the system from shrinking the overlay window to avoid system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowAndRouteHelper.clearFitInsetsTypes(layoutParams);
            WindowAndRouteHelper.clearFitInsetsSides(layoutParams);
        }
        return layoutParams;
    }

    @NonNull
    public final MirroringOverlayPanel getPanel() {
        // Each getter builds its value on the first call and returns that same instance
        // afterwards.
        return (MirroringOverlayPanel)this.panelLazy.getValue();
    }

    @NonNull
    public final ClickableConstraintLayout getControls() {
        return (ClickableConstraintLayout)this.controlsLazy.getValue();
    }

    @NonNull
    public final WindowManager getWindowManager() {
        return (WindowManager)this.windowManagerLazy.getValue();
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
