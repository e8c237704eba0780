/*
 * Bundles many unrelated deferred actions into one Runnable: kind selects the branch run performs,
 * and target and argument are cast to whatever that branch expects. Branches cover draining a
 * reference queue, reporting billing timeouts and purchase updates, stopping or feeding a download
 * dispatcher, adding a view, running a web view script, delivering callback results, applying
 * repository operations, moving a worker to the foreground and closing a barcode scanner. The
 * WebView constructor always sets kind 6. The three-argument constructor takes argument first and
 * target second, unlike the four-argument one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.work.ListenableWorker;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * Kinds 0 to 11 have their own branch, except 6 without a WebView pair; any other value runs
     * the default barcode-close branch.
     */
    public final int kind;

    public DispatchTask(FanclubLogger fanclubLogger, WebView webView, String str) {
        this.kind = 6;
        this.target = webView;
        this.argument = str;
    }

    @Override
    public final void run() {
        // Set only by kind 1, to record whether any operation changed something.
        int changed = 0;
        switch (this.kind) {
            case 11: {
                final ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                // Loops until the tracked set is empty; ReferenceQueue.remove blocks until a
                // reference is enqueued.
                while (!((Set) this.argument).isEmpty()) {
                    try {
                        final TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        // Removing from the shared set succeeds only once per reference, so each
                        // cleaner runs at most once.
                        if (reference.references.remove(reference)) {
                            reference.clear();
                            // Runs the cleanup action that releases what the reference guards.
                            ((Runnable) reference.cleaner).run();
                        }
                    }
                    catch (InterruptedException ex) {
                        // keep waiting until every tracked reference has been collected
                    }
                }
                break;
            }
            case 10: {
                final BillingViewModel billing = (BillingViewModel) this.target;
                final BillingResultCallback callback = (BillingResultCallback) this.argument;
                // Kind 10 logs a timeout with code 7, then answers the callback with TIMEOUT and
                // empty result lists.
                final zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
                final BillingResult timeout = BillingResponses.TIMEOUT;
                billing.logBillingResult(7, timeout, reason);
                callback.onResponse(timeout, new QueryResult(com.google.common.collect.ImmutableList.of(), com.google.common.collect.ImmutableList.of(), 2));
                break;
            }
            case 9: {
                final BillingViewModel billing = (BillingViewModel) this.target;
                final BillingResult response = (BillingResult) this.argument;
                // Without a registered listener the update is dropped and only a warning is
                // logged.
                final PurchasesUpdatedListener listener = (PurchasesUpdatedListener) billing.broadcastManager.listener;
                final BroadcastListenerHolder broadcastManager = billing.broadcastManager;
                if (listener != null) {
                    ((PurchasesUpdatedListener) broadcastManager.listener).onPurchasesUpdated(response, null);
                }
                else {
                    android.util.Log.w("BillingClient",
                            "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 7: {
                final Object token = this.target;
                final DownloadDispatcher dispatcher = (DownloadDispatcher) this.argument;
                // Acts only if this task's token is still the active one; the stopped flag makes
                // the release and final dispatch happen at most once.
                if (token == dispatcher.activeToken) {
                    dispatcher.activeToken = null;
                    if (!dispatcher.stopped) {
                        dispatcher.stopped = true;
                        dispatcher.defaultQueue.release();
                        dispatcher.loadedQueue.release();
                        dispatcher.playingQueue.release();
                        dispatcher.dispatch(null);
                    }
                }
                break;
            }
            // Kind 8 adds the target view to the holder's container.
            case 8: {
                ((ViewGroup) ((ContainerHolder) this.argument).container).addView((View) this.target);
                break;
            }
            case 6: {
                FanclubLogger.runOnWebView((WebView) this.target, (String) this.argument);
                break;
            }
            // Kind 5 delivers the argument directly; kind 3 unwraps it from an OperationResult
            // first.
            case 5: {
                ((ResultCallback) this.target).onResult((CallbackResult) this.argument);
                break;
            }
            case 4: {
                final DownloadDispatcher dispatcher = (DownloadDispatcher) this.argument;
                final DownloadBatch batch = (DownloadBatch) this.target;
                for (DownloadRequest request : (ArrayList<DownloadRequest>) batch.requests) {
                    // A request with no requesters yet is placed at the front of the queue for its
                    // priority; for every request, the batch's requester then moves from pending
                    // to active.
                    if (request.requesters.isEmpty()) {
                        final int priority = request.spec.priority;
                        // Ordinal 0 selects the default queue, 1 the loaded queue and 2 the
                        // playing queue. Any other ordinal throws, naming priority 1, 2 or 3 as
                        // DEFAULT, LOADED or PLAYING, and any other priority value throws a
                        // NullPointerException.
                        final int ordinal = PriorityOrdinals.ordinalOf(priority);
                        QueueHolder queue;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    String name;
                                    if (priority != 1) {
                                        if (priority != 2) {
                                            if (priority != 3) {
                                                throw null;
                                            }
                                            name = "PLAYING";
                                        }
                                        else {
                                            name = "LOADED";
                                        }
                                    }
                                    else {
                                        name = "DEFAULT";
                                    }
                                    throw new RuntimeException("Unknown DownloadRequesterPriority: ".concat(name));
                                }
                                queue = dispatcher.playingQueue;
                            }
                            else {
                                queue = dispatcher.loadedQueue;
                            }
                        }
                        else {
                            queue = dispatcher.defaultQueue;
                        }
                        ((ArrayDeque) queue.items).addFirst(request);
                    }
                    final DownloadRequester requester = batch.requester;
                    request.pendingRequesters.remove(requester);
                    request.requesters.addLast(requester);
                }
                // Dispatch runs once, after every request of the batch is queued.
                dispatcher.dispatch(batch);
                break;
            }
            case 3: {
                ((ResultCallback) this.target).onResult((CallbackResult) ((OperationResult) this.argument).data);
                break;
            }
            case 2: {
                final ItemReference reference = (ItemReference) this.target;
                // Kind 2 runs operation type 2 on one reference and notifies only when it succeeds
                // with a true value.
                final RepositoryOperation operation = new RepositoryOperation(null, reference, 2);
                final ItemRepository repository = (ItemRepository) this.argument;
                final OperationResult result = ItemRepository.runOperation(repository, operation);
                if (result.success && (Boolean) result.value) {
                    ItemRepository.notifyChanged(repository);
                }
                break;
            }
            case 1: {
                final ItemRepository repository = (ItemRepository) this.argument;
                // Kind 1 runs operation type 1 per item and notifies once at most; e.g. three
                // items where only the second returns true give one notification.
                for (RepositoryItem item : (ArrayList<RepositoryItem>) this.target) {
                    final OperationResult result = ItemRepository.runOperation(repository, new RepositoryOperation(item, null, 1));
                    if (!result.success || !(Boolean) result.value) {
                        continue;
                    }
                    changed = 1;
                }
                if (changed != 0) {
                    ItemRepository.notifyChanged(repository);
                }
                break;
            }
            case 0: {
                final ForegroundWorkRunnable runnable = (ForegroundWorkRunnable) this.argument;
                final DeferredFuture snapshot = runnable.future;
                final ListenableWorker worker = runnable.worker;
                final WorkRecord workSpec = runnable.workSpec;
                try {
                    // get blocks until the target future completes; a null result becomes an
                    // IllegalStateException that the catch below records.
                    final ForegroundDetails details = (ForegroundDetails) ((DeferredFuture) this.target).get();
                    if (details == null) {
                        throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLogger.get().debug(ForegroundWorkRunnable.TAG, "Updating notification for " + workSpec.workerClassName);
                    worker.setRunInForeground(true);
                    final NotificationUpdater updater = runnable.foregroundUpdater;
                    final Context applicationContext = runnable.context;
                    final UUID id = worker.getId();
                    updater.getClass();
                    final DeferredFuture deferredQuery = new DeferredFuture();
                    final TaskScheduler executor = updater.taskExecutor;
                    // The notification update runs on the updater's executor, and snapshot then
                    // follows the outcome of deferredQuery.
                    final UpdateRunnable update = new UpdateRunnable(updater, deferredQuery, id, details, applicationContext, 2);
                    ((SerialTaskScheduler) executor).executeTask(update);
                    snapshot.setFuture(deferredQuery);
                }
                catch (Throwable t) {
                    // Any failure, including one thrown by get, completes snapshot with that
                    // throwable.
                    snapshot.completeExceptionally(t);
                }
                break;
            }
            default: {
                final BarcodeScannerClient client = (BarcodeScannerClient) this.target;
                final TaskCompletionSource completion = (TaskCompletionSource) this.argument;
                // Counts down active users; checkState fails if the count drops below zero.
                final int decrementAndGet = client.activeCount.decrementAndGet();
                Preconditions.checkState(decrementAndGet >= 0);
                // the last user closes the detector and logs the close event
                if (decrementAndGet == 0) {
                    // The close and its logging happen while holding the client's monitor.
                    synchronized (client) {
                        client.detector.zzb();
                        BarcodeScannerClient.closedOnce = true;
                        final zzrd event = new zzrd();
                        final zzra modelType = client.thickModel ? zzra.TYPE_THICK : zzra.TYPE_THIN;
                        final zzwp logger = client.eventLogger;
                        event.zze(modelType);
                        final zzrp options = new zzrp();
                        options.zzi(BarcodeOptionsConverter.convert(client.options));
                        event.zzg(options.zzj());
                        logger.zzd(zzws.zzf(event), zzrc.ON_DEVICE_BARCODE_CLOSE);
                    }
                    // Reset after the lock is released, only on the last-user path.
                    client.loaded.set(false);
                }
                zzrr.zza();
                // The completion is resolved with null whether or not this call closed the
                // detector.
                completion.setResult(null);
                break;
            }
        }
    }

    public DispatchTask(final Object target, final Object argument, final boolean flag, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(final Object oc, final Object ob, final int i)
    { kind=i; argument=oc; target=ob; }
}
