/*
 * Tracks the loading of one request through two LiveData states, a status and a fallback, which
 * are combined into a single pair observed on the activity. load() replaces the current loader
 * with a new DelayedLifecycleObserver, raises the generation counter, marks both states Loading
 * and wires a ResultHandler and a LoadObserver that carry that generation. isLoaded() requires
 * both states to be done, while isFallbackLoaded() checks only the fallback. reset() cancels any
 * job, marks both states Obsolete and clears cached data, so a later load() of the same request id
 * is accepted again.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.quasalia.util.CombinedLiveData;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import kotlinx.coroutines.Job;

public final class StreamLoadController {
    public LoadRequest currentRequest;
    public LoadJob loadJob;
    public DelayedLifecycleObserver loader;
    public final SessionController stateMachine;
    public final StateLiveData statusLive;
    public final StateLiveData fallbackLive;
    public final CombinedLiveData combinedState;
    public ArrayList items;
    public JSONObject payload;
    public long generation;
    public LoadSubscription subscription;
    public long requestId;
    public long lastRequestId;

    public StreamLoadController(final BaseLiveActivity lifecycleOwner) {
        StateLiveData mediatorLiveData;
        StateLiveData mediatorLiveData2;
        this.statusLive = mediatorLiveData = new StateLiveData();
        // Both states start at Default, which load() treats as not yet loaded, so the first
        // request always proceeds.
        mediatorLiveData.setValue(LoadState4.Default);
        this.fallbackLive = mediatorLiveData2 = new StateLiveData();
        mediatorLiveData2.setValue(LoadState4.Default);
        this.combinedState = new CombinedLiveData(mediatorLiveData, mediatorLiveData2);
        // -1 marks that no request id has been recorded; reset() restores it.
        this.lastRequestId = -1;
        this.stateMachine = new SessionController(this, lifecycleOwner);
        // Only non-null combined values reach the dispatcher.
        LiveDataUtilsKt.observeOn(this.combinedState.nonNull(), lifecycleOwner, new LambdaSwitchDispatcher(lifecycleOwner, this, 21));
    }

    public final boolean isLoaded() {
        // The combined value lists the status state at index 0 and the fallback at index 1, in
        // constructor order; a null list or null entry counts as not loaded.
        final List list = (List) this.combinedState.getValue();
        if (list != null) {
            LoadState4 status = (LoadState4) list.get(0);
            if (status != null && status.isDone()) {
                LoadState4 fallback = (LoadState4) list.get(1);
                if (fallback != null && fallback.isDone()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isFallbackLoaded() {
        // A null fallback value is replaced by Default before isDone() is checked.
        return LiveDataUtilsKt.fallbackTo(this.fallbackLive, LoadState4.Default).isDone();
    }

    public final void load(final BaseLiveActivity lifecycleOwner, final LoadRequest currentRequest) {
        // Throws NullPointerException on a null request before any state is touched.
        currentRequest.getClass();
        LoadState4 obj = (LoadState4) this.statusLive.getValue();
        final LoadState4 loadState4 = LoadState4.Default;
        if (obj == null) {
            obj = loadState4;
        }
        // Skip when the same request is already loading or loaded.
        final LoadRequest currentRequest2 = this.currentRequest;
        // Example: same id with status Loading returns early; same id with Failure, Default or
        // Obsolete falls through and reloads; a different id always reloads.
        if (currentRequest2 != null && currentRequest2.id == currentRequest.id && obj != LoadState4.Failure && obj != loadState4) {
            if (obj != LoadState4.Obsolete) {
                return;
            }
        }
        // Each accepted load gets a fresh generation, handed to both observers created below.
        ++this.generation;
        this.currentRequest = currentRequest;
        final DelayedLifecycleObserver loader = this.loader;
        // The previous loader's observers are detached from both its streams so it no longer
        // drives this controller's states.
        if (loader != null) {
            final LoaderLiveData observableValue = loader.statusData;
            if (observableValue != null) {
                observableValue.removeObservers(lifecycleOwner);
            }
        }
        final DelayedLifecycleObserver loader2 = this.loader;
        if (loader2 != null) {
            final LoaderLiveData observableValue2 = loader2.visibleData;
            if (observableValue2 != null) {
                observableValue2.removeObservers(lifecycleOwner);
            }
        }
        final LoadState4 loading = LoadState4.Loading;
        // setValue applies synchronously, so callers see Loading immediately.
        this.statusLive.setValue(loading);
        this.fallbackLive.setValue(loading);
        this.payload = null;
        final long a = currentRequest.id;
        final DelayedLifecycleObserver loader3 = new DelayedLifecycleObserver(lifecycleOwner, 14);
        final ResultHandler resultHandler = new ResultHandler(this.generation, this, 3);
        LiveDataUtilsKt.observeOn(loader3.statusData, lifecycleOwner, resultHandler);
        final LoadObserver loadObserver = new LoadObserver(this.generation, this, a);
        LiveDataUtilsKt.observeOn(loader3.visibleData, lifecycleOwner, loadObserver);
        final Context context = LifeCycleUtilsKt.getLifecycleContext(lifecycleOwner);
        // Without a lifecycle context the new loader is still stored and observed but never
        // initialised.
        if (context != null) {
            loader3.init(context, new ApiRequestAction(a, loader3, 10));
        }
        // Stored last so the next load() can detach exactly these observers.
        this.loader = loader3;
    }

    public final void reset() {
        final Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = null;
        // postValue delivers asynchronously; Obsolete lets load() accept the same request id
        // again.
        this.statusLive.postValue(LoadState4.Obsolete);
        this.fallbackLive.postValue(LoadState4.Obsolete);
        this.items = null;
        this.payload = null;
        this.lastRequestId = -1;
    }
}
