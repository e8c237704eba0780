/*
 * Maps an integer kind, fixed at construction, to one action on the bound receiver: view and
 * activity helpers, tasks launched on coroutine scopes, and state updates or launches on several
 * view models. Cases 0, 24 to 26 and 28 return a value other than Unit: a content-capture session,
 * a thread check, or whatever the ValueReader reads, and the board post path can return null
 * instead. Some kinds run the same action, such as 5 and 27, or 17 and 19. Any kind outside 0 to
 * 28 falls through to the cache-deletion task.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;

import java.util.Locale;
import java.util.Set;

import tv.quasalia.android.BetaFeatureListActivity;
import tv.quasalia.android.BoardEditActivity;
import tv.quasalia.android.DeleteCacheActivity;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.viewmodel.ContentType;
import kotlin.jvm.functions.Function0;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Bound function reference whose invoke picks the action to run on receiver by kind. Most branches
 * return Unit.INSTANCE.
 */
public final class DispatchingFunction extends BoundFunctionReference implements Function0 {
    /**
     * Chooses the branch taken by invoke; it comes from the constructor's last argument and never
     * changes.
     */
    public final int kind;

    /**
     * Forwards the other arguments to BoundFunctionReference in a different order than received;
     * only the last one is kept here.
     */
    public DispatchingFunction(int $parameterCount, Object $reflectionRoot, Class owner, String name, String descriptor, int $isMutableFlag, int $isBridgeFlag) {
        super($parameterCount, $isMutableFlag, owner, $reflectionRoot, name, descriptor);
        this.kind = $isBridgeFlag;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object objDefault = null;
        switch (i) {
            // Marks the view important for content capture first, then returns its capture session
            // rather than Unit.
            case 0:
                View view = (View) this.receiver;
                ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                return ViewCompatShims.getContentCaptureSession(view);
            case 1:
                ((OffsetHolder) this.receiver).start();
                return Unit.INSTANCE;
            case 2:
                ((OffsetHolder) this.receiver).stop();
                return Unit.INSTANCE;
            case 3:
                ((OffsetHolder) this.receiver).cancel();
                return Unit.INSTANCE;
            case 4:
                BetaFeatureListActivity betaFeatureListActivity = (BetaFeatureListActivity) this.receiver;
                int i2 = BetaFeatureListActivity.$stable;
                CoroutineUtils.launch(ComposeHelpers.scopeOf(betaFeatureListActivity), null, null, new BetaFeaturesOffTask(betaFeatureListActivity), 3);
                return Unit.INSTANCE;
            case 5:
                ((OnBackPressedDispatcher) this.receiver).onBackPressed();
                return Unit.INSTANCE;
            case 6:
                // Validates and posts a board comment; binding is checked twice, and each check
                // throws if the property was never set.
                BoardEditActivity boardEditActivity = (BoardEditActivity) this.receiver;
                BoardEditBinding binding = boardEditActivity.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                String text = binding.commentEdit.getText().toString();
                String error;
                // Length rules: null or empty text gets the empty-text message, while 1 to 4 or
                // more than 100 characters get the range message formatted with 5 and 100; for
                // example 4 characters fail, 5 and 100 pass, 101 fails.
                if (text != null && text.length() != 0) {
                    int length = text.length();
                    if (5 <= length && length < 101) {
                        error = null;
                    } else {
                        error = boardEditActivity.getString(2131951966, Integer.valueOf(5), Integer.valueOf(100));
                    }
                } else {
                    error = boardEditActivity.getString(2131952073);
                }
                // Any error stops here after a dialog, so the field stays enabled and nothing is
                // sent.
                if (error != null) {
                    boardEditActivity.showErrorDialog(error, null);
                } else {
                    BoardEditBinding binding2 = boardEditActivity.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The field is disabled and the keyboard hidden before the request, so the
                    // text can't be edited while it is sent.
                    binding2.commentEdit.setEnabled(false);
                    HomeCallbacks.hideKeyboard(boardEditActivity);
                    // Earliest end time is now plus 1500 ms, stored on the activity before the
                    // request starts.
                    boardEditActivity.minimumEndTime = System.currentTimeMillis() + 1500;
                    ApiClient apiClient = new ApiClient(boardEditActivity);
                    long boardId = boardEditActivity.boardId;
                    BoardComment boardComment = boardEditActivity.replyTo;
                    SwitchCallback2 switchCallback2 = new SwitchCallback2(boardEditActivity, text, 3);
                    Locale locale = Locale.US;
                    // The endpoint is built from boardId with "/v4/user/" and "/board/post", and
                    // the text goes in a "comment" field.
                    okhttp3.HttpUrl endpoint = PathFormat.join(boardId, "/v4/user/", "/board/post");
                    TaggedHolder2 fieldBuilder = new TaggedHolder2(0);
                    fieldBuilder.addQueryParam("comment", text);
                    if (boardComment != null) {
                        AuthTokenStore authTokenStore = AuthTokenStore.load(boardEditActivity);
                        // For a reply, the stored user id must match boardId. Otherwise this throws
                        // ("invalid reply_to") and sends nothing.
                        if (authTokenStore != null && authTokenStore.userId != boardId) {
                            com.adjust.sdk.sig.f.a("invalid reply_to");
                            return objDefault;
                        }
                        // reply_to carries the ucid of the comment being answered; a top-level
                        // post leaves it out.
                        fieldBuilder.addQueryParam("reply_to", String.valueOf(boardComment.ucid));
                    }
                    // The response goes to SwitchCallback2, which was built with the activity and
                    // the sent text.
                    apiClient.post(endpoint, fieldBuilder.buildSnapshot(), switchCallback2);
                }
                return Unit.INSTANCE;
            case 7:
                BroadcastFinishedViewModel broadcastFinishedViewModel = (BroadcastFinishedViewModel) this.receiver;
                Object stateValue = broadcastFinishedViewModel.stateFlow.getValue();
                // Any state that is not a loaded BroadcastFinishedUiState makes this case a no-op.
                BroadcastFinishedUiState loaded = stateValue instanceof BroadcastFinishedUiState ? (BroadcastFinishedUiState) stateValue : null;
                if (loaded != null) {
                    // The archive visibility is saved only when the live has an archive. content_type
                    // is stored for any loaded state.
                    if (loaded.getSummary().getHasLiveArchive()) {
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(broadcastFinishedViewModel), null, null, new SuspendTaskLambda(broadcastFinishedViewModel, 23), 3);
                    }
                    broadcastFinishedViewModel.savedStateHandle.set("content_type", ContentType.VIEWER_RANKING);
                }
                return Unit.INSTANCE;
            case 8:
                BroadcastFinishedViewModel broadcastFinishedViewModel2 = (BroadcastFinishedViewModel) this.receiver;
                // Only pendingActions is reset; no state flow changes.
                broadcastFinishedViewModel2.pendingActions.reset();
                return Unit.INSTANCE;
            case 9:
                MutableStateFlow mutableStateFlow = ((BroadcastFinishedViewModel) this.receiver).scheduleState;
                Object current;
                // Re-reads the value and retries compareAndSet until no other writer changed it in
                // between, so a concurrent update is never overwritten.
                while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), BroadcastFinishedState.copy((ViewerRankingState) current, null, null, null, false, false, false, false, 127))) {
                }
                return Unit.INSTANCE;
            case 10:
                BroadcastFinishedViewModel broadcastFinishedViewModel3 = (BroadcastFinishedViewModel) this.receiver;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(broadcastFinishedViewModel3), null, null, new WorkerCoroutine(broadcastFinishedViewModel3, null, 5), 3);
                return Unit.INSTANCE;
            case 11:
                BroadcastFinishedViewModel broadcastFinishedViewModel4 = (BroadcastFinishedViewModel) this.receiver;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(broadcastFinishedViewModel4), null, null, new WorkerCoroutine(broadcastFinishedViewModel4, null, 4), 3);
                return Unit.INSTANCE;
            case 12:
                BroadcastFinishedViewModel broadcastFinishedViewModel5 = (BroadcastFinishedViewModel) this.receiver;
                // Sending a direct message is gated in order: permission, a non-empty selection,
                // then a cap of 50 users; each failure puts its MessageRestriction label and
                // descriptions into pendingActions.
                LocalizedMessageState localizedMessageState = broadcastFinishedViewModel5.pendingActions;
                MutableStateFlow mutableStateFlow2 = broadcastFinishedViewModel5.scheduleState;
                if (!((ViewerRankingState) mutableStateFlow2.getValue()).getCanSendDirectMessage()) {
                    MessageRestriction messageRestriction = MessageRestriction.MessageSendingNotAllowed;
                    localizedMessageState.setState(messageRestriction.label, messageRestriction.descriptions);
                } else {
                    Set set = ((ViewerRankingState) mutableStateFlow2.getValue()).getSelectedUsers();
                    if (set.isEmpty()) {
                        MessageRestriction messageRestriction2 = MessageRestriction.NoUserSelected;
                        localizedMessageState.setState(messageRestriction2.label, messageRestriction2.descriptions);
                    } else {
                        // For example 50 selected users are sent, while 51 get
                        // OverUserSelectedLimit.
                        if (set.size() <= 50) {
                            Object current2;
                            // The state copy is swapped in before the send task is launched.
                            while (!mutableStateFlow2.compareAndSet(current2 = mutableStateFlow2.getValue(), BroadcastFinishedState.copy((ViewerRankingState) current2, null, null, null, true, false, false, false, 239))) {
                            }
                            // The task receives the selection read above, not a value re-read
                            // after the update.
                            CoroutineUtils.launch(ViewModelKt.getViewModelScope(broadcastFinishedViewModel5), null, null, new SendMessageTask(broadcastFinishedViewModel5, set, null, 1), 3);
                        } else {
                            MessageRestriction messageRestriction3 = MessageRestriction.OverUserSelectedLimit;
                            localizedMessageState.setState(messageRestriction3.label, messageRestriction3.descriptions);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                MutableStateFlow mutableStateFlow3 = ((BroadcastFinishedViewModel) this.receiver).scheduleState;
                Object current3;
                // Same retry loop as case 9, with a different flag set and mask.
                while (!mutableStateFlow3.compareAndSet(current3 = mutableStateFlow3.getValue(), BroadcastFinishedState.copy((ViewerRankingState) current3, null, null, null, false, false, true, false, 191))) {
                }
                return Unit.INSTANCE;
            case 14:
                BroadcastFinishedViewModel broadcastFinishedViewModel6 = (BroadcastFinishedViewModel) this.receiver;
                // Acts only when the state is not loaded, the reverse of case 7's check: it stores
                // LIVE_STATS and swaps in a fresh schedule state copy.
                if (!(broadcastFinishedViewModel6.stateFlow.getValue() instanceof BroadcastFinishedUiState)) {
                    broadcastFinishedViewModel6.savedStateHandle.set("content_type", ContentType.LIVE_STATS);
                    MutableStateFlow mutableStateFlow4 = broadcastFinishedViewModel6.scheduleState;
                    Object current4;
                    while (!mutableStateFlow4.compareAndSet(current4 = mutableStateFlow4.getValue(), BroadcastFinishedState.copy((ViewerRankingState) current4, null, null, null, false, false, false, false, 127))) {
                    }
                }
                return Unit.INSTANCE;
            case 15:
                BroadcastFinishedViewModel broadcastFinishedViewModel7 = (BroadcastFinishedViewModel) this.receiver;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(broadcastFinishedViewModel7), null, null, new WorkerCoroutine(broadcastFinishedViewModel7, null, 3), 3);
                return Unit.INSTANCE;
            case 16:
                ((LiveBroadcastViewModel) this.receiver).refreshComments();
                return Unit.INSTANCE;
            case 17:
                ((CollabViewModel) this.receiver).resetState();
                return Unit.INSTANCE;
            case 18:
                CollabViewModel collabViewModel = (CollabViewModel) this.receiver;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(collabViewModel), null, null, new CollabFetchCoroutine(collabViewModel, null, 4), 3);
                return Unit.INSTANCE;
            case 19:
                ((CollabViewModel) this.receiver).resetState();
                return Unit.INSTANCE;
            case 20:
                CollabViewModel collabViewModel2 = (CollabViewModel) this.receiver;
                collabViewModel2.loadInviters();
                return Unit.INSTANCE;
            case 21:
                CollabViewModel collabViewModel3 = (CollabViewModel) this.receiver;
                collabViewModel3.loadInvitableUsers();
                return Unit.INSTANCE;
            case 22:
                CollabViewModel collabViewModel4 = (CollabViewModel) this.receiver;
                collabViewModel4.loadThirdList();
                return Unit.INSTANCE;
            case 23:
                ((RetryHandler) this.receiver).retry();
                return Unit.INSTANCE;
            case 24:
                // Kinds 24 and 25 ignore the receiver and test only the calling thread's name
                // prefix.
                String threadName = Thread.currentThread().getName();
                return StringSearchKt.startsWith(threadName, "Firebase Background Thread #", false);
            case 25:
                String threadName2 = Thread.currentThread().getName();
                return StringSearchKt.startsWith(threadName2, "Firebase Blocking Thread #", false);
            case 26:
                // True on any thread other than the main looper's.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            case 27:
                ((OnBackPressedDispatcher) this.receiver).onBackPressed();
                return Unit.INSTANCE;
            case 28:
                return ((ValueReader) this.receiver).read();
            default:
                // Every kind not matched above lands here, including negatives and values above
                // 28.
                DeleteCacheActivity deleteCacheActivity = (DeleteCacheActivity) this.receiver;
                int i3 = DeleteCacheActivity.REQUEST_CODE;
                CoroutineUtils.launch(ComposeHelpers.scopeOf(deleteCacheActivity), null, null, new DeleteCacheTask(deleteCacheActivity, null, 10), 3);
                return Unit.INSTANCE;
        }
    }
}
