/*
 * Ties an ApiClient2 request callback to a lifecycle owner and publishes outcomes through LiveData
 * derived from one shared source field. The constructor registers the observer on the owner's
 * lifecycle. init, or its aliases execute and load, then builds the client, stores the callback
 * and fires the TaggedInvoker through runAfterDelay with no delay. visibleData and statusData are
 * both filtered and mapped views of sourceData. Pending posts on the handler are cleared together
 * with the observer registration, in onStop or onDestroy depending on releaseOnStop.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import tv.quasalia.util.LiveDataUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.KtApiError;
import tv.quasalia.service.KtApiSuccess;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class DelayedLifecycleObserver implements DefaultLifecycleObserver {
    public final long delayMillis;
    /**
     * When true, cleanup happens in onStop; when false, it waits for onDestroy.
     */
    public final boolean releaseOnStop;
    public final Lifecycle lifecycle;
    public ApiClient2 networkHelper;
    public Function1 listener;
    /**
     * This is 3 unless bit 2 of the constructor flags is set, in which case it is 0.
     */
    public int maxRetries;
    /**
     * The Handler is reached through the LazyValue on each use rather than being built directly in
     * the constructor.
     */
    public final LazyValue handler;
    public final ApiCallback updateRunnable;
    // updateRunnable under the name RankingRequestLambda reads it.
    public final ApiResponseCallback responseCallback;
    public final ObservableField sourceData;
    public final LiveData visibleData;
    public final LiveData statusData;
    // The names its callers read the two LiveData under: result = visibleData, error = statusData.
    public final LiveData result;
    public final LiveData error;
    // ... and under the names ViewClickHandler reads them: successData = visibleData, errorData = statusData.
    public final LiveData successData;
    public final LiveData errorData;

    /**
     * Example: flags 10 (bits 2 and 8) gives maxRetries 0 and releaseOnStop false, so cleanup
     * waits for onDestroy; flags 0 gives 3 retries and cleanup on stop.
     */
    public DelayedLifecycleObserver(LifecycleOwner lifecycleOwner, int i) {
        // Calling getClass on a null owner throws NullPointerException before any state is set.
        lifecycleOwner.getClass();
        int maxRetries = (i & 2) != 0 ? 0 : 3;
        boolean releaseOnStop = (i & 8) == 0;
        this.maxRetries = maxRetries;
        this.delayMillis = 1000L;
        this.releaseOnStop = releaseOnStop;
        this.lifecycle = lifecycleOwner.getLifecycle();
        Function0 handlerFactory = Handler::new; // DependencyFactory2 kind 24
        this.handler = new LazyValue(handlerFactory);
        this.sourceData = new ObservableField();
        // Each stream keeps only the sourceData values its filter lambda accepts and then maps
        // them, so one write reaches at most the streams whose filters pass it.
        this.visibleData = LiveDataUtilsKt.map(LiveDataUtilsKt.filter(sourceData, new IdLambda(25)), new IdLambda(26));
        this.statusData = LiveDataUtilsKt.map(LiveDataUtilsKt.filter(sourceData, new IdLambda(27)), new IdLambda(28));
        this.result = visibleData;
        this.error = statusData;
        this.successData = visibleData;
        this.errorData = statusData;
        // Because the observer registers here, the stop/destroy cleanup runs even if init is never
        // called.
        this.lifecycle.addObserver(this);
        this.updateRunnable = new ApiResponseCallback(this, 9);
        // This field is the same object as updateRunnable, cast to its concrete type.
        this.responseCallback = (ApiResponseCallback) updateRunnable;
    }

    public final void init(Context context, Function1 apiClientCallback) {
        context.getClass();
        apiClientCallback.getClass();
        this.networkHelper = new ApiClient2(context);
        this.listener = apiClientCallback;
        // A zero delay makes the first run happen synchronously inside init.
        runAfterDelay(0L);
    }

    /** init under the name the screens call it (EventDetailsActivity, EventRecruitActivity ...). */
    public final void execute(Context context, Function1<? super ApiClient2, Unit> request) {
        init(context, request);
    }

    /** init under the name the team member list calls (its LiveEventLoader.load). */
    public final void load(Context context, Function1<? super ApiClient2, Unit> request) {
        init(context, request);
    }

    /**
     * A delay of zero or less invokes on the caller's thread right away; a positive delay posts to
     * the handler, and that post is removed by the lifecycle cleanup.
     */
    public final void runAfterDelay(long delay) {
        TaggedInvoker taggedInvoker = new TaggedInvoker(this, 8);
        if (delay <= 0) {
            taggedInvoker.invoke();
            return;
        }
        ((Handler) handler.getValue()).postDelayed(taggedInvoker::invoke, delay); // RunnableDispatcher kind 8
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        if (!releaseOnStop) {
            lifecycle.removeObserver(this);
            ((Handler) handler.getValue()).removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        if (releaseOnStop) {
            lifecycle.removeObserver(this);
            ((Handler) handler.getValue()).removeCallbacksAndMessages(null);
        }
    }
}
