/*
 * Adapts one stored target object to many listener interfaces. Each callback casts target to the
 * one type it expects and forwards to it, so an instance works only through the callbacks that
 * match its target, and a mismatch throws ClassCastException when called. The callbacks cover
 * video frame events, comment-list gestures, liked-movie paging and picking, broadcast text input,
 * bridging a Task into a continuation, profile-install result logging, class metadata visiting,
 * route transfer and lazy-list prefetch requests. Several callbacks never read target, and those
 * are the only ones that work when the no-argument constructor leaves it null.
 */
package unnamed;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.compose.runtime.MutableState;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.quasalia.android.LikedMoviePickerActivity;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.NotificationActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.LiveCommentListView;
import androidx.lifecycle.MutableLiveData;
import tv.quasalia.android.LiveActivity;
import kotlin.jvm.functions.Function1;

public final class TargetCallbackDispatcher implements FrameEventListener, MoviePickerListener, CommentTouchListener, RedrawListener, PlayerEventListener, TextSubmitListener, CancelListener, ResultListener, MetadataArgumentVisitor, ProfileInstallCallback, IntentLaunchCallback, ErrorCallback, OnCompleteListener {

    /**
     * Its runtime type decides which callbacks can run without a ClassCastException.
     */
    public Object target;

    public TargetCallbackDispatcher(Object target) {
        this.target = target;
    }

    public TargetCallbackDispatcher() {
    }

    @Override
    public void onFrameRendered() {
        VideoSurfaceRenderer this$0 = (VideoSurfaceRenderer) this.target;
        // Frame events are dropped while the renderer has no display surface.
        if (this$0.displaySurface != null) {
            VideoSurfaceRenderer._access$1300(this$0);
        }
    }

    @Override
    public void onLoadMore() {
        LikedMoviePickerActivity this$0 = (LikedMoviePickerActivity) this.target;
        // Without a network the user gets an error toast, and no loading row is appended.
        if (!NetworkUtils.isNetworkAvailable(this$0)) {
            ViewUtilsKt.showErrorToast(this$0, 2131953286);
            return;
        }
        LikedMoviePickerActivity.appendLoadingItem(this$0);
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void onTap() {
        // A tap with no listener set is dropped, and onDrag behaves the same way.
        LiveCommentListener liveCommentListener = ((LiveCommentListView) this.target).listener;
        if (liveCommentListener != null) {
            liveCommentListener.onTap();
        }
    }

    /**
     * postInvalidate queues the redraw, so this may be called off the UI thread.
     */
    @Override
    public void requestRedraw() {
        ((LiveActivity) this.target).binding.drawingView.postInvalidate();
    }

    /**
     * Ends the pending state that onTouchStarted set and stamps the current wall-clock time as the
     * last request time.
     */
    @Override
    public void onTouchEnded() {
        ((LiveCommentListView) this.target).setPendingRefresh(false);
        ((LiveCommentListView) this.target).setLastRequestTime(System.currentTimeMillis());
    }

    @Override
    public void onTouchStarted() {
        ((LiveCommentListView) this.target).setPendingRefresh(true);
    }

    @Override
    public void visitClassLiteral(SymbolName name, ArrayTypeName kind) {
    }

    /**
     * Returns no visitor for nested annotations.
     */
    @Override
    public MetadataArgumentVisitor visitAnnotation(ClassIdOwner relativeClassName, SymbolName name) {
        return null;
    }

    @Override
    public void onFrameDropped() {
        VideoSurfaceRenderer this$0 = (VideoSurfaceRenderer) this.target;
        if (this$0.displaySurface != null) {
            // Records one dropped buffer through the counter update.
            this$0.updateDroppedBufferCounters(0, 1);
        }
    }

    @Override
    public void onTextSubmitted(String str) {
        MirroringBroadcastActivity this$0 = (MirroringBroadcastActivity) this.target;
        BroadcastActivityCompanion sharedPool = MirroringBroadcastActivity.defaultPool;
        // The input panel closes even when there is no view model or LiveData to receive the text.
        this$0.getBinding12().inputPanel.close();
        LiveRoomViewModel2 liveRoomViewModel2 = this$0.getBinding12().roomViewModel;
        if (liveRoomViewModel2 != null) {
            MutableLiveData mutableLiveData = liveRoomViewModel2.submittedText;
            if (mutableLiveData != null) {
                mutableLiveData.postValue(str);
            }
        }
    }

    @Override
    public void onCanceled() {
        MirroringBroadcastActivity this$0 = (MirroringBroadcastActivity) this.target;
        BroadcastActivityCompanion sharedPool = MirroringBroadcastActivity.defaultPool;
        // 0 is View.VISIBLE, so cancelling shows the placeholder and clears the progress flag.
        this$0.getBinding12().placeholderView.setVisibility(0);
        this$0.getViewModel().inProgress.postValue(false);
    }

    @Override
    public void onComplete(Task task) {
        ContinuationHandle this_resume = (ContinuationHandle) this.target;
        // The exception is checked first, so a failed Task resumes with a failure even if it is
        // also cancelled. A cancelled Task with no exception cancels the continuation, and any
        // other Task resumes it with its result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this_resume.cancel(null);
                return;
            } else {
                this_resume.resumeWith(task.getResult());
                return;
            }
        }
        this_resume.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public void onFailure(ApiError it) {
        // The ApiError is not read, and only a fixed string resource is shown.
        ViewUtilsKt.showErrorToast((NotificationActivity) this.target, 2131953286);
    }

    @Override
    public void onSuccess(Object obj) {
        ((DeferredAction) this.target).run();
    }

    @Override
    public void onVideoSizeChanged(VideoDimensions it) {
    }

    public int getAvailableHeight() {
        SideSheetBehavior this$0 = (SideSheetBehavior) this.target;
        // Clamped at zero: m = 100, l = 60 and n = 50 give -10, so the method returns 0.
        return Math.max(0, this$0.m - this$0.l - this$0.n);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void notifyViewVisibility(View view, int i, boolean z) {
        ((AutofillManager) this.target).notifyViewVisibilityChanged(view, i, z);
    }

    @Override
    public void onDrag(float x, float y, float z) {
        LiveCommentListener liveCommentListener = ((LiveCommentListView) this.target).listener;
        if (liveCommentListener != null) {
            liveCommentListener.onDrag(x, y, z);
        }
    }

    @Override
    public void visit(SymbolName name, Object obj) {
        ColorHolder metadataVisitor = (ColorHolder) this.target;
        String asString = name.asString();
        // Keeps only two names. version is kept when the value is an int[], and multifileClassName
        // is stored as null when the value is not a String. Any other name is ignored.
        if (!"version".equals(asString)) {
            if ("multifileClassName".equals(asString)) {
                metadataVisitor.multifileClassName = obj instanceof String ? (String) obj : null;
            }
        } else if (obj instanceof int[]) {
            metadataVisitor.version = (int[]) obj;
        }
    }

    @Override
    public void onPlayerEvent(PositionEvent positionEvent) {
        LiveActivity this$0 = (LiveActivity) this.target;
        EventBus2 eventBus2 = this$0.playerStateHolder;
        // The event goes through the state holder and then the position view. A non-null event
        // returned by the view is dispatched back through the holder.
        PositionEvent event = eventBus2.process(positionEvent);
        PositionEvent e = this$0.binding.positionView.applyEvent(event);
        if (e != null) {
            eventBus2.dispatch(e);
        }
        this$0.runOnUiThread(() -> { if (!(this.target instanceof LiveRoomFragment)) { return; } LiveRoomFragment fragment = (LiveRoomFragment) this.target; fragment.room.overlay.stop(); fragment.room.overlay.clear(); });
    }

    @Override
    public void postPlayerEvent(PositionEvent positionEvent) {
        // Dispatches directly and skips the processing and view steps of onPlayerEvent.
        LiveActivity liveActivity = (LiveActivity) this.target;
        EventBus2 eventBus2 = liveActivity.playerStateHolder;
        eventBus2.dispatch(positionEvent);
    }

    public void applyResult(RouteInfoSource routeInfoSource, StateInfo stateInfo, Collection collection) {
        RouteProviderHolder holder6 = (RouteProviderHolder) this.target;
        // A result for the pending request builds a RouteInfo from it and starts a transfer to
        // that route. A result from the selected source instead refreshes the selected route. A
        // request result with null stateInfo falls through to the selected-source check.
        if (routeInfoSource == holder6.requestedSource && stateInfo != null) {
            RouteProviderInfo dec = holder6.requestedRoute.provider;
            String c = stateInfo.getId();
            String str = holder6.createUniqueId(dec, c);
            RouteInfo routeInfo = new RouteInfo(dec, c, str);
            routeInfo.update(stateInfo);
            if (holder6.selectedRoute != routeInfo) {
                RouteInfoSource route = holder6.requestedSource;
                RouteInfo route2 = holder6.requestedRoute;
                PendingRoute pendingRoute = holder6.pendingTransfer;
                if (pendingRoute != null) {
                    PendingCallback pendingCallback = pendingRoute.callback;
                    // An unfinished, uncancelled transfer is cancelled, and its callback is told
                    // to unselect and release, before it is replaced. A finished or already
                    // cancelled transfer is simply dropped.
                    if (!pendingRoute.finished && !pendingRoute.cancelled) {
                        pendingRoute.cancelled = true;
                        if (pendingCallback != null) {
                            pendingCallback.onUnselect(0);
                            pendingCallback.onRelease();
                        }
                    }
                    holder6.pendingTransfer = null;
                }
                holder6.pendingTransfer = new PendingRoute(holder6, routeInfo, route, 3, route2, collection);
                holder6.pendingTransfer.start();
                // Clearing the request fields means a later result from the same source no longer
                // matches the first branch.
                holder6.requestedRoute = null;
                holder6.requestedSource = null;
                return;
            }
        } else if (routeInfoSource == holder6.selectedSource) {
            if (stateInfo != null) {
                holder6.updateRoute(holder6.selectedRoute, stateInfo);
            }
            // Members are updated even when stateInfo is null.
            holder6.selectedRoute.updateMembers(collection);
        }
    }

    public ArrayList createItemRequests(int i) {
        ArrayList list = new ArrayList<>();
        LazyItemPrefetcher prefetcher = (LazyItemPrefetcher) this.target;
        StateSnapshot current = SnapshotHelpers.current();
        Function1 readObserver;
        if (current != null) {
            readObserver = current.getReadObserver();
        } else {
            readObserver = null;
        }
        // Restores the previous snapshot and read observer in finally, so even a throw leaves the
        // snapshot state as it was before.
        StateSnapshot previous = SnapshotHelpers.enter(current);
        try {
            // usesFixedContent picks the fixed content over the value held in contentState. Null
            // content yields an empty list.
            LazyContent content = prefetcher.usesFixedContent ? prefetcher.fixedContent : (LazyContent) ((MutableState) prefetcher.contentState).getValue();
            if (content != null) {
                // One counter starting at 1 is shared by every PrefetchCallback made in this call.
                IntHolder counter = new IntHolder();
                counter.value = 1;
                List items = (List) content.indexToItems.invoke(i);
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    ValuePair pair = (ValuePair) items.get(index);
                    ItemRequestFactory factory = prefetcher.requestFactory;
                    int intValue = ((Number) pair.first).intValue();
                    long constraints = ((LayoutConstraints) pair.second).value;
                    StateSaver saver = LazyItemPrefetcher.SAVER;
                    // Makes one request for each (index, constraints) pair that indexToItems
                    // returns for i, in order.
                    list.add(factory.create(intValue, constraints, false, new PrefetchCallback(null, counter, items, i, content)));
                }
            }
        } finally {
            SnapshotHelpers.restore(current, previous, readObserver);
        }
        return list;
    }

    @Override
    public void visitEnum(SymbolName name, ClassIdOwner classId, SymbolName name2) {
    }

    @Override
    public ArrayArgumentVisitor visitArray(SymbolName name) {
        String b = name.asString();
        // data and filePartClassNames share collector mode 0, and strings uses mode 1. Any other
        // array gets null and is skipped.
        return "data".equals(b) || "filePartClassNames".equals(b) ? new ArrayArgumentCollector(this, 0) : "strings".equals(b) ? new ArrayArgumentCollector(this, 1) : null;
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // Code 9 and unknown codes log an empty message.
            default:
                str = "";
                break;
        }
        // Only codes 6 to 8 log as errors. For them obj is cast to Throwable, so it must be a
        // Throwable or null.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onMovieSelected(Movie movie) {
        LikedMoviePickerActivity this$0 = (LikedMoviePickerActivity) this.target;
        PickerCompanion sharedPool = LikedMoviePickerActivity.sharedPool;
        this$0.stopRefreshIfEmpty();
        ViewModelState viewModel = this$0.getViewModel();
        // The loading state is set before the context check, so it stays LOADING when there is no
        // lifecycle context and no download starts.
        viewModel.loadState = LoadStateKind.LOADING;
        Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(this$0);
        if (lifecycleContext != null) {
            new ApiClient(lifecycleContext).downloadMovie(movie.getFilePath(), new NetworkCallback(viewModel, 8));
        }
    }

    /**
     * Starts the intent on the host the caller passes, not on target.
     */
    @Override
    public void onSuccess(androidx.fragment.app.FragmentActivity host, Intent intent) {
        host.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable it) {
    }
}
