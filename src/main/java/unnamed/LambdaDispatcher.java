/*
 * One Function0 class serves many unrelated zero-argument lambdas. The constructor stores a
 * receiver and a kind number, and invoke switches on kind, casts target to the type that branch
 * expects and returns that branch's value. Several branches build view-model factories from
 * repositories that each wrap a new ApiClient; others read intent extras, finish an activity,
 * request permissions, create helpers or return a field of the receiver. Branches with no result
 * return Unit. The receiver must have the type that its kind expects, or the cast in that branch
 * throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.SharedFlow;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyController;

import java.io.BufferedReader;
import java.io.File;
import java.util.Objects;

import tv.quasalia.App;
import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.android.FullscreenImageActivity;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.android.HomeOfficialDetailsActivity;
import tv.quasalia.android.footprint.FootprintActivity;
import tv.quasalia.android.groupchat.GroupchatActivity;
import tv.quasalia.android.groupchat.GroupchatImageViewerActivity;
import tv.quasalia.controller.FanclubContentsController;
import tv.quasalia.database.QuasaliaDatabase;
import tv.quasalia.media.player.IvsPlayerService;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.util.Display;
import tv.quasalia.util.JsonUtilsKt;
import tv.quasalia.widget.gift.GiftLayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import tv.quasalia.model.FanclubChatViewModel;
import kotlin.Pair;

public final class LambdaDispatcher implements Function0 {
    /**
     * Chooses the branch of invoke: values 0 to 28 have their own cases, and every other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * The receiver of the lambda; its type depends on kind.
     */
    public final Object target;

    public LambdaDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Shared true value returned by the boolean branches, 10 and 25.
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                EventLiveFragment eventFragment = (EventLiveFragment) target;
                EventLiveFragment.Companion param = EventLiveFragment.Companion;
                // The event is read twice, once to keep the event itself and once for the id that
                // the repository uses.
                LiveEvent event = eventFragment.getEvent6();
                long id = eventFragment.getEvent6().getId();
                Object apiCompanion = ApiClient.Companion;
                App app = App.instance;
                App currentApp = AppHolder.getApp();
                ApiClient apiClient = new ApiClient(currentApp);
                EventLiveRepository factory = new EventLiveRepository(id, apiClient);
                // Null check on the event before the initializer captures it.
                event.getClass();
                // The factory gets a single initializer for EventLiveViewModel, built from the
                // event and the repository.
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                SwitchLambda7 initializer = new SwitchLambda7(event, factory, 29);
                builder.addInitializer(Reflection.getOrCreateKotlinClass(EventLiveViewModel.class), initializer);
                return builder.build();
            case 1:
                LiveEventFragment liveEventFragment = (LiveEventFragment) target;
                ComposeSlotMarker companion = LiveEventFragment.Companion;
                // The id comes from the fragment's delegated event argument, at property index 0.
                long id2 = ((LiveEvent) liveEventFragment.eventArgument.getValue(liveEventFragment, LiveEventFragment.propertyDelegates[0])).getId();
                Object apiCompanion2 = ApiClient.Companion;
                App app2 = App.instance;
                App currentApp2 = AppHolder.getApp();
                ApiClient apiClient2 = new ApiClient(currentApp2);
                LiveEventRepository factory2 = new LiveEventRepository(id2, apiClient2);
                InitializerViewModelFactoryBuilder builder2 = new InitializerViewModelFactoryBuilder();
                // A BonusMapper over the repository is registered as the initializer for
                // ThanksRequestOwner.
                BonusMapper mapper = new BonusMapper(factory2, 26);
                builder2.addInitializer(Reflection.getOrCreateKotlinClass(ThanksRequestOwner.class), mapper);
                return builder2.build();
            case 2:
                TieredRankingFragment tieredRankingFragment = (TieredRankingFragment) target;
                MultiRoleAdapter multiRoleAdapter = TieredRankingFragment.fieldCache;
                long id3 = tieredRankingFragment.getEvent().getId();
                Object apiCompanion3 = ApiClient.Companion;
                App app3 = App.instance;
                App currentApp3 = AppHolder.getApp();
                ApiClient apiClient3 = new ApiClient(currentApp3);
                // The repository is built for the event's id, and the initializer also captures
                // the event itself.
                EventRecruitController factory3 = new EventRecruitController(id3, apiClient3);
                LiveEvent event2 = tieredRankingFragment.getEvent();
                event2.getClass();
                InitializerViewModelFactoryBuilder builder3 = new InitializerViewModelFactoryBuilder();
                LambdaSwitchDispatcher initializer2 = new LambdaSwitchDispatcher(event2, factory3, 1);
                builder3.addInitializer(Reflection.getOrCreateKotlinClass(EventRecruitRequest.class), initializer2);
                return builder3.build();
            case 3:
                return ((Fanclub) target).getFanclubUrl();
            case 4:
                ((FlagHolder) target).active = false;
                return unit;
            case 5:
                FanclubChatViewModel fanclubChatViewModel = (FanclubChatViewModel) target;
                Object apiCompanion4 = ApiClient.Companion;
                Application application = fanclubChatViewModel.application;
                // Fails at once with a NullPointerException if the view model has no application.
                Objects.requireNonNull(application);
                ApiClient apiClient4 = new ApiClient(application);
                SettingsApiSource grid = new SettingsApiSource(apiClient4, 2);
                // Returns an ItemFetcher over a SettingsApiSource that is built on a new
                // ApiClient.
                return new ItemFetcher(grid);
            case 6:
                EpoxyController controller = new FanclubContentsController((FanclubEnterViewModel) target);
                // The Epoxy grid uses three spans.
                controller.setSpanCount(3);
                return controller;
            case 7:
                FanclubProfileEditActivity fanclubProfileEditActivity = (FanclubProfileEditActivity) target;
                LiveviewKey liveviewKey = FanclubProfileEditActivity.liveviewKey;
                // Returns the fanclub_id extra, or -1 when the intent does not have it.
                return fanclubProfileEditActivity.getIntent().getLongExtra("fanclub_id", -1L);
            case 8:
                CrashlyticsFileStore crashlyticsFileStore = (CrashlyticsFileStore) target;
                Object apiCompanion5 = ApiClient.Companion;
                Application application2 = (Application) crashlyticsFileStore.appId;
                // appId is cast to Application to build the ApiClient, so it must hold an
                // Application.
                return new ApiClient(application2);
            case 9:
                return ((CountHolder) target).count;
            case 10:
                Object value = ((Constraints) target).value;
                // True when the constraint's value is present, false when it is null.
                return (Pair) value == null ? false : result;
            case 11:
                FootprintActivity footprintActivity = (FootprintActivity) target;
                int defaultIndex = FootprintActivity.$stable;
                // Closes the footprint screen and returns Unit.
                footprintActivity.finish();
                return unit;
            case 12:
                GroupchatController groupchatController = (GroupchatController) target;
                FootprintApi footprintApi = groupchatController.api;
                NonNullObserver nonNullObserver = new NonNullObserver(groupchatController, 12);
                // Builds a paged loader over the controller's API, with an observer that is bound
                // back to the controller.
                return new PagedSourceLoader(footprintApi, nonNullObserver);
            case 13:
                SqliteOpenHelperWrapper helperWrapper = (SqliteOpenHelperWrapper) target;
                SqliteCallback callback = helperWrapper.callback;
                Context context = helperWrapper.context;
                String databaseName = helperWrapper.name;
                SQLiteOpenHelper delegate;
                // The plain name is used when there is no name or when the no-backup directory is
                // not requested; a null name is passed on as it is.
                if (databaseName == null || !helperWrapper.useNoBackupDirectory) {
                    PurchaseObserver observer = new PurchaseObserver(26);
                    delegate = new SqliteOpenHelperDelegate(context, databaseName, observer, callback);
                } else {
                    context.getClass();
                    // For a named database in no-backup mode, the file lives under the app's
                    // no-backup files directory, and its absolute path is passed instead of the
                    // name.
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Objects.requireNonNull(noBackupFilesDir);
                    String absolutePath = new File(noBackupFilesDir, databaseName).getAbsolutePath();
                    PurchaseObserver observer2 = new PurchaseObserver(26);
                    delegate = new SqliteOpenHelperDelegate(context, absolutePath, observer2, callback);
                }
                // The wrapper's write-ahead logging setting is applied to whichever helper was
                // built.
                delegate.setWriteAheadLoggingEnabled(helperWrapper.writeAheadLoggingEnabled);
                return delegate;
            case 14:
                FullscreenImageActivity fullscreenImageActivity = (FullscreenImageActivity) target;
                CacheDirectory cacheDirectory = FullscreenImageActivity.cacheDirectory;
                // Returns the image_url extra; getStringExtra gives null when the extra is
                // missing.
                return fullscreenImageActivity.getIntent().getStringExtra("image_url");
            case 15:
                GiftLayerView giftLayerView = (GiftLayerView) target;
                int giftFlags = GiftLayerView.$stable;
                // Returns 50 dp converted to pixels for this view's display, as a float.
                return (float) Display.dpToPx(giftLayerView.getContext(), 50);
            case 16:
                GroupchatActivity groupchatActivity = (GroupchatActivity) target;
                AppEventsFlusher appEventsFlusher = GroupchatActivity.eventsFlusher;
                Object apiCompanion6 = ApiClient.Companion;
                Context applicationContext = groupchatActivity.getApplicationContext();
                // This one ApiClient is shared by every repository built in this branch.
                ApiClient apiClient5 = new ApiClient(applicationContext);
                long groupId = groupchatActivity.getGroupId();
                GroupchatRemoteSource remote = new GroupchatRemoteSource(groupId, apiClient5);
                long groupId2 = groupchatActivity.getGroupId();
                GroupchatRepository repository = new GroupchatRepository(groupId2, remote);
                FollowNotificationRequest followNotificationRequest = new FollowNotificationRequest(apiClient5, 4);
                RankingLoader rankingLoader = new RankingLoader(followNotificationRequest);
                GridItem gridItem = new GridItem(apiClient5, 1);
                LiveErrorClient liveErrorClient = new LiveErrorClient(apiClient5, 1);
                UgsvSelectionDispatcher ugsvSelectionDispatcher = new UgsvSelectionDispatcher(liveErrorClient);
                SettingsApiSource grid2 = new SettingsApiSource(apiClient5, 2);
                ItemFetcher itemFetcher = new ItemFetcher(grid2);
                AccountRepositoryHolder accountRepository = AccountRepositoryHolder.companion.getInstance(groupchatActivity.getApplicationContext());
                Object billingCompanion = BillingItemHolder.Companion;
                Grid grid3 = new Grid(apiClient5, 5);
                AccountRepositoryAdapter accountAdapter = new AccountRepositoryAdapter(accountRepository, 1);
                BillingItemHolder repository2 = new BillingItemHolder(grid3, accountAdapter, 24);
                ArgumentDelegate idDelegate = groupchatActivity.idArgument;
                KProperty[] kPropertyArr = GroupchatActivity.propertyDelegates;
                // Arguments are read from the delegate table by index, 0 and then 2 to 6; the
                // group id comes from getGroupId instead.
                long longValue = ((Number) idDelegate.getValue(groupchatActivity, kPropertyArr[0])).longValue();
                long groupId3 = groupchatActivity.getGroupId();
                long longValue2 = ((Number) groupchatActivity.otherIdArgument.getValue(groupchatActivity, kPropertyArr[2])).longValue();
                String text = (String) groupchatActivity.textArgument.getValue(groupchatActivity, kPropertyArr[3]);
                boolean booleanValue = (Boolean) groupchatActivity.flagArgument.getValue(groupchatActivity, kPropertyArr[4]);
                boolean booleanValue2 = (Boolean) groupchatActivity.otherFlagArgument.getValue(groupchatActivity, kPropertyArr[5]);
                String extraText = (String) groupchatActivity.extraTextArgument.getValue(groupchatActivity, kPropertyArr[6]);
                App app4 = App.instance;
                // Three app-wide shared flows are passed to the factory together with the
                // repositories.
                SharedFlow delegatingFlow = AppHolder.getApp().logFlow;
                SharedFlow delegatingFlow2 = AppHolder.getApp().errorFlow;
                SharedFlow delegatingFlow3 = AppHolder.getApp().purchaseFlow;
                return new GroupchatViewModelFactory(groupId3, longValue, longValue2, text, booleanValue, booleanValue2, extraText, gridItem, repository, rankingLoader, repository2, ugsvSelectionDispatcher, itemFetcher, delegatingFlow, delegatingFlow2, delegatingFlow3);
            case 17:
                ((Function3) target).invoke("ALL", -1L, Boolean.TRUE);
                return unit;
            case 18:
                PermissionRequester permissionRequester = (PermissionRequester) target;
                permissionRequester.getClass();
                // Below API 33, write-external-storage is requested along with the camera; from
                // API 33 on, only the camera is requested.
                String[] permissions = Build.VERSION.SDK_INT < 33 ? new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"} : new String[]{"android.permission.CAMERA"};
                permissionRequester.request(permissions);
                return unit;
            case 19:
                GroupchatImageViewerActivity imageViewerActivity = (GroupchatImageViewerActivity) target;
                int viewerFlags = GroupchatImageViewerActivity.$stable;
                // Closes the image viewer and returns Unit.
                imageViewerActivity.finish();
                return unit;
            case 20:
                HomeEventFragment homeEventFragment = (HomeEventFragment) target;
                int fragmentFlags = HomeEventFragment.DEFAULT_FLAGS;
                // requireParentFragment throws an IllegalStateException when the fragment has no
                // parent fragment.
                Fragment parentFragment = homeEventFragment.requireParentFragment();
                parentFragment.getClass();
                return parentFragment;
            case 21:
                HomeFollowActivity homeFollowActivity = (HomeFollowActivity) target;
                LogTag logTag = HomeFollowActivity.logTag;
                App app5 = App.instance;
                // The user DAO from the app's database backs the local part of the follow
                // repository.
                QuasaliaDatabase userDb = (QuasaliaDatabase) AppHolder.getApp().firebaseHolder.getValue();
                TextLayoutProcessor userDao = userDb.getUserDao();
                StringList grid4 = new StringList(userDao);
                Object apiCompanion7 = ApiClient.Companion;
                Application application3 = homeFollowActivity.getApplication();
                // This branch creates two separate ApiClient instances, one for the follow
                // repository and one for the selection dispatcher.
                ApiClient apiClient6 = new ApiClient(application3);
                FollowNotificationRequest followNotificationRequest2 = new FollowNotificationRequest(apiClient6, 1);
                HomeFollowRepository homeFollowRepository = new HomeFollowRepository(grid4, followNotificationRequest2);
                Application application4 = homeFollowActivity.getApplication();
                ApiClient apiClient7 = new ApiClient(application4);
                LiveErrorClient liveErrorClient2 = new LiveErrorClient(apiClient7, 1);
                UgsvSelectionDispatcher ugsvSelectionDispatcher2 = new UgsvSelectionDispatcher(liveErrorClient2);
                Context appContext = homeFollowActivity.getApplicationContext();
                appContext.getClass();
                CompositeHelper compositeHelper = new CompositeHelper(appContext, 19);
                return new HomeFollowViewModelFactory(ugsvSelectionDispatcher2, homeFollowRepository, compositeHelper);
            case 22:
                HomeOfficialDetailsActivity homeOfficialDetailsActivity = (HomeOfficialDetailsActivity) target;
                int detailsFlags = HomeOfficialDetailsActivity.$stable;
                // Returns the key_series_id extra, or -1 when it is absent.
                return homeOfficialDetailsActivity.getIntent().getLongExtra("key_series_id", -1L);
            case 23:
                // Builds a scope from the receiver's coroutine context.
                return ScopeFactory.fromContext(((CoroutineScope) target).getCoroutineContext());
            case 24:
                // second holds a View, and that view's context supplies the input method service.
                Object systemService = ((View) ((BillingItemHolder) target).second).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 25:
                DataSource2 dataSource2 = ((TableInvalidationTracker) target).source;
                boolean writeAheadLoggingEnabled = dataSource2.isWriteAheadLoggingEnabled();
                // Returns false only when write-ahead logging is on and the source is still open,
                // and true otherwise.
                return writeAheadLoggingEnabled && !dataSource2.isClosed() ? false : result;
            case 26:
                return IvsPlayerService.createPlayer((IvsPlayerService) target);
            case 27:
                return JsonUtilsKt.readLine((BufferedReader) target);
            case 28:
                PendingTask pendingTask = ((TaskOwner) target).pendingTask;
                // Cancels the pending task only if there is one; when it is null nothing happens.
                if (pendingTask != null) {
                    EntranceNavigator.cancel(pendingTask);
                }
                return unit;
            default:
                // Any kind other than 0 to 28 ends here and needs an InputViewHolder; the
                // connection is created with fullEditor set to false.
                View view = ((InputViewHolder) target).view;
                return new BaseInputConnection(view, false);
        }
    }
}
