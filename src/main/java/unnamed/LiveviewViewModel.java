/*
 * Keeps LiveData flags for loading, paging, refreshing and errors, plus the lives list and the
 * Liveview it belongs to. loadLives resets playback state, refuses to start while isLoading is
 * already true, clears the controller's data and attaches two LiveviewObserver instances to the
 * visible and status streams of a new DelayedLifecycleObserver before starting its request.
 * getPlaybackState derives the phase from the lives list and the server time against the
 * Liveview's start and end.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.controller.LiveviewLivesController;
import tv.quasalia.service.data.Liveview;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ServerClock;
import kotlin.collections.CollectionsKt;

public final class LiveviewViewModel extends ViewModel implements ErrorRetryListener, LiveviewLivesListener {
    /**
     * Starts empty; any non-empty list makes getPlaybackState report PLAYING regardless of time.
     */
    public List lives = CollectionsKt.emptyList();
    public final LiveviewLivesController livesController;
    public final MutableLiveData searchText;
    public final MutableLiveData loadingState;
    public final MutableLiveData retryEvent;
    public final MutableLiveData refreshEvent;
    public final MutableLiveData playbackState;
    public final MutableLiveData errorEvent;
    public final MutableLiveData isLoading;
    public final MutableLiveData isLoadingMore;
    public final MutableLiveData hasNextPage;
    /** The cell tapped (LiveviewLivesController posts it). */
    public final MutableLiveData selectedLive = new MutableLiveData();
    public final MutableLiveData isRefreshing;
    /**
     * Must be assigned before getPlaybackState runs with an empty lives list, or it throws
     * UninitializedPropertyAccessException.
     */
    public Liveview liveview;

    public LiveviewViewModel() {
        this.livesController = new LiveviewLivesController(this);
        this.searchText = new MutableLiveData("");
        this.loadingState = new MutableLiveData();
        this.retryEvent = new MutableLiveData();
        this.refreshEvent = new MutableLiveData();
        this.playbackState = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        Boolean bool = Boolean.FALSE;
        // setValue must run on the main thread, so construction belongs there; the other flags
        // receive FALSE through their constructors instead.
        this.isLoading.setValue(bool);
        this.isLoadingMore = new MutableLiveData(bool);
        this.hasNextPage = new MutableLiveData(bool);
        this.isRefreshing = new MutableLiveData(bool);
    }

    /**
     * Example with no lives, start 1000 and end 2000: time 999 gives PREPARE, 1000 to 1999 give
     * PLAYING, 2000 or later gives END.
     */
    public final PlaybackState getPlaybackState() {
        List list = this.lives;
        if (!list.isEmpty()) {
            return PlaybackState.PLAYING;
        }
        long currentTime = ServerClock.getCurrentTime();
        Liveview liveviewValueOrThrow2 = this.liveview;
        if (liveviewValueOrThrow2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveview");
            throw null;
        }
        if (currentTime < liveviewValueOrThrow2.getLiveStart()) {
            return PlaybackState.PREPARE;
        }
        Liveview liveviewValueOrThrow3 = this.liveview;
        if (liveviewValueOrThrow3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveview");
            throw null;
        }
        if (currentTime >= liveviewValueOrThrow3.getLiveStart()) {
            Liveview liveviewValueOrThrow4 = this.liveview;
            if (liveviewValueOrThrow4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveview");
                throw null;
            }
            if (currentTime < liveviewValueOrThrow4.getLiveEnd()) {
                return PlaybackState.PLAYING;
            }
        }
        return PlaybackState.END;
    }

    public final void loadLives(Context context, LifecycleOwner lifecycleOwner, long j) {
        // setValue updates playbackState at once, while the postValue calls below land on a later
        // main-thread pass.
        this.playbackState.setValue(PlaybackState.UNKNOWN);
        this.isLoadingMore.postValue(Boolean.FALSE);
        MutableLiveData observableField = this.isLoading;
        // Blocks overlapping loads; a second call while loading only resets playbackState and
        // isLoadingMore and returns.
        if (Intrinsics.areEqual(observableField.getValue(), Boolean.TRUE)) {
            return;
        }
        this.livesController.setData(CollectionsKt.emptyList());
        observableField.postValue(Boolean.TRUE);
        DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(lifecycleOwner, 14);
        LiveviewObserver liveviewObserver = new LiveviewObserver(this, context, 0);
        // Observers are registered before init starts the request, index 0 on visibleData and 1 on
        // statusData.
        LiveDataUtilsKt.observeOn(delayedLifecycleObserver.visibleData, lifecycleOwner, liveviewObserver);
        LiveviewObserver liveviewObserver2 = new LiveviewObserver(this, context, 1);
        LiveDataUtilsKt.observeOn(delayedLifecycleObserver.statusData, lifecycleOwner, liveviewObserver2);
        delayedLifecycleObserver.init(context, new ApiRequestAction(j, delayedLifecycleObserver, 12));
    }

    @Override // tv.quasalia.util.ErrorRetryListener
    public final void onClickRetryButton() {
        this.retryEvent.postValue(Unit.INSTANCE);
    }
}
