/*
 * Packs many small no-argument callbacks into one Function0 class. The constructor stores a
 * payload and an integer tag, and invoke switches on the tag, casts the payload to the type that
 * branch expects and runs that branch's work. The branches look up or build view models, assemble
 * the collaborators of a live-session view model, fire stored callbacks, read state flags, and
 * finish or query screens. If a payload's type does not match its tag, the cast fails with
 * ClassCastException when invoked, and any tag outside 0 to 28 takes the last branch.
 */
package unnamed;
import tv.quasalia.viewmodel.LiveViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.ArrayList;
import java.util.Objects;

import tv.quasalia.App;
import tv.quasalia.android.MoviePickerActivity;
import tv.quasalia.android.LiveScheduleEditActivity;
import tv.quasalia.android.MyFollowingUsersActivity;
import tv.quasalia.database.QuasaliaDatabase;
import tv.quasalia.media.broadcast.LiveStreamProducer;
import tv.quasalia.media.broadcast.LiveVideoProducer;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.LiveWebSocket;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.ViewModelStore;
import tv.quasalia.android.LiveActivitySub;
import androidx.compose.runtime.MutableState;

public final class TaggedInvoker implements Function0 {
    public final Object payload;
    /**
     * Selects the branch in invoke. Each value from 0 to 28 has its own case, and every other
     * value falls to the default branch.
     */
    public final int tag;

    public TaggedInvoker(Object obj, int i) {
        this.tag = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                MoviePickerActivity activity = (MoviePickerActivity) this.payload;
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                ViewModelStore store = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // Resolves MoviePickerViewModel through the activity's own ViewModelStore, default
                // factory and creation extras. The key is the default-key prefix plus the class's
                // qualified name.
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.getOrCreateKotlinClass(MoviePickerViewModel.class);
                String description = modelClass.getQualifiedName();
                Object viewModel = null;
                // Classes without a qualified name (local or anonymous) cannot form the key, so
                // that case goes to throwIllegalArgument, and null is returned if that call comes
                // back.
                if (description != null) {
                    viewModel = (MoviePickerViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(description));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 1:
                // Passes the window's decor view, the root of the activity's view hierarchy, so
                // the whole window is captured.
                ScreenshotUtils.takeScreenshot(((LiveActivitySub) this.payload).getWindow().getDecorView());
                return null;
            case 2: {
                // Builds a LiveSessionViewModel from preferences, the install referrer client, API
                // clients, the user DAO and the app's VLive mode repository. Each invoke
                // constructs new wrapper objects around these.
                Context context = (LiveActivitySub) this.payload;
                // A single AppPreferences instance backs every preference-based collaborator
                // below.
                AppPreferences prefs = AppPreferences.Companion.getInstance(context.getApplicationContext());
                PrefsProvider prefsProvider1 = new PrefsProvider(prefs, 1);
                PreferenceCache cacheHolder1 = new PreferenceCache(prefsProvider1);
                Object fetcherCompanion = AsyncResultFetcher.Companion;
                PrefsFactory prefsFactory2 = new PrefsFactory(prefs, 2);
                PreferenceFetcher fetcher = new PreferenceFetcher(prefsFactory2);
                Context applicationContext = context.getApplicationContext();
                PreferenceStore store0 = new PreferenceStore(prefs, 0);
                PreferenceStore store1 = new PreferenceStore(prefs, 1);
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(applicationContext).build();
                InstallReferrerReader referrerController = new InstallReferrerReader(Objects.requireNonNull(referrerClient));
                StoredReferrerSource innerSource = new StoredReferrerSource(store1, referrerController);
                // The referrer source is layered: the outer StoredReferrerSource puts store 0 in
                // front of an inner one, which puts store 1 in front of the install referrer
                // reader.
                StoredReferrerSource referrerSource = new StoredReferrerSource(store0, innerSource);
                PrefsFactory prefsFactory0 = new PrefsFactory(prefs, 0);
                PreferenceCache cacheHolder0 = new PreferenceCache(prefsFactory0);
                PrefsProvider prefsProvider0 = new PrefsProvider(prefs, 0);
                PreferenceFetcher fetcher0 = new PreferenceFetcher(prefsProvider0);
                FetchProgressHolder progressHolder = new FetchProgressHolder(fetcher0);
                // The progress holder and the composite are both built on the same fetcher0
                // instance.
                PreferenceComposite composite = new PreferenceComposite(cacheHolder0, fetcher0, progressHolder);
                Object apiCompanion = ApiClient2.Companion;
                ApiClient2 remoteClient = new ApiClient2(context.getApplicationContext());
                RemoteRepository remoteRepository = new RemoteRepository(remoteClient, 3);
                // Two separate ApiClient2 instances are created, one for the remote repository and
                // one for the suspending adapter.
                ApiClient2 adapterClient = new ApiClient2(context.getApplicationContext());
                SuspendingAdapter adapter = new SuspendingAdapter(adapterClient, 3);
                App app = App.instance;
                // The DAO comes from the database held by AppContainer.getApp(). EventWrapper and
                // UserEligibility below are both built on the same UserStoreHolder.
                HistoryDao userDao = ((QuasaliaDatabase) AppContainer.getApp().database.getValue()).getUserDao();
                UserStoreHolder queue = new UserStoreHolder(userDao);
                EventWrapper eventWrapper = new EventWrapper(queue);
                UserEligibility eligibilityChecker = new UserEligibility(queue);
                Context applicationContext3 = context.getApplicationContext();
                ByteArrays holder = new ByteArrays(applicationContext3, 8);
                DerWriter writer = new DerWriter(holder);
                VLiveModeRepository repository = (VLiveModeRepository) AppContainer.getApp().vliveModeRepository.getValue();
                // Only fetcher (from prefsFactory2) and cacheHolder1 (from prefsProvider1) are
                // passed directly. The index-0 cache and fetcher reach the view model only through
                // composite.
                return new LiveSessionViewModel(referrerSource, adapter, remoteRepository, repository, writer, eventWrapper, composite, cacheHolder1, eligibilityChecker, fetcher);
            }
            case 3: {
                LiveEventSource repository = ((PagingViewModel) this.payload).repository;
                // Creates a new PagedLoader on every call, built on the view model's repository.
                return new PagedLoader(repository);
            }
            case 4:
                ((LocalizedMessageState) this.payload).reset();
                return Unit.INSTANCE;
            case 5: {
                // With no arguments bundle, the flag defaults to false and both user ids to -1. A
                // bundle that exists but lacks a key yields false or 0 instead, so -1 appears only
                // when the bundle itself is null.
                Fragment fragment = (ComposeStateFragment) this.payload;
                BaseBundle arguments = fragment.getArguments();
                boolean isBroadcast = arguments != null ? arguments.getBoolean("isBroadcast") : false;
                BaseBundle arguments2 = fragment.getArguments();
                long hostUserId = arguments2 != null ? arguments2.getLong("hostUserId") : -1L;
                BaseBundle arguments3 = fragment.getArguments();
                long targetUserId = arguments3 != null ? arguments3.getLong("targetUserId") : -1L;
                Object apiCompanion = ApiClient2.Companion;
                App app = App.instance;
                App application = AppContainer.getApp();
                ApiClient2 client = new ApiClient2(application);
                SuspendingAdapter adapter = new SuspendingAdapter(client, 6);
                // Returns a factory rather than a view model. Its one initializer creates
                // ProfileStateViewModel from the three captured arguments and a SuspendingAdapter
                // over a new ApiClient2.
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                ProfileStateInitializer initializer = new ProfileStateInitializer(isBroadcast, hostUserId, targetUserId, adapter);
                builder.addInitializer(Reflection.factory.getOrCreateKotlinClass(ProfileStateViewModel.class), initializer);
                return builder.build();
            }
            case 6: {
                Object content = this.payload;
                // A payload that is not a ChatEntry is ignored, and either way the branch returns
                // Unit.
                if (content instanceof ChatEntry) {
                    ((ChatEntry) content).action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7:
                ((Function1) this.payload).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8: {
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.payload;
                ApiClient2 helper = observer.networkHelper;
                // The listener runs only when both the network helper and the listener are set,
                // and it receives the helper.
                if (helper != null) {
                    Function1 listener = observer.listener;
                    if (listener != null) {
                        listener.invoke(helper);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Fragment fragment = (EventSelectDialogFragment) this.payload;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity activity = fragment.requireActivity();
                return activity;
            }
            case 10:
                ((CancelHandler) this.payload).invoke(null);
                return Unit.INSTANCE;
            case 11: {
                LiveProfileDialog dialog = (LiveProfileDialog) this.payload;
                LiveProfileDialog.Companion companion = LiveProfileDialog.Companion;
                // The user id stays null when no stored token info is found for the dialog's
                // context. ProfileLoader receives that id, the dialog's admin and muted flags, and
                // a ContractRepository over a new ApiClient2.
                AuthTokenStore info = AuthTokenStore.Companion.fromContext(dialog.getContext());
                Long userId = null;
                if (info != null) {
                    userId = info.userId;
                }
                Object apiCompanion = ApiClient2.Companion;
                App app = App.instance;
                App application = AppContainer.getApp();
                ApiClient2 client = new ApiClient2(application);
                ContractRepository repository = new ContractRepository(client, 4);
                boolean isAdmin = dialog.isAdmin;
                boolean isMuted = dialog.isMuted;
                return new ProfileLoader(repository, userId, isAdmin, isMuted);
            }
            case 12: {
                LiveScheduleEditActivity activity = (LiveScheduleEditActivity) this.payload;
                LiveScheduleEditActivity.Companion companion = LiveScheduleEditActivity.Companion;
                // Shows a web dialog for a fixed page on this activity under the tag WebDialog.
                DialogUtilsKt.show(WebDialogs.fromUrl("https://stream.example/p/6h6sczfs"), activity, "WebDialog");
                return Unit.INSTANCE;
            }
            case 13:
                return ((LiveStreamProducer.VariableDimension) this.payload).isOtherResolutionDevice();
            case 14: {
                StateTriple state = (StateTriple) this.payload;
                // True only when state.second and state.third hold equal values and state.first
                // holds false. For example, second = third = 5 with first = false gives true,
                // while first = true gives false. state.first must hold a Boolean, or the cast
                // throws.
                return Boolean.valueOf(Intrinsics.areEqual(((MutableState) state.second).getValue(), ((MutableState) state.third).getValue()) && !((Boolean) ((MutableState) state.first).getValue()).booleanValue());
            }
            case 15:
                return ((LiveVideoProducer) this.payload).createVirtualThemeDecoder();
            case 16: {
                // Returns the value currently held by the flow behind rewardCommenceEnabled,
                // without collecting it.
                Boolean value = (Boolean) ((RewardedAdsCoordinator) this.payload).rewardCommenceEnabled.flow.getValue();
                return value;
            }
            case 17: {
                LiveappUserDialogFragment fragment = (LiveappUserDialogFragment) this.payload;
                // Builds a new list on every call, in the order of RoleType.getEntries().
                ArrayList list = new ArrayList<>();
                for (Object entry : RoleType.getEntries()) {
                    // The live game role is only listed when the fragment allows it
                    if ((RoleType) entry == RoleType.Livegame && !fragment.getPendingDismiss()) {
                        continue;
                    }
                    list.add(entry);
                }
                return list;
            }
            case 18: {
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment.
                Fragment parentFragment = ((LivegameFragment2) this.payload).requireParentFragment();
                return parentFragment;
            }
            case 19: {
                Fragment fragment = (RankingUserListFragment2) this.payload;
                FragmentActivity activity = fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // Same lookup as tag 0, but for ClickViewModel in the host activity's store, under
                // the key built from ClickViewModel's qualified name.
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.getOrCreateKotlinClass(ClickViewModel.class);
                String description = modelClass.getQualifiedName();
                Object viewModel = null;
                if (description != null) {
                    viewModel = (ClickViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(description));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 20: {
                MedalExchangeFragment fragment = (MedalExchangeFragment) this.payload;
                int requestNone = MedalExchangeFragment.REQUEST_NONE;
                LivegameViewModel viewModel = fragment.getViewModel();
                // Hands MedalCurrenciesLoad to startCoroutineWithDefaults with the view model's
                // viewModelScope, which androidx cancels when the view model is cleared.
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null, new MedalCurrenciesLoad(viewModel), 3);
                return Unit.INSTANCE;
            }
            case 21: {
                LiveEndNotifier notifier = (LiveEndNotifier) this.payload;
                LiveWebSocket socket = new LiveWebSocket();
                // Each call creates a new socket whose callback is the notifier's
                // networkCallbacks.
                socket.setCallback(notifier.networkCallbacks);
                return socket;
            }
            case 22:
                ((CallbackHolder) this.payload).callback.invoke(null);
                return Unit.INSTANCE;
            case 23:
                return ResultUnwrapper.unwrap(((ValueChannel) this.payload).receiveResult());
            case 24: {
                MovieCommentViewModel viewModel = (MovieCommentViewModel) this.payload;
                SessionManager2 sessions = AuthTokenStore.sessionManager;
                Application application = viewModel.getApplication();
                // The application must be an App, or the cast throws. -1 is returned when no
                // session is loaded.
                AuthTokenStore info = sessions.loadSession(((App) application).getApplicationContext());
                return info != null ? info.userId : -1L;
            }
            case 25: {
                FragmentActivity activity = ((Fragment) this.payload).requireActivity();
                // Resolves LiveViewModel through AppContainer.viewModelProvider on the hosting
                // activity, passing null as the second argument.
                return (LiveViewModel) AppContainer.viewModelProvider(activity, null).get(LiveViewModel.class);
            }
            case 26:
                ((ApiClient2) ((UserStoreHolder) this.payload).helper).cancelAll();
                return Unit.INSTANCE;
            case 27: {
                Fragment fragment = (RankingUserFragment) this.payload;
                FragmentActivity activity = fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // Identical to tag 19 for a RankingUserFragment payload, and both resolve
                // ClickViewModel under the same key in the activity's store.
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.getOrCreateKotlinClass(ClickViewModel.class);
                String description = modelClass.getQualifiedName();
                Object viewModel = null;
                if (description != null) {
                    viewModel = (ClickViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(description));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 28: {
                Activity activity = (MyFollowingUsersActivity) this.payload;
                int initialValue = MyFollowingUsersActivity.initialValue;
                // Closes the activity and returns Unit.
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // Fallback for any other tag, including negatives and values above 28. It resolves
                // DataViewModel in the host activity's store the same way as tags 19 and 27, and
                // it expects a UserListFragment2 payload.
                Fragment fragment = (UserListFragment2) this.payload;
                FragmentActivity activity = fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.getOrCreateKotlinClass(DataViewModel.class);
                String description = modelClass.getQualifiedName();
                Object viewModel = null;
                if (description != null) {
                    viewModel = (DataViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(description));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
        }
    }
}
