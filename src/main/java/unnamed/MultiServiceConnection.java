/*
 * Routes Android service connection callbacks to one of several owners, chosen by kind. On
 * connect, the live-room case stores the mirroring binder and copies mic volume, comments, game
 * title and stream mode between the service, the view model and the activity. It then registers
 * the view model as observer of the service's streams. The session case hands queued items and a
 * new Messenger to a coroutine, and the billing case stores the override service. On disconnect
 * the stored references are cleared, and the two headset cases bind the same connection again.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzat;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.User;
import tv.quasalia.util.HeadsetMonitoringService;
import tv.quasalia.util.LiveDataUtilsKt;

/**
 * One ServiceConnection for several owners. The kind selects the owner type: 0 LiveRoomViewModel2,
 * 1 MoviePlayerActivity, 2 HomeFragment, 3 CacheHolder, any other value BillingClientDelegate. An
 * owner that does not match its kind fails with ClassCastException.
 */
public final class MultiServiceConnection implements ServiceConnection {
    /**
     * Fixed at construction; both callbacks switch on it, so the owner must have the matching type
     * for the whole life of the connection.
     */
    public final int kind;
    public final Object owner;

    public MultiServiceConnection(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0:
                LiveRoomViewModel2 liveRoomViewModel2 = (LiveRoomViewModel2) this.owner;
                iBinder.getClass();
                MirroringBinder mirroringBinder = (MirroringBinder) iBinder;
                // Stored on the view model before anything else, so the observer block at the end
                // of this case can read it back.
                liveRoomViewModel2.mirroringBinder = mirroringBinder;

                // With no service instance the state sync is skipped, and the observer block below
                // finds none either.
                MirroringBroadcastService instance = mirroringBinder.service;
                if (instance != null) {
                    ViewingDurationTracker eventCounter = instance.eventCounter;
                    User user = (User) liveRoomViewModel2.userLive.getValue();
                    // The broadcast id comes from the current user's id, or is null when no user
                    // is loaded.
                    eventCounter.setBroadcastId(user != null ? Long.valueOf(user.id) : null);
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(liveRoomViewModel2), null, null, new SuspendCaseWorker(instance, null, 7), 3);
                    eventCounter.listener = new ServiceEventListener(liveRoomViewModel2);
                    ActivityRef activityRef = liveRoomViewModel2.activityRef;
                    if (activityRef != null) {
                        ViewModelCreator valueProvider = LiveRoomViewModel2.FACTORY;
                        // Convert the service's mic volume into the slider's -60..0 scale.
                        float micVolume = instance.getBroadcaster().getMicVolume();
                        // Turns the linear gain into decibels with 20·log10 and shapes it onto
                        // -60..0. A gain of 1.0 gives 0, and 0.001 gives -60. A gain of 0.1 gives
                        // 1 - 20/60 = 0.667; raised to 1.5 and then 0.75 (1.125 in all) that is
                        // 0.634, times 60 minus 60 is about -22.
                        float pow = (float) (Math.log(micVolume) / Math.log(10.0d));
                        float sqrt = 1.0f - ((20.0f * pow) / -60.0f);
                        float pow2 = (float) Math.pow(sqrt, 1.5f);
                        float pow3 = (float) Math.pow(pow2, 0.75f);
                        float volume = (pow3 * 60.0f) - 60.0f;
                        MirroringBroadcastActivity broadcastActivity = ((ActivityRefImpl) activityRef).activity;
                        MultiRoleAdapter defaultPool = MirroringBroadcastActivity.defaultPool;
                        broadcastActivity.getBinding().bottomController.setMicVolume(volume);
                    }
                    VariantHolder variantHolder = liveRoomViewModel2.commentListener;
                    if (variantHolder != null) {
                        // getClass throws if the service returns no list; the view receives a
                        // copy, not the service's own list.
                        ArrayList list = (ArrayList) instance.getCommentList();
                        list.getClass();
                        MirroringBroadcastActivity broadcastActivity = (MirroringBroadcastActivity) variantHolder.target;
                        MultiRoleAdapter defaultPool = MirroringBroadcastActivity.defaultPool;
                        broadcastActivity.getBinding().commentView.setComments(new ArrayList(list));
                    }
                    // Tells the service's state holder that the app is in the foreground.
                    AppLifecycleState appLifecycleState = AppLifecycleState.FOREGROUND;
                    ObservableField observableField = (ObservableField) instance.stateHolder.lifecycleState;
                    observableField.postValue(appLifecycleState);
                    // The action picks one path: finish posts FinishLive, open shows the service's
                    // game title, and anything else prepares a stream only while the broadcaster
                    // is still in PREPARE.
                    if (ObjectUtils.areEqual(liveRoomViewModel2.action, "actionFinishMirroringBroadcast")) {
                        liveRoomViewModel2.finishEvent.postValue(LiveFinishType.FinishLive);
                    } else if (ObjectUtils.areEqual(liveRoomViewModel2.action, "actionOpenMirroringBroadcast")) {
                        ActivityRef activityRef2 = liveRoomViewModel2.activityRef;
                        if (activityRef2 != null) {
                            GameTitle gameTitle = instance.getGameTitle();
                            ActivityRefImpl activityRefImpl = (ActivityRefImpl) activityRef2;
                            gameTitle.getClass();
                            MirroringBroadcastActivity broadcastActivity = activityRefImpl.activity;
                            MultiRoleAdapter defaultPool = MirroringBroadcastActivity.defaultPool;
                            broadcastActivity.getBinding().bottomController.setGameTitle(gameTitle);
                        }
                    } else {
                        if (instance.getBroadcaster().getBroadcastState().getValue() == BroadcastStatus.PREPARE) {
                            GameTitle gameTitle2 = liveRoomViewModel2.getGameTitle();
                            gameTitle2.getClass();
                            // This path pushes the view model's game title to the service, the
                            // reverse of the open path.
                            instance.setGameTitle(gameTitle2);
                            BroadcastError broadcastError = (BroadcastError) instance.toastLiveData.getValue();
                            // With no toast error yet the type is null, which is not
                            // CONNECTION_FAILED, so STREAM mode is still selected.
                            BroadcastErrorType broadcastErrorType = broadcastError != null ? broadcastError.type : null;
                            if (broadcastErrorType != BroadcastErrorType.CONNECTION_FAILED) {
                                StreamMode streamMode = StreamMode.STREAM;
                                ObjectWrapper objectWrapper = liveRoomViewModel2.modeSelector;
                                if (objectWrapper != null) {
                                    objectWrapper.select(streamMode);
                                }
                            }
                        }
                    }
                }
                // Read back from the view model; observers are attached only when both the binder
                // and its service exist.
                MirroringBinder mirroringBinder2 = liveRoomViewModel2.mirroringBinder;
                if (mirroringBinder2 != null) {
                    MirroringBroadcastService mirroringBroadcastService = mirroringBinder2.service;
                    if (mirroringBroadcastService != null) {
                        // Fourteen service streams, plus the view model's own statusLive, are
                        // observed with the view model as owner, each through its own numbered
                        // handler.
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.getBroadcaster().getBroadcastState(), new MirroringEventHandler(liveRoomViewModel2, 3));
                        LiveDataUtilsKt.observeWithDataClear(liveRoomViewModel2, mirroringBroadcastService.noticeEvent, new DispatchingLambda(mirroringBroadcastService, liveRoomViewModel2, 7));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.commentLive, new MirroringEventHandler(liveRoomViewModel2, 9));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.viewerCountLive, new MirroringEventHandler(liveRoomViewModel2, 10));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.pointLive, new MirroringEventHandler(liveRoomViewModel2, 11));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.getBroadcaster().getEventData(), new MirroringEventHandler(liveRoomViewModel2, 12));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.getBroadcaster().getLevel(), new MirroringEventHandler(liveRoomViewModel2, 13));
                        LiveDataUtilsKt.observe(liveRoomViewModel2, mirroringBroadcastService.rankingLive, new MirroringEventHandler(liveRoomViewModel2, 14));
                        LiveDataUtilsKt.observeWithDataClear(liveRoomViewModel2, mirroringBroadcastService.alertEvent, new MirroringEventHandler(liveRoomViewModel2, 15));
                        LiveDataUtilsKt.observeWithDataClear(liveRoomViewModel2, mirroringBroadcastService.errorEvent, new MirroringEventHandler(liveRoomViewModel2, 16));
                        LiveDataUtilsKt.observeWithDataClear(liveRoomViewModel2, mirroringBroadcastService.dialogEvent, new MirroringEventHandler(liveRoomViewModel2, 4));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.toastLiveData, new MirroringEventHandler(liveRoomViewModel2, 5));
                        LiveDataUtilsKt.observe(liveRoomViewModel2, mirroringBroadcastService.pinnedCommentLive, new MirroringEventHandler(liveRoomViewModel2, 6));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, liveRoomViewModel2.statusLive, new MirroringEventHandler(liveRoomViewModel2, 7));
                        LiveDataUtilsKt.observeNonNull(liveRoomViewModel2, mirroringBroadcastService.elapsedTimeLive, new MirroringEventHandler(liveRoomViewModel2, 8));
                        // Started only after all the observers above are attached.
                        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(liveRoomViewModel2), null, null, new MultiCaseSuspendLambda2(mirroringBroadcastService, liveRoomViewModel2, null, 1), 3);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kinds 1 and 2 only check that both arguments are non-null, throwing
                // NullPointerException otherwise.
                componentName.getClass();
                iBinder.getClass();
                return;
            case 2:
                componentName.getClass();
                iBinder.getClass();
                return;
            case 3:
                CacheHolder cacheHolder = (CacheHolder) this.owner;
                // The queue size is logged before drainTo empties the queue into a list, which is
                // passed with cacheHolder to a coroutine.
                LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) cacheHolder.queue;
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + linkedBlockingDeque.size());
                // The Messenger is stored before the drained items are handed on.
                cacheHolder.messenger = new Messenger(iBinder);
                ArrayList arrayList = new ArrayList();
                linkedBlockingDeque.drainTo(arrayList);
                ViewUtils2.startCoroutineWithDefaults(CoroutineRunner.scopeOf((TaskContext) cacheHolder.context), null, null, new SuspendBlock(cacheHolder, arrayList, null, 2), 3);
                return;
            default:
                Log.v("BillingClientTesting", "Billing Override Service connected.");
                BillingClientDelegate billingClientDelegate = (BillingClientDelegate) this.owner;
                billingClientDelegate.overrideService = zzat.zzc(iBinder);
                // Connect sets overrideState to 2 and disconnect sets it back to 0.
                billingClientDelegate.overrideState = 2;
                billingClientDelegate.reportEvent(26);
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            // Only the binder reference is dropped; observers attached on connection are not
            // removed here.
            case 0:
                ((LiveRoomViewModel2) this.owner).mirroringBinder = null;
                return;
            case 1:
                MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) this.owner;
                // Flag 1 is Context.BIND_AUTO_CREATE; passing this same connection means each
                // later disconnect rebinds again.
                moviePlayerActivity.bindService(new Intent(moviePlayerActivity, HeadsetMonitoringService.class), this, 1);
                return;
            case 2:
                HomeFragment homeFragment2 = (HomeFragment) this.owner;
                Context context = homeFragment2.getContext();
                // A detached fragment has no context, and then no rebind is attempted.
                if (context != null) {
                    context.bindService(new Intent(homeFragment2.getContext(), HeadsetMonitoringService.class), this, 1);
                    return;
                }
                return;
            case 3:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                CacheHolder cacheHolder = (CacheHolder) this.owner;
                // The Messenger is dropped, and the queue is left as it is.
                cacheHolder.messenger = null;
                return;
            default:
                Log.w("BillingClientTesting", "Billing Override Service disconnected.");
                BillingClientDelegate billingClientDelegate = (BillingClientDelegate) this.owner;
                billingClientDelegate.overrideService = null;
                billingClientDelegate.overrideState = 0;
                return;
        }
    }
}
