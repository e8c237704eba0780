/*
 * Holds the state of a movie comment screen as LiveData, and loads, parses and publishes its
 * comments. loadComments attaches observers to a DelayedLifecycleObserver's error and result
 * streams before starting it. refreshComments clears the accumulated list and uses loadState to
 * refuse overlapping loads. publishComments$default uses loadedCount as the boundary: it posts
 * only the tail added since the last publish to pagedComments, or the whole list to commentList.
 * parseComment turns each JSON object into a MovieComment with a display time and flags for
 * creator and own comments.
 */
package unnamed;

import kotlin.Lazy;
import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import tv.quasalia.service.data.EventSessionStatus;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.util.LifecycleContextsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import kotlin.Unit;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class MovieCommentViewModel extends AndroidViewModel {

    public final MutableLiveData actionEvent;
    public final MutableLiveData commentEvents;
    public final MutableLiveData commentList;
    public final MutableLiveData draftComment;
    public final MutableLiveData elapsedTime;
    public final MediatorLiveData elapsedTimeDisplay;
    public final MutableLiveData errorState;
    public final MutableLiveData isCommentEnabled;
    public final MutableLiveData isCommentsVisible;
    public final MutableLiveData isPostingComment;
    public final MutableLiveData joinStatus;
    public int loadedCount;
    public final MutableLiveData pagedComments;
    public final MutableLiveData refreshing;
    public final MutableLiveData scrollProgress;
    public final MutableLiveData selectedComment;
    public final MutableLiveData selectedCommentId;
    public final MutableLiveData updateTrigger;
    public final Lazy myUserId;
    public boolean fullRefreshPending;
    public long lastPagingTime;
    public String pagingCursor;
    public int sessionStatus;
    public long creatorUserId;
    public LoadState loadState;
    public ArrayList loadedComments;

    public MovieCommentViewModel(Application application) {
        super(application);
        Boolean valueOf2 = Boolean.FALSE;
        this.refreshing = new MutableLiveData(valueOf2);
        MutableLiveData mutableLiveData = new MutableLiveData(Long.valueOf(0L));
        this.elapsedTime = mutableLiveData;
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // elapsedTimeDisplay is a MediatorLiveData with elapsedTime as its source, so
        // DispatchingLambda recomputes it whenever elapsedTime changes.
        DispatchingLambda dispatchingLambda = new DispatchingLambda(mediatorLiveData, this, 10);
        mediatorLiveData.addSource(mutableLiveData, new IndexedObserver(7, dispatchingLambda));
        this.elapsedTimeDisplay = mediatorLiveData;
        // joinStatus, selectedCommentId and creatorUserId all start at -1 until something sets
        // them.
        this.joinStatus = new MutableLiveData(Integer.valueOf(-1));
        this.selectedComment = new MutableLiveData(null);
        this.commentList = new MutableLiveData();
        this.errorState = new MutableLiveData(null);
        this.actionEvent = new MutableLiveData(null);
        this.isPostingComment = AttributeTypes.liveDataOf(valueOf2);
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue("");
        this.draftComment = mutableLiveData2;
        this.updateTrigger = new MutableLiveData(Unit.INSTANCE);
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(Float.valueOf(0.0F));
        this.scrollProgress = mutableLiveData3;
        this.isCommentEnabled = AttributeTypes.liveDataOf(valueOf2);
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(Boolean.TRUE);
        this.isCommentsVisible = mutableLiveData4;
        this.commentEvents = new MutableLiveData();
        this.pagedComments = new MutableLiveData();
        TaggedInvoker taggedInvoker = new TaggedInvoker(this, 24);
        // The user id is computed on the first getValue, which the first parseComment call
        // triggers.
        this.myUserId = new LazyValue(taggedInvoker);
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(-1L);
        this.selectedCommentId = mutableLiveData5;
        this.pagingCursor = "";
        this.sessionStatus = EventSessionStatus.NOT_JOINED.getValue();
        this.creatorUserId = -1L;
        this.loadState = LoadState.ACTIVE;
        this.loadedComments = new ArrayList();
    }

    /**
     * When bit 0 of i is set, the caller omitted the comment and it defaults to null. A non-null
     * comment only updates selectedComment, but loadedCount is still advanced and updateTrigger
     * still fires.
     */
    public static void publishComments$default(MovieCommentViewModel movieCommentViewModel, MovieComment movieComment, int i) {
        if ((i & 1) != 0) movieComment = null;
        MovieComment movieComment2 = movieComment;
        if (movieComment2 != null) {
            movieCommentViewModel.selectedComment.setValue(new Pair(movieComment2, null));
        } else if (!movieCommentViewModel.loadedComments.isEmpty()) {
            // Only the comments added since the last publish are posted, unless a full refresh is pending.
            if (!movieCommentViewModel.fullRefreshPending && movieCommentViewModel.loadedCount < movieCommentViewModel.loadedComments.size()) {
                int i3 = movieCommentViewModel.loadedCount;
                ArrayList list = movieCommentViewModel.loadedComments;
                // Example: with loadedCount 20 and 35 loaded comments, a subList view of indices
                // 20 to 34 (15 items) is posted. With loadedCount 0 the list itself is posted.
                // postValue hands the list over asynchronously, unlike the setValue calls around
                // it.
                List newComments = i3 != 0 ? list.subList(i3, list.size()) : list;
                movieCommentViewModel.pagedComments.postValue(newComments);
            } else {
                // This branch runs when a full refresh was requested or loadedCount is not below
                // the list size. For example, a refresh that leaves 10 items after 20 were counted
                // lands here. The flag is cleared and the whole list replaces commentList.
                movieCommentViewModel.fullRefreshPending = false;
                movieCommentViewModel.commentList.setValue(CollectionUtils.toList(movieCommentViewModel.loadedComments));
            }
        }
        // This runs on every path, even for an empty list, so the next call treats everything now
        // loaded as already published.
        movieCommentViewModel.loadedCount = movieCommentViewModel.loadedComments.size();
        movieCommentViewModel.updateTrigger.setValue(Unit.INSTANCE);
    }

    public final MovieComment parseComment(JSONObject jSONObject) {
        MovieComment movieComment = new MovieComment(jSONObject);
        // convertingTime yields a plural resource id (or -1) and a number. The number is the
        // quantity for that resource, or epoch milliseconds when the id is -1.
        Pair movieEventConvertingTime = movieComment.convertingTime(movieComment.getCreated());
        int iIntValue = ((Number) movieEventConvertingTime.getFirst()).intValue();
        long jLongValue = ((Number) movieEventConvertingTime.getSecond()).longValue();
        // The number is narrowed to int both for choosing the quantity and as the format argument.
        // Locale.US keeps the yyyy/MM/dd digits fixed whatever the device locale.
        movieComment.setPostsTimeText((iIntValue != -1 ? getApplication().getResources().getQuantityString(iIntValue, (int) jLongValue, Integer.valueOf((int) jLongValue)) : new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(jLongValue))).toString());
        // Creator flags compare against creatorUserId, which is still -1 unless it was set before
        // parsing.
        movieComment.checkCreatorComment(this.creatorUserId);
        movieComment.checkMyComment(((Number) this.myUserId.getValue()).longValue());
        return movieComment;
    }

    public final void resetDraft() {
        // postValue lets this run off the main thread. The three updates arrive later, not
        // synchronously.
        this.selectedCommentId.postValue(-1L);
        this.draftComment.postValue("");
        this.isPostingComment.postValue(Boolean.FALSE);
    }

    public final void loadComments(MovieCommentFragment movieCommentFragment) {
        if (!NetworkUtils.isNetworkAvailable(LifecycleContextsKt.lifecycleContextOfOwner(movieCommentFragment))) {
            // With no network, nothing is requested. FIRST_ERROR is set when no comment has been
            // loaded yet, PAGING_ERROR when comments already exist.
            PagingErrorType errorType = this.loadedComments.isEmpty() ? PagingErrorType.FIRST_ERROR : PagingErrorType.PAGING_ERROR;
            this.errorState.setValue(errorType);
            return;
        }
        DelayedLifecycleObserver commentLoader = new DelayedLifecycleObserver(movieCommentFragment, 6);
        Context lifecycleContext = LifecycleContextsKt.lifecycleContextOfOwner(movieCommentFragment);
        if (lifecycleContext != null) {
            // Both observers are attached before init starts the loader, so its first error or
            // result is seen. They follow the fragment's lifecycle and receive only non-null
            // values.
            CommentStateObserver commentStateObserver = new CommentStateObserver(this, 1);
            LiveDataUtilsKt.observeNonNullOn(commentLoader.error, movieCommentFragment, commentStateObserver);
            MovieCommentPageUpdater commentListUpdater = new MovieCommentPageUpdater(movieCommentFragment, this);
            LiveDataUtilsKt.observeNonNullOn(commentLoader.result, movieCommentFragment, commentListUpdater);
            // If the fragment yields no lifecycle context, nothing is observed or started.
            commentLoader.init(lifecycleContext, new DispatchingLambda(this, commentLoader, 11));
        }
    }

    public final void refreshComments(MovieCommentFragment movieCommentFragment) {
        // A load already in progress makes this a no-op, which keeps two loaders from filling
        // loadedComments at once.
        if (this.loadState != LoadState.LOADING) {
            // A new list replaces the old one instead of clearing it, so a subList view already
            // posted to pagedComments is not altered.
            this.loadedComments = new ArrayList();
            this.refreshing.setValue(Boolean.FALSE);
            this.lastPagingTime = 0L;
            this.loadState = LoadState.LOADING;
            loadComments(movieCommentFragment);
        }
    }
}
