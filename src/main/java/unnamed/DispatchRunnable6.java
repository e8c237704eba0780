/*
 * Bundles a target, an argument and an opcode so that one Runnable class can carry many unrelated
 * deferred actions. run() switches on the opcode, casts target and argument to the types that
 * branch expects, and performs the action. Callers must pair each opcode with matching object
 * types, because a mismatch only shows up as a ClassCastException when run() executes. Branches
 * cover media session wiring and teardown, custom command results, comment lists and
 * notifications, network classification, player and surface setup, and latch release. Any opcode
 * the switch does not list falls to the default branch, which applies a typeface.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.mediation.MaxAd;
import com.tencent.xmagic.R;
import com.vungle.ads.b$b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.libpag.PAGFile;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.official.OfficialPlayerActivity;
import tv.quasalia.android.official.OfficialPlayerControllerFragment;
import tv.quasalia.android.official.OfficialPlayerControllerView;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.OfficialArchive;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.service.data.movie.MovieCommentListItem;
import tv.quasalia.util.GiftResourceManager;
import androidx.media3.common.Player;
import androidx.media3.session.SessionResult;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the branch of run(); it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int opcode;
    /**
     * Second operand of the action; its type depends entirely on the opcode.
     */
    public final Object argument;
    /**
     * Object the action is performed on or with; cast per opcode in run().
     */
    public final Object target;

    /**
     * Parameters come in the order target, argument, opcode, which differs from the field order;
     * callers passing them positionally must follow this order.
     */
    public DispatchRunnable6(Object target, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        SessionResult fromOrphans;
        switch (this.opcode) {
            // Attaches a player holder to a timeline. It stores the holder, registers a listener
            // built from both objects and keeps that listener on the timeline. It then reports the
            // change to the controller callback, activates the compat session and copies the
            // holder's state and available commands into the timeline.
            case 0:
                Timeline2 timeline = (Timeline2) this.target;
                PlayerHolder holder = (PlayerHolder) this.argument;
                SessionStub sessionStub = timeline.sessionStub;
                timeline.playerHolder = holder;
                Player.Listener playerListener = new Player.Listener(timeline, holder);
                holder.addListener(playerListener);
                timeline.playerListener = playerListener;
                try {
                    // the call can throw RemoteException without declaring it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException is only logged, so session activation and the state copy
                    // below still run after a failed callback.
                    sessionStub.controllerCallback.onPlayerChanged(0, holder);
                } catch (RemoteException e) {
                    FanclubChatController.logException("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ClientFactory clientFactory = sessionStub.clientFactory;
                ((SessionCompatHolder) clientFactory.sessionHolder).session.setActive(true);
                Iterator it = ((ArrayList) clientFactory.listeners).iterator();
                if (it.hasNext()) {
                    throw FragmentEffectUtils.createCastExceptionFromIterator(it);
                }
                timeline.playerState = holder.getPlayerState();
                timeline.onAvailableCommandsChanged(holder.getAvailableCommands());
                return;
            // get() blocks until the pending future finishes. Cancellation is turned into a
            // SessionResult with code 1, and execution failure or interruption into one with code
            // -1. This way the result receiver still gets a code and extras when the command does
            // not complete normally.
            case 1:
                Future pendingFuture = (PendingFuture) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                try {
                    Object obj = pendingFuture.get();
                    fromOrphans = (SessionResult) obj;
                    // Rejects a null result before its resultCode and extras are read below.
                    FanclubChatController.checkNotNull(fromOrphans, "SessionResult must not be null");
                } catch (CancellationException e2) {
                    FanclubChatController.logFailure("MediaSessionLegacyStub", "Custom command cancelled", e2);
                    fromOrphans = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e3) {
                    FanclubChatController.logFailure("MediaSessionLegacyStub", "Custom command failed", e3);
                    fromOrphans = new SessionResult(-1);
                }
                resultReceiver.send(fromOrphans.resultCode, fromOrphans.extras);
                return;
            // Routes a media button intent through the timeline. When no controller is found, a
            // FanLevel is built from the package of the intent's component, or from the fixed
            // service name if the intent has no component. Its two numeric caller fields are set
            // to -1 and its extras to Bundle.EMPTY.
            case 2:
                Timeline2 timeline2 = (Timeline2) this.target;
                Intent intent = (Intent) this.argument;
                FanLevel controller = timeline2.findController();
                if (controller == null) {
                    ComponentName component = intent.getComponent();
                    String packageName = component != null ? component.getPackageName()
                            : "androidx.media3.session.MediaSessionService";
                    controller = new FanLevel(new CallerInfo(packageName, -1, -1), 1006001300, 7, false, null, Bundle.EMPTY);
                }
                // An intent the timeline does not handle only produces a warning; the branch
                // returns in both cases.
                if (!timeline2.handleMediaButtonIntent(controller, intent)) {
                    FanclubChatController.logWarning("MSessionService", "Ignored unrecognized media button intent.");
                    return;
                }
                return;
            // Removes the controller's connection record and cancels its task only when a record
            // existed. The owner's active record is cleared either way, so a second removal for
            // the same controller just clears it again.
            case 3:
                SessionRegistry sessionRegistry = (SessionRegistry) this.target;
                ConnectedController controllerInfo = (ConnectedController) this.argument;
                ConnectionRecord remove = (ConnectionRecord) sessionRegistry.connections.remove(controllerInfo);
                if (remove != null) {
                    SessionUtils.cancel(remove.task);
                }
                controllerInfo.owner.activeRecord = null;
                return;
            // Looks up the registered entry by the remote callback's binder, so matching depends
            // on binder identity and not on the callback object itself; nothing happens when no
            // entry matches.
            case 4:
                ServiceCallbacks serviceCallbacks = (ServiceCallbacks) this.target;
                IInterface remoteCallback = (RemoteCallback) this.argument;
                CacheHolder cacheHolder = serviceCallbacks.registry;
                FanLevel controllerEntry = cacheHolder.findByBinder(remoteCallback.asBinder());
                if (controllerEntry != null) {
                    cacheHolder.unregister(controllerEntry);
                    return;
                }
                return;
            // Registers the entry in the same registry that opcode 4 unregisters from.
            case 5:
                ServiceCallbacks serviceCallbacks2 = (ServiceCallbacks) this.target;
                FanLevel fanLevel = (FanLevel) this.argument;
                serviceCallbacks2.registry.register(fanLevel);
                return;
            case 6:
                ((ResultCallback4) this.target).accept((TransferCallbacks) this.argument);
                return;
            case 7:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 8:
                ImageLoadRequest imageRequest = (ImageLoadRequest) this.target;
                ImageListener imageListener = (ImageListener) this.argument;
                imageListener.onRequest(imageRequest);
                return;
            // Logs text only for EditText views. The crash-shield check skips the work once
            // FocusTextLogger is flagged as crashing, and any Throwable goes to the handler
            // instead of escaping the runnable.
            case 9:
                View view = (View) this.target;
                FocusTextLogger focusTextLogger = (FocusTextLogger) this.argument;
                if (CrashShieldHandler.isObjectCrashing(FocusTextLogger.class)) {
                    return;
                }
                try {
                    if (view instanceof EditText) {
                        focusTextLogger.logText(view);
                    }
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, FocusTextLogger.class);
                    return;
                }
            // Enqueues every comment in the list on the service. For each comment, while the
            // observed app state is anything other than FOREGROUND, it also shows a notification.
            // The notification uses the app name as title, the comment text resolved against the
            // service, and the gift's icon bitmap.
            case 10:
                ArrayList arrayList = (ArrayList) this.target;
                MirroringBroadcastService mirroringBroadcastService = (MirroringBroadcastService) this.argument;
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    LiveComment liveComment = (LiveComment) it2.next();
                    mirroringBroadcastService.enqueueComment(liveComment);
                    // only notify while the app is not in the foreground
                    if (((ObservableState) mirroringBroadcastService.appState.state).getValue() != AppLifecycleState.FOREGROUND) {
                        // Casts each comment's giftReference to L1Gift, so a comment carrying
                        // another type fails here, after its enqueue.
                        Bitmap bitmap = GiftResourceManager.Companion.getInstance().getBitmap(((L1Gift) liveComment.giftReference).getResource().getPathIcon());
                        String string = mirroringBroadcastService.getString(R.string.app_name);
                        mirroringBroadcastService.showNotification(string, liveComment.stringSource.getString(mirroringBroadcastService), bitmap);
                    }
                }
                return;
            // Appends movie comments to the adapter while holding the adapter's lock. The old size
            // is read before adding, so the insert notification covers exactly the new block. For
            // example, 5 existing items plus 3 new comments give an insert at position 5 with
            // count 3.
            case 11:
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = (androidx.recyclerview.widget.RecyclerView.Adapter) this.target;
                List list = (List) this.argument;
                MovieCommentAdapter movieCommentAdapter = (MovieCommentAdapter) adapter;
                synchronized (movieCommentAdapter) {
                    int size = movieCommentAdapter.items.size();
                    int size2 = list.size();
                    // Capacity comes from the incoming list's size.
                    List arrayList2 = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(list, 10));
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        arrayList2.add(new MovieCommentListItem(CommentItemType.MOVIE_COMMENT, (MovieComment) it3.next()));
                    }
                    movieCommentAdapter.items.addAll(arrayList2);
                    movieCommentAdapter.notifyItemRangeInserted(size, size2);
                }
                return;
            // Asks for another page only when the stats status is not completed and the load-more
            // flag is currently FALSE. Repeated calls therefore do not post TRUE again while a
            // request is already flagged.
            case 12:
                UserStatsHolder userStatsHolder = (UserStatsHolder) this.target;
                RankingUsersFragment rankingUsersFragment = (RankingUsersFragment) this.argument;
                if (!userStatsHolder.status.completed) {
                    ObjectPool objectPool = RankingUsersFragment.companion;
                    if (RuntimeChecks.areEqual(rankingUsersFragment.getStats().loadMoreRequested.getValue(), Boolean.FALSE)) {
                        rankingUsersFragment.getStats().loadMoreRequested.postValue(Boolean.TRUE);
                    }
                }
                return;
            case 13:
                b$b.c((com.vungle.ads.b) this.target, (SdkErrorException2) this.argument);
                return;
            case 14:
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.g.b) this.argument);
                return;
            // Shows a fanclub notification whose count is the base count plus the added count. For
            // example, base 3 and added 2 put 5 into the formatted title string. Nothing is shown
            // if the fragment is detached or being removed, or if its activity is not a
            // BaseActivity.
            case 15:
                HomeFragment homeFragment = (HomeFragment) this.target;
                CountEvent countEvent = (CountEvent) this.argument;
                int i = countEvent.baseCount;
                int i2 = countEvent.addedCount;
                if (homeFragment.isDetached() || homeFragment.isRemoving()) {
                    return;
                }
                String string2 = homeFragment.getString(R.string.viewer_title_notification_fanclub);
                String format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(i + i2)}, 1));
                FragmentActivity activity = homeFragment.getActivity();
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.showNotification(homeFragment.getString(R.string.content_title_explore_page_level_status3), format, R.drawable.fanclub_chat_on, null);
                    return;
                }
                return;
            // Registers a broadcast receiver for the connectivity change action on the given
            // context, built from the listener and the value 7.
            case 16:
                ConnectivityListener connectivityListener = (ConnectivityListener) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new com.facebook.internal.c(connectivityListener, 7), intentFilter);
                return;
            // Classifies the active network into the listener's numeric type and reports it. It
            // reports 0 when there is no manager or the lookup throws SecurityException, and 1
            // when there is no connected network. Otherwise the value comes from the network type,
            // and for types 0, 4 and 5 from the subtype.
            case 17:
                com.facebook.internal.c receiver = (com.facebook.internal.c) this.target;
                Context context2 = (Context) this.argument;
                ConnectivityListener connectivityListener2 = (ConnectivityListener) receiver.b;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // network type stays 0 when there is no manager or access is denied
                int networkType = 0;
                // The labeled block lets the early exits skip classification while still reaching
                // the report after it.
                resolve:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        break resolve;
                    }
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                        break resolve;
                    }
                    int type = networkInfo.getType();
                    // Type 1 maps to 2, type 6 to 5 and type 9 to 7.
                    if (type == 1) {
                        networkType = 2;
                    } else if (type == 6) {
                        networkType = 5;
                    } else if (type == 9) {
                        networkType = 7;
                    } else if (type != 0 && type != 4 && type != 5) {
                        networkType = 8;
                    } else {
                        // mobile connections are classified by their subtype
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                // Subtype 20 maps to 9 only when sdkInt is at least 29; on earlier
                                // levels it is reported as 0.
                                networkType = DebugUtils.sdkInt >= 29 ? 9 : 0;
                                break;
                            // Unlisted subtypes map to 6; subtypes 16 and 19, for example, land
                            // here.
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                }
                // From sdkInt 31, a type of 5 is handed to a telephony callback that is registered
                // and then unregistered. The branch returns without reporting 5 itself, so the
                // update is left to that callback. If either call throws a RuntimeException, 5 is
                // reported directly. A null telephony manager also ends there, since its
                // NullPointerException is a RuntimeException.
                if (DebugUtils.sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        NetworkTypeCallback networkTypeCallback = new NetworkTypeCallback(connectivityListener2);
                        // registering delivers the current display info to the callback
                        telephonyManager.registerTelephonyCallback(connectivityListener2.executor, networkTypeCallback);
                        telephonyManager.unregisterTelephonyCallback(networkTypeCallback);
                        return;
                    } catch (RuntimeException e4) {
                        connectivityListener2.updateNetworkType(5);
                        return;
                    }
                }
                connectivityListener2.updateNetworkType(networkType);
                return;
            // get() blocks until the player future is ready. The player receives the view model's
            // listener and play-when-ready before it is attached to the player view and, if
            // present, the controller fragment's view. Then the current archive value is prepared
            // for playback.
            case 18:
                OfficialPlayerActivity officialPlayerActivity = (OfficialPlayerActivity) this.target;
                CasTarget casTarget = (PlayerFutureHolder) this.argument;
                int i4 = OfficialPlayerActivity.sequence;
                Object obj2 = casTarget.get();
                ControllerPlayer player = (ControllerPlayer) obj2;
                player.addListener(officialPlayerActivity.getViewModel().getPlayerListener());
                player.setPlayWhenReady(true);
                OfficialPlayerBinding playerBinding = officialPlayerActivity.binding;
                // A null binding ends the branch with an exception before the player view is
                // touched.
                if (playerBinding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                ((PlayerView) playerBinding.playerView).setPlayer(player);
                Fragment controllerFragment = officialPlayerActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_official_player_controller);
                // A missing fragment, or one of another type, only skips attaching the player to
                // the controller view.
                OfficialPlayerControllerFragment officialPlayerControllerFragment = controllerFragment instanceof OfficialPlayerControllerFragment ? (OfficialPlayerControllerFragment) controllerFragment : null;
                if (officialPlayerControllerFragment != null) {
                    OfficialControllerBinding layoutBinding2 = officialPlayerControllerFragment.binding;
                    if (layoutBinding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((OfficialPlayerControllerView) layoutBinding2.exoPlayerControllerView).setPlayer(player);
                }
                OfficialArchive value = (OfficialArchive) officialPlayerActivity.getViewModel().archive.getValue();
                OfficialPlayerActivity.prepareArchivePlayback(player, value);
                return;
            // Logs one app event as a custom app event under the target string through
            // CompatHelper. Two nested crash-shield layers wrap this: PurchaseEventFilter guards
            // the whole step and CompatHelper guards the logging call. Each layer returns early
            // when its class is flagged and absorbs any Throwable.
            case 19:
                String str = (String) this.target;
                com.facebook.appevents.f appEvent = (com.facebook.appevents.f) this.argument;
                if (CrashShieldHandler.isObjectCrashing(PurchaseEventFilter.class)) {
                    return;
                }
                try {
                    CompatHelper compatHelper = CompatHelper.instance;
                    List listOf = ComposeUiUtils2.singletonListOf(appEvent);
                    if (CrashShieldHandler.isObjectCrashing(CompatHelper.class)) {
                        return;
                    }
                    try {
                        CompatHelper.instance.logEvents(EventType.CUSTOM_APP_EVENTS, str, listOf);
                        return;
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, CompatHelper.class);
                        return;
                    }
                } catch (Throwable th3) {
                    CrashShieldHandler.handleThrowable(th3, PurchaseEventFilter.class);
                    return;
                }
            case 20:
                PAGFile.LoadAsync((String) this.target, (PAGFile.LoadListener) this.argument);
                return;
            case 21:
                TimerTask2 timerTask2 = (TimerTask2) this.target;
                PositionEvent positionEvent = (PositionEvent) this.argument;
                timerTask2.events.add(positionEvent);
                return;
            case 22:
                ((Context) this.target).startActivity((Intent) this.argument);
                return;
            case 23:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 24:
                ((ImageHolder) this.target).binding.imageView.setImageUrl((String) this.argument);
                return;
            // Creates a surface for the request. The texture is sized to the requested resolution
            // and detached from its GL context right after construction. The release callback is
            // given both the surface and the texture, so it holds the two objects together.
            case 25:
                ConfigurableDispatcher configurableDispatcher = (ConfigurableDispatcher) this.target;
                SurfaceProviderRequest surfaceRequest = (SurfaceProviderRequest) this.argument;
                // The dispatcher is not otherwise used; this only throws NullPointerException if
                // it is null.
                configurableDispatcher.getClass();
                SurfaceTexture surfaceTexture = new SurfaceTexture(0);
                surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
                surfaceTexture.detachFromGLContext();
                Surface surface = new Surface(surfaceTexture);
                surfaceRequest.provideSurface(surface, MathUtils.executor(), new SurfaceReleaseCallback(surface, surfaceTexture, 0));
                return;
            case 26:
                ((ResultHandler) this.target).handleResult((ResultData) this.argument);
                return;
            case 27:
                ((ImageHolder2) this.target).imageView.setImageUrl((String) this.argument);
                return;
            // Uploads with HIGHEST priority and then counts down the latch. A thread waiting on
            // the latch resumes after the upload call returns or throws an Exception.
            case 28:
                CountLatchHandler countLatchHandler = (CountLatchHandler) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    UploadContext uploadContext = countLatchHandler.context;
                    TaskPriority priority = TaskPriority.HIGHEST;
                    PrioritizedContext prioritizedContext = uploadContext.source.withPriority(priority);
                    UploadRuntime.getInstance().uploader.upload(prioritizedContext, 1);
                } catch (Exception e5) {
                    // failures are ignored; the latch is released either way
                }
                countDownLatch.countDown();
                return;
            // Reached for opcode 29 and for any other value not listed above, including negative
            // ones.
            default:
                ((ComposeState) this.target).applyTypeface((Typeface) this.argument);
                return;
        }
    }
}
