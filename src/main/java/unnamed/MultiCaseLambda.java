/*
 * One Function1 type serves twelve unrelated callbacks, and kind picks which one runs. Cases 0, 1
 * and 10 register a listener or view right away and return a DisposeAction that holds it. Case 2
 * stores or evicts a cached result under a lock. Cases 3 to 7 drain an accumulator, open or
 * observe screens, and sync a refresh indicator. Case 8 builds a player view, case 9 writes one
 * history row, and the default case launches a coroutine.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.LruCache;
import android.view.View;

import tv.quasalia.android.UserActivity;
import tv.quasalia.android.userpage.UserAwardedEventResultActivity;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.UrlRoutingManager$9$13;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class MultiCaseLambda implements Function1 {
    /**
     * first, second and the argument are cast in each case, so they must match the types that case
     * expects or a ClassCastException follows.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCaseLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ListenerRegistry registry = (ListenerRegistry) this.first;
                ValueHolder6 listener = (ValueHolder6) this.second;
                CoroutineScopeBox scope = (CoroutineScopeBox) arg;
                // Registration happens as soon as invoke runs. The argument is only cast and never
                // read.
                registry.i.add(listener);
                // The returned object holds the same registry and listener, with 11 as its
                // selector, where case 1 uses 12.
                return new DisposeAction(registry, listener, 11);
            }
            case 1: {
                ListenerRegistry registry = (ListenerRegistry) this.first;
                ValueItem listener = (ValueItem) this.second;
                CoroutineScopeBox scope = (CoroutineScopeBox) arg;
                registry.i.add(listener);
                return new DisposeAction(registry, listener, 12);
            }
            case 2: {
                FileRecord requestCache = (FileRecord) this.first;
                isc request = (isc) this.second;
                lsc info = (lsc) arg;
                LiveCodec lock = (LiveCodec) requestCache.b;
                // Both the put and the remove run while holding requestCache.b, so callers sharing
                // that lock never interleave their cache updates.
                synchronized (lock) {
                    // Store the result or evict the request, depending on the result's flag
                    if (info.a()) {
                        LruCache cache = (LruCache) requestCache.c;
                        lsc previous = (lsc) cache.put(request, info);
                    } else {
                        LruCache cache = (LruCache) requestCache.c;
                        lsc removed = (lsc) cache.remove(request);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedFloatValue value = (AnimatedFloatValue) this.first;
                Function1 block = (Function1) this.second;
                ((Long) arg).getClass();
                float consumed = value.e;
                // Reading e and then zeroing it hands block exactly what built up since the last
                // call. With e at 3.5, block gets 3.5 and e becomes 0, so a later call with
                // nothing added passes 0.
                value.e = 0.0F;
                block.invoke(consumed);
                return Unit.INSTANCE;
            }
            case 4:
                return UrlRoutingManager$9$13.onFanclubEnter((UrlRoutingManager.Hoppable.Callback) this.first, (androidx.fragment.app.FragmentActivity) this.second, (FanclubEnterInfo) arg);
            case 5: {
                UserActivity activity = (UserActivity) this.first;
                Fanclub fanclub = (Fanclub) this.second;
                ((Long) arg).getClass();
                UserProfileIntents intents = UserActivity.sharedLock;
                FanclubSubscribeViewModel vm = (FanclubSubscribeViewModel) activity.secondaryViewModel.getValue();
                UiBuilders.observeLiveSource(vm, activity, fanclub.getId(), 24);
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) this.first;
                AwardedEventUiState item = (AwardedEventUiState) this.second;
                // Unboxing fails with NullPointerException if the argument is null. The event id
                // comes from the argument and the user id from item.a.
                long eventId = (Long) arg;
                long userId = item.a;
                int code = UserAwardedEventResultActivity.$stable;
                context.getClass();
                Intent intent = new Intent(context, UserAwardedEventResultActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("event_id", eventId);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 7: {
                EventLiveBinding thisBinding = (EventLiveBinding) this.first;
                UserListFragment3 fragment = (UserListFragment3) this.second;
                Unit it = (Unit) arg;
                Companion companion = UserListFragment3.Companion;
                NetworkRefreshLayout refresh = (NetworkRefreshLayout) thisBinding.refresh;
                Object state = ((DataViewModel) fragment.b.getValue()).f.getValue();
                Boolean trueValue = Boolean.TRUE;
                // The spinner shows only when f holds Boolean.TRUE, and a null or false value
                // hides it.
                refresh.setRefreshing(Intrinsics.areEqual(state, trueValue));
                // c is moved from FALSE to TRUE through postValue, which delivers the change on
                // the main thread. A null value in c is left alone.
                if (Intrinsics.areEqual(fragment.getAdapter().c.getValue(), Boolean.FALSE)) {
                    fragment.getAdapter().c.postValue(trueValue);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String controllerTag = (String) this.first;
                PlayerHolder holder = (PlayerHolder) this.second;
                Context it = (Context) arg;
                it.getClass();
                TaggedPlayerView view = new TaggedPlayerView(it, controllerTag);
                view.setPlayer(holder);
                AnchoredPopup anchoredPopup = view.l;
                if (anchoredPopup != null) {
                    // f() is called on the popup only when one exists.
                    anchoredPopup.f();
                }
                view.setUseController(false);
                view.setResizeMode(2);
                view.setBackgroundColor(-16777216);
                return view;
            }
            case 9: {
                DelegatingHolder holder = (DelegatingHolder) this.first;
                LiveWatchHistoryEntry entry = (LiveWatchHistoryEntry) this.second;
                SQLiteConnection db = (SQLiteConnection) arg;
                fx9 dao = (fx9) holder.c;
                db.getClass();
                // INSERT OR REPLACE replaces an existing row that conflicts on a unique key.
                // dao.h0 binds the three placeholders from entry.
                String sql = "INSERT OR REPLACE INTO `live_watch_history` (`session_user_id`,`liver_user_id`,`timestamp`) VALUES (?,?,?)";
                SQLiteStatement statement = db.prepare(sql);
                try {
                    dao.h0(statement, entry);
                    statement.step();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // On failure the error is rethrown, and this finally block passes the
                        // statement and the error to Constants2.O. On success the statement goes
                        // to O with null, so O is called once on each path.
                        Constants2.O(statement, e);
                    }
                }
                Constants2.O(statement, null);
                return Unit.INSTANCE;
            }
            case 10: {
                ViewAttachTracker tracker = (ViewAttachTracker) this.first;
                View view = (View) this.second;
                CoroutineScopeBox scope = (CoroutineScopeBox) arg;
                // tracker.a(view) runs right away, and the returned DisposeAction with selector 13
                // holds the tracker and the view.
                tracker.a(view);
                return new DisposeAction(tracker, view, 13);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.first;
                ZoomPanController positionProvider = (ZoomPanController) this.second;
                TimeoutValue lastMoveTimeoutValue = (TimeoutValue) arg;
                rec.a("double tap");
                // The coroutine is started in the given scope, with a SuspendBlock holding
                // positionProvider and the timeout value.
                ViewUtils2.startCoroutineWithDefaults(scope, null, null, new SuspendBlock(positionProvider, lastMoveTimeoutValue, null, 25), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
