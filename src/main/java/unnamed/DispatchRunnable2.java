/*
 * Bundles many unrelated deferred tasks into one Runnable: the action code picks a branch, which
 * casts primary and secondary to that branch's own types and works on them. Branches cover
 * fragment operation cleanup, RTMP disconnect, route events, foreground info, download queueing,
 * cache task completion, playback observers, bitmap delivery, cache file writes, player actions,
 * billing timeouts, task completion sources and a serial task queue. Nothing is shared between
 * branches beyond the two captured objects, and a run with a pair that does not match its action
 * fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several small tasks, chosen by {@link #action}, on two captured objects. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * The meaning and type of primary and secondary depend entirely on action; each branch casts
     * them itself.
     */
    public final Object primary;
    public final Object secondary;
    public final int action;

    /**
     * Stores obj as secondary and obj2 as primary, the reverse of the three-argument constructor;
     * the boolean is not kept.
     */
    public DispatchRunnable2(Object obj, Object obj2, boolean z, int i) {
        this.action = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public final void run() {
        int i = this.action;
        // z records whether case 4 queued at least one request or whether case 9 found writes
        // still pending; it starts false for both.
        boolean z = false;
        switch (i) {
            case 0:
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.primary;
                ArrayList arrayList = controller.b;
                androidx.fragment.app.a0 operation = (androidx.fragment.app.a0) this.secondary;
                // Drops the operation from both lists b and c of the controller.
                arrayList.remove(operation);
                controller.c.remove(operation);
                return;
            case 1:
                FlvMuxer flvMuxer = (FlvMuxer) this.primary;
                RtmpListener rtmpListener = (RtmpListener) this.secondary;
                // Closing is wrapped so an IllegalStateException from close does not stop the
                // muxer from being marked disconnected and the listener from being told.
                try {
                    ((RtmpClient) flvMuxer.session.connection).close();
                } catch (IllegalStateException e) {
                    // the connection may already be closed
                }
                flvMuxer.connected = false;
                // A null listener is allowed; the disconnect then only updates the flag and logs.
                if (rtmpListener != null) {
                    rtmpListener.onDisconnectRtmp();
                }
                Log.i("SrsFlvMuxer", "worker: disconnect ok.");
                return;
            case 2:
                ((Route) this.secondary).handle((RouteEvent) this.primary);
                return;
            case 3:
                ((DeferredFuture) this.secondary).setFuture(((ForegroundWorkTask) this.primary).worker.getForegroundInfoAsync());
                return;
            case 4:
                DownloadScheduler scheduler = (DownloadScheduler) this.primary;
                ArrayList arrayList2 = (ArrayList) this.secondary;
                // Each resource key becomes a cache request with null and 1 as its other
                // arguments; createRequest may return null, and only non-null requests are
                // appended at the queue tail.
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    DownloadRequest request = DownloadScheduler.createRequest(scheduler, new CacheRequest((ResourceKey) it.next(), null, 1));
                    if (request != null) {
                        ((ArrayDeque) scheduler.queue.items).addLast(request);
                        z = true;
                    }
                }
                // The queue is processed once after the loop and only if something was added; e.g.
                // three keys giving null, a request and null add one request and trigger one
                // processQueue call.
                if (z) {
                    DownloadScheduler.processQueue(scheduler);
                    return;
                }
                return;
            case 5:
                CacheWriteTask cacheWriteTask = (CacheWriteTask) this.secondary;
                // Removes the task's loader from every listening request before the scheduler is
                // told the task is complete.
                Iterator it2 = cacheWriteTask.listeners.iterator();
                while (it2.hasNext()) {
                    ((DownloadRequest) it2.next()).loaders.remove(cacheWriteTask.loader);
                }
                ((DownloadScheduler) this.primary).complete(cacheWriteTask);
                return;
            case 6:
                PlaybackController playbackController = (PlaybackController) this.primary;
                playbackController.observers.remove((PlaybackObserver) this.secondary);
                // update is called after the removal, so it sees the observer set without this
                // observer.
                playbackController.update();
                return;
            case 7:
                // Runs only if secondary is still the controller's pending task by reference; a
                // task replaced in the meantime is ignored.
                if (this.secondary == ((PlaybackController) this.primary).pendingTask) {
                    PlaybackController.runPendingTask((PlaybackController) this.primary);
                    return;
                }
                return;
            case 8:
                BitmapCallback bitmapCallback = (BitmapCallback) this.secondary;
                Bitmap bitmap = (Bitmap) this.primary;
                // The callback's kind picks the target: 0 an ad view controller, 1 a styled image
                // view, 2 an icon listener, anything else a generic bitmap consumer.
                int i2 = bitmapCallback.kind;
                switch (i2) {
                    case 0:
                        AdViewController adViewController = (AdViewController) bitmapCallback.target;
                        // A fresh ImageView holds the thumbnail and is added to the container with
                        // the container's stored layout params.
                        adViewController.thumbnailView = new ImageView(adViewController.context);
                        adViewController.thumbnailView.setImageBitmap(bitmap);
                        AdContainerLayout container = adViewController.container;
                        container.addView(adViewController.thumbnailView, (FrameLayout.LayoutParams) container.layoutParams);
                        AdPlaybackState playbackState = adViewController.playbackState;
                        playbackState.showingThumbnail = true;
                        // Long.MAX_VALUE pushes timeoutAt as far out as a long allows.
                        playbackState.timeoutAt = Long.MAX_VALUE;
                        PlaybackEventReporter reporter = playbackState.eventReporter;
                        // isStopped makes this report one-shot: the first thumbnail sets it and
                        // sends message 16 if events are enabled; later ones send nothing.
                        if (!reporter.isStopped) {
                            reporter.isStopped = true;
                            AdSettings adSettings = (AdSettings) reporter.sessionState.config.settings;
                            if (adSettings.eventsEnabled) {
                                reporter.sendMessage(16, 0L, 0.0d, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    case 1:
                        ((StyledImageView) bitmapCallback.target).setImageBitmap(bitmap);
                        return;
                    case 2:
                        IconLoadListener iconLoadListener = (IconLoadListener) bitmapCallback.target;
                        // A null bitmap leaves the mapper's icon unchanged; otherwise it is
                        // wrapped in a BitmapDrawable built with the mapper's context resources.
                        if (bitmap != null) {
                            NativeAdContentMapper adMapper = iconLoadListener.mapper;
                            Resources resources = adMapper.context.getResources();
                            adMapper.setIcon(new BitmapIconImage(new BitmapDrawable(resources, bitmap)));
                            return;
                        }
                        return;
                    default:
                        ((BitmapConsumer) bitmapCallback.target).onBitmapLoaded(bitmap);
                        return;
                }
            case 9:
                CacheFileWriter writer;
                // The deleted check runs under the writer's lock, and a deleted writer reports an
                // error to the callback without writing anything.
                synchronized (((CacheFileWriter) this.primary).lock) {
                    writer = (CacheFileWriter) this.primary;
                    if (writer.deleted) {
                        ((WriteCallback) this.secondary).onError(new CacheError(ErrorCode.LOCAL_CACHE_FILE_REQUEST_TO_WRITE_SUCCESS_FILE_ALREADY_DELETED, null, null, null));
                        return;
                    }
                }
                FileTarget fileTarget = writer.target;
                // Writes an empty byte array to the target path outside the lock, so the lock is
                // not held during storage access; a failed result carries the CacheError passed to
                // onError.
                ContextHolder result = ((FileRecord) fileTarget.storage).write((String) fileTarget.path, new byte[0]);
                if (!result.success) {
                    ((WriteCallback) this.secondary).onError((CacheError) result.value);
                    return;
                }
                // Takes the lock again to record whether writes queued up meanwhile and to mark
                // the file written.
                synchronized (((CacheFileWriter) this.primary).lock) {
                    z = !((CacheFileWriter) this.primary).pendingWrites.isEmpty();
                    ((CacheFileWriter) this.primary).written = true;
                }
                ((WriteCallback) this.secondary).onSuccess();
                // Queued writes are handed to a new runnable posted on the writer's handler, only
                // after onSuccess has been delivered.
                if (z) {
                    CacheFileWriter cacheFileWriter = (CacheFileWriter) this.primary;
                    cacheFileWriter.handler.post(new CacheWriterRunnable(cacheFileWriter, 0));
                    return;
                }
                return;
            case 10:
                PartialCachePlayer player = (PartialCachePlayer) this.primary;
                // Any Throwable from the action, not only exceptions, becomes a partial-cache
                // player error instead of escaping the runnable.
                try {
                    ((PlayerAction) this.secondary).apply(player.mediaPlayer);
                    return;
                } catch (Throwable th) {
                    player.onError(new CacheError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, th, null));
                    return;
                }
            case 11:
                PartialCachePlayer player2 = (PartialCachePlayer) this.primary;
                // Same guard as the previous case, applied to an item model.
                try {
                    ((ItemModel) this.secondary).apply(player2.mediaPlayer);
                    return;
                } catch (Throwable th2) {
                    player2.onError(new CacheError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, th2, null));
                    return;
                }
            case 12:
                PendingRequest pendingRequest = (PendingRequest) this.primary;
                // The owner is read into a local before finish, and the error then goes to that
                // owner.
                RequestOwner owner = pendingRequest.owner;
                pendingRequest.finish();
                owner.onError((CacheError) this.secondary);
                return;
            case 13:
                Future future = (Future) this.secondary;
                // Acts only on a future still running: it is cancelled with interruption, a
                // warning logged, and the optional primary runnable run as the timeout callback.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.primary;
                    future.cancel(true);
                    android.util.Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                BillingViewModel billingViewModel = (BillingViewModel) this.secondary;
                PurchaseResultListener purchaseResultListener = (PurchaseResultListener) this.primary;
                // Reports an async timeout with code 9 to the view model, then gives the listener
                // the same outcome with an empty list.
                zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome outcome = BillingUtils.asyncTimeout;
                billingViewModel.reportFailure(9, outcome, reason);
                purchaseResultListener.onResult(outcome, com.google.common.collect.ImmutableList.of());
                return;
            case 15:
                Callable callable = (Callable) this.secondary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.primary;
                Object value;
                try {
                    // A TaskExecutionException from the callable passes through unchanged, any
                    // other Exception is wrapped in one with a generic message, and a normal
                    // return completes the task with its value.
                    value = callable.call();
                } catch (TaskExecutionException e2) {
                    taskCompletionSource.setException(e2);
                    return;
                } catch (Exception e3) {
                    taskCompletionSource.setException(new TaskExecutionException("Internal error has occurred when executing ML Kit tasks", e3));
                    return;
                }
                taskCompletionSource.setResult(value);
                return;
            default:
                SerialTaskQueue taskQueue = (SerialTaskQueue) this.secondary;
                AtomicReference atomicReference = (AtomicReference) taskQueue.runningThread;
                // getAndSet records the current thread before checkState tests that no thread was
                // recorded, so an overlapping run on the same queue fails the check.
                Preconditions.checkState((Thread) atomicReference.getAndSet(Thread.currentThread()) == null);
                Runnable task = (Runnable) this.primary;
                try {
                    task.run();
                } catch (Throwable th3) {
                    // On failure the running slot is still cleared and the next task started; an
                    // error from that is attached as suppressed and the original Throwable
                    // rethrown.
                    try {
                        atomicReference.set(null);
                        taskQueue.runNext();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                // Clearing the slot before runNext lets the next task pass the checkState above.
                atomicReference.set(null);
                taskQueue.runNext();
                return;
        }
    }

    /**
     * Stores the arguments in order, obj as primary and obj2 as secondary.
     */
    public DispatchRunnable2(Object obj, Object obj2, int i) {
        this.action = i;
        this.primary = obj;
        this.secondary = obj2;
    }
}
