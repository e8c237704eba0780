/*
 * Packs many unrelated deferred actions into one Runnable. The kind, fixed at construction,
 * selects a branch of run, and target is cast to that branch's type, so a kind paired with the
 * wrong object fails with ClassCastException only when run. Many branches make one call on target
 * and return. Branch 4 drains a SerialExecutor queue through drainQueue, branch 8 pulls tasks from
 * a TaskScheduler until none are left, and branch 14 posts itself again. Exceptions thrown by a
 * branch propagate to whatever runs this object.
 */
package unnamed;

import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.SdkClickHandler;
import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.google.android.gms.internal.play_billing.zzie;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import tv.quasalia.widget.SimpleProgressView;
import tv.quasalia.widget.UgsvSelectionCarouselView;
import okhttp3.internal.concurrent.TaskLoggerKt;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Behaves like the two-argument constructor; the token is not kept.
     */
    public DispatchRunnable10(DispatchToken token, Object obj, int i) {
        this(obj, i);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Rethrows the stored exception wrapped in an unchecked RuntimeException, so it
                // surfaces on the thread that runs this object.
                throw new RuntimeException(((Exception) this.target));
            case 1:
                ((ConnectionHolder) this.target).dispatch();
                return;
            case 2:
                ((PendingTask) this.target).owner.complete((PendingTask) this.target);
                return;
            case 3:
                ((SdkClickHandler) this.target).sendNextSdkClickI();
                return;
            case 4:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // An Error from a task leaves drainQueue while state is still 4. Resetting it
                    // to 1 under the queue lock is needed because drainQueue returns at once when
                    // it finds 4, so without this no later drain would ever run queued work.
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            case 5:
                SimpleProgressView simpleProgressView = (SimpleProgressView) this.target;
                simpleProgressView.pendingCallbacks.remove(this);
                // Measuring with spec 0 (unspecified mode, size 0) gives the view its natural
                // size. That size is then copied into the layout params, so the parent lays the
                // view out at that size before it is shown and animated.
                simpleProgressView.measure(0, 0);
                ViewGroup.LayoutParams layoutParams = simpleProgressView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = simpleProgressView.getMeasuredWidth();
                    layoutParams.height = simpleProgressView.getMeasuredHeight();
                    simpleProgressView.getParent().requestLayout();
                }
                simpleProgressView.setVisibility(0);
                SimpleProgressView.Companion.animateDots(simpleProgressView, simpleProgressView.sequence);
                return;
            case 6:
                ((RefreshTask) this.target).refresh();
                return;
            case 7:
                ((StaggeredGridLayoutManager) this.target).E0();
                return;
            case 8:
                // Each task is taken under the scheduler's lock but run outside it. The loop ends
                // only when nextTask returns null or a task throws.
                while (true) {
                    TaskScheduler scheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        task = scheduler.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskGroup taskGroup = task.group;
                    taskGroup.getClass();
                    TaskScheduler runner = (TaskScheduler) this.target;
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        ReceiverList.logDebug(task, taskGroup, "starting");
                    } else {
                        // -1 marks that no timing is taken; it is read only when loggable is true.
                        startNanos = -1L;
                    }
                    try {
                        TaskScheduler.runTask(runner, task);
                    } catch (Throwable e) {
                        // Hand the worker back to the executor before propagating the failure.
                        try {
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw e;
                        } finally {
                            if (loggable) {
                                ReceiverList.logDebug(task, taskGroup, "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        ReceiverList.logDebug(task, taskGroup, "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 9:
                TimerCycle timerCycle = (TimerCycle) this.target;
                timerCycle.logger.verbose("%s fired", timerCycle.name);
                timerCycle.command.run();
                return;
            case 10:
                TimerOnce timerOnce = (TimerOnce) this.target;
                timerOnce.logger.verbose("%s fired", timerOnce.name);
                timerOnce.command.run();
                // Cleared only after the command returns, so if the command throws, waitingTask
                // stays set.
                timerOnce.waitingTask = null;
                return;
            case 11:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 12:
                PanelActionBar actionBar = (PanelActionBar) this.target;
                Window.Callback callback = actionBar.windowCallback;
                Menu menu = actionBar.obtainMenu();
                // Only a MenuBuilder can pause item-change dispatch; any other menu is rebuilt
                // without pausing.
                MenuBuilder popupLayout = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (popupLayout != null) {
                    popupLayout.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either callback returns false, the menu is cleared again so a partly
                    // built menu is not left in place. The finally resumes dispatch even when a
                    // callback throws.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (popupLayout != null) {
                        popupLayout.startDispatchingItemsChanged();
                    }
                }
            case 13:
                ItemModel itemModel = ((ModelOwner) this.target).model;
                final AnimationHolder animationHolder = (AnimationHolder) itemModel.handler;
                QueuedOperation operation = new ModelOperation(itemModel);
                operation.callback = animationHolder;
                Object next = animationHolder.pending;
                ((ArrayDeque) next).add(operation);
                // The operation waits in the pending deque. startNext is called only when nothing
                // is current; otherwise the operation runs in turn after the current one.
                if ((QueuedOperation) animationHolder.current == null) {
                    animationHolder.startNext();
                    return;
                }
                return;
            case 14:
                UgsvSelectionCarouselView ugsvSelectionCarouselView = (UgsvSelectionCarouselView) this.target;
                LayoutBinding2 layoutBinding2 = ugsvSelectionCarouselView.binding;
                ((MotionLayout) layoutBinding2.contentView).setTransition(2131362638);
                ((MotionLayout) layoutBinding2.contentView).B();
                // Posting itself again makes the transition replay every 2000 ms for as long as
                // this callback stays queued on the handler.
                ugsvSelectionCarouselView.handler.postDelayed(this, 2000L);
                ugsvSelectionCarouselView.updatePending = true;
                return;
            case 15:
                synchronized (this) {
                    ((DataBindingBase2) this.target).dirty = false;
                }
                while (true) {
                    // Drains every collected reference from the shared queue, unregistering those
                    // that are listener references and dropping the rest.
                    Reference reference = DataBindingBase2.referenceQueue.poll();
                    if (reference == null) {
                        break;
                    }
                    if (reference instanceof BindingListenerRef) {
                        ((BindingListenerRef) reference).unregister();
                    }
                }
                // A detached root is not rebound. Instead the attach listener is removed and added
                // again, so it ends up registered exactly once whatever its state was before.
                if (((DataBindingBase2) this.target).rootView.isAttachedToWindow()) {
                    ((DataBindingBase2) this.target).rebind();
                    return;
                } else {
                    ((DataBindingBase2) this.target).rootView.removeOnAttachStateChangeListener(DataBindingBase2.attachListener);
                    ((DataBindingBase2) this.target).rootView.addOnAttachStateChangeListener(DataBindingBase2.attachListener);
                    return;
                }
            case 16:
                ((ScrollController) this.target).update(0);
                return;
            case 17:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 18:
                AppForegroundTracker.instance.registry.handle((LifecycleResumeObserver) this.target);
                return;
            case 19:
                ((WebView) this.target).destroy();
                return;
            case 20:
                ConnectionCallback callback2 = (ConnectionCallback) this.target;
                ((FileRecord) callback2.first).write((String) callback2.second, new byte[0]);
                return;
            case 21:
                ((ErrorSink) this.target).onError(new FailureInfo(ErrorCode.BITMAP_DECODER_LOCAL_CACHE_FILE_NOT_FOUND, null, null, null));
                return;
            case 22:
                SessionTimer sessionTimer = (SessionTimer) this.target;
                // pendingTask is cleared on every run, but the finished flag lets the rest run at
                // most once. When it does run, the three stages are cancelled before
                // complete(null).
                sessionTimer.pendingTask = null;
                if (sessionTimer.finished) {
                    return;
                }
                sessionTimer.finished = true;
                sessionTimer.firstStage.cancel();
                sessionTimer.secondStage.cancel();
                sessionTimer.thirdStage.cancel();
                sessionTimer.complete(null);
                return;
            case 23:
                throw null;
            case 24:
                ((TimeoutTask) this.target).fire();
                return;
            case 25:
                throw null;
            case 26:
                ItemModel itemModel2 = (ItemModel) this.target;
                ConnectionState connectionState = (ConnectionState) itemModel2.handler;
                // The listener is read before reset(), and that reference is the one notified with
                // the stored failure payload.
                FailureListener failureListener = connectionState.listener;
                connectionState.reset();
                failureListener.onFailure((FailureInfo) itemModel2.payload);
                return;
            default:
                BillingRequest billingRequest = (BillingRequest) this.target;
                BillingViewModel billingViewModel = billingRequest.viewModel;
                // Timeout path: the view model's status is set to 0, and the shared timeout result
                // is reported for this operation with the async-timeout reason. The request is
                // then finished with that same result.
                billingViewModel.updateStatus(0);
                zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
                com.android.billingclient.api.BillingResult response = BillingUtils.asyncTimeout;
                billingViewModel.reportResult(billingRequest.operation, response, reason);
                billingRequest.finish(response);
                return;
        }
    }

    public DispatchRunnable10(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the branch-19 action, which destroys the holder's WebView. The WebView is read from
     * the holder now, not when the action runs.
     */
    public DispatchRunnable10(WebViewHolder holder) {
        this.kind = 19;
        this.target = holder.webView;
    }

    /**
     * Runs queued tasks one at a time until the queue is empty, but only when no other drain is
     * active. State 4 marks an active drain: the first pass under the queue lock returns if state
     * is already 4, and otherwise counts the run and sets 4. For a queue holding A and B, A and
     * then B run, the next poll finds nothing, state goes back to 1 and the method returns.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!hasSetRunning) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount++;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    runnable = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // State 1 is set while the lock is still held, so the next thread to take the
                    // lock sees the empty queue and state 1 together.
                    if (runnable == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Clearing the flag before each task keeps one task's interrupt from reaching the
                // next; every interrupt seen is collected here.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task. An
                    // Error is not caught and leaves drainQueue.
                    CoroutineUtils.logException("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Restore the interrupt flag cleared while running queued tasks.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
