/*
 * Runs one of thirty bodies through a single Function1.invoke, chosen by the switchId fixed at
 * construction. The receiver held by the yy4 superclass and the argument are cast to whatever
 * types that body expects. The bodies forward table invalidations to observers, start activities,
 * update view-model state flows, launch coroutine tasks in view-model scopes, maintain a live
 * comment list and route in-app URLs. Several flow updates use compareAndSet retry loops so that
 * concurrent writers are not lost. Any throwable, including a ClassCastException from a receiver
 * or argument of the wrong type, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.flow.MutableStateFlow;

import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity;
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LocalizedMessage;
import tv.quasalia.service.data.groupchat.Groupchat;
import tv.quasalia.service.data.groupchat.GroupchatAccess;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.util.ads.SkyflagEnvironment;
import tv.quasalia.viewmodel.ProfileSnsAccounts;
import kotlin.jvm.functions.Function1;

/** Bound one-argument function reference; {@code switchId} selects the target. */
public final class ReferenceDispatcher extends yy4 implements Function1 {
    /**
     * Selects which bound target invoke() runs, and with it the cast type of receiver and the
     * argument. Most cases return Unit.INSTANCE. Cases 9, 10 and 18 return a Boolean, and case 27 returns
     * a Float.
     */
    public final int switchId;

    /**
     * Passes the arguments on to yy4 in a different order, with line second and receiver fourth.
     * switchId is set only here.
     */
    public ReferenceDispatcher(int arity, Object receiver, Class ownerClass, String source, String file, int line, int switchId) {
        super(arity, line, ownerClass, receiver, source, file);
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.switchId) {
                // Notifies each registered observer of the subset of its tables found in the
                // invalidated set. The observer list is copied under the tracker lock and the
                // callbacks run after unlocking, so no observer is called with that lock held.
                case 0: {
                    Set tables = (Set) object;
                    TableInvalidationTracker tracker = (TableInvalidationTracker) receiver;
                    ReentrantLock lock = tracker.lock;
                    lock.lock();
                    Iterable entries;
                    try {
                        entries = CollectionUtils.toList((Iterable) tracker.observers.values());
                    } finally {
                        lock.unlock();
                    }
                    for (TableObserverEntry entry : (Iterable<TableObserverEntry>) entries) {
                        int[] tableIds = entry.tableIds;
                        int length = tableIds.length;
                        // An entry with no table ids gets the empty set, an entry with one id
                        // reuses its prebuilt singleTableSet, and an entry with several ids builds
                        // a fresh subset of names.
                        Set invalidated = EmptySet.INSTANCE;
                        if (length != 0) {
                            if (length != 1) {
                                SetAccumulator builder = new SetAccumulator();
                                // index walks tableNames in step with tableIds, so both arrays
                                // must share one order. For ids {3, 7}, names {"a", "b"} and
                                // invalidated {7}, the subset is {"b"}.
                                int index = 0;
                                for (int tableId : tableIds) {
                                    int next = index + 1;
                                    // The int id is boxed to Integer for the lookup, so the
                                    // invalidated set must hold Integer values to match.
                                    if (tables.contains(tableId)) {
                                        builder.add(entry.tableNames[index]);
                                    }
                                    index = next;
                                }
                                invalidated = SetFactory.build(builder);
                            } else if (tables.contains(tableIds[0])) {
                                invalidated = entry.singleTableSet;
                            }
                        }
                        // Observers with no overlapping table are not called at all.
                        if (!((Collection) invalidated).isEmpty()) {
                            entry.observer.onTablesInvalidated(invalidated);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Throwable error = (Throwable) object;
                    ((ErrorCallback) receiver).report(error);
                    return Unit.INSTANCE;
                }
                // Starts SelectThanksRecipientsActivity from the player activity and passes the id
                // as a long extra.
                case 2: {
                    long liveSessionId = ((Number) object).longValue();
                    LiveArchivePlayerActivity activity = (LiveArchivePlayerActivity) receiver;
                    Intent intent = new Intent(activity, SelectThanksRecipientsActivity.class);
                    intent.putExtra("liveSessionId", liveSessionId);
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }
                // Hands the long argument to a SessionTask launched in the holder's view-model
                // scope.
                case 3: {
                    long l = ((Number) object).longValue();
                    TimerHolder2 holder = (TimerHolder2) receiver;
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(holder), null, null, new SessionTask(holder, l, null, 29), 3);
                    return Unit.INSTANCE;
                }
                // Sets the flag of the current AnimationVisibility to true only when its type
                // equals the given type; otherwise the same value is written back. The loop
                // re-reads and retries whenever another writer changed the state between getValue
                // and compareAndSet.
                case 4: {
                    AnimationType type = (AnimationType) object;
                    LiveUserViewModel viewModel = (LiveUserViewModel) receiver;
                    MutableStateCell state = (MutableStateCell) viewModel.animationState.flow;
                    Object current;
                    AnimationVisibility next;
                    do {
                        current = state.getValue();
                        next = (AnimationVisibility) current;
                        if (Intrinsics.areEqual(next.type, type)) {
                            next = new AnimationVisibility(next.type, true);
                        }
                    } while (!state.compareAndSet(current, next));
                    return Unit.INSTANCE;
                }
                // Selecting a date keeps the current hour and minute when the new date offers
                // them, and otherwise falls back to the first offered value. With hours [9, 10,
                // 11], a current hour of 14 becomes 9; if hour 9 offers minutes [0, 30] and the
                // current minute is 30, the slot becomes (date, 9, 30). Both the selection and the
                // hour and minute options are replaced.
                case 5: {
                    LocalDate date = (LocalDate) object;
                    TimeSlotViewModel viewModel = (TimeSlotViewModel) receiver;
                    MutableStateFlow selection = viewModel.selectedSlotState;
                    TimeSlotTable provider = viewModel.slotTable;
                    List hours = provider.hoursOf(date);
                    // Empty lists become null, so a date or hour with no slots leaves the
                    // selection and options untouched.
                    if (hours.isEmpty()) {
                        hours = null;
                    }
                    if (hours != null) {
                        int currentHour = ((CalendarSlot) selection.getValue()).hour;
                        Integer hour = currentHour;
                        if (!hours.contains(currentHour)) {
                            hour = null;
                        }
                        if (hour == null) {
                            hour = (Integer) CollectionUtils.first(hours);
                        }
                        List minutes = provider.minutesOf(date, hour);
                        if (minutes.isEmpty()) {
                            minutes = null;
                        }
                        if (minutes != null) {
                            int currentMinute = ((CalendarSlot) selection.getValue()).minute;
                            Integer minute = currentMinute;
                            if (!minutes.contains(currentMinute)) {
                                minute = null;
                            }
                            if (minute == null) {
                                minute = (Integer) CollectionUtils.first(minutes);
                            }
                            int selectedHour = hour;
                            int selectedMinute = minute;
                            selection.setValue(new CalendarSlot(date, selectedHour, selectedMinute));
                            MutableStateFlow options = viewModel.slotOptionsState;
                            options.setValue(TimeSlotOptions.copyWith((TimeSlotOptions) options.getValue(), hours, minutes, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Selecting an hour keeps the selected date, takes the hour as given, and re-picks
                // the minute the same way as case 5.
                case 6: {
                    int hour = ((Number) object).intValue();
                    TimeSlotViewModel viewModel = (TimeSlotViewModel) receiver;
                    MutableStateFlow selection = viewModel.selectedSlotState;
                    LocalDate date = ((CalendarSlot) selection.getValue()).date;
                    List minutes = viewModel.slotTable.minutesOf(date, hour);
                    if (minutes.isEmpty()) {
                        minutes = null;
                    }
                    if (minutes != null) {
                        int currentMinute = ((CalendarSlot) selection.getValue()).minute;
                        Integer minute = currentMinute;
                        if (!minutes.contains(currentMinute)) {
                            minute = null;
                        }
                        if (minute == null) {
                            minute = (Integer) CollectionUtils.first(minutes);
                        }
                        int selectedMinute = minute;
                        selection.setValue(new CalendarSlot(date, hour, selectedMinute));
                        MutableStateFlow options = viewModel.slotOptionsState;
                        Object value;
                        // The options are updated in a compareAndSet loop, so a concurrent change
                        // is re-read before copyWith is applied again.
                        while (!options.compareAndSet(value = options.getValue(), TimeSlotOptions.copyWith((TimeSlotOptions) value, null, minutes, 3))) {}
                    }
                    return Unit.INSTANCE;
                }
                // Selecting a minute rewrites only the minute, keeps the latest date and hour, and
                // takes the minute as given.
                case 7: {
                    int minute = ((Number) object).intValue();
                    MutableStateFlow selection = ((TimeSlotViewModel) receiver).selectedSlotState;
                    Object current;
                    LocalDate date;
                    int hour;
                    do {
                        current = selection.getValue();
                        CalendarSlot slot = (CalendarSlot) current;
                        date = slot.date;
                        hour = slot.hour;
                    } while (!selection.compareAndSet(current, new CalendarSlot(date, hour, minute)));
                    return Unit.INSTANCE;
                }
                case 8: {
                    long liverId = ((Number) object).longValue();
                    ((HolderWithState) receiver).stateHolder.setSelectedId(liverId);
                    return Unit.INSTANCE;
                }
                // Cases 9 and 10 test whether the boxed Long is in the receiver set and return a
                // Boolean, so the set must hold Long values to match.
                case 9: {
                    long userId = ((Number) object).longValue();
                    return ((Set) receiver).contains(userId);
                }
                case 10: {
                    long id = ((Number) object).longValue();
                    return ((Set) receiver).contains(id);
                }
                // Applies one comment event to the service's comment list and publishes the
                // changes to the service's LiveData holders. Any other event type ends in
                // ConfigurableDispatcher.throwUnsupportedOperation.
                case 11: {
                    CommentEvent event = (CommentEvent) object;
                    MirroringBroadcastService service = (MirroringBroadcastService) receiver;
                    List commentList = service.getCommentList();

                    if (event instanceof NewCommentEvent) {
                        LiveComment newComment = ((NewCommentEvent) event).comment;
                        service.get_alertLiveData().setValue(newComment);
                        // The list is capped at 1000. At that size the oldest entry, at index 0,
                        // is dropped before the new one is added, so the size stays at 1000.
                        if (commentList.size() >= 1000) {
                            commentList.remove(0);
                        }
                        commentList.add(newComment);
                    } else if (event instanceof RemoveCommentEvent) {
                        String messageId = ((RemoveCommentEvent) event).messageId;
                        // Only the first comment with the message id is removed. The id is
                        // published to the comments LiveData whether or not a match was found.
                        LiveComment comment = null;
                        for (Object item : commentList) {
                            if (Intrinsics.areEqual(((LiveComment) item).messageId, messageId)) {
                                comment = (LiveComment) item;
                                break;
                            }
                        }
                        if (comment != null) {
                            commentList.remove(comment);
                            // After a removal the newest remaining comment becomes the alert value
                            // again. An emptied list leaves the alert as it was.
                            if (!commentList.isEmpty()) {
                                service.get_alertLiveData().setValue(commentList.get(commentList.size() - 1));
                            }
                        }
                        service.get_commentsLiveData().setValue(messageId);
                    } else if (event instanceof RemoveUserCommentsEvent) {
                        long userId = ((RemoveUserCommentsEvent) event).userId;
                        // Removes every comment by the user, then posts the user id to the mission
                        // LiveData.
                        commentList.removeIf(item -> ((LiveComment) item).userId == userId);
                        if (!commentList.isEmpty()) {
                            service.get_alertLiveData().setValue(commentList.get(commentList.size() - 1));
                        }
                        service.get_missionLiveData().setValue(userId);
                    } else {
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                // Replaces the UI state with a new object built from the sort order alone instead
                // of copying the previous state.
                case 12: {
                    FollowingSortOrder sortOrder = (FollowingSortOrder) object;
                    MutableStateFlow uiState = ((MyFollowingUsersViewModel) receiver).getUiState();
                    uiState.setValue(new MyFollowingUsersUiState(sortOrder));
                    return Unit.INSTANCE;
                }
                // Launches a BlockResultTask with the success flag in the factory's view-model
                // scope.
                case 13: {
                    boolean success = (Boolean) object;
                    Factory factory = (Factory) receiver;
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(factory), null, null, new BlockResultTask(factory, success, null), 3);
                    return Unit.INSTANCE;
                }
                case 14: {
                    String url = (String) object;
                    ((MyPageProfileFragment) receiver).openUrl(url);
                    return Unit.INSTANCE;
                }
                // Opens the member's user screen only while the fragment has a context, so a
                // detached fragment ignores the tap.
                case 15: {
                    long memberId = ((Number) object).longValue();
                    GroupchatFragment fragment = (GroupchatFragment) receiver;
                    Context context = fragment.getContext();
                    if (context != null) {
                        fragment.startActivity(tv.quasalia.android.UserActivity.newIntent(context, memberId));
                    }
                    return Unit.INSTANCE;
                }
                // A liver without a groupchat is ignored. For an active groupchat, access opens
                // the chat, an unqualified member or a penalty gets a titled dialog, and any other
                // access state does nothing. For an inactive one, the owner opens it with true as
                // the last argument and others get a dialog, with two messages when unqualified.
                case 16: {
                    GroupchatLiver liver = (GroupchatLiver) object;
                    GroupchatFragment fragment = (GroupchatFragment) receiver;
                    Groupchat groupchat = liver.getGroupchat();
                    if (groupchat != null) {
                        boolean active = groupchat.getActive();
                        MessageDialogPresenter dialogs = fragment.messageDialogs;
                        if (active) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                // The groupchat is read again here, and a null result skips the
                                // rest.
                                Groupchat current = liver.getGroupchat();
                                if (current != null) {
                                    GroupchatAccess access = current.getAccess();
                                    if (access.getHasAccess()) {
                                        fragment.openGroupchatChat(context, liver, false);
                                    } else if (access.isUnqualifiedMember()) {
                                        LocalizedMessage title = new LocalizedMessage(fragment.getString(2131952572), null, null);
                                        dialogs.show(title, new LocalizedMessage(fragment.getString(2131952570), null, null));
                                    } else if (access.isPenalty()) {
                                        LocalizedMessage title = new LocalizedMessage(fragment.getString(2131952572), null, null);
                                        dialogs.show(title, new LocalizedMessage(fragment.getString(2131952576), null, null));
                                    }
                                }
                            }
                        } else {
                            Context context = fragment.getContext();
                            if (context != null) {
                                // Only the liver who owns the inactive groupchat may open it
                                AuthTokenStore account = AuthTokenStore.Companion.load(context);
                                boolean isOwner = account != null && liver.getUser().getId() == account.userId;
                                Groupchat current = liver.getGroupchat();
                                if (current != null) {
                                    if (isOwner) {
                                        fragment.openGroupchatChat(context, liver, true);
                                    } else {
                                        LocalizedMessage title = new LocalizedMessage(fragment.getString(2131952572), null, null);
                                        if (current.getAccess().isUnqualifiedMember()) {
                                            LocalizedMessage[] messages = new LocalizedMessage[2];
                                            messages[0] = new LocalizedMessage(fragment.getString(2131952574), null, null);
                                            messages[1] = new LocalizedMessage(fragment.getString(2131952571), null, null);
                                            dialogs.showAll(title, ArraysKt.asList(messages));
                                        } else {
                                            dialogs.show(title, new LocalizedMessage(fragment.getString(2131952573), null, null));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Opens the board comment screen only while the fragment is attached to an
                // activity.
                case 17: {
                    long input = ((Number) object).longValue();
                    GroupchatFragment fragment = (GroupchatFragment) receiver;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        BoardCommentLauncher.open(activity, input, new FragmentCallback(fragment, 14));
                    }
                    return Unit.INSTANCE;
                }
                // Routes a URL and returns whether it was handled, leaving false for the caller to
                // process. The close prefix closes the view, and the open-browser prefix opens its
                // url query parameter; a missing parameter becomes the text "null" through
                // String.valueOf. Hosts outside the environment's host list open directly. On
                // listed hosts only the contact path opens, with &noback=1 appended, so any other
                // path returns false. Prefix checks are case-sensitive.
                case 18: {
                    String s = (String) object;
                    MessageViewModel viewModel = (MessageViewModel) receiver;
                    boolean handled = false;
                    if (StringsKt.startsWith(s, "quasalia://skyflag/close", false)) {
                        viewModel.close();
                        handled = true;
                    } else if (StringsKt.startsWith(s, "quasalia://skyflag/open/browser?url=", false)) {
                        URLDecoder.decode(s, "UTF-8");
                        viewModel.openBrowser(String.valueOf(Uri.parse(s).getQueryParameter("url")));
                        handled = true;
                    } else {
                        Uri uri = Uri.parse(s);
                        if (!CollectionUtils.contains((Iterable) SkyflagEnvironment.Companion.invoke().getHosts(), uri.getHost())) {
                            viewModel.openBrowser(s);
                            handled = true;
                        } else {
                            Uri contactUri = Uri.parse(s);
                            if (Intrinsics.areEqual(contactUri.getPath(), "/ad/p/ow/contact")) {
                                viewModel.openBrowser(s.concat("&noback=1"));
                                handled = true;
                            }
                        }
                    }
                    return handled;
                }
                // Sets the loading flag in MessageUiState and retries compareAndSet until no
                // concurrent update intervenes.
                case 19: {
                    boolean loading = (Boolean) object;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = ((MessageViewModel) receiver).uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(), MessageUiState.copyWith((MessageUiState) value, null, loading, false, 1))) {}
                    return Unit.INSTANCE;
                }
                // Cases 20 and 21 have the same body: they publish the string through
                // MutableLiveData.setValue, which must be called on the main thread.
                case 20: {
                    String p1 = (String) object;
                    ((MutableLiveData) receiver).setValue(p1);
                    return Unit.INSTANCE;
                }
                case 21: {
                    String p1 = (String) object;
                    ((MutableLiveData) receiver).setValue(p1);
                    return Unit.INSTANCE;
                }
                case 22: {
                    String keyword = (String) object;
                    LicenseListViewModel viewModel = (LicenseListViewModel) receiver;
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new KeywordTask(viewModel, keyword, null, 13), 3);
                    return Unit.INSTANCE;
                }
                // Cases 23 and 24 ignore their argument, so any value is accepted, and only return
                // Unit.INSTANCE.
                case 23: {
                    return Unit.INSTANCE;
                }
                case 24: {
                    return Unit.INSTANCE;
                }
                // Starts an update only when the new link differs from the current getYoutubeLink
                // value. The argument must be non-null because equals is called on it.
                case 25: {
                    String p1 = (String) object;
                    LiveSessionViewModel viewModel = (LiveSessionViewModel) receiver;
                    if (!p1.equals(((ProfileSnsAccounts) viewModel.snsState.flow.getValue()).getYoutubeLink())) {
                        viewModel.updateLink(new SnsLinkTask(viewModel, p1, null, 1), new SnsLinkCallback(viewModel, p1, 2));
                    }
                    return Unit.INSTANCE;
                }
                // Same as case 25 but for the getInstagramLink value, with different numeric
                // arguments to the task and callback.
                case 26: {
                    String p1 = (String) object;
                    LiveSessionViewModel viewModel = (LiveSessionViewModel) receiver;
                    if (!p1.equals(((ProfileSnsAccounts) viewModel.snsState.flow.getValue()).getInstagramLink())) {
                        viewModel.updateLink(new SnsLinkTask(viewModel, p1, null, 0), new SnsLinkCallback(viewModel, p1, 0));
                    }
                    return Unit.INSTANCE;
                }
                // Applies a drag of dy to the pull offset and returns how much of it was used: 0
                // while refreshing, and otherwise the change after clamping at zero. With an
                // offset of 30 and dy of -50, the offset becomes 0 and -30 is returned, leaving
                // -20 unused.
                case 27: {
                    float dy = ((Number) object).floatValue();
                    OverscrollState state = (OverscrollState) receiver;
                    FloatCell pullOffset = state.pullOffset;
                    FloatCell threshold = state.threshold;
                    boolean refreshing = state.isRefreshing();
                    float consumed = 0.0F;
                    if (!refreshing) {
                        float newOffset = pullOffset.get() + dy;
                        if (newOffset < 0.0F) {
                            newOffset = 0.0F;
                        }
                        float delta = newOffset - pullOffset.get();
                        state.pullOffset.set(newOffset);
                        float indicatorOffset;
                        // Up to the threshold the indicator follows currentOffset(). Beyond it the
                        // overshoot ratio o is capped at 2 and eased as o - o²/4, so the indicator
                        // stops at twice the threshold. With threshold 100 and currentOffset()
                        // 150, o is 0.5, eased is 0.4375 and the indicator sits at 143.75.
                        if (state.currentOffset() <= threshold.get()) {
                            indicatorOffset = state.currentOffset();
                        } else {
                            // Past the threshold the indicator moves with a damped, capped overshoot
                            float overshoot = Math.abs(state.currentOffset() / threshold.get()) - 1.0F;
                            if (!(overshoot < 0.0F)) {
                                // consumed briefly holds the clamped overshoot here and is
                                // overwritten with delta below.
                                consumed = overshoot;
                            }
                            if (consumed > 2.0F) {
                                consumed = 2.0F;
                            }
                            float eased = consumed - (float) Math.pow(consumed, 2.0) / 4.0F;
                            indicatorOffset = threshold.get() * eased + threshold.get();
                        }
                        state.displayOffset.set(indicatorOffset);
                        consumed = delta;
                    }
                    return consumed;
                }
                // Starts an ad fetch for the id only when adState is not already loading, so
                // repeated calls during a load launch nothing.
                case 28: {
                    long skyflagId = ((Number) object).longValue();
                    ConfigViewModel viewModel = (ConfigViewModel) receiver;
                    if (!((AdUiState) viewModel.adState.flow.getValue()).isLoading) {
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new AdFetchTask(viewModel, skyflagId, null, 8), 3);
                    }
                    return Unit.INSTANCE;
                }
                // Any switchId not listed above, including negative ones, lands here and expects a
                // Boolean argument.
                default: {
                    boolean isStartup = (Boolean) object;
                    PlayerController controller = ((PlayerStateHolder) receiver).controller;
                    PlayerController.launchUpdate(controller, new ViewCountTask(controller, isStartup, null, 10), new ViewCountCallback(isStartup, 18));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from a case, including cast failures, is rethrown unchanged. The
            // throw keyword only lets the statement end the method, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check and the original object is thrown as
        // is.
        throw (T) thrown;
    }
}
