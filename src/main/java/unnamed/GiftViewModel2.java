/*
 * Application-scoped view model holding the LiveData a gift screen binds to, each seeded in the
 * constructor with a default. The defaults are progress 25, an empty item list, an empty
 * LiveEvent, an empty game title, a header string resource and READY load state. liveEventMessage
 * is a BaseModel that registers both itemList and liveEvent as sources. As a lifecycle observer,
 * it starts a resource update on create and refreshes the notifications flag on resume. The
 * resource and prefetch managers are held in LazyValue wrappers and read through getValue.
 */
package unnamed;

import android.app.Application;

import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.LiveDataUtilsKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class GiftViewModel2 extends ApplicationViewModel implements LifecycleCallbacks {
    public ShareState stateHolder;
    public final DownloadController downloadController;
    public final LazyValue resourceManager;
    public final SavedGameTitles debouncer;
    public final GameSelectRowHandler clickHandler;
    public final MutableLiveData downloadProgress;
    public final MutableLiveData itemList;
    public final MutableLiveData liveEvent;
    public final BaseModel liveEventMessage;
    public final MutableLiveData notificationsEnabled;
    public final MutableLiveData gameTitle;
    public final LiveData gameTitleLabel;
    public final MutableLiveData headerText;
    public final MutableLiveData downloadState;
    public final LazyValue prefetchManager;
    public final InitialEventFinder retryPolicy;
    /** The signed-in user's id (null when none is stored): the prepare dialog's share links to this user's live. */
    public final MutableLiveData userId = new MutableLiveData();

    public GiftViewModel2(Application app) {
        super(app);
        this.downloadController = new DownloadController(this, app);
        // IndexedSupplier with index 11 backs the LazyValue that startResourceUpdate reads and
        // casts to GiftResourceManager.
        IndexedSupplier indexedSupplier = new IndexedSupplier(11);
        this.resourceManager = new LazyValue(indexedSupplier);
        this.debouncer = new SavedGameTitles();
        this.clickHandler = new GameSelectRowHandler(this, 6);
        MutableLiveData observableField = new MutableLiveData();
        observableField.setValue(25);
        this.downloadProgress = observableField;
        MutableLiveData observableField2 = new MutableLiveData();
        observableField2.setValue(CollectionsKt.emptyList());
        this.itemList = observableField2;
        MutableLiveData observableField3 = new MutableLiveData();
        observableField3.setValue(new LiveEvent());
        this.liveEvent = observableField3;
        // Starts as an empty string. Both handlers below are constructed with this same baseModel,
        // one observing itemList and the other observing liveEvent.
        BaseModel baseModel = new BaseModel();
        baseModel.setValue("");
        MessageHandler messageHandler = new MessageHandler(baseModel, app, 0);
        baseModel.addSource(this.itemList, new ObserverAdapter(12, messageHandler));
        GiftEventTitleMapper actionDispatcher3 = new GiftEventTitleMapper(this, baseModel, app);
        baseModel.addSource(this.liveEvent, new ObserverAdapter(12, actionDispatcher3));
        this.liveEventMessage = baseModel;
        MutableLiveData observableField4 = new MutableLiveData();
        observableField4.setValue(Boolean.FALSE);
        this.notificationsEnabled = observableField4;
        MutableLiveData observableField5 = new MutableLiveData();
        observableField5.setValue(GameTitle.Companion.emptyData());
        this.gameTitle = observableField5;
        // Read-only view of gameTitle mapped through StringResolver, so callers bind to the label
        // instead of the raw title.
        this.gameTitleLabel = LiveDataUtilsKt.map(this.gameTitle, new StringResolver(app, 2));
        MutableLiveData observableField6 = new MutableLiveData();
        observableField6.setValue(app.getString(2131953073));
        this.headerText = observableField6;
        MutableLiveData observableField7 = new MutableLiveData();
        observableField7.setValue(LoadStatus.READY);
        this.downloadState = observableField7;
        ApplicationSupplier applicationSupplier = new ApplicationSupplier(app, 0);
        this.prefetchManager = new LazyValue(applicationSupplier);
        this.retryPolicy = new InitialEventFinder();
        AuthTokenStore account = AuthTokenStore.load(app);
        this.userId.setValue(account != null ? Long.valueOf(account.userId) : null);
    }

    /**
     * Resets the manager's item download progress to 0 before updateResource runs with
     * downloadController. postValue is used, so this may be called off the main thread.
     */
    public final void startResourceUpdate() {
        LazyValue resourceManager = this.resourceManager;
        ((GiftResourceManager) resourceManager.getValue()).getItemDownloadProgress().postValue(0);
        ((GiftResourceManager) resourceManager.getValue()).updateResource(this.downloadController);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Runs on each create of the observed owner, so a recreated owner restarts the update and
        // resets the progress to 0.
        startResourceUpdate();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        Application application = getApplication();
        boolean isEnabled = androidx.core.app.NotificationManagerCompat.from(application).areNotificationsEnabled();
        // The flag is true only when app notifications are enabled overall and the
        // MirroringBroadcastComment channel is also enabled. Checking on each resume picks up
        // changes the user made in system settings while away.
        this.notificationsEnabled.postValue(Boolean.valueOf(isEnabled && NotificationChannels.isChannelEnabled(application, "MirroringBroadcastComment")));
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }
}
