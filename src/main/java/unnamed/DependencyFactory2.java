/*
 * Invokable whose invoke result depends on kind, with one fixed value or freshly built object per
 * case: constants and Unit, serializer descriptors, a Dp value, delayed handlers, a lock, new page
 * or state objects, and ViewModel factories. Each factory case wraps an ApiClient2 or another
 * helper in dependency objects and registers a single initializer for one ViewModel class on an
 * InitializerViewModelFactoryBuilder before building it. Nothing is cached here, so most cases
 * return a new object on every call.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

import tv.quasalia.App;
import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.android.liveviewcomponent.LivePointView;
import tv.quasalia.android.liveviewcomponent.LiveTopNotification;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.tts.QuasaliaTextToSpeech;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class DependencyFactory2 implements Invokable {
    /**
     * Selects the case in invoke; values 0 to 28 have their own case, and any other value falls to
     * the default, which returns Unit.
     */
    public final int kind;

    public DependencyFactory2(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Invokable
    public final Object invoke() {
        Unit unit = VoidResult.INSTANCE;
        switch (this.kind) {
            // Callers of kind 0 get null rather than Unit, so they must accept a null result.
            case 0:
                {
                    ProvidableCompositionLocal key = ResourceCache.key;
                    return null;
                }
            case 1:
                {
                    FlagKey key = FlagDefaults.key;
                    return Boolean.TRUE;
                }
            case 2:
                // A fresh 48 dp value on each call.
                return new DpValue(48.0f);
            // Kinds 3, 4, 18, 26 and the default all yield the shared Unit instance.
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                // Kinds 5 to 9 hand back the static descriptor of the matching serializer, the
                // same object on every call.
                return PrimitiveValueSerializer.descriptor;
            case 6:
                return NullValueSerializer.descriptor;
            case 7:
                return LiteralValueSerializer.descriptor;
            case 8:
                return MapWrapperSerializer.descriptor;
            case 9:
                return ArrayValueSerializer.descriptor;
            case 10:
                // Kind 10 defers to the companion's getInstance, so identity across calls depends
                // on that method.
                return GiftResourceManager.Companion.getInstance();
            case 11:
                return new Parent(0, 0);
            case 12:
                {
                    int stable = LiveActivitySub.$stable;
                    return new LiveSubState();
                }
            case 13:
                {
                    Object mediaType = ApiClient2.jsonMediaType;
                    App app = App.instance;
                    App application = AppAccess.getApp();
                    // One ApiClient2 is shared by all five wrappers below, each given its own
                    // number.
                    ApiClient2 apiClient = new ApiClient2(application);
                    ContractRepository contractRepository = new ContractRepository(apiClient, 0);
                    EventRepository eventRepository = new EventRepository(apiClient, 0);
                    SuspendingAdapter suspendingAdapter = new SuspendingAdapter(apiClient, 3);
                    RemoteRepository remoteRepository = new RemoteRepository(apiClient, 0);
                    CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient, 0);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    // The initializer receives all five wrappers, and the built factory serves
                    // only the BrowserViewModel class registered here.
                    SwitchedLambda initializer = new SwitchedLambda(contractRepository, eventRepository, suspendingAdapter, remoteRepository, coroutineDelegate, 4);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(BrowserViewModel.class), initializer);
                    return registry.build();
                }
            case 14:
                {
                    // Kind 14 needs no network client; its initializer wraps an IndexedFactory
                    // instead.
                    IndexedFactory indexedFactory = new IndexedFactory(6);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    SwitchCallback initializer = new SwitchCallback(indexedFactory, 1);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(LiveUserViewModel.class), initializer);
                    return registry.build();
                }
            case 15:
                return new QuasaliaTextToSpeech();
            case 16:
                {
                    Object mediaType = ApiClient2.jsonMediaType;
                    App app = App.instance;
                    App application = AppAccess.getApp();
                    ApiClient2 apiClient = new ApiClient2(application);
                    // Kind 16 registers a two-dependency initializer for Pipeline, with both
                    // dependencies sharing one client.
                    SuspendingAdapter suspendingAdapter = new SuspendingAdapter(apiClient, 7);
                    CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient, 4);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    PairSwitchedLambda initializer = new PairSwitchedLambda(suspendingAdapter, coroutineDelegate, 16);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(Pipeline.class), initializer);
                    return registry.build();
                }
            case 17:
                {
                    Object mediaType = ApiClient2.jsonMediaType;
                    App app = App.instance;
                    App application = AppAccess.getApp();
                    ApiClient2 apiClient = new ApiClient2(application);
                    // Kind 17 passes a single delegate to the LiveDetailViewModel initializer.
                    CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient, 3);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    SwitchCallback initializer = new SwitchCallback(coroutineDelegate, 0);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(LiveDetailViewModel.class), initializer);
                    return registry.build();
                }
            case 18:
                {
                    int stable = LiveEffectLayer.stable;
                    return unit;
                }
            case 19:
                {
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    // Kinds 19 and 20 both return a new CommentEditorPage, so two calls never
                    // share a page.
                    return new CommentEditorPage();
                }
            case 20:
                {
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    return new CommentEditorPage();
                }
            case 21:
                {
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    // Kinds 21 to 23 give main-looper handlers delayed by 50, 200 and 300 ms
                    // respectively, built through KotlinCommonUtilsKt.
                    return KotlinCommonUtilsKt.delayedBy(new Handler(Looper.getMainLooper()), KotlinCommonUtilsKt.getMs(50));
                }
            case 22:
                {
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    return KotlinCommonUtilsKt.delayedBy(new Handler(Looper.getMainLooper()), KotlinCommonUtilsKt.getMs(200));
                }
            case 23:
                {
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    return KotlinCommonUtilsKt.delayedBy(new Handler(Looper.getMainLooper()), KotlinCommonUtilsKt.getMs(300));
                }
            case 24:
                // The no-argument Handler binds to the calling thread's Looper, so kind 24 must be
                // invoked on a thread that has one, unlike kinds 21 to 23.
                return new Handler();
            case 25:
                {
                    Object mediaType = ApiClient2.jsonMediaType;
                    App app = App.instance;
                    App application = AppAccess.getApp();
                    ApiClient2 apiClient = new ApiClient2(application);
                    CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient, 5);
                    App secondApplication = AppAccess.getApp();
                    // Unlike kind 13, each dependency here gets its own ApiClient2, so the
                    // delegate and the adapter do not share a client instance.
                    ApiClient2 secondApiClient = new ApiClient2(secondApplication);
                    SuspendingAdapter suspendingAdapter = new SuspendingAdapter(secondApiClient, 8);
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    PairSwitchedLambda initializer = new PairSwitchedLambda(coroutineDelegate, suspendingAdapter, 21);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(BroadcastFinishViewModel.class), initializer);
                    return registry.build();
                }
            case 26:
                {
                    int stable = LivePointView.$stable;
                    return unit;
                }
            case 27:
                {
                    StyleProperty styleProperty = EventSelectDialogFragment.DEFAULT_CONFIG;
                    InitialEventFinder multiTypeHolder = new InitialEventFinder();
                    InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                    // The GiftViewModel initializer wraps a new InitialEventFinder, with no
                    // ApiClient2 involved.
                    SwitchCallback initializer = new SwitchCallback(multiTypeHolder, 8);
                    registry.addInitializer(Reflection.getOrCreateKotlinClass(GiftViewModel.class), initializer);
                    return registry.build();
                }
            case 28:
                // Each call makes a new lock, so code guarding shared work must keep and reuse one
                // returned instance.
                return new ReentrantLock();
            default:
                {
                    int stable = LiveTopNotification.$stable;
                    return unit;
                }
        }
    }

    /**
     * Only kind is stored and the tracker argument is not kept, so invoke behaves as with the
     * one-argument constructor.
     */
    public DependencyFactory2(TableInvalidationTracker tableInvalidationTracker, int kind) {
        this.kind = kind;
    }
}
