package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import tv.quasalia.App;

/**
 * The view model factories of DependencyFactory2's kinds 25 and 27 (DependencyFactory2 stays out),
 * with the first commit's bodies.
 */
public final class BroadcastViewModelFactories {
    private BroadcastViewModelFactories() {
    }

    /**
     * Kind 25: the broadcast finish screen's view model, over the finish request and the viewer
     * ranking adapter. Unlike the other factories, each dependency gets its own ApiClient2.
     */
    public static ViewModelProvider.Factory broadcastFinishViewModelFactory() {
        App application = AppAccess.getApp();
        ApiClient2 apiClient = new ApiClient2(application);
        CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient, 5);
        App secondApplication = AppAccess.getApp();
        ApiClient2 secondApiClient = new ApiClient2(secondApplication);
        SuspendingAdapter suspendingAdapter = new SuspendingAdapter(secondApiClient, 8);
        InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
        // The view model gets the saved state handle of the extras it is created with.
        Function1<CreationExtras, BroadcastFinishViewModel> initializer = extras ->
                new BroadcastFinishViewModel(SavedStateHandleSupport.createSavedStateHandle(extras), coroutineDelegate, suspendingAdapter);
        registry.addInitializer(Reflection.getOrCreateKotlinClass(BroadcastFinishViewModel.class), initializer);
        return registry.build();
    }

    /** Kind 27: the gift panel's view model, over the initial event finder. */
    public static ViewModelProvider.Factory giftViewModelFactory() {
        InitialEventFinder initialEventFinder = new InitialEventFinder();
        InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
        SwitchCallback initializer = new SwitchCallback(initialEventFinder, 8);
        registry.addInitializer(Reflection.getOrCreateKotlinClass(GiftViewModel.class), (Function1) initializer);
        return registry.build();
    }
}
