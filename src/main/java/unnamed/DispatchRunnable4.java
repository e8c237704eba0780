/*
 * A single Runnable carries two objects and a kind number; run switches on kind to perform one of
 * 29 numbered deferred tasks, with a default branch for every other value. These tasks include
 * delivering future results to callbacks, opening an overflow popup, forwarding tracking-SDK
 * responses to their handlers, animating RecyclerView item changes, scheduling work, posting
 * mapped LiveData values and unlinking a client binder. What first and second hold depends
 * entirely on kind, so a caller has to pair the objects with the matching kind, or run throws
 * ClassCastException. toString adds detail only for kind 0.
 */
package unnamed;

import android.graphics.Rect;
import androidx.appcompat.view.menu.MenuBuilder;
import android.os.IBinder;
import android.os.Messenger;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustPurchaseVerificationResult;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.AttributionResponseData;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.LicenseData;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationHandler;
import com.adjust.sdk.PurchaseVerificationResponseData;
import com.adjust.sdk.SdkClickHandler;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionResponseData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster;
import kotlinx.coroutines.CancellableContinuation;
import androidx.lifecycle.LiveData;

public final class DispatchRunnable4 implements Runnable {
    /**
     * The type of first, and of second, is set by kind and read only through casts in run.
     */
    public final Object first;
    public final Object second;
    /**
     * Fixed at construction; values 0 to 28 pick a branch, and any other value reaches the default
     * branch.
     */
    public final int kind;

    // The helper is only needed for its static bounds method, so it is not stored.
    public DispatchRunnable4(TransitionHelper transitionHelper, View view, Rect rect) {
        this.kind = 15;
        this.first = view;
        this.second = rect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultCallback3 resultCallback3 = (ResultCallback3) this.second;
                Object result;
                try {
                    // An Error or RuntimeException goes to onFailure unchanged, while an
                    // ExecutionException is unwrapped to its cause, or passed itself when it has
                    // no cause. onSuccess is called outside the try, so an exception it throws is
                    // not turned into an onFailure call.
                    result = FutureResults.getDone((Future) this.first);
                } catch (Error e) {
                    resultCallback3.onFailure(e);
                    return;
                } catch (RuntimeException e) {
                    resultCallback3.onFailure(e);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        resultCallback3.onFailure(e);
                        return;
                    } else {
                        resultCallback3.onFailure(cause);
                        return;
                    }
                }
                resultCallback3.onSuccess(result);
                return;
            // First the menu's callback, if any, is told about a mode change. The popup is
            // recorded only when the menu view is attached to a window: it is recorded directly
            // when already showing, or shown first when it has an anchor. pendingOpen is cleared
            // in every case, including when no popup was shown.
            case 1:
                PopupController popupController = (PopupController) this.first;
                PopupHost popupHost = (PopupHost) this.second;
                MenuBuilder popupLayout = popupHost.menu;
                if (popupLayout != null) {
                    PopupListener popupListener = popupLayout.callback;
                    if (popupListener != null) {
                        popupListener.onMenuModeChange(popupLayout);
                    }
                }
                View view = (View) popupHost.menuView;
                if (view != null && view.getWindowToken() != null) {
                    if (popupController.isShowing()) {
                        popupHost.overflowPopup = popupController;
                    } else if (popupController.anchor != null) {
                        popupController.showPopup(0, 0, false, false);
                        popupHost.overflowPopup = popupController;
                    }
                }
                popupHost.pendingOpen = null;
                return;
            // Kinds 2 to 6 forward tracking-SDK data: first holds a listener or response object
            // and second the handler or result it goes to, except in kind 4, where the data is in
            // first.
            case 2:
                ((OnAttributionReadListener) this.first).onAttributionRead(((ActivityHandler) this.second).attribution);
                return;
            case 3:
                PurchaseVerificationResponseData purchaseVerificationResponseData = (PurchaseVerificationResponseData) this.first;
                purchaseVerificationResponseData.activityPackage.getPurchaseVerificationCallback().onVerificationFinished((AdjustPurchaseVerificationResult) this.second);
                return;
            case 4:
                ((ActivityHandler) this.second).sendLicenseVerificationDataI((LicenseData) this.first);
                return;
            case 5:
                ((ActivityHandler) this.second).launchSdkClickResponseTasksI((SdkClickResponseData) this.first);
                return;
            case 6:
                ((ActivityHandler) this.second).launchAttributionResponseTasksI((AttributionResponseData) this.first);
                return;
            case 7:
                // The callback is read from the observer at run time, and a null callback silently
                // drops the error.
                ResultCallback6 resultCallback6 = (ResultCallback6) ((ChangeObserverBase) this.second).callback;
                if (resultCallback6 != null) {
                    resultCallback6.onError((ApiError) this.first);
                    return;
                }
                return;
            case 8:
                // Exactly one queued entry is delivered per run; an empty queue ends in
                // throwIllegalState instead of a silent return.
                PooledEntry pooledEntry = ((PendingPostQueue) this.first).poll();
                if (pooledEntry != null) {
                    PostDispatcher dispatcher = (PostDispatcher) this.second;
                    dispatcher.deliver(pooledEntry);
                    return;
                }
                ConfigurableDispatcher.throwIllegalState("No pending post available");
                return;
            case 9:
                // The activity handler is held through a weak reference; if it has been collected,
                // the session response is dropped without checking.
                AttributionHandler attributionHandler = (AttributionHandler) this.second;
                IActivityHandler iActivityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();
                if (iActivityHandler != null) {
                    attributionHandler.checkSessionResponseI(iActivityHandler, (SessionResponseData) this.first);
                    return;
                }
                return;
            case 10:
                AttributionHandler attributionHandler2 = (AttributionHandler) this.second;
                IActivityHandler iActivityHandler2 = (IActivityHandler) attributionHandler2.activityHandlerWeakRef.get();
                if (iActivityHandler2 != null) {
                    attributionHandler2.checkAttributionResponseI(iActivityHandler2, (AttributionResponseData) this.first);
                    return;
                }
                return;
            case 11:
                // Running this kind always throws: the transform's RuntimeException is rethrown as
                // the cause of a new one that names the transform's key.
                throw new RuntimeException("Transformation " + ((BitmapTransform) this.first).key() + " crashed with exception.", (RuntimeException) this.second);
            case 12:
                // The pending future is awaited, and its value goes to the callback's onResult.
                // Cancellation cancels the task without interrupting it, and a failure passes the
                // unwrapped cause to onError. The finally block clears pendingSource whichever way
                // the future ends, including when some other exception escapes.
                try {
                    DeferredTask deferredTask = (DeferredTask) this.second;
                    Object value = FutureResults.awaitDone((PendingFuture) this.first);
                    CompletionCallback completionCallback = deferredTask.callback;
                    if (completionCallback != null) {
                        completionCallback.onResult(value);
                    }
                } catch (CancellationException e) {
                    ((DeferredTask) this.second).cancel(false);
                } catch (ExecutionException e) {
                    DeferredTask deferredTask2 = (DeferredTask) this.second;
                    Throwable cause2 = e.getCause();
                    CompletionCallback completionCallback2 = deferredTask2.callback;
                    if (completionCallback2 != null) {
                        completionCallback2.onError(cause2);
                    }
                } finally {
                    ((DeferredTask) this.second).pendingSource = null;
                }
                return;
            case 13:
                // Under the worker's lock, field c decides the outcome: when it is set, field d
                // completes with a RetryAction; otherwise d is set to follow the future held in
                // first.
                synchronized (((ConstraintTrackingWorker) this.second).b) {
                    if (((ConstraintTrackingWorker) this.second).c) {
                        DeferredFuture deferredFuture = ((ConstraintTrackingWorker) this.second).d;
                        deferredFuture.complete(new RetryAction());
                    } else {
                        ((ConstraintTrackingWorker) this.second).d.setFuture((PendingFuture) this.first);
                    }
                }
                return;
            case 14:
                // For each pending change, the old view moves by the offset and fades to 0, while
                // the new view returns to translation 0 and alpha 1, both over changeDuration. For
                // example, fromX 100 and toX 160 move the old view by +60. Each holder is added to
                // changeAnimations before its animation starts. Afterwards the batch list is
                // emptied and removed from pendingChanges.
                RecyclerAnimator recyclerAnimator = (RecyclerAnimator) this.second;
                ArrayList arrayList2 = (ArrayList) this.first;
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) it.next();
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View view2 = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View view3 = newHolder != null ? newHolder.itemView : null;
                    ArrayList changeAnimations = recyclerAnimator.changeAnimations;
                    long changeDuration = recyclerAnimator.changeDuration;
                    if (view2 != null) {
                        ViewPropertyAnimator oldAnimator = view2.animate().setDuration(changeDuration);
                        changeAnimations.add(changeInfo.oldHolder);
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        oldAnimator.alpha(0.0f).setListener(new ChangeAnimatorListener(recyclerAnimator, changeInfo, oldAnimator, view2, 0)).start();
                    }
                    if (view3 != null) {
                        ViewPropertyAnimator newAnimator = view3.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f).setListener(new ChangeAnimatorListener(recyclerAnimator, changeInfo, newAnimator, view3, 1)).start();
                    }
                }
                arrayList2.clear();
                recyclerAnimator.pendingChanges.remove(arrayList2);
                return;
            case 15:
                // Bounds capture is a static call, so only the view and the rect are needed at run
                // time.
                TransitionHelper.captureBounds((View) this.first, (Rect) this.second);
                return;
            case 16:
                // The scheduler takes an array, so the single work item is wrapped in a
                // one-element array after its id is logged.
                WorkItem[] workItems = new WorkItem[1];
                WorkItem workItem = (WorkItem) this.first;
                workItems[0] = workItem;
                WorkLogger.get().debug(WorkScheduler.TAG, ApiUrlBuilder.concat("Scheduling work ", workItem.id));
                ((WorkScheduler) this.second).scheduler.schedule(workItems);
                return;
            case 17:
                ConnectionRequest connectionRequest = (ConnectionRequest) this.first;
                // The task first waits on the request's latch, then locks the request and then the
                // host, in that order. It delivers the current state only if the registry still
                // holds an entry equal to this request paired with IMMEDIATE, so a request removed
                // while waiting receives nothing. Any throwable from deliver is wrapped in
                // WrappedException, and dispatchPending runs whenever delivery does not throw.
                connectionRequest.ready.await();
                synchronized (connectionRequest.lock) {
                    synchronized (((ObserverHost) this.second)) {
                        ListenerRegistry2 listenerRegistry2 = ((ObserverHost) this.second).registry;
                        ConnectionRequest connectionRequest2 = (ConnectionRequest) this.first;
                        ActionHandler actionHandler = ActionHandler.IMMEDIATE;
                        if (((ArrayList) listenerRegistry2.entries).contains(new ObserverEntry(connectionRequest2, actionHandler))) {
                            ObserverHost observerHost = (ObserverHost) this.second;
                            ConnectionRequest connectionRequest3 = (ConnectionRequest) this.first;
                            try {
                                connectionRequest3.deliver(observerHost.currentState, 5);
                            } catch (Throwable e) {
                                throw new WrappedException(e);
                            }
                        }
                        ((ObserverHost) this.second).dispatchPending();
                    }
                    return;
                }
            case 18:
                DelegatingHolder delegatingHolder = (DelegatingHolder) this.second;
                // Cancellation is checked first, so a canceled call gets an IOException with
                // message Canceled instead of the response.
                boolean canceled = ((CancelHandle) delegatingHolder.secondary).call.isCanceled();
                ResponseCallback responseCallback = (ResponseCallback) delegatingHolder.primary;
                if (canceled) {
                    responseCallback.onFailure(new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse((CompositeHelper) this.first);
                    return;
                }
            case 19:
                ThreadPolicyRunner threadPolicyRunner = (ThreadPolicyRunner) this.second;
                // When strictNetwork is set, network access on this thread is detected with
                // penaltyDeath before the task runs. Any throwable from the task is caught and
                // logged at ERROR level (6) only when that level is loggable, so it never
                // propagates out of run.
                if (threadPolicyRunner.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.first).run();
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            case 20:
                ((CancellableContinuation) this.first).dispatch((AsyncHandler) this.second);
                return;
            case 21:
                ((SurfaceCallback) this.first).onSurfaceReady((Surface) this.second);
                return;
            case 22:
                // The value in first is mapped under the holder's lock, and the result is posted
                // only when it differs from current. For example: current null and mapped null
                // posts nothing; current a and mapped a posts nothing; current a and mapped null
                // stores null and posts null.
                synchronized (((TransformHolder) this.second).lock) {
                    Object mapped = ((TransformHolder) this.second).mapper.apply(this.first);
                    TransformHolder transformHolder = (TransformHolder) this.second;
                    Object current = transformHolder.current;
                    if (current == null && mapped != null) {
                        transformHolder.current = mapped;
                        transformHolder.liveData.postValue(mapped);
                    } else if (current != null && !current.equals(mapped)) {
                        TransformHolder transformHolder2 = (TransformHolder) this.second;
                        transformHolder2.current = mapped;
                        transformHolder2.liveData.postValue(mapped);
                    }
                }
                return;
            case 23:
                NotificationParams notificationParams = (NotificationParams) this.second;
                // The connection record is removed by the messenger's binder; when one existed,
                // the record is unregistered as that binder's death recipient, and a missing
                // record is ignored.
                IBinder binder = ((Messenger) ((TaggedHolder3) this.first).target).getBinder();
                ClientRecord clientRecord = (ClientRecord) ((ClientMap) notificationParams.target).connections.remove(binder);
                if (clientRecord != null) {
                    TaggedHolder3 taggedHolder3 = clientRecord.callbacks;
                    ((Messenger) taggedHolder3.target).getBinder().unlinkToDeath(clientRecord, 0);
                    return;
                }
                return;
            case 24:
                MirroringBroadcastService mirroringBroadcastService = (MirroringBroadcastService) this.first;
                UserCurrentMissionBroadcaster userCurrentMissionBroadcaster = (UserCurrentMissionBroadcaster) this.second;
                // The mission progress is always queued as a comment, but a mission notification
                // is sent only when the app state is not FOREGROUND.
                mirroringBroadcastService.enqueueComment(LiveComment.Companion.fromMissionProgress(userCurrentMissionBroadcaster));
                if (((LiveData) mirroringBroadcastService.stateHolder.state).getValue() != AppLifecycleState.FOREGROUND) {
                    mirroringBroadcastService.notifyMission(userCurrentMissionBroadcaster);
                    return;
                }
                return;
            case 25:
                ((PackageHandler) this.second).addI((ActivityPackage) this.first);
                return;
            case 26:
                ((PurchaseVerificationHandler) this.second).sendPurchaseVerificationPackageI((ActivityPackage) this.first);
                return;
            case 27:
                ((CancellableContinuation) this.second).dispatch((CancelSignal) this.first);
                return;
            case 28:
                SdkClickHandler sdkClickHandler = (SdkClickHandler) this.second;
                // The current click is sent before sendNextSdkClick moves on to the next one, so
                // clicks go out one at a time in order.
                sdkClickHandler.sendSdkClickI((ActivityPackage) this.first);
                sdkClickHandler.sendNextSdkClick();
                return;
            default:
                // Every kind not listed here, including negative values, runs the task in second
                // and then releases first in the finally block, even when the task throws.
                Releasable releasable = (Releasable) this.first;
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    releasable.release();
                }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 names its result callback; every other kind uses Object's default
                // string.
                return DispatchRunnable4.class.getSimpleName() + "," + ((ResultCallback3) this.second);
            default:
                return super.toString();
        }
    }

    public DispatchRunnable4(PostDispatcher dispatcher) {
        // This constructor creates its own empty queue in first, so the dispatcher's entries reach
        // this task through that queue.
        this.kind = 8;
        this.second = dispatcher;
        this.first = new PendingPostQueue(29, false);
    }

    public DispatchRunnable4(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Unlike the three-argument constructor, this one stores obj in second and obj2 in first, so
     * callers pass the target before the data.
     */
    public DispatchRunnable4(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }
}
