/*
 * A single Runnable that switches on an integer type code to one of thirty small actions, so one
 * class can be posted to handlers, executors or the UI thread in place of many separate tasks.
 * Each case casts receiver to its target object and argument to its data. The general constructor
 * sets all three fields directly; the Timeline2 constructor fixes the type at 29, which goes to
 * the default branch. Callers must pair each type with objects of the classes its case casts to,
 * or run throws ClassCastException. Case 14 builds and posts another instance of this class (type
 * 12).
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.media3.session.legacy.MediaSessionCompat;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.media.player.IvsPlayerService;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.util.FileUtils;
import tv.quasalia.util.StringUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.EditText;
import tv.quasalia.widget.KaraokeSongListView;
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.LiveTitleEditor;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28 goes to the default branch.
     */
    public final int type;
    public final Object receiver;
    public final Object argument;

    /**
     * Builds a default-branch task: run null-checks the timeline and then runs the given runnable
     * directly on the current thread.
     */
    public TaskRunnable2(Timeline2 timeline, MediaPeriodKey periodKey, Runnable runnable) {
        this.type = 29;
        this.receiver = timeline;
        this.argument = runnable;
    }

    // Each type runs a different small action on receiver and argument.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Skipped entirely while the crash shield has flagged StartupTaskRunner. runTasks
                // gets a fresh ArrayList copy of tasks, so it iterates a snapshot even if the
                // field's list changes meanwhile. Any throwable goes to the crash shield instead
                // of propagating out of run.
                StartupTaskRunner runner = (StartupTaskRunner) this.receiver;
                Runnable startupTask = (Runnable) this.argument;
                if (!CrashShieldHandler.isObjectCrashing(StartupTaskRunner.class)) {
                    try {
                        runner.runTasks(new ArrayList(runner.tasks), startupTask);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, StartupTaskRunner.class);
                    }
                    break;
                }
                break;
            case 1:
                IvsPlayerService.loadStream((IvsPlayerService) this.receiver, (Uri) this.argument);
                break;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.receiver;
                JobParameters jobParameters = (JobParameters) this.argument;
                // The second argument of jobFinished is the reschedule flag; false tells the
                // system the job does not need to be run again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 3:
                SongListHeaderView songListHeaderView = (SongListHeaderView) this.receiver;
                ViewEntry viewEntry = (ViewEntry) this.argument;
                LayoutBinding3 layoutBinding3 = songListHeaderView.sectionHeaderBinding;
                // Kotlin lateinit check: throws UninitializedPropertyAccessException if the
                // section header binding was never set.
                if (layoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingSectionHeaderRow");
                    throw null;
                }
                ((LinearLayout) layoutBinding3.root).setVisibility(0);
                songListHeaderView.getSectionTitle$app_release().setText(viewEntry.tag);
                break;
            case 4:
                KaraokeSongListView karaokeSongListView = (KaraokeSongListView) this.receiver;
                List list = (List) this.argument;
                KaraokeSongListAdapter karaokeSongListAdapter = karaokeSongListView.getSongAdapter();
                // These getClass calls only force a NullPointerException when the adapter or the
                // list is null, before any item is added.
                karaokeSongListAdapter.getClass();
                list.getClass();
                karaokeSongListAdapter.items.addAll(list);
                karaokeSongListAdapter.notifyDataSetChanged();
                break;
            case 5:
                KaraokeSongListView karaokeSongListView2 = (KaraokeSongListView) this.receiver;
                ViewEntry viewEntry2 = (ViewEntry) this.argument;
                KaraokeSongListAdapter karaokeSongListAdapter2 = karaokeSongListView2.getSongAdapter();
                karaokeSongListAdapter2.getClass();
                viewEntry2.getClass();
                SongListItemType itemType = viewEntry2.listener;
                SongListItemType mainHeaderType = SongListItemType.MAIN_HEADER;
                // Only a MAIN_HEADER entry with a non-null view replaces the adapter's mainHeader.
                // Every entry, header or not, is still appended to items and triggers a full
                // refresh.
                if (itemType == mainHeaderType) {
                    View view = viewEntry2.view;
                    if (view != null) {
                        karaokeSongListAdapter2.mainHeader = view;
                    }
                }
                AppLog.debug("kardebug, header added");
                karaokeSongListAdapter2.items.add(viewEntry2);
                karaokeSongListAdapter2.notifyDataSetChanged();
                break;
            case 6:
                ProgressBar progressBar = (ProgressBar) this.receiver;
                KaraokeListPanel karaokeListPanel = (KaraokeListPanel) this.argument;
                // Tints the indeterminate spinner with a colour resource. SRC_IN keeps the
                // drawable's shape and replaces its colour.
                progressBar.getIndeterminateDrawable().setColorFilter(karaokeListPanel.getResources().getColor(2131100524, null), PorterDuff.Mode.SRC_IN);
                break;
            case 7:
                OwnGiftQueue compositeHelper = (OwnGiftQueue) this.receiver;
                L1Gift l1Gift = (L1Gift) this.argument;
                HashSet delegate = (HashSet) compositeHelper.delegate;
                // The delegate set works as a one-shot skip list of purchase ids. A gift whose id
                // is present is consumed: the id is removed and the gift is not enqueued. Any
                // other gift goes to the activity's dispatcher, if both the handler and the
                // dispatcher exist. Example: with id 42 in the set, the first gift with 42 is
                // dropped and the id removed, so a second gift with 42 is enqueued.
                if (delegate.contains(l1Gift.getPurchaseId())) {
                    delegate.remove(l1Gift.getPurchaseId());
                } else {
                    GiftEventHandler giftEventHandler = (GiftEventHandler) compositeHelper.target;
                    if (giftEventHandler != null) {
                        GiftDispatcher pendingDispatcher = giftEventHandler.activity.giftDispatcher;
                        if (pendingDispatcher != null) {
                            pendingDispatcher.enqueueGift(l1Gift);
                        }
                    }
                }
                break;
            case 8:
                GiftDispatcher giftDispatcher = (GiftDispatcher) this.receiver;
                L1Gift l1Gift2 = (L1Gift) this.argument;
                HashMap map = giftDispatcher.cache;
                ArrayList arrayList = giftDispatcher.queue;
                // Gifts are merged by resource id, and cache maps each id to that gift's index in
                // queue. A new id appends the gift and records its index as the size before the
                // add. A known id adds the incoming count to the queued gift at the cached index.
                // Example: empty queue, gift A×3 gives queue [A×3] and cache {A:0}; then A×2 makes
                // it A×5 with no new entry.
                if (!map.containsKey(l1Gift2.getResource().getId())) {
                    int size = arrayList.size();
                    arrayList.add(l1Gift2);
                    map.put(l1Gift2.getResource().getId(), Integer.valueOf(size));
                } else {
                    Integer num = (Integer) map.get(l1Gift2.getResource().getId());
                    if (num != null) {
                        ((L1Gift) arrayList.get(num.intValue())).addCount(l1Gift2.getCount());
                    }
                }
                // sequence adds up the count of every gift received, merged or new; in the example
                // above it rises by 3 and then by 2.
                int i2 = giftDispatcher.sequence;
                giftDispatcher.sequence = l1Gift2.getCount() + i2;
                break;
            case 9:
                ((MovieItemViewHolder2) this.receiver).thumbnailImage.setImageUrl((String) this.argument);
                break;
            case 10:
                BaseLiveActivity liveActivity = (BaseLiveActivity) this.receiver;
                Bitmap bitmap = (Bitmap) this.argument;
                // On success, the bitmap is recycled and a LiveActivityRunnable of type 1 is
                // posted to the UI thread. If saving throws an Exception, the exception is logged
                // and a type 2 runnable is posted instead. Any other Throwable also posts type 2
                // and is then rethrown. The bitmap is recycled on every path, so no caller may use
                // it after this task runs.
                try {
                    try {
                        FileUtils.Companion.saveAsScreenshot(liveActivity, bitmap, Bitmap.CompressFormat.PNG);
                    } catch (Exception e) {
                        AppLog.error(e, null);
                        bitmap.recycle();
                        liveActivity.runOnUiThread(new LiveActivityRunnable(liveActivity, 2));
                        break;
                    }
                } catch (Throwable th2) {
                    bitmap.recycle();
                    liveActivity.runOnUiThread(new LiveActivityRunnable(liveActivity, 2));
                    throw th2;
                }
                bitmap.recycle();
                liveActivity.runOnUiThread(new LiveActivityRunnable(liveActivity, 1));
                break;
            case 11:
                BaseLiveActivity baseLiveActivity = (BaseLiveActivity) this.receiver;
                LiveMetaInfo liveMetaInfo = (LiveMetaInfo) this.argument;
                Handler handler = baseLiveActivity.uiHandler;
                // Nothing is shown or scheduled once the activity is destroyed, and in that case
                // pendingRunnable is left as it was.
                if (!baseLiveActivity.isDestroyed()) {
                    long j = 0;
                    // Uses the first message string when the live is fanclub-limited or paid
                    // streaming, and the second otherwise.
                    int i4 = (baseLiveActivity.liveInfo.getFanclubLimited() || liveMetaInfo.paidStreaming) ? 2131952804 : 2131952805;
                    baseLiveActivity.binding.systemMessageView.showMessage(baseLiveActivity.getString(i4));
                    // j is a running delay in milliseconds that spaces out the posted runnables.
                    // Example: aspect changed with a nonzero ratio, a manager user, circleImage
                    // present and the host not followed gives j = 1000, then gesture at 2000, show
                    // at 3000, hide at 4000 and follow prompt at 5000. With none of these
                    // conditions true, only the follow prompt runs, at 1000.
                    if (baseLiveActivity.isAspectChanged() && baseLiveActivity.aspectRatio != 0.0f) {
                        baseLiveActivity.binding.systemMessageView.showMessage(baseLiveActivity.getString(2131952803));
                        baseLiveActivity.isPictureInPicture = true;
                        j = 1000;
                    }
                    if (baseLiveActivity.currentUser.isManager) {
                        j += 1000;
                        handler.postDelayed(baseLiveActivity.gestureRunnable, j);
                    }
                    if (baseLiveActivity.binding.liveappBinding.circleImage != null) {
                        handler.postDelayed(baseLiveActivity.liveappShowRunnable, j + 1000);
                        j += 2000;
                        handler.postDelayed(baseLiveActivity.liveappHideRunnable, j);
                    }
                    if (!baseLiveActivity.hostUser.isFollow) {
                        handler.postDelayed(baseLiveActivity.followPromptRunnable, 1000 + j);
                    }
                    baseLiveActivity.pendingRunnable = null;
                    break;
                }
                break;
            case 12:
                BaseLiveActivity baseLiveActivity2 = (BaseLiveActivity) this.receiver;
                SpecialGiftProtocol specialGiftProtocol = (SpecialGiftProtocol) this.argument;
                // The host becomes the gift's target user before playback starts, with 0L passed
                // as play's second argument.
                specialGiftProtocol.setTargetUser(baseLiveActivity2.hostUser);
                baseLiveActivity2.surfaceTextureHelper.play(specialGiftProtocol, 0L);
                break;
            case 13:
                LiveSocketHandler liveSocketHandler = (LiveSocketHandler) this.receiver;
                String str = (String) this.argument;
                ViewUtilsKt.showErrorToast(liveSocketHandler.activity, str);
                break;
            case 14:
                ActivityCallback activityCallback = (ActivityCallback) this.receiver;
                SpecialGiftProtocol specialGiftProtocol2 = (SpecialGiftProtocol) this.argument;
                BaseLiveActivity baseLiveActivity3 = (BaseLiveActivity) activityCallback.target;
                GiftQueue giftQueue = baseLiveActivity3.giftQueue();
                // The purchase's entry is removed from purchaseStates first. Playback is then
                // handed to the UI thread as a type 12 task, which sets the host as target, and
                // finally the purchase is finished in the gift queue.
                long purchaseId = specialGiftProtocol2.getPurchaseId();
                ((ConcurrentHashMap) giftQueue.purchaseStates.entries).remove(Long.valueOf(purchaseId));
                baseLiveActivity3.runOnUiThread(new TaskRunnable2(baseLiveActivity3, specialGiftProtocol2, 12));
                baseLiveActivity3.giftQueue().finishPurchase(specialGiftProtocol2.getPurchaseId());
                break;
            case 15:
                LiveActivitySub liveActivitySub = (LiveActivitySub) this.receiver;
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) this.argument;
                liveActivitySub.loadSession(liveRoomInfo.getSessionId());
                break;
            case 16:
                LiveCommentEditorFragment liveCommentEditorFragment = (LiveCommentEditorFragment) this.receiver;
                LiveGiftItem liveGiftItem = (LiveGiftItem) this.argument;
                FragmentComponent component = liveCommentEditorFragment.getEditorComponent();
                // Nothing happens if the editor component or its selectedGift is missing.
                if (component != null) {
                    GiftLiveData liveData = component.selectedGift;
                    if (liveData != null) {
                        liveData.postValue(liveGiftItem);
                    }
                }
                break;
            case 17:
                LiveCommentListView liveCommentListView = (LiveCommentListView) this.receiver;
                String str2 = (String) this.argument;
                LiveCommentAdapter commentAdapter = liveCommentListView.adapter;
                commentAdapter.getClass();
                str2.getClass();
                int i5;
                // The search and the removal run under the adapter's shared LOCK, so other code
                // that holds it cannot change comments in between. The first comment whose
                // messageId equals the argument is found, and then its index. When nothing
                // matches, found stays null, indexOf(null) returns -1 for a list without null
                // entries, and nothing is removed.
                synchronized (LiveCommentAdapter.LOCK) {
                    LinkedList linkedList = commentAdapter.comments;
                    Object found = null;
                    Iterator it = commentAdapter.comments.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((LiveComment) next).messageId, str2)) {
                            found = next;
                            break;
                        }
                    }
                    linkedList.getClass();
                    i5 = linkedList.indexOf(found);
                    if (i5 > -1) {
                        commentAdapter.comments.remove(i5);
                        commentAdapter.notifyItemRemoved(i5);
                    }
                }
                // The scroll sync receives the index even when it is -1.
                liveCommentListView.syncScrollPosition(ComposeUiUtils2.singletonListOf(i5));
                break;
            case 18:
                List list2 = (List) this.receiver;
                LiveCommentListView liveCommentListView2 = (LiveCommentListView) this.argument;
                // A null list skips the merge but still runs the scroll, refresh and update steps.
                // Added comments are re-sorted by creation time, so a batch that arrives out of
                // order still lands in place.
                if (list2 != null) {
                    LiveCommentAdapter commentAdapter2 = liveCommentListView2.adapter;
                    commentAdapter2.getClass();
                    commentAdapter2.comments.addAll(list2);
                    LiveComment.Companion.sortByCreated(commentAdapter2.comments);
                    commentAdapter2.notifyDataSetChanged();
                }
                // Scrolls to the last comment only if the view reports being at the bottom; with
                // no comments the computed position is -1.
                if (liveCommentListView2.getAtBottom()) {
                    liveCommentListView2.scrollToPosition(liveCommentListView2.adapter.comments.size() - 1);
                }
                liveCommentListView2.adapter.refresh();
                liveCommentListView2.requestUpdate(0);
                break;
            case 19:
                LiveTitleEditor liveTitleEditor = (LiveTitleEditor) this.receiver;
                String str3 = (String) this.argument;
                // Shows the editor, fills in the title and moves the cursor to the end, using the
                // length of the text's string form as the selection index. Throws if binding was
                // never initialised.
                liveTitleEditor.setVisibility(0);
                TitleEditorBinding titleBinding = liveTitleEditor.binding;
                if (titleBinding != null) {
                    EditText editText = (EditText) titleBinding.titleEdit;
                    editText.setText(str3);
                    editText.setSelection(String.valueOf(editText.getText()).length());
                    editText.showKeyboard();
                    liveTitleEditor.requestLayout();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 20:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.receiver, (com.applovin.impl.w2) this.argument);
                break;
            case 21:
                androidx.media3.session.a session = (androidx.media3.session.a) this.receiver;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.argument;
                // The new legacy controller is stored on the session before the callback is
                // registered. A null callback throws, and a callback already in
                // registeredCallbacks only logs a warning.
                LegacyMediaController controller = new LegacyMediaController(session.a, token);
                session.i = controller;
                LegacyControllerCallback callback = session.e;
                Handler handler2 = session.b.e;
                if (callback != null) {
                    if (((Set) controller.registeredCallbacks).add(callback)) {
                        // If the session has no handler, a new Handler bound to the current
                        // thread's looper is used.
                        if (handler2 == null) {
                            handler2 = new Handler();
                        }
                        callback.setHandler(handler2);
                        androidx.media3.session.legacy.a impl = (androidx.media3.session.legacy.a) controller.impl;
                        MediaController mediaController = impl.a;
                        ControllerCallbackBridge frameworkCallback = callback.frameworkCallback;
                        frameworkCallback.getClass();
                        mediaController.registerCallback(frameworkCallback, handler2);
                        // While holding impl.b, the extra callback is registered with the remote
                        // binder if one exists. Otherwise the callback is queued in impl.c with no
                        // extra callback.
                        synchronized (impl.b) {
                            SessionBinder remote = impl.e.a();
                            if (remote != null) {
                                ExtraCallbackStub extraCallback = new ExtraCallbackStub(callback);
                                impl.d.put(callback, extraCallback);
                                callback.extraCallback = extraCallback;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    remote.registerCallbackListener(extraCallback);
                                    // Only after a successful remote registration does the
                                    // callback post message 13 to its handler; a RemoteException
                                    // is logged instead.
                                    callback.postToHandler(13, null, null);
                                } catch (RemoteException e2) {
                                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e2);
                                }
                            } else {
                                callback.extraCallback = null;
                                impl.c.add(callback);
                            }
                        }
                        break;
                    } else {
                        Log.w("MediaControllerCompat", "the callback has already been registered");
                        break;
                    }
                } else {
                    ArgumentChecks.throwIllegalArgument("callback must not be null");
                    break;
                }
            case 22:
                PendingCommand target = (PendingCommand) this.receiver;
                CommandExecutor executor = (CommandExecutor) this.argument;
                // A cancelled command is dropped; otherwise the executor runs it with the command
                // as its argument.
                if (!target.cancelled) {
                    executor.execute(target);
                    break;
                }
                break;
            // Types 23 to 27 each pass one media metrics event to the reporter's playback session
            // and differ only in the kind of event.
            case 23:
                ((PlaybackMetricsReporter) this.receiver).playbackSession.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                break;
            case 24:
                ((PlaybackMetricsReporter) this.receiver).playbackSession.reportNetworkEvent((NetworkEvent) this.argument);
                break;
            case 25:
                ((PlaybackMetricsReporter) this.receiver).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                break;
            case 26:
                ((PlaybackMetricsReporter) this.receiver).playbackSession.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                break;
            case 27:
                ((PlaybackMetricsReporter) this.receiver).playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                break;
            case 28:
                // The listener receives the timeline's current value read when the task runs, not
                // when it was created.
                Timeline2 timeline2 = (Timeline2) this.receiver;
                ((TimelineListener) this.argument).onTimelineChanged(timeline2.getCurrentTimeline());
                break;
            default:
                // Also taken by type 29 from the Timeline2 constructor; getClass only null-checks
                // the timeline before the runnable runs.
                Timeline2 timeline22 = (Timeline2) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                timeline22.getClass();
                runnable.run();
                break;
        }
    }

    /**
     * General constructor: type must name a case whose casts match obj as receiver and obj2 as
     * argument.
     */
    public TaskRunnable2(Object obj, Object obj2, int i) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
