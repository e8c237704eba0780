/*
 * Zero-argument function that packs many small actions into one class. The mode fixed at
 * construction selects a branch of invoke, and three untyped slots hold that branch's inputs, cast
 * when used. Most branches return Unit. Others return a computed value, such as translated bounds,
 * a content spec, an item layout state, a group item list or merged JSON, and mode 20 returns
 * Boolean.TRUE. Any mode above 26 falls to the default branch.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.android.PhoneVerifyHost;
import tv.quasalia.android.groupchat.GroupchatImageViewerActivity;
import tv.quasalia.android.smsverify.SmsVerifyActivity;
import tv.quasalia.media.broadcast.LiveVideoProducer;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.LiveSchedule;
import tv.quasalia.service.data.SpecialGiftDelegate;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.groupchat.GroupchatInfo;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import tv.quasalia.service.data.myPage.UserPageLiveSchedule;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ShareSheetIntentBuilder;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.util.WebViewCrashBreadcrumbs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;

public final class MultiActionRunnable implements Function0 {
    /**
     * Chooses the branch in invoke. If the slot types do not match the mode, invoke fails with
     * ClassCastException at the first cast.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes mode 5 and stores the host, observer and snapshot; the token argument is not kept.
     */
    public MultiActionRunnable(RecomposeHost host, StateObserver observer, ScopeSnapshot snapshot, CompositionToken token) {
        this.mode = 5;
        this.first = host;
        this.second = observer;
        this.third = snapshot;
    }

    public MultiActionRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                ScopeEntry entry = (ScopeEntry) this.first;
                CounterHolder holder = (CounterHolder) this.second;
                IntBox generation = (IntBox) this.third;
                // The entry is released before the counter update, whether or not the generation
                // still matches.
                entry.release();
                AtomicInteger counter = (PackedCounter) holder.counter;
                int expected = generation.value;
                int current;
                // decrements the packed count only while bits 27..30 still hold the same generation
                do {
                    // Example: with expected 2 and current (2<<27)|5, the value becomes (2<<27)|4.
                    // If the bits hold 3, compareAndSet writes the same value back and the loop
                    // ends unchanged. It retries only when another thread changed the counter
                    // between get and set.
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                return unit;
            }
            case 1: {
                ModalState state = (ModalState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                MutableState visible = (MutableState) this.third;
                // Acts only while visible: it launches a task with the state on the scope and
                // clears the visible flag at once, without waiting for the task.
                if (state.isVisible()) {
                    Coroutines.launch(scope, null, null, new StateTask(state, null, 1), 3);
                    visible.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                ScrollIntoViewNode node = (ScrollIntoViewNode) this.first;
                Rect bounds = ScrollIntoViewNode.resolveChildBounds(node, (NodeCoordinates) this.second, (BoundsSource) this.third);
                // Null child bounds make the whole call return null, and no offset is computed.
                if (bounds != null) {
                    ScrollResponder responder = node.responder;
                    // A viewport size packed as 0 means the parents have not been placed yet,
                    // which the message treats as misuse.
                    if (PackedSizes.equal(responder.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // the XOR flips the sign bits of both packed float components, negating the offset
                    result = bounds.translate(responder.computeScrollOffset(bounds, responder.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 3: {
                Context context = (Context) this.first;
                GroupchatMessage.Image image = (GroupchatMessage.Image) this.second;
                String title = (String) this.third;
                // The image URL is parsed into a Uri and passed with the title as extras. The
                // context must be able to start activities.
                Uri uri = Uri.parse(image.getImageUrl());
                Intent intent = new Intent(context, GroupchatImageViewerActivity.class);
                intent.putExtra("image_uri", uri);
                intent.putExtra("title", title);
                context.startActivity(intent);
                return unit;
            }
            case 4: {
                ObjectBox webViewRef = (ObjectBox) this.first;
                String url = (String) this.second;
                Function0 onClose = (Function0) this.third;
                WebViewCrashBreadcrumbs breadcrumbs = WebViewCrashBreadcrumbs.INSTANCE;
                WebView webView = (WebView) webViewRef.value;
                // The breadcrumb uses the WebView's current URL when one is available, otherwise
                // the URL passed in, and records whether back navigation is possible.
                if (webView != null) {
                    String currentUrl = webView.getUrl();
                    if (currentUrl != null) {
                        url = currentUrl;
                    }
                }
                WebView current = (WebView) webViewRef.value;
                Map map = Collections.singletonMap("canGoBack", current != null && current.canGoBack());
                breadcrumbs.log("CommonWebDialog", "back_pressed", url, map);
                // Goes back in WebView history when possible, otherwise calls onClose. When no
                // WebView is held, neither happens.
                WebView target = (WebView) webViewRef.value;
                if (target != null) {
                    if (target.canGoBack()) {
                        target.goBack();
                    } else {
                        onClose.invoke();
                    }
                }
                return unit;
            }
            case 5: {
                RecomposeHost host = (RecomposeHost) this.first;
                StateObserver observer = (StateObserver) this.second;
                ScopeSnapshot snapshot = (ScopeSnapshot) this.third;
                ObserverState state = host.observerState;
                StateObserver previousObserver = state.observer;
                // swaps in the observer and scope for the call and restores them afterwards
                try {
                    state.observer = observer;
                    ScopeSnapshot previousSnapshot = host.pendingScope;
                    int[] previousIndices = host.pendingIndices;
                    ScopeSet previousSet = host.pendingSet;
                    // Indices and set are cleared rather than replaced by new values, so work
                    // under the snapshot starts without them.
                    host.pendingIndices = null;
                    host.pendingSet = null;
                    try {
                        host.pendingScope = snapshot;
                        boolean previousEnabled = state.enabled;
                        try {
                            state.enabled = false;
                            throw null;
                        } finally {
                            // The nested finally blocks restore enabled, then the pending scope
                            // data, then the observer, so each saved value is put back even when
                            // an inner block exits by exception.
                            state.enabled = previousEnabled;
                        }
                    } finally {
                        host.pendingScope = previousSnapshot;
                        host.pendingIndices = previousIndices;
                        host.pendingSet = previousSet;
                    }
                } finally {
                    state.observer = previousObserver;
                }
            }
            case 6: {
                ScrollResponder responder = (ScrollResponder) this.first;
                TargetHolder holder = (TargetHolder) this.second;
                ScrollSpec spec = (ScrollSpec) this.third;
                VectorHolder queue = responder.requestQueue;
                // resumes queued requests from the end until one is not yet in view
                while (true) {
                    ObjectVector requests = (ObjectVector) queue.vector;
                    int size = requests.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.noSuchElement("MutableVector is empty.");
                        return result;
                    }
                    size--;
                    Rect bounds = (Rect) ((ViewRequest) requests.content[size]).boundsSource.invoke();
                    // A request whose bounds source returns null counts as satisfied and is
                    // resumed. A request with bounds that are not in view stops the loop, leaving
                    // it and every request before it queued.
                    if (bounds == null ? false : !ScrollResponder.isInView(responder, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    // Removes the last element, the same one just checked, and resumes its
                    // continuation with Unit.
                    ObjectVector pending = (ObjectVector) queue.vector;
                    ((ViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking is switched off only once the focused bounds are in view; the
                // target is then recomputed from spec in every case.
                if (responder.trackingFocused) {
                    Rect focused = (Rect) responder.focusedBoundsSource.invoke();
                    if (focused != null && ScrollResponder.isInView(responder, focused, 0L, 0L, 3)) {
                        responder.trackingFocused = false;
                    }
                }
                holder.target = ScrollResponder.computeTarget(responder, spec, 0L);
                result = unit;
                return result;
            }
            case 7: {
                SheetHost host = (SheetHost) this.first;
                SheetContent content = (SheetContent) this.second;
                Cancellable task = (Cancellable) this.third;
                // The sheet entry wraps the content together with the task, so both travel to the
                // host.
                SheetHost.show(host, new SheetEntry(content, task, 0));
                return unit;
            }
            case 8: {
                Context context = (Context) this.first;
                State groupchatInfo = (MutableState) this.second;
                State userIdValue = (MutableState) this.third;
                // With a group chat schedule, its id, start time and title are copied. Without
                // one, the schedule uses the constructor taking zero id and time and a null title.
                // In both cases the user carries only the id from the state, and its other fields
                // are defaults.
                UserPageLiveSchedule liveSchedule = ((GroupchatInfo) groupchatInfo.getValue()).getLiveSchedule();
                long userId = ((UserIdValue) userIdValue.getValue()).id;
                LiveSchedule schedule;
                if (liveSchedule != null) {
                    long id = liveSchedule.getId();
                    long startMilliSec = liveSchedule.getStartMilliSec();
                    String title = liveSchedule.getTitle();
                    User user = new User(userId, null, null, null, null, null, null, null, 0, 0, false, false,
                            false, false, null, 0L, 0, 0, 0, 0L, 0L, 0, 0, false, false, null, null, null, null,
                            0L, false, null, null, -2, 1, null);
                    schedule = new LiveSchedule(id, startMilliSec, title, user);
                } else {
                    User user = new User(userId, null, null, null, null, null, null, null, 0, 0, false, false,
                            false, false, null, 0L, 0, 0, 0, 0L, 0L, 0, 0, false, false, null, null, null, null,
                            0L, false, null, null, -2, 1, null);
                    schedule = new LiveSchedule(0L, 0L, null, user, 7, null);
                }
                context.startActivity(LiveScheduleEditIntents.create(context, schedule));
                return unit;
            }
            case 9: {
                Activity activity = (Activity) this.first;
                SheetHost host = (SheetHost) this.second;
                MutableState state = (MutableState) this.third;
                // A null activity means no sheet is shown.
                if (activity != null) {
                    SheetHost.show(host, new ActivityTask(activity, state, 4));
                }
                return unit;
            }
            case 10: {
                GroupchatImageViewerActivity activity = (GroupchatImageViewerActivity) this.first;
                ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) this.second;
                Uri uri = (Uri) this.third;
                // Checks run in order: a save already in progress, then network availability, then
                // SDK 28 or lower, where the storage permission launcher starts instead of saving.
                // Only newer versions save directly.
                if (activity.saveJob != null) {
                    String string = activity.getString(2131952617);
                    ViewUtilsKt.showErrorToast(activity, string);
                } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                    String string = activity.getString(2131953286);
                    ViewUtilsKt.showErrorToast(activity, string);
                } else if (Build.VERSION.SDK_INT <= 28) {
                    permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                } else {
                    activity.saveImage(uri);
                }
                return unit;
            }
            case 11: {
                State contentValue = (MutableState) this.first;
                State callbackValue = (MutableState) this.second;
                Function0 countSource = (Function0) this.third;
                ContentFactory content = (ContentFactory) contentValue.getValue();
                Function1 callback = (Function1) callbackValue.getValue();
                // Both states and the count are read at call time, so the spec reflects the
                // current values.
                int count = ((Number) countSource.invoke()).intValue();
                return new ContentSpec(content, callback, count);
            }
            case 12: {
                State providerValue = (State) this.first;
                ListScrollState scrollState = (ListScrollState) this.second;
                ItemScope scope = (ItemScope) this.third;
                ItemContentProvider provider = (ItemContentProvider) providerValue.getValue();
                // The key map is rebuilt from the scroll position's nearest range and the current
                // provider, so each call creates a new layout state.
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) scrollState.scrollPosition.nearestRange.getValue();
                androidx.compose.foundation.lazy.layout.c keyMap = new androidx.compose.foundation.lazy.layout.c(range,
                        provider);
                return new ItemLayoutState(scrollState, provider, scope, keyMap);
            }
            case 13: {
                PlaybackCommand command = (PlaybackCommand) this.first;
                Function0 onPlay = (Function0) this.second;
                Function0 onOther = (Function0) this.third;
                // PLAY runs onPlay; every other command, including null, runs onOther.
                if (command == PlaybackCommand.PLAY) {
                    onPlay.invoke();
                } else {
                    onOther.invoke();
                }
                return unit;
            }
            case 14: {
                ExoPlayer player = (ExoPlayer) this.first;
                PlayerHolder holder = (PlayerHolder) this.second;
                ((MutableState) this.third).setValue(((PlayerEngine) player).getPlaybackPosition());
                ((PlayerEngine) holder.player).setPlaying(false);
                return unit;
            }
            case 15: {
                String text = (String) this.first;
                Context context = (Context) this.second;
                ActivityResultLauncher launcher = (ActivityResultLauncher) this.third;
                Intent intent = new ShareSheetIntentBuilder(text, null, 2, null).build();
                // The chooser is given an IntentSender from a pending intent, so the chosen share
                // target can be reported back; the launcher then starts the chooser.
                Intent chooser = Intent.createChooser(intent, null,
                        ShareIntents.createPendingIntent(context, ShareIntents.createCallbackIntent(context)).getIntentSender());
                launcher.launch(chooser);
                return unit;
            }
            case 16: {
                LiveArchiveInfo info = (LiveArchiveInfo) this.first;
                Function2 onFanclub = (Function2) this.second;
                String source = (String) this.third;
                Number fanclubId = info.getFanclubId();
                // A missing fanclub id means the callback is not called.
                if (fanclubId != null) {
                    onFanclub.invoke(fanclubId.longValue(), source);
                }
                return unit;
            }
            case 17: {
                Fragment fragment = (HostFragment) this.first;
                LiveCommentEditorFragment editor = (LiveCommentEditorFragment) this.second;
                LiveGiftItem item = (LiveGiftItem) this.third;
                // Queues the editor task on the view's message queue; without a view, nothing is
                // queued.
                View view = fragment.getView();
                if (view != null) {
                    view.post(new DeferredTask(editor, item, 16));
                }
                return unit;
            }
            case 18: {
                Cancellable task = (Cancellable) this.first;
                NavigationState navigation = (NavigationState) this.second;
                Function1 onBack = (Function1) this.third;
                // A null task is skipped. Otherwise the slot must hold a CancellableTask, or the
                // cast fails.
                if (task != null) {
                    ((CancellableTask) task).cancel();
                }
                // onBack(true) runs only when the back stack has more than one entry.
                if (navigation.backStack.size() > 1) {
                    onBack.invoke(Boolean.TRUE);
                }
                return unit;
            }
            case 19:
                // The third slot must hold a Boolean and the second a Frame.
                return LiveVideoProducer.applyFrameState((LiveVideoProducer) this.first, (Frame) this.second, (Boolean) this.third);
            case 20: {
                ExpandableSheetState sheetState = (ExpandableSheetState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                ExpandableSheetState target = (ExpandableSheetState) this.third;
                // Asks the anchors' confirm callback whether Expanded is allowed and launches the
                // sheet task only then. TRUE is returned either way.
                if ((Boolean) ((Function1) sheetState.anchors.confirmValueChange).invoke(SheetPosition.Expanded)) {
                    Coroutines.launch(scope, null, null, new SheetTask(target, null, 6), 3);
                }
                return Boolean.TRUE;
            }
            case 21: {
                Function0 onDismiss = (Function0) this.first;
                FocusHandle focus = (FocusHandle) this.second;
                MutableState dismissed = (MutableState) this.third;
                // The callback runs first, then the dismissed flag is set, then focus is cleared.
                onDismiss.invoke();
                dismissed.setValue(Boolean.TRUE);
                focus.clear();
                return unit;
            }
            case 22: {
                Context context = (Context) this.first;
                PhoneVerifyHost host = (PhoneVerifyHost) this.second;
                VerifyTarget target = (VerifyTarget) this.third;
                // Without a stored account nothing happens. Otherwise a view-model task starts
                // with the user id and target value, and the attempt count goes up by one.
                AuthTokenStore account = AuthTokenStore.Companion.load(context);
                if (account != null) {
                    long userId = account.userId;
                    PhoneVerifyViewModel viewModel = host.getViewModel();
                    String value = target.value;
                    Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, userId, value, null, 9), 3);
                    MutableStateFlow attempts = viewModel.attempts;
                    Object current;
                    // Retries until no concurrent update slips in between read and write, so no
                    // increment is lost; for example, 2 becomes 3.
                    while (!attempts.compareAndSet(current = attempts.getValue(), ((Number) current).intValue() + 1)) {}
                }
                return unit;
            }
            case 23: {
                PhoneVerifyHost host = (PhoneVerifyHost) this.first;
                Function1 onEvent = (Function1) this.second;
                Context context = (Context) this.third;
                // The pending job is cancelled first, then VerifyStarted is emitted, then the SMS
                // verify screen is launched.
                host.pendingJob.cancel(null);
                onEvent.invoke(VerifyStarted.INSTANCE);
                IntentLauncher launcher = host.smsVerifyLauncher;
                launcher.launch(new Intent(context, SmsVerifyActivity.class));
                return unit;
            }
            case 24: {
                ScrollAnchor anchor = (ScrollAnchor) this.first;
                Pager pager = (Pager) this.second;
                GroupSource source = (GroupSource) this.third;
                if (anchor != null) {
                    // With an anchor, scrolls to the anchor's index minus the pager offset.
                    pager.scrollTo(pager.indexOf(anchor) - pager.offset);
                }
                List items = Paging.collectItems(pager, null, pager.offset, null);
                GroupItem last = (GroupItem) CollectionsKt.lastOrNull(items);
                Integer groupId;
                // groupId comes from the last collected item, or is null when nothing was
                // collected.
                if (last != null) {
                    groupId = last.groupId;
                } else {
                    groupId = null;
                }
                List groupItems = source.itemsFor(groupId);
                // When the group has items, the first is dropped and a marker GroupItem, carrying
                // its position and the group id, is appended to the rest. For example, [a,b,c]
                // becomes [b,c,marker(a.position)].
                if (groupId != null && !groupItems.isEmpty()) {
                    GroupItem head = (GroupItem) CollectionsKt.first(groupItems);
                    List rest = ListOps.drop(1, groupItems);
                    int position = head.position;
                    groupItems = ListOps.plus(rest, ComposeUiUtils2.listOf(new GroupItem(position, null, groupId)));
                }
                // The group items come before the collected pager items in the result.
                ArrayList merged = ListOps.plus(groupItems, items);
                return new GroupItemList(merged);
            }
            case 25:
                return SpecialGiftDelegate.mergeConfigs((JSONObject) this.first, (JSONObject) this.second, (JSONObject) this.third);
            case 26: {
                GroupchatLiver liver = (GroupchatLiver) this.first;
                GroupchatLiver selected = (GroupchatLiver) this.second;
                Function1 onSelect = (Function1) this.third;
                // Picking the liver who is already selected does nothing; the comparison is by
                // user id.
                if (liver.getUser().getId() != selected.getUser().getId()) {
                    onSelect.invoke(liver.getUser().getId());
                }
                return unit;
            }
            default: {
                Function1 onText = (Function1) this.first;
                String text = (String) this.second;
                Function0 onDone = (Function0) this.third;
                // onText receives the text before onDone runs.
                onText.invoke(text);
                onDone.invoke();
                return unit;
            }
        }
    }
}
