/*
 * Runs one of the actions numbered 0 to 28, chosen by kind, on two captured objects, first and
 * second, whose types depend on kind; any other kind launches a coroutine. Each branch casts the
 * objects, so a kind paired with the wrong objects fails with ClassCastException. Most branches
 * forward a click or value to a listener or callback, start an activity, or launch coroutines on a
 * view model scope. Others update the notice category state, evict cached keys, load a broadcast
 * preview image or compute a packed text-handle position. invoke returns Unit except for kinds 19,
 * 20 and 28, which return a match result, a rounded Bitmap and a TimeoutValue.
 */
package unnamed;

import androidx.paging.PagingSource;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;

import java.io.IOException;
import java.time.Duration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import tv.quasalia.android.RadioBroadcastActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.eventranking.TeamMemberRankingDetailedCellView;
import tv.quasalia.android.movieplayer.MoviePlayerGiftIconView;
import tv.quasalia.android.movieplayer.MovieTimeSkipButtonView;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;
import tv.quasalia.android.streamerrank.StreamerRankBadgeView;
import tv.quasalia.android.userpage.PinnedMovieButtonView;
import tv.quasalia.media.player.HlsExoPlayerService;
import tv.quasalia.service.data.MyPageFollowUser;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.notice.NoticeCategoryNode;
import tv.quasalia.service.data.notice.NoticeInfo;
import tv.quasalia.util.BitmapUtils;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.widget.RoundNetworkImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunner2 implements Function0 {
    /**
     * Branch selector read by invoke; it is fixed at construction, so one instance always runs the
     * same action.
     */
    public final int kind;

    /**
     * Meaning varies by kind: a Context, view, fragment, notice, state holder or callback, cast
     * inside the matching branch.
     */
    public final Object first;

    public final Object second;

    /**
     * Constructor for kinds whose first object is a Context; the Context parameter is stored as
     * first.
     */
    public ActionRunner2(int kind, Context context, Object second) {
        this.kind = kind;
        this.first = context;
        this.second = second;
    }

    /**
     * Takes its arguments in the order second, first, kind, unlike the other constructor; swapping
     * them sends each object to the wrong cast in invoke.
     */
    public ActionRunner2(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Each case returns at once, so no branch falls through into the next.
        switch (kind) {
            case 0:
                Context dialogContext = (Context) first;
                ImageOptionsFragment optionsFragment = (ImageOptionsFragment) second;
                String viewLabel = optionsFragment.getString(R.string.action_view_image);
                String shareLabel = optionsFragment.getString(R.string.action_share);
                // The listener gets the tapped item's index, which follows the array order: 0 for
                // the view label, 1 for the share label.
                new AlertDialog.Builder(dialogContext).setItems(new CharSequence[]{viewLabel, shareLabel}, new ImageOptionsClickListener(optionsFragment, 1)).show();
                return unit;
            case 1:
                ((Function0) second).invoke();
                // The callback runs first, then the action button is re-enabled; if binding is
                // still null, an UninitializedPropertyAccessException is thrown after the callback
                // has already run.
                LiveState liveState = ((tv.quasalia.android.MoviePlayerFragment) first).binding;
                if (liveState != null) {
                    liveState.actionButton.setEnabled(true);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int giftIconStability = MoviePlayerGiftIconView.$stable;
                ((View.OnClickListener) second).onClick((MoviePlayerGiftIconView) first);
                return unit;
            case 3:
                int skipButtonStability = MovieTimeSkipButtonView.$stable;
                ((View.OnClickListener) second).onClick((MovieTimeSkipButtonView) first);
                return unit;
            case 4:
                ((Function1) second).invoke((MyPageFollowUser) first);
                return unit;
            case 5:
                ComposeView composeView = (ComposeView) first;
                MyPageProfileFragment myPageProfileFragment = (MyPageProfileFragment) second;
                // Skips the launch when the fragment is not attached, since starting an activity
                // from a detached fragment throws.
                if (myPageProfileFragment.isAdded()) {
                    WebActivity.Companion intentFactory = WebActivity.Companion;
                    Context viewContext = composeView.getContext();
                    MyPageViewModel profileViewModel = myPageProfileFragment.getViewModel();
                    MyPageDefaults defaults = MyPageDefaults.INSTANCE;
                    User user = profileViewModel.user;
                    // String concatenation appends the user's id, or the text null when no user is
                    // loaded, so the page opens either way.
                    myPageProfileFragment.startActivity(intentFactory.createIntent(viewContext, "https://live.example/webview/rank_report/" + (user != null ? Long.valueOf(user.id) : null)));
                    return unit;
                }
                return unit;
            case 6:
                Context startContext = (Context) first;
                AnchorState anchorState = (AnchorState) second;
                WebActivity.Companion webIntentFactory = WebActivity.Companion;
                String linkUrl = anchorState.linkUrl;
                // A null link does nothing instead of opening an empty page.
                if (linkUrl != null) {
                    startContext.startActivity(webIntentFactory.createIntent(startContext, linkUrl));
                }
                return unit;
            case 7:
                NotificationFragment notificationFragment = (NotificationFragment) second;
                NoticeInfo.Notice notice = (NoticeInfo.Notice) first;
                Duration duration = NotificationFragment.REFRESH_INTERVAL;
                NoticeViewedOwner mainViewModel = notificationFragment.getViewModel();
                // Only new notices are marked read, sending a one-element id list to
                // NoticeReadTask on the view model scope.
                if (notice.isNew()) {
                    List noticeIds = ComposeUiUtils2.listOfSingle(notice.getId());
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(mainViewModel), null, null, new NoticeReadTask(mainViewModel, noticeIds, null, 10), 3);
                }
                String link = notice.getLink();
                // Independently of read state, a non-null link is handed to NoticeLinkTask in its
                // own coroutine.
                if (link != null) {
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(mainViewModel), null, null, new NoticeLinkTask(mainViewModel, link, null), 3);
                }
                return unit;
            case 8:
                NoticeCategoryNode noticeCategoryNode = (NoticeCategoryNode) first;
                NotificationFragment notificationFragment2 = (NotificationFragment) second;
                Duration duration2 = NotificationFragment.REFRESH_INTERVAL;
                NoticeViewedOwner mainViewModel2 = notificationFragment2.getViewModel();
                // Acts when the tapped node differs from the selected one or has a parent id;
                // re-tapping a selected node with no parent id changes nothing.
                if (!Intrinsics.areEqual(noticeCategoryNode, ((NoticeUiState) mainViewModel2.uiState.flow.getValue()).selectedCategory)
                        || (noticeCategoryNode != null ? noticeCategoryNode.getParentId() : null) != null) {
                    MutableStateFlow mutableStateFlow = mainViewModel2.mutableUiState;
                    Object expected;
                    NoticeUiState current;
                    NoticeCategoryNode targetNode;
                    // Compare-and-set loop: the new state is rebuilt from the latest value and
                    // retried until no concurrent update slipped in between read and write.
                    do {
                        Object value;
                        expected = value = mutableStateFlow.getValue();
                        current = (NoticeUiState) value;
                        // Tapping the already selected node moves to the entry just before the
                        // last in categoryPath (index lastIndex - 1); e.g. a path of three nodes
                        // picks index 1.
                        if (Intrinsics.areEqual(noticeCategoryNode, current.selectedCategory)) {
                            List categoryPath = current.categoryPath;
                            targetNode = (NoticeCategoryNode) CollectionUtils.getOrNull(ComposeUiUtils2.lastIndexOfList(categoryPath) - 1, categoryPath);
                        } else {
                            targetNode = noticeCategoryNode;
                        }
                        // An empty category falls back to the first non-empty one.
                        if (NoticeCategoryUtils.isEmptyNoticeCategory(targetNode)) {
                            // Picks the first non-empty node of the category tree in iteration
                            // order; if every node is empty, the selection becomes null.
                            Iterator it = current.categoryTree.nodes.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    targetNode = null;
                                    break;
                                }
                                Object next = it.next();
                                if (!NoticeCategoryUtils.isEmptyNoticeCategory((NoticeCategoryNode) next)) {
                                    targetNode = (NoticeCategoryNode) next;
                                    break;
                                }
                            }
                        }
                    } while (!mutableStateFlow.compareAndSet(expected, NoticeUiState.copy(current, null, null, null, targetNode, 0, 23)));
                    // Invalidating the paging source makes the list reload for the new category;
                    // with no paging source yet there is nothing to refresh.
                    PagingSource invalidatingPagingSource = mainViewModel2.pagingSource;
                    if (invalidatingPagingSource != null) {
                        invalidatingPagingSource.invalidate();
                    }
                }
                return unit;
            case 9:
                ActionLauncher actionLauncher = (ActionLauncher) second;
                NotificationFragment notificationFragment3 = (NotificationFragment) first;
                Duration duration3 = NotificationFragment.REFRESH_INTERVAL;
                // The fragment is wrapped in DeferredInvoker (kind 9) and handed to the launcher
                // instead of being called directly.
                ActionLauncher.launch(actionLauncher, new DeferredInvoker(notificationFragment3, 9));
                return unit;
            case 10:
                int tooltipFlag = NaviNoticeTooltipContainerView.BASE_CHANGED_FLAG;
                ((View.OnClickListener) second).onClick((NaviNoticeTooltipContainerView) first);
                return unit;
            case 11:
                AnimationHolder animationHolder = (AnimationHolder) second;
                ResetAction resetAction = (ResetAction) first;
                // Runs the reset only when the holder's counter has dropped to 0.
                if (((CounterRef) animationHolder.counter).get() == 0) {
                    resetAction.invoke();
                }
                return unit;
            case 12:
                ((Function1) second).invoke((NoticeInfo.Notice) first);
                return unit;
            case 13:
                ((Function1) second).invoke(((NoticeInfo.Notice.User) first).getId());
                return unit;
            case 14:
                WebViewHolder webViewHolder = (WebViewHolder) second;
                Function0 onBack = (Function0) first;
                WebView webView = webViewHolder.webView;
                // Back press walks the WebView history first; only with no WebView or no history
                // left does onBack run.
                if (webView == null || !webView.canGoBack()) {
                    onBack.invoke();
                } else {
                    webView.goBack();
                }
                return unit;
            case 15:
                int pinnedCode = PinnedMovieButtonView.DEFAULT_CODE;
                ((View.OnClickListener) second).onClick((PinnedMovieButtonView) first);
                return unit;
            case 16:
                HlsExoPlayerService hlsExoPlayerService = (HlsExoPlayerService) first;
                LivePlayerController livePlayerController = (LivePlayerController) second;
                try {
                    // buildNotification yields the intent and notification together as a Pair.
                    Pair notificationPair = livePlayerController.buildNotification(hlsExoPlayerService);
                    Intent intent = (Intent) notificationPair.getFirst();
                    ForegroundNotification notification = (ForegroundNotification) notificationPair.getSecond();
                    // A fixed flag is added to the intent before it is passed on to
                    // SwitchContinuation (kind 2).
                    intent.addFlags(268435456);
                    hlsExoPlayerService.startForeground(notification, new SwitchContinuation(livePlayerController, intent, 2));
                } catch (ClassCastException e) {
                    ErrorLog.report(e, e.getMessage());
                }
                return unit;
            case 17:
                Uri uri = (Uri) first;
                RadioBroadcastActivity radioBroadcastActivity = (RadioBroadcastActivity) second;
                int radioState = RadioBroadcastActivity.$stable;
                try {
                    // Loads the image at uri with 1280 and 720 passed as the size arguments; an
                    // IOException here is reported and the kind 3 task runs on the UI thread.
                    ImageUtils.BitmapInfo bitmapInfo = ImageUtils.loadForRadio(radioBroadcastActivity, uri, 1280, 720);
                    // An image containing a QR code is not used as the preview; the kind 2 task is
                    // posted to the UI thread instead.
                    if (!ImageUtils.isContainsQrCode(bitmapInfo.bitmap)) {
                        Bitmap bitmap = bitmapInfo.bitmap;
                        radioBroadcastActivity.updatePreviewImage(bitmap);
                        // The default-orientation flag is true only when the loaded orientation is
                        // exactly 0, and must be set before updateState reads the activity's
                        // state.
                        radioBroadcastActivity.hasDefaultOrientation = bitmapInfo.orientation == 0;
                        radioBroadcastActivity.updateState();
                    } else {
                        radioBroadcastActivity.runOnUiThread(new RadioBroadcastTask(radioBroadcastActivity, 2));
                    }
                } catch (IOException e2) {
                    ErrorLog.report(e2, null);
                    radioBroadcastActivity.runOnUiThread(new RadioBroadcastTask(radioBroadcastActivity, 3));
                }
                return unit;
            case 18:
                bs8 keySet = (bs8) second;
                CacheEntry cacheEntry = (CacheEntry) first;
                Object[] keys = keySet.b;
                long[] metadata = keySet.a;
                // Index of the last 8-byte word to scan; with fewer than two words the loop never
                // runs.
                int lastGroup = metadata.length - 2;
                // Walks the hash table's control bytes and evicts every occupied slot.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Words for which the masked test equals the constant are skipped as a
                        // whole without looking at their slots.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every word before lastGroup and to 7 for
                            // lastGroup itself, since ~(group - lastGroup) is negative only when
                            // group equals lastGroup.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A byte below 128 (high bit clear) marks an occupied slot; each
                                // step shifts the next byte into the low position.
                                if ((0xffL & slots) < 128L) {
                                    // Slot index is group * 8 + slot, e.g. group 2, slot 3 evicts
                                    // keys[19].
                                    cacheEntry.evict(keys[(group << 3) + slot]);
                                }
                                slots >>= 8;
                            }
                            // A partly scanned word can only be the last one, so the walk ends
                            // there.
                            if (slotCount != 8) {
                                return unit;
                            }
                        }
                        if (group == lastGroup) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            case 19:
                PatternMatcher patternMatcher = (PatternMatcher) second;
                CharSequence charSequence = (CharSequence) first;
                Matcher matcher = patternMatcher.pattern.matcher(charSequence);
                // Searches from index 0 and returns the match result rather than Unit.
                return RegexMatches.findFrom(matcher, 0, charSequence);
            case 20:
                int cornerMode = RoundNetworkImageView.NO_CORNERS;
                RoundNetworkImageView roundNetworkImageView = (RoundNetworkImageView) first;
                // The drawable must be a BitmapDrawable; its bitmap is rounded with the view's
                // corner radius and flags, and the new Bitmap is returned.
                Bitmap roundBitmap = BitmapUtils.roundBitmap(((BitmapDrawable) ((Drawable) second)).getBitmap(), roundNetworkImageView.getCornerRadius(), roundNetworkImageView.getCornerFlags());
                return roundBitmap;
            case 21:
                ((Function1) second).invoke((SelectedEntry) first);
                return unit;
            case 22:
                ((MutableState) first).setValue((DayOfUseItem) second);
                return unit;
            case 23:
                ((Function1) second).invoke((String) first);
                return unit;
            case 24:
                ((Function1) second).invoke(((OptionEntry) first).value);
                return unit;
            case 25:
                int rankBits = StreamerRankBadgeView.DEFAULT_BITS;
                ((View.OnClickListener) second).onClick((StreamerRankBadgeView) first);
                return unit;
            case 26:
                int cellValue = TeamMemberRankingDetailedCellView.$stable;
                View.OnClickListener listener = (View.OnClickListener) second;
                // Unlike the other click-forwarding kinds, a null listener is tolerated here.
                if (listener != null) {
                    listener.onClick((TeamMemberRankingDetailedCellView) first);
                }
                return unit;
            case 27:
                Context context4 = (Context) first;
                TextClassification textClassification = (TextClassification) second;
                String text = textClassification.getText();
                // The text's hashCode is the request code, so different texts tend to get distinct
                // PendingIntents; null text uses 0.
                PendingIntent activity = PendingIntent.getActivity(context4, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                // From API 34, the intent is sent with options built by ActivityOptionsHelper, and
                // a cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsHelper.withBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e3) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e3);
                    }
                } else {
                    try {
                        activity.send();
                    } catch (PendingIntent.CanceledException e4) {
                        // Below API 34 a cancelled intent is rethrown unchecked out of invoke,
                        // which cannot declare it.
                        throw sneakyThrow(e4);
                    }
                }
                return unit;
            case 28:
                Config3 config3 = (Config3) second;
                // The state holds a packed size; its upper 32 bits are used below as an int width.
                long size = ((PackedSize) ((MutableState) first).getValue()).packed;
                TimeoutValue timeout = config3.getTimeout();
                // Returned unchanged whenever any precondition below fails: no timeout, empty
                // payload text, no handle, no text state, selected item or layout payload, or a
                // handle too far from its line.
                long packedPosition = 9205357640488583168L;
                if (timeout != null) {
                    long position = timeout.packed;
                    Payload payload = config3.getPayload();
                    if (payload != null && payload.text.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) ((MutableState) config3.selectionState).getValue();
                        int handleIndex;
                        // A null handle maps to -1, which keeps the default position.
                        if (handle == null) {
                            handleIndex = -1;
                        } else {
                            handleIndex = QuestionAnswerData2.handleTypeMap[handle.ordinal()];
                        }
                        if (handleIndex != -1) {
                            long offsetBits;
                            // Handle indices 1 and 2 take the selection range's upper 32 bits as
                            // the offset, index 3 the lower 32; e.g. range 0x0000000500000009
                            // gives 5 or 9. Any other index goes to WhenErrors.noMatch and, if
                            // that returns, invoke returns null.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    WhenErrors.noMatch();
                                    return null;
                                }
                                long selectionRange = config3.getSelection().range;
                                int rangeStability = TextSelectionRange.STABLE;
                                offsetBits = selectionRange & 0xffffffffL;
                            } else {
                                long selectionRange = config3.getSelection().range;
                                int rangeStability = TextSelectionRange.STABLE;
                                offsetBits = selectionRange >> 32;
                            }
                            int offset = (int) offsetBits;
                            TimelineState timelineState = config3.textState;
                            if (timelineState != null) {
                                LineBoundary selectedItem = timelineState.getSelectedItem();
                                if (selectedItem != null) {
                                    TimelineState timelineState2 = config3.textState;
                                    if (timelineState2 != null) {
                                        Payload layoutPayload = timelineState2.textHolder.payload;
                                        if (layoutPayload != null) {
                                            // The offset passes through offsetMapping, then is
                                            // clamped to 0..text length so the line lookup never
                                            // goes past the text.
                                            int clampedOffset = MathUtils.clampInt(config3.offsetMapping.mapOffset(offset), 0, layoutPayload.text.length());
                                            // Handle X is the upper 32 bits of the local position,
                                            // read back as a float.
                                            float handleX = Float.intBitsToFloat((int) (selectedItem.toLocal(position) >> 32));
                                            icc layoutResult = selectedItem.layoutResult;
                                            TextOverflowInfo textOverflowInfo = layoutResult.b;
                                            int line = textOverflowInfo.lineIndexAt(clampedOffset);
                                            float lineStart = layoutResult.d(line);
                                            float lineEnd = layoutResult.e(line);
                                            // min and max order the line's two bounds, so the
                                            // clamp works whichever of them is larger.
                                            float clampedX = MathUtils.clampFloat(handleX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                            if (PackedSize.isEqual(size, 0L)
                                                    || !(Math.abs(handleX - clampedX) > (int) (size >> 32) / 2)) {
                                                float lineTop = textOverflowInfo.lineTop(line);
                                                // Vertical center of the line, e.g. top 40 and
                                                // bottom 60 give 50.
                                                float centerY = (textOverflowInfo.lineBottom(line) - lineTop) / 2.0F + lineTop;
                                                // Packs X into the upper 32 bits and Y into the
                                                // lower 32, masking Y so its sign bits cannot
                                                // overwrite X.
                                                packedPosition = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new TimeoutValue(packedPosition);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) second;
                Function1 block = (Function1) first;
                // UNDISPATCHED starts the wrapped block right away on the current thread until its
                // first suspension, instead of queuing it on the scope's dispatcher.
                ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, CoroutineStart.UNDISPATCHED, new RequestWrapper(block, null, 5), 1);
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
