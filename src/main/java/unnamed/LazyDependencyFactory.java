/*
 * Acts as a Kotlin Function0 whose result depends only on the kind fixed at construction, so one
 * class serves many lazy initializers. Some kinds return constants or singletons, several create
 * new Compose mutable states, some build Moshi adapters or requests or view-model factories, some
 * delegate to HlsExoPlayerService, and two look up SQLiteDatabase methods by reflection. invoke
 * keeps no cache, so every call builds new objects for the kinds that construct them.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.compose.runtime.SnapshotStateKt;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.List;

import tv.quasalia.App;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.eventranking.EventRankingSimpleCellView;
import tv.quasalia.android.footprint.FootprintActivity;
import tv.quasalia.media.player.HlsExoPlayerService;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatEnter;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessageResponse;
import tv.quasalia.service.data.livegame.GameRoom;
import tv.quasalia.util.GiftResourceManager;
import kotlin.Unit;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Types;

/**
 * Lazy initializer that produces one dependency per {@code kind}.
 */
public final class LazyDependencyFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Chooses the branch in invoke; any value outside 0 to 28 falls to the default branch.
     */
    public final int kind;

    public LazyDependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        // Returned as the result for kinds 5 and 6.
        Unit unit = Unit.INSTANCE;
        switch (k) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return FallbackValue.INSTANCE;
            case 2:
                return new DpValue(0.0f);
            // Kinds 3 and 28 build the same chain: an ApiClient2 for the app from AppProvider, a
            // SuspendingAdapter over it with 16, and a SuspendingAdapterFactory around that with
            // 3.
            case 3:
                EntranceActivity.Companion codec = EntranceActivity.Companion;
                Object sharedMediaType = ApiClient2.jsonMediaType;
                App app = App.instance;
                App appInstance = AppProvider.getApp();
                ApiClient2 apiClient = new ApiClient2(appInstance);
                SuspendingAdapter adapter = new SuspendingAdapter(apiClient, 16);
                return new SuspendingAdapterFactory(adapter, 3);
            case 4:
                // Builds a Moshi instance with Kotlin reflection support and returns its adapter
                // for List<Long>; a new Moshi is built on every call.
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                moshiBuilder.add(new KotlinJsonAdapterFactory());
                Moshi adapterRegistry = moshiBuilder.build();
                return adapterRegistry.adapter(Types.newParameterizedType(List.class, Long.class), Annotations.NONE, null);
            case 5:
                int defaultItemId = EventRankingSimpleCellView.$stable;
                return unit;
            case 6:
                return unit;
            case 7:
                int footprintIdSentinel = FootprintActivity.$stable;
                Object footprintMediaType = ApiClient2.jsonMediaType;
                App footprintApp = App.instance;
                App footprintAppInstance = AppProvider.getApp();
                ApiClient2 footprintApiClient = new ApiClient2(footprintAppInstance);
                // Registers a FootprintControllerInitializer, made from a FootprintApi and the app
                // with 20, under the GroupchatController class, and returns the factory built from
                // that single registration.
                FootprintApi footprintApi = new FootprintApi(footprintApiClient);
                App groupchatAppInstance = AppProvider.getApp();
                App uriUtilsBuilder = groupchatAppInstance;
                InitializerViewModelFactoryBuilder extrasBuilder = new InitializerViewModelFactoryBuilder();
                FootprintControllerInitializer controllerInitializer = new FootprintControllerInitializer(footprintApi, uriUtilsBuilder, 20);
                extrasBuilder.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GroupchatController.class), controllerInitializer);
                return extrasBuilder.build();
            case 8:
                // Kinds 8, 9, 15, 17 and 18 each return a new Compose state holding false and kind
                // 16 one holding null, all with structural equality, so writing an equal value
                // does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return new EmptyHolder();
            case 11:
                try {
                    // Looks up the declared getThreadSession method of SQLiteDatabase and makes it
                    // accessible so it can be called even if not public; any failure, such as the
                    // method being absent on this platform version, yields null instead of an
                    // exception.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable th) {
                    return null;
                }
            case 12:
                try {
                    String[] names = Flow2.NAMES;
                    // Takes the getThreadSession method held lazily by Flow2.threadSessionMethod
                    // and looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on its return type.
                    Method it = (Method) Flow2.threadSessionMethod.getValue();
                    if (it != null) {
                        Class retType = it.getReturnType();
                        if (retType != null) {
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Integer.TYPE;
                            paramTypes[1] = SQLiteTransactionListener.class;
                            paramTypes[2] = Integer.TYPE;
                            paramTypes[3] = CancellationSignal.class;
                            Method candidate = retType.getDeclaredMethod("beginTransaction", paramTypes);
                            return candidate;
                        }
                    }
                    // Null here means the method or its return type was missing; any exception
                    // from the lookup also gives null.
                    return null;
                } catch (Throwable th2) {
                    return null;
                }
            case 13:
                // Kinds 13, 19, 20 and 21 each pass a fresh Moshi.Builder as both of the first two
                // arguments of AppUtils.buildRequest with a model class: GameRoom,
                // NetworkGroupchatEnter, NetworkGroupchatSendMessageResponse or
                // NetworkGroupchatMessages.Message.
                Moshi.Builder gameRoomMoshi = new Moshi.Builder();
                return AppUtils.buildRequest(gameRoomMoshi, gameRoomMoshi, GameRoom.class);
            case 14:
                // Returns the shared instance from getInstance rather than a new object.
                return GiftResourceManager.getInstance();
            case 15:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                Moshi.Builder groupchatEnterMoshi = new Moshi.Builder();
                return AppUtils.buildRequest(groupchatEnterMoshi, groupchatEnterMoshi, NetworkGroupchatEnter.class);
            case 20:
                Moshi.Builder sendMsgMoshi = new Moshi.Builder();
                return AppUtils.buildRequest(sendMsgMoshi, sendMsgMoshi, NetworkGroupchatSendMessageResponse.class);
            case 21:
                Moshi.Builder messagesMoshi = new Moshi.Builder();
                return AppUtils.buildRequest(messagesMoshi, messagesMoshi, NetworkGroupchatMessages.Message.class);
            case 22:
                // Kinds 22 to 26 hand off to HlsExoPlayerService static factories for the load
                // control, client list, data source factory, loader error policy and player
                // handler.
                return HlsExoPlayerService.createLoadControl();
            case 23:
                return HlsExoPlayerService.createClientList();
            case 24:
                return HlsExoPlayerService.createDataSourceFactory();
            case 25:
                return HlsExoPlayerService.createLoaderErrorHandlingPolicy();
            case 26:
                return HlsExoPlayerService.obtainPlayerHandler();
            case 27:
                InitializerViewModelFactoryBuilder screenRegistry = new InitializerViewModelFactoryBuilder();
                // Registers IndexedInitializer with 16 under the HostViewModel class and returns
                // the factory built from that one entry.
                IndexedInitializer screenInitializer = new IndexedInitializer(16);
                screenRegistry.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HostViewModel.class), screenInitializer);
                return screenRegistry.build();
            case 28:
                Object hostSharedMediaType = ApiClient2.jsonMediaType;
                App hostApp = App.instance;
                App hostAppInstance = AppProvider.getApp();
                ApiClient2 hostApiClient = new ApiClient2(hostAppInstance);
                SuspendingAdapter hostAdapter = new SuspendingAdapter(hostApiClient, 16);
                return new SuspendingAdapterFactory(hostAdapter, 3);
            default:
                Object cap = androidx.compose.foundation.IndicationKt.getLocalIndication();
                // Every kind not listed above yields DefaultValue.INSTANCE.
                return DefaultValue.INSTANCE;
        }
    }
}
