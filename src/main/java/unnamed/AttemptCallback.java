/*
 * Bundles fifteen unrelated callbacks into one Function1. invoke switches on caseIndex and reads
 * its captured values from the four Object slots plus the invoke argument, casting each to the
 * type that branch expects. Cases 0 to 14 each have their own branch, and any other index falls to
 * the default lazy-list branch. The general constructor fills the slots in parameter order, while
 * the dedicated constructors for cases 14 and 4 swap some slots. Most branches return Unit; cases
 * 3, 7 and 12 return a built object instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.quasalia.android.BoardCommentActivity;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.service.data.movie.MovieCommentListItem;
import tv.quasalia.util.FileUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.QuasaliaWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;

public final class AttemptCallback implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch of invoke.
     */
    public final int caseIndex;
    /**
     * The slots are untyped and their meaning depends on caseIndex; a value of the wrong type for
     * that branch fails with ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object input) {
        int index = this.caseIndex;
        // Only case 13 uses this, as a flag set to 1 once a permission is found not granted.
        int counter = 0;
        // Returned by every branch except 3, 7 and 12.
        Unit result = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0: {
                AnimationRunner runner = (AnimationRunner) first;
                AttemptResult attempt = (AttemptResult) second;
                Function1 callback = (Function1) third;
                BooleanFlag flag = (BooleanFlag) fourth;
                StateScope scope = (StateScope) input;
                AttemptResult attem = runner.attempt;
                // The runner's own attempt is bound to the scope first; both it and the captured
                // attempt receive any new value below.
                AttemptRunner.bindResult(scope, attem);
                MutableState state = (MutableState) scope.state;
                Object value = runner.compute(state.getValue());
                // A new value is published only when compute changes it by equals: both attempts'
                // states are updated, the callback runs, the scope is committed and the flag set.
                // When unchanged, only the callback runs, nothing is committed and the flag keeps
                // its value.
                if (!Intrinsics.areEqual(value, state.getValue())) {
                    ((MutableState) attem.value).setValue(value);
                    ((MutableState) attempt.value).setValue(value);
                    if (callback != null) {
                        callback.invoke(runner);
                    }
                    scope.commit();
                    flag.value = true;
                } else if (callback != null) {
                    callback.invoke(runner);
                }
                return result;
            }
            case 1: {
                BoardCommentActivity activity = (BoardCommentActivity) first;
                BoardComment newComment = (BoardComment) second;
                BoardComment targetComment = (BoardComment) third;
                BoardCommentActivity activityRef = (BoardCommentActivity) fourth;
                JSONObject response = (JSONObject) input;
                BoardCommentActivity.CommentModel model = activity.model;
                // model is a lateinit property. When it is set, the comment pair is posted to its
                // result LiveData through postValue and a toast is shown.
                if (model != null) {
                    model.getResult().postValue(new Pair(newComment, targetComment));
                    ViewUtilsKt.showNormalToast(activityRef, 2131953537, 1);
                    return result;
                }
                // Reached only while model is still unset; the helper always throws, so the
                // following throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            case 2: {
                SendDispatcher dispatcher = (SendDispatcher) first;
                Context context = (Context) second;
                GroupchatMessage.Image image = (GroupchatMessage.Image) third;
                String groupchatId = (String) fourth;
                TimeoutValue timeoutValue = (TimeoutValue) input;
                // Queues a MultiActionRunnable carrying the context, image and group chat id on
                // the dispatcher.
                SendDispatcher.dispatch(dispatcher, new MultiActionRunnable(3, context, image, groupchatId));
                return result;
            }
            case 3: {
                TimelineState timelineState = (TimelineState) first;
                ViewCallbacks viewCallbacks = (ViewCallbacks) second;
                DragEvent2 dragEvent = (DragEvent2) third;
                GestureConfig gestureConfig = (GestureConfig) fourth;
                CoroutineScopeBox scopeBox = (CoroutineScopeBox) input;
                // Nothing is wired unless the timeline is playing, but FallbackResult(1) is
                // returned either way.
                if (timelineState.isPlaying()) {
                    DelegatingHolder layoutHolder = timelineState.selectedHolder;
                    Layout2 layout = timelineState.startLayout;
                    Layout2 targetLayout = timelineState.endLayout;
                    // The holder is created empty and handed to the dispatcher before the listener
                    // exists. It is filled once the listener is built, so the dispatcher reaches
                    // the listener through it.
                    ValueHolder4 holder = new ValueHolder4();
                    ActionDispatcher3 dispatcher3 = new ActionDispatcher3(20, layoutHolder, layout, holder);
                    SessionStarter callbacks = viewCallbacks.callbacks;
                    callbacks.bind(dragEvent, gestureConfig, dispatcher3, targetLayout);
                    TextChangeListener listener = new TextChangeListener(viewCallbacks, callbacks);
                    // The same listener is published to three places: viewCallbacks.ref, the
                    // holder and timelineState.surface.
                    viewCallbacks.ref.set(listener);
                    holder.value = listener;
                    timelineState.surface = listener;
                }
                return new FallbackResult(1);
            }
            case 4: {
                Context context = (Context) first;
                UriCallback uriCallback = (UriCallback) second;
                MutableState uriState = (MutableState) fourth;
                Function1 errorCallback = (Function1) third;
                // The argument is a boxed result: a Failure carries an error, and anything else is
                // the Unit success value, so exactly one of the two branches below runs.
                Object resultValue = ResultBoxes.valueOf(input);
                boolean isFailure = resultValue instanceof Failure;
                if (!isFailure) {
                    Unit unit = (Unit) resultValue;
                    // On success a camera capture Uri is requested. A null Uri shows an error
                    // toast and leaves uriState and uriCallback untouched; otherwise the Uri is
                    // stored before the callback sees it.
                    Uri uri = FileUtils.Companion.getCameraCaptureFilePath(context);
                    if (uri != null) {
                        uriState.setValue(uri);
                        uriCallback.accept(uri);
                    } else {
                        ViewUtilsKt.showErrorToast(context, 2131952217);
                    }
                }
                if (isFailure) {
                    // The failure's payload goes to errorCallback.
                    errorCallback.invoke(((Failure) resultValue).value);
                }
                return result;
            }
            case 5: {
                MutableState timeState = (MutableState) first;
                ViewModelHolder vmHolder = (ViewModelHolder) second;
                ActionOwner actionOwner = (ActionOwner) third;
                CoroutineScope coroutineScope = (CoroutineScope) fourth;
                // The argument is the frame time, used as the current time when timeState holds no
                // timer task.
                long fallbackTime = ((Long) input).longValue();
                CoroutineTask timerTask = (CoroutineTask) timeState.getValue();
                long currentTime = timerTask != null ? ((Number) timerTask.getValue()).longValue() : fallbackTime;
                long startTime = vmHolder.startTime;
                ListStore store = vmHolder.store;
                // Long.MIN_VALUE marks an unstarted clock. The clock restarts from the argument
                // time, and every item is flagged to restart, when it is unstarted or when the
                // frame fraction from the coroutine context differs from the cached one; the new
                // fraction is then cached.
                if (startTime == Long.MIN_VALUE || actionOwner.value != AttemptRunner.frameFraction(coroutineScope.getCoroutineContext())) {
                    vmHolder.startTime = fallbackTime;
                    Object[] items = store.items;
                    int caseCount = store.count;
                    for (int i = 0; i < caseCount; i++) {
                        ((AnimatedValueState) items[i]).isRefreshing = true;
                    }
                    actionOwner.value = AttemptRunner.frameFraction(coroutineScope.getCoroutineContext());
                }
                float fraction = actionOwner.value;
                // A fraction of exactly zero jumps every item to its animation's initial value and
                // keeps it flagged, so it restarts once the fraction is non-zero; finishedState is
                // left untouched in that case.
                if (fraction == 0.0F) {
                    Object[] items = store.items;
                    int caseCount = store.count;
                    for (int i = 0; i < caseCount; i++) {
                        AnimatedValueState itemState = (AnimatedValueState) items[i];
                        Object initialValue = itemState.animation.initialValue;
                        MutableState valueState = itemState.valueState;
                        ((MutableState) valueState).setValue(initialValue);
                        itemState.isRefreshing = true;
                    }
                } else {
                    // Elapsed clock time is divided by the fraction, so a smaller fraction speeds
                    // animations up: 1000 after start with fraction 0.5 gives 2000, and with
                    // fraction 2 gives 500. The cast truncates toward zero.
                    long adjustedTime = (long) ((currentTime - vmHolder.startTime) / fraction);
                    Object[] items = store.items;
                    int caseCount = store.count;
                    boolean allFinished = true;
                    for (int i = 0; i < caseCount; i++) {
                        AnimatedValueState itemState = (AnimatedValueState) items[i];
                        // isLoading serves as the per-item finished flag, so finished items are
                        // skipped and keep their last value.
                        if (!itemState.isLoading) {
                            MutableState ownerState = itemState.owner.state;
                            Boolean falseValue = Boolean.FALSE;
                            ((MutableState) ownerState).setValue(falseValue);
                            // A flagged item takes the current adjusted time as its origin, so its
                            // elapsed time starts at 0.
                            if (itemState.isRefreshing) {
                                itemState.isRefreshing = false;
                                itemState.lastUpdate = adjustedTime;
                            }
                            long elapsed = adjustedTime - itemState.lastUpdate;
                            Object value = itemState.animation.valueAt(elapsed);
                            MutableState valueState = itemState.valueState;
                            ((MutableState) valueState).setValue(value);
                            // Once the animation reports finished at this elapsed time, the item
                            // is no longer updated on later frames.
                            itemState.isLoading = itemState.animation.isFinishedAt(elapsed);
                        }
                        if (!itemState.isLoading) {
                            allFinished = false;
                        }
                    }
                    MutableState finishedState = vmHolder.finishedState;
                    // finishedState receives the negation of allFinished. It is true while at
                    // least one item is still running, and false once all are done or the store is
                    // empty.
                    Boolean finished = Boolean.valueOf(!allFinished);
                    ((MutableState) finishedState).setValue(finished);
                }
                return result;
            }
            case 6: {
                List offsetsList = (List) first;
                IntHolder totalHolder = (IntHolder) second;
                List itemsList = (List) third;
                PlaceableResult placeableResult = (PlaceableResult) fourth;
                RequestTask request = (RequestTask) input;
                ItemSink sink = request.sink;
                // A null sink counts as zero items, leaving totalOffset at 0.
                int itemCount = sink != null ? sink.getCount() : 0;
                int totalOffset = 0;
                for (int i = 0; i < itemCount; i++) {
                    Orientation layoutScope = placeableResult.layoutScope;
                    Orientation vertical = Orientation.Vertical;
                    // Each sink value packs two ints. For a Vertical layout scope the low 32 bits
                    // are summed, and for any other orientation the high 32 bits; e.g. packed
                    // (100, 40) adds 40 when Vertical and 100 otherwise.
                    if (layoutScope == vertical) {
                        long duration = request.sink != null ? request.sink.getDurationAt(i) : 0L;
                        totalOffset += (int) (duration & 4294967295L);
                    } else {
                        long duration = request.sink != null ? request.sink.getDurationAt(i) : 0L;
                        totalOffset += (int) (duration >> 32);
                    }
                }
                // The total is appended only when an offsets list was captured.
                if (offsetsList != null) {
                    offsetsList.add(Integer.valueOf(totalOffset));
                }
                // totalHolder advances by one per call only while it differs from the size of
                // itemsList; starting at 1 with 3 items it goes 2, 3 and then stays at 3.
                if (totalHolder.value != itemsList.size()) {
                    totalHolder.value++;
                }
                return result;
            }
            case 7: {
                RequestSource requestSource = (RequestSource) first;
                MemoCache memoCache = (MemoCache) second;
                Fetcher fetcher = (Fetcher) third;
                UpdateListener updateListener = (UpdateListener) fourth;
                CoroutineScopeBox aliveBox = (CoroutineScopeBox) input;
                // The cache, fetcher and update listener are stored on the request source as its
                // target before the source is wrapped in the returned Wrapper.
                requestSource.target = new TypedHolder3(memoCache, fetcher, updateListener);
                return new Wrapper(requestSource, 12);
            }
            case 8: {
                ActionOwner actionOwner = (ActionOwner) first;
                ConnectionHolder connectionHolder = (ConnectionHolder) second;
                ScrollDelta scrollDelta = (ScrollDelta) third;
                SwitchedLambda switchedLambda = (SwitchedLambda) fourth;
                StateScope scope = (StateScope) input;
                Object currentValue = ((MutableState) scope.state).getValue();
                // actionOwner.value is the amount already accounted for, and delta is how far the
                // state has moved beyond it.
                float delta = ((Number) currentValue).floatValue() - actionOwner.value;
                if (!ComposeUiUtils.isNanOrSmall(delta)) {
                    // consume returns the part it took. If a remainder that isNanOrSmall does not
                    // accept is left, the scope is committed and the accounted value is not
                    // advanced. E.g. state 10 and accounted 4 give delta 6: consuming 6 leaves
                    // remainder 0 and the accounted value becomes 10, while consuming 4 leaves
                    // remainder 2 and stops here.
                    float remainder = delta - connectionHolder.consume(scrollDelta, delta);
                    if (!ComposeUiUtils.isNanOrSmall(remainder)) {
                        scope.commit();
                        return result;
                    }
                    actionOwner.value += delta;
                }
                // With the delta negligible or fully consumed, the callback decides from the
                // accounted value whether to commit.
                Boolean completed = (Boolean) switchedLambda.invoke(Float.valueOf(actionOwner.value));
                if (completed.booleanValue()) {
                    scope.commit();
                }
                return result;
            }
            case 9: {
                FragmentViewModel2 viewModel = (FragmentViewModel2) first;
                MovieCommentFragment fragment = (MovieCommentFragment) second;
                MovieCommentViewModel commentModel = (MovieCommentViewModel) third;
                Context context = (Context) fourth;
                Pair event = (Pair) input;
                // A null event does nothing. Otherwise the view model text and the edit field are
                // both cleared and the list is scrolled to the top, even when the event carries no
                // comment.
                if (event != null) {
                    viewModel.inputText.setValue("");
                    fragment.getBinding().commentEditView.getBinding().inputText.setText("");
                    fragment.getBinding().refresh.recyclerView.scrollToPosition(0);
                    MovieComment comment = (MovieComment) event.getFirst();
                    Long id = (Long) event.getSecond();
                    if (comment != null) {
                        RecyclerView.Adapter adapter = fragment.getBinding().refresh.recyclerView.getAdapter();
                        // When present, the adapter must be a MovieCommentAdapter. The comment is
                        // inserted at position 0 and all later rows are reported changed; with 5
                        // items after the insert, that is 4 rows starting at 1.
                        if (adapter != null) {
                            MovieCommentAdapter commentAdapter = (MovieCommentAdapter) adapter;
                            MovieCommentListItem listItem = new MovieCommentListItem(CommentItemType.MOVIE_COMMENT, comment);
                            commentAdapter.items.add(0, listItem);
                            commentAdapter.notifyItemInserted(0);
                            commentAdapter.notifyItemRangeChanged(1, commentAdapter.items.size() - 1);
                        }
                    }
                    Long elapsedTime = (Long) commentModel.elapsedTime.getValue();
                    // elapsedTime is bumped by one through postValue only when it already holds a
                    // value; a null value stays null.
                    if (elapsedTime != null) {
                        long time = elapsedTime.longValue();
                        commentModel.elapsedTime.postValue(time + 1);
                    }
                    // A null id or an id of -1 leaves the draft in place; any other id resets it.
                    if (id != null && id.longValue() != -1L) {
                        commentModel.resetDraft();
                    }
                    ViewUtilsKt.showSuccessToast(context, 2131953117);
                }
                return result;
            }
            case 10: {
                ActionRunner2 actionRunner = (ActionRunner2) first;
                String[] permissions = (String[]) second;
                BaseActivity baseActivity = (BaseActivity) third;
                ResourceHost resourceHost = (ResourceHost) fourth;
                Boolean granted = (Boolean) input;
                // A granted result runs the action and nothing else; unboxing means a null
                // argument throws NullPointerException.
                if (granted) {
                    actionRunner.invoke();
                } else {
                    // On refusal, the permissions whose check result is non-zero are collected. An
                    // error toast appears only when none are, and the dialog below is shown on
                    // every refusal.
                    ArrayList deniedPermissions = new ArrayList();
                    int i = 0;
                    int length = permissions.length;
                    while (i < length) {
                        String permission = permissions[i];
                        if (Constants2.checkPermission(baseActivity, permission) != 0) {
                            deniedPermissions.add(permission);
                        }
                        i++;
                    }
                    if (deniedPermissions.isEmpty()) {
                        ViewUtilsKt.showErrorToast(baseActivity, 2131952217);
                    }
                    ConfirmListener listener = new ConfirmListener(resourceHost, 0);
                    // The positive button routes to ConfirmListener; the negative button has no
                    // listener, so clicking it only closes the dialog.
                    new AlertDialog.Builder(baseActivity).setTitle(resourceHost.getString(2131952122)).setMessage(resourceHost.getString(2131953393)).setPositiveButton(resourceHost.getString(2131953394), listener).setNegativeButton(2131952010, null).setOnCancelListener(null).show();
                }
                return result;
            }
            case 11: {
                CommentRepository repository = (CommentRepository) first;
                NotificationOverrides notificationOverrides = (NotificationOverrides) second;
                Function1 clickListener = (Function1) third;
                Function2 profileCallback = (Function2) fourth;
                LazyListBuilder listBuilder = (LazyListBuilder) input;
                // The item count is read once here, giving one lazy-list entry per repository
                // item, with keys from the paging item provider.
                int itemCount = repository.getCount();
                KeyProvider keyProvider = new KeyProvider(10);
                androidx.paging.compose.a itemProvider = new androidx.paging.compose.a(keyProvider, repository);
                ItemContent itemContent = new ItemContent(repository, notificationOverrides, clickListener, profileCallback);
                ComposableBlock composable = new ComposableBlock(itemContent, -1025123796, true);
                LazyListBuilder.addIndexedItemWithType(listBuilder, itemCount, itemProvider, composable, 4);
                // After the items, at most one trailer is added from the repository's load state:
                // a loading row keyed append_loading or an error row keyed append_error. Any other
                // state adds nothing.
                if (repository.getState().loadState instanceof ChatStateLoading) {
                    ComposeFunction loadingContent = ComposeHelpers.LOADING_CONTENT;
                    LazyListBuilder.addItemWithKey(listBuilder, "append_loading", loadingContent, 2);
                } else if (repository.getState().loadState instanceof ChatStateError) {
                    ShowDialogAction errorAction = new ShowDialogAction(repository, 2);
                    ComposableBlock errorContent = new ComposableBlock(errorAction, -58717935, true);
                    LazyListBuilder.addItemWithKey(listBuilder, "append_error", errorContent, 2);
                }
                return result;
            }
            case 12: {
                WebViewHolder webViewHolder = (WebViewHolder) first;
                AdState adState = (AdState) second;
                Function1 pageCallback = (Function1) third;
                Function1 progressCallback = (Function1) fourth;
                Context context = (Context) input;
                // getClass acts as a null check, throwing NullPointerException for a null context
                // before any view is created.
                context.getClass();
                QuasaliaWebView webView = new QuasaliaWebView(context, null, 6);
                // The holder gets the view before the URL is loaded, so it already refers to it
                // when the page client's callbacks fire.
                webViewHolder.view = webView;
                // -1 by -1 is MATCH_PARENT in both directions.
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setHapticFeedbackEnabled(false);
                webView.setOnLongClickListener(new ConsumingLongClickListener());
                webView.setWebViewClient(new PageClient(pageCallback, webView, progressCallback));
                webView.loadUrl(adState.url);
                return webView;
            }
            case 13: {
                Function0 grantedAction = (Function0) first;
                String[] permissions = (String[]) second;
                Function1 resultCallback = (Function1) third;
                BaseActivity baseActivity = (BaseActivity) fourth;
                Boolean deniedPermanently = (Boolean) input;
                // When deniedPermanently is false, the permissions are scanned up to the first one
                // not granted. resultCallback then gets true if any is missing, and false if all
                // are granted, which includes an empty array. When deniedPermanently is true,
                // grantedAction runs instead and the callback is not invoked.
                if (!deniedPermanently) {
                    int i = 0;
                    int permissionCount = permissions.length;
                    while (true) {
                        if (i < permissionCount) {
                            String permission = permissions[i];
                            if (!Constants2.isGranted(baseActivity, permission)) {
                                counter = 1;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    Boolean granted = Boolean.valueOf(counter != 0);
                    resultCallback.invoke(granted);
                } else {
                    grantedAction.invoke();
                }
                return result;
            }
            case 14: {
                ItemsConfig config = (ItemsConfig) first;
                Function1 onClick = (Function1) third;
                Function1 onDelete = (Function1) second;
                Function0 onTimeUpdate = (Function0) fourth;
                LazyListBuilder listBuilder = (LazyListBuilder) input;
                List movies = config.items;
                TypedValueInvoker typeProvider = new TypedValueInvoker(29);
                // The row count is taken once from config.items at the moment the list is built.
                int movieCount = movies.size();
                ParentAliveAction aliveProvider = new ParentAliveAction(typeProvider, movies, 7);
                ListIndexFunction indexFunction = new ListIndexFunction(movies, 16);
                ItemFactory itemFactory = new ItemFactory(movies, onClick, onDelete, 1);
                ComposableBlock composable = new ComposableBlock(itemFactory, 802480018, true);
                listBuilder.addIndexedItem(movieCount, aliveProvider, indexFunction, composable);
                // When config.flag is set, one trailing unkeyed row built around onTimeUpdate
                // follows the items.
                if (config.flag) {
                    EmptyStateAction emptyAction = new EmptyStateAction(12, onTimeUpdate);
                    ComposableBlock emptyContent = new ComposableBlock(emptyAction, 536248547, true);
                    LazyListBuilder.addItemWithKey(listBuilder, null, emptyContent, 3);
                }
                return result;
            }
            default: {
                CommentRepository repository = (CommentRepository) first;
                Function2 profileCallback = (Function2) second;
                GroupchatLiver groupchatLiver = (GroupchatLiver) third;
                LiveStateHolder liveStateHolder = (LiveStateHolder) fourth;
                LazyListBuilder listBuilder = (LazyListBuilder) input;
                // Items are added only when the repository has at least one. An empty repository
                // adds nothing, and this branch adds no loading or error trailer.
                if (repository.getCount() > 0) {
                    int itemCount = repository.getCount();
                    ItemContent itemContent = new ItemContent(repository, profileCallback, groupchatLiver, liveStateHolder);
                    ComposableBlock composable = new ComposableBlock(itemContent, 1473586358, true);
                    LazyListBuilder.addIndexedItemWithType(listBuilder, itemCount, null, composable, 6);
                }
                return result;
            }
        }
    }

    /**
     * Builds case 14. onClick goes to slot third and onDelete to slot second, matching the casts
     * in that branch.
     */
    public AttemptCallback(ItemsConfig config, Function1 onClick, Function1 onDelete, Function0 onTimeUpdate) {
        this.caseIndex = 14;
        this.first = config;
        this.third = onClick;
        this.second = onDelete;
        this.fourth = onTimeUpdate;
    }

    /**
     * The caller must supply values of the types that the branch chosen by caseIndex casts to.
     */
    public AttemptCallback(int caseIndex, Object first, Object second, Object third, Object fourth) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds case 6 with placeableResult in slot fourth.
     */
    public AttemptCallback(ArrayList offsets, IntHolder totalHolder, List itemsList, int n, PlaceableResult placeableResult) {
        this.caseIndex = 6;
        this.first = offsets;
        this.second = totalHolder;
        this.third = itemsList;
        this.fourth = placeableResult;
    }

    /**
     * Builds case 4. errorCallback goes to slot third and uriState to slot fourth, matching the
     * casts in that branch.
     */
    public AttemptCallback(Context context, UriCallback uriCallback, MutableState uriState, Function1 errorCallback) {
        this.caseIndex = 4;
        this.first = context;
        this.second = uriCallback;
        this.fourth = uriState;
        this.third = errorCallback;
    }
}
