/*
 * Holds the browser screen's state as MutableStateFlows, each paired with a BoolStateHolder built
 * over the same flow, plus plain URL strings and the job of the latest preview load. Setters that
 * change one part of a state object reread the current value and retry compareAndSet until no
 * concurrent write slipped in between. The constructor starts a whitelist update coroutine in
 * viewModelScope. loadPreview cancels any earlier preview job before starting a new one.
 * normalizeUrl is a static helper that rebuilds a URL with its query parameters filtered and
 * sorted.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Set;

import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import kotlin.Pair;
import kotlinx.coroutines.Job;

public final class BrowserViewModel extends BaseViewModel {
    public final FanclubRepository repository;
    public final ContractRepository contractRepository;
    public final RemoteRepository remoteRepository;
    public final EventRepository eventRepository;
    public final CoroutineDelegate coroutineDelegate;
    public final SuspendingAdapter suspendingAdapter;
    public final MutableStateFlow previewState;
    public final BoolStateHolder previewStateHolder;
    public final MutableStateFlow urlState;
    public final BoolStateHolder urlStateHolder;
    public final MutableStateFlow optionsState;
    public final BoolStateHolder optionsStateHolder;
    public final MutableStateFlow settingsState;
    public final BoolStateHolder settingsStateHolder;
    public final MutableStateFlow mutedState;
    public final BoolStateHolder mutedStateHolder;
    public final CommentChannel channel;
    public final SharedFlow flow;
    /**
     * currentUrl and previewUrl are plain fields, not flows, so nothing observes their changes;
     * reset() clears both to empty.
     */
    public String currentUrl;
    public String previewUrl;
    /**
     * Job of the latest preview load, or null before the first loadPreview; it is kept so the next
     * call can cancel it.
     */
    public Job loadJob;
    public final MutableStateFlow volumeState;
    public final BoolStateHolder volumeStateHolder;
    /** The shared video's playback time as the broadcaster last synced it (the live entry sets it). */
    public final MutableStateFlow previewFlow = StateFlowFactory.create(null);

    public BrowserViewModel(ContractRepository contractRepository, EventRepository eventRepository, SuspendingAdapter suspendingAdapter, RemoteRepository remoteRepository, CoroutineDelegate coroutineDelegate) {
        // The fanclub repository is created here rather than passed in.
        FanclubRepository fanclubRepository = new FanclubRepository(1);
        this.contractRepository = contractRepository;
        this.eventRepository = eventRepository;
        this.suspendingAdapter = suspendingAdapter;
        this.remoteRepository = remoteRepository;
        this.coroutineDelegate = coroutineDelegate;
        this.repository = fanclubRepository;
        // The preview starts idle and not loading.
        this.previewState = StateFlowFactory.create(new PreviewStateIdle(false));
        this.previewStateHolder = new BoolStateHolder(this.previewState);
        this.urlState = StateFlowFactory.create("");
        this.urlStateHolder = new BoolStateHolder(this.urlState);
        this.optionsState = StateFlowFactory.create(new OptionsState(false, false, "", null, true, PreviewMode.NoneUi));
        this.optionsStateHolder = new BoolStateHolder(this.optionsState);
        this.settingsState = StateFlowFactory.create(new BrowserSettingsState(false, false, true, new BrowsingWhitelist(kotlin.collections.CollectionsKt.emptyList())));
        this.settingsStateHolder = new BoolStateHolder(this.settingsState);
        this.mutedState = StateFlowFactory.create(Boolean.FALSE);
        this.mutedStateHolder = new BoolStateHolder(this.mutedState);
        // Observers reach channel only through the read-only flow wrapper below.
        this.channel = SharedFlows.create(0, 7, null);
        this.flow = FlowKt.asSharedFlow(this.channel);
        this.currentUrl = "";
        this.previewUrl = "";
        this.volumeState = StateFlowFactory.create(new DoubleBox(0.0d));
        this.volumeStateHolder = new BoolStateHolder(this.volumeState);
        // The whitelist update starts as soon as the ViewModel exists and runs in viewModelScope,
        // so it is cancelled when the ViewModel is cleared.
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new WhitelistUpdateCoroutine(this, null, 2), 3);
    }

    /**
     * Rebuilds url from its scheme, authority, path and fragment plus a filtered, sorted query.
     * Names come from a set and getQueryParameter returns the first value, so "?a=1&a=2" becomes
     * "?a=1"; appendQueryParameter encodes the values again.
     */
    public static String normalizeUrl(String url) {
        Iterable iterable;
        Uri parse = Uri.parse(url);
        // Uri.getQueryParameterNames throws UnsupportedOperationException for non-hierarchical
        // URIs such as "mailto:x". The exception then goes to rec.d, and the result has no query
        // at all.
        try {
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            queryParameterNames.getClass();
            Iterable<String> names = queryParameterNames;
            ArrayList arrayList = new ArrayList();
            for (Object next : names) {
                String str = (String) next;
                String host = parse.getHost();
                // The "index" parameter is dropped for YouTube hosts
                if (!(host != null && (host.equals("youtube.com") || StringCompat.startsWith(host, "youtube.com", false)) && kotlin.jvm.internal.Intrinsics.areEqual(str, "index"))) {
                    arrayList.add(next);
                }
            }
            // SortComparator(11) decides the order; each kept name is then paired with its first
            // value.
            Iterable sortedWith = kotlin.collections.CollectionsKt.sortedWith(arrayList, new SortComparator(11));
            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
            iterable = pairs;
            for (String name : (Iterable<String>) sortedWith) {
                pairs.add(new Pair(name, parse.getQueryParameter(name)));
            }
        } catch (UnsupportedOperationException e) {
            rec.d(e, e.getMessage());
            iterable = kotlin.collections.CollectionsKt.emptyList();
        }
        // The authority carries user info and port along with the host.
        Uri.Builder builder = new Uri.Builder().scheme(parse.getScheme()).authority(parse.getAuthority()).path(parse.getPath());
        for (Pair pair : (Iterable<Pair>) iterable) {
            builder.appendQueryParameter((String) pair.getFirst(), (String) pair.getSecond());
        }
        // The fragment is set last, after all query parameters.
        String uri = builder.fragment(parse.getFragment()).build().toString();
        uri.getClass();
        return uri;
    }

    /**
     * Returns the preview to idle but keeps its loading flag, and clears the URL flow, both URL
     * strings and the volume, which goes back to 0.0.
     */
    public final void reset() {
        PreviewStateBase previewStateBase;
        MutableStateFlow stateFlow;
        Object value;
        // compareAndSet fails if another writer changed the value after getValue; the loop then
        // rereads, so the loading flag it copies is always the current one.
        do {
            stateFlow = this.previewState;
            value = stateFlow.getValue();
            previewStateBase = (PreviewStateBase) value;
        } while (!stateFlow.compareAndSet(value, new PreviewStateIdle(previewStateBase.isLoading())));
        MutableStateFlow urlFlow = this.urlState;
        String str = "";
        urlFlow.getClass();
        urlFlow.setValue(str);
        this.currentUrl = str;
        this.previewUrl = str;
        DoubleBox doubleBox = new DoubleBox(0.0d);
        MutableStateFlow volumeFlow = this.volumeState;
        volumeFlow.getClass();
        volumeFlow.setValue(doubleBox);
    }

    /**
     * A null str throws NullPointerException at getClass before any job is touched.
     */
    public final void loadPreview(String str) {
        str.getClass();
        Job job = this.loadJob;
        if (job != null) {
            // Only one preview load stays active: the earlier job is cancelled before the new one
            // is started and stored.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.loadJob = ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new WebPagePreviewLambda2(this, str, null, 1), 3);
    }

    public final void setUrl(String url) {
        url.getClass();
        MutableStateFlow urlFlow = this.urlState;
        urlFlow.getClass();
        urlFlow.setValue(url);
        // A new URL moves an idle preview into the loading state; any other preview state is left
        // as it is.
        if (this.previewStateHolder.state.getValue() instanceof PreviewStateIdle) {
            showLoading();
        }
    }

    public final void setAudioEnabled(boolean z) {
        BrowserSettingsState settingsState;
        MutableStateFlow stateFlow;
        Object value;
        // Same retry loop as reset; z is the first argument of copy.
        do {
            stateFlow = this.settingsState;
            value = stateFlow.getValue();
            settingsState = (BrowserSettingsState) value;
        } while (!stateFlow.compareAndSet(value, BrowserSettingsState.copy(settingsState, z, false, false, (BrowsingWhitelist) null, 14)));
    }

    public final void setWebPreviewDialog(boolean z) {
        MutableStateFlow stateFlow;
        Object value;
        // true selects PreviewMode.WebPagePreviewDialog and false selects NoneUi, using the same
        // retry loop.
        do {
            stateFlow = this.optionsState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, OptionsState.copy((OptionsState) value, false, false, (String) null, null, false, z ? PreviewMode.WebPagePreviewDialog : PreviewMode.NoneUi, 31)));
    }

    public final void setPreviewEnabled(boolean z) {
        BrowserSettingsState settingsState;
        MutableStateFlow stateFlow;
        Object value;
        // Here z goes in the third position of copy, where setAudioEnabled puts it first.
        do {
            stateFlow = this.settingsState;
            value = stateFlow.getValue();
            settingsState = (BrowserSettingsState) value;
        } while (!stateFlow.compareAndSet(value, BrowserSettingsState.copy(settingsState, false, false, z, (BrowsingWhitelist) null, 11)));
    }

    public final void showLoading() {
        PreviewStateBase previewStateBase;
        MutableStateFlow stateFlow;
        Object value;
        // The preview becomes a RunningState2 whose first flag is false and which keeps the
        // previous loading flag.
        do {
            stateFlow = this.previewState;
            value = stateFlow.getValue();
            previewStateBase = (PreviewStateBase) value;
        } while (!stateFlow.compareAndSet(value, new RunningState2(false, previewStateBase.isLoading())));
    }
}
