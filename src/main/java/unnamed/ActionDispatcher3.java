/*
 * Packs many small, unrelated callbacks into one Function1. The constructor captures an integer
 * selector and three values. Each invoke call casts those values to the types its branch expects
 * and combines them with the single argument. Branches send form posts and queries through an
 * ApiClient, with a callback taken from a DelayedLifecycleObserver. Others update LiveData and
 * Compose state, build view models, place a tooltip, map keyboard commands onto a text selection
 * with undo and redo history, and fill a text context menu. State carried between calls lives in
 * captured holder objects such as dia and zha, so those same holders must be reused, and any
 * throwable is rethrown unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.util.SizeF;
import android.view.View;
import android.view.Window;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;
import tv.quasalia.android.ugsv.UgsvSelectionActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveEventKt;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.service.data.movie.MovieMarkViewEvent;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.ProfileSnsAccounts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.focus.FocusManager;

/**
 * A selector outside 0 to 25 falls into the default branch rather than failing, so a new action
 * needs its own case placed before that default.
 */
public final class ActionDispatcher3 implements Function1 {
    /**
     * Fixed at construction and picks the branch of invoke; the meaning and runtime type of first,
     * second and third depend entirely on it, and a mismatch only surfaces as a ClassCastException
     * when invoke runs.
     */
    public final int which;
    /**
     * Some branches write into fields of these captured objects, for example currentSize.a in the
     * rotation branch and replaced.a in the span branch, which makes them state carried from one
     * call to the next.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here; null or wrongly typed values are accepted and only fail, if at all,
     * inside invoke.
     */
    public ActionDispatcher3(int i, Object obj, Object obj2, Object obj3) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Most branches return Unit, but branches 0, 3, 10, 12, 15, 17, 19 and the default return a
     * built object instead. Several branches ignore arg and work only from the captured values.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // Only branches 15 and 21 reassign result, and a path in them that leaves it untouched
            // returns null.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            switch (this.which) {
                case 0: {
                    rlb start = (rlb) this.first;
                    rlb offset = (rlb) this.second;
                    rlb width = (rlb) this.third;
                    int base = start.k();
                    // Computes offset + start - width / 2 in int arithmetic, where integer
                    // division truncates so a width of 51 counts as 25. The cast binds tighter
                    // than the shift, so the sum is widened to long and moved into the upper 32
                    // bits with the lower 32 bits zero. Example: start 100, offset 20, width 50
                    // gives 95, packed as 408021893120.
                    long packed = (long) (offset.k() + base - width.k() / 2) << 32;
                    return new by5(packed);
                }
                case 1: {
                    Function1 onSearch = (Function1) this.first;
                    FocusManager focus = (FocusManager) this.second;
                    State query = (MutableState) this.third;
                    onSearch.invoke(xvb.n0((String) query.getValue(), "https://", false) ? (String) query.getValue()
                            : dj0.o("https://www.google.com/search?q=",
                            URLEncoder.encode((String) query.getValue(), "UTF-8")));
                    // Focus is cleared only after onSearch has run; passing false does not force
                    // focus away from a component that has captured it.
                    focus.clearFocus(false);
                    return unit;
                }
                case 2: {
                    zmb keyboard = (zmb) this.first;
                    Function1 setVisible = (Function1) this.second;
                    Function1 onSelect = (Function1) this.third;
                    LiveTarget target = (LiveTarget) arg;
                    // The keyboard holder may be null; when present it is cast to g13 and its a()
                    // runs before anything else in this branch.
                    if (keyboard != null) {
                        ((g13) keyboard).a();
                    }
                    // Boolean.FALSE goes to setVisible before onSelect receives the chosen
                    // LiveTarget, so the selection callback always runs after that call.
                    setVisible.invoke(Boolean.FALSE);
                    onSelect.invoke(target);
                    return unit;
                }
                case 3: {
                    Activity activity = (Activity) this.first;
                    FocusManager focus = (FocusManager) this.second;
                    MutableState state = (MutableState) this.third;
                    // Each step from the activity to its root view may be null; any absent link
                    // falls through to the SimpleLambda result instead of throwing.
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                View rootView = decorView.getRootView();
                                if (rootView != null) {
                                    // The listener receives the root view, focus manager and
                                    // state, and is called on every global layout pass of the
                                    // whole window tree.
                                    KeyboardLayoutListener listener = new KeyboardLayoutListener(rootView, focus, state);
                                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    // The returned object keeps both the root view and the exact
                                    // listener instance that was registered; ViewTreeObserver
                                    // removes a listener by identity, so that same instance is
                                    // what removal needs.
                                    return new DisposableLambda(rootView, listener, 6);
                                }
                            }
                        }
                    }
                    // Reached only when no root view was found; no listener is registered on this
                    // path.
                    return new SimpleLambda(2);
                }
                case 4: {
                    GiftViewModel2 viewModel = (GiftViewModel2) this.first;
                    androidx.lifecycle.MediatorLiveData title = (androidx.lifecycle.MediatorLiveData) this.second;
                    Context context = (Application) this.third;
                    LiveEvent event = (LiveEvent) arg;
                    Collection events = (Collection) viewModel.itemList.getValue();
                    // Three outcomes: a null or empty item list posts string 2131952666, a
                    // non-empty list with an empty event posts 2131952665, and otherwise the
                    // event's own title is posted.
                    if (events != null && !events.isEmpty()) {
                        if (event.isEmpty()) {
                            // postValue hands the value to the main thread, so observers see it
                            // later and this branch may run off the main thread; when several
                            // posts arrive before dispatch, only the last is delivered.
                            title.postValue(context.getString(2131952665));
                        } else {
                            title.postValue(LiveEventKt.getTitleWithBonusSource(event).getString(context));
                        }
                    } else {
                        title.postValue(context.getString(2131952666));
                    }
                    return unit;
                }
                case 5: {
                    Matrix matrix = (Matrix) this.first;
                    SizeF size = (SizeF) this.second;
                    dia currentSize = (dia) this.third;
                    // The rotation receives the captured size, not the swapped size held in
                    // currentSize.
                    MatrixHelper.rotate(matrix, (Float) arg, size);
                    // Width and height trade places on every call, so 1920 by 1080 becomes 1080 by
                    // 1920 and a second call restores it; currentSize.a must already hold a SizeF
                    // or the cast fails.
                    currentSize.a = new SizeF(((SizeF) currentSize.a).getHeight(), ((SizeF) currentSize.a).getWidth());
                    return unit;
                }
                case 6: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    mdb sheetState = (mdb) this.second;
                    Function0 onDismiss = (Function0) this.third;
                    float velocity = (Float) arg;
                    // The velocity from arg goes into the zh8 block launched in scope through
                    // pt7.P. The wh8 holding sheetState and onDismiss is passed to the w method of
                    // the object that pt7.P returns.
                    pt7.P(scope, null, null, new zh8(sheetState, velocity, null, 0), 3).w(new wh8(sheetState, onDismiss, 1));
                    return unit;
                }
                case 7: {
                    MovieCommentViewModel viewModel = (MovieCommentViewModel) this.first;
                    String body = (String) this.second;
                    DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.third;
                    ApiClient client = (ApiClient) arg;
                    String movieId = viewModel.movieId;
                    Long replyId = (Long) viewModel.replyCommentId.getValue();
                    long replyCommentId;
                    // A null reply id is turned into the -1 sentinel, so the later check only has
                    // to test one value for a top-level comment.
                    if (replyId != null) {
                        replyCommentId = replyId;
                    } else {
                        replyCommentId = -1L;
                    }
                    ApiCallback callback = observer.updateRunnable;
                    // movieId is concatenated into the path as it is, so "123" gives
                    // "/v5/movie/123/comment_add".
                    PostRequest request = ApiClient.postRequest("/v5/movie/" + movieId + "/comment_add");
                    FormParams params = new FormParams(0);
                    params.put("body", body);
                    // Only replies carry reply_comment_id. A reply to comment 42 sends body plus
                    // reply_comment_id "42", while a top-level comment sends only body; a stored
                    // id of exactly -1 is treated as no reply.
                    if (replyCommentId != -1L) {
                        params.put("reply_comment_id", String.valueOf(replyCommentId));
                    }
                    // The server response is delivered to the observer's updateRunnable callback,
                    // not returned from this branch.
                    client.post(request, params.build(), callback);
                    return unit;
                }
                case 8: {
                    MovieCommentViewModel viewModel = (MovieCommentViewModel) this.first;
                    Context context = (Context) this.second;
                    MovieComment comment = (MovieComment) this.third;
                    ArrayList comments = viewModel.comments;
                    Context appContext = viewModel.context;
                    // indexOf uses equals, so only the first matching comment is removed, and -1
                    // means it is no longer in the list.
                    int index = comments.indexOf(comment);
                    if (index > -1) {
                        viewModel.comments.remove(index);
                        // The removed index is written before commentsUpdated is set.
                        viewModel.removedPosition.setValue(index);
                    } else {
                        // The error string is read from the view model's own context, while the
                        // toast appears in the context passed in.
                        String errorMessage = appContext.getString(2131952217);
                        ViewUtilsKt.showErrorToast(context, errorMessage);
                        return unit;
                    }
                    // commentsUpdated and the success toast follow only when the comment was
                    // found.
                    viewModel.commentsUpdated.setValue(unit);
                    String successMessage = appContext.getString(2131953108);
                    ViewUtilsKt.showSuccessToast(context, successMessage);
                    return unit;
                }
                case 9: {
                    MovieMarkViewEvent event = (MovieMarkViewEvent) this.first;
                    MoviePlayerFragment fragment = (MoviePlayerFragment) this.second;
                    DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.third;
                    ApiClient client = (ApiClient) arg;
                    // The movie id is read from the fragment at call time, not from the event.
                    String movieId = fragment.movieId;
                    ApiCallback callback = observer.updateRunnable;
                    PostRequest request = ApiClient.postRequest("/v5/movie/" + movieId + "/mark_view_event");
                    FormParams params = new FormParams(0);
                    // Six form fields describe the view event; point and movie index are sent as
                    // decimal strings, so point 5 and index 2 become "5" and "2".
                    params.put("event", event.getEvent().getType());
                    params.put("cat", event.getCategory());
                    params.put("value", String.valueOf(event.getPoint()));
                    params.put("position", String.valueOf(event.getMovieIndex()));
                    params.put("timestamp", event.getMicroTimeStampString());
                    params.put("referrer", event.getReferrer().getValue());
                    client.post(request, params.build(), callback);
                    return unit;
                }
                case 10: {
                    RemoteDataSource dataSource = (RemoteDataSource) this.first;
                    EventRepository repository = (EventRepository) this.second;
                    Object helper = this.third;
                    // Branches 10, 12 and 17 ignore arg and build a new view model from the
                    // captured values on every call, so repeated calls give separate instances.
                    return new ContentViewModel(dataSource, repository, helper);
                }
                case 11: {
                    Density density = (Density) this.first;
                    kr9 placeable = (kr9) this.second;
                    r62 size = (r62) this.third;
                    jr9 scope = (jr9) arg;
                    // Splits r62.i(size.a) into NaviNoticeTooltipContainerView.itemCount equal
                    // parts, with the static count read at call time.
                    float segment = r62.i(size.a) / NaviNoticeTooltipContainerView.itemCount;
                    // Centers the placeable on 3.5 segment lengths past a fixed density.r0(6)
                    // start, the middle of the fourth segment. Example: density.r0(6) of 18,
                    // segment 100 and placeable.a 40 give x = 18 + 350 - 20 = 348.
                    float x = density.r0(6.0F) + (4 - 0.5F) * segment - placeable.a / 2;
                    // Example: r62.h(size.a) of 200, placeable.b of 30 and density.r0(1) of 3 give
                    // y = 167.
                    float y = r62.h(size.a) - placeable.b - density.r0(1.0F);
                    // Both coordinates pass through kw7.H0 before jr9.f places the placeable in
                    // the scope taken from arg.
                    jr9.f(scope, placeable, kw7.H0(x), kw7.H0(y));
                    return unit;
                }
                case 12: {
                    ProfileSnsAccounts accounts = (ProfileSnsAccounts) this.first;
                    EventRepository repository = (EventRepository) this.second;
                    RemoteRepository remoteRepository = (RemoteRepository) this.third;
                    return new ProfileSnsViewModel(accounts, repository, remoteRepository);
                }
                case 13: {
                    dfa drawer = (dfa) this.first;
                    LifecycleOwner layout = (LifecycleOwner) this.second;
                    iu7 brush = (iu7) this.third;
                    nh6 scope = (nh6) arg;
                    // arg supplies the scope, while the drawer, lifecycle owner and brush come
                    // from construction.
                    drawer.l(scope, layout, brush);
                    return unit;
                }
                case 14: {
                    Movie movie = (Movie) this.first;
                    LiveEvent event = (LiveEvent) this.second;
                    DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.third;
                    ApiClient client = (ApiClient) arg;
                    long userId = movie.userId;
                    long eventId = event.getId();
                    ApiCallback callback = observer.updateRunnable;
                    GetRequestBuilder builder = ApiClient.getRequest("/v5/movies/event_related");
                    // Both ids are sent as decimal strings, so user 7 and event 12 give user_id=7
                    // and event_id=12.
                    builder.addQuery("user_id", String.valueOf(userId));
                    builder.addQuery("event_id", String.valueOf(eventId));
                    client.get(builder.build(), callback);
                    return unit;
                }
                case 15: {
                    owa holder = (owa) this.first;
                    Object key = this.second;
                    twa entry = (twa) this.third;
                    as8 registry = holder.b;
                    // A key is registered only when registry.b(key) is false. It is then removed
                    // from holder.a before registry.m stores the entry, and the returned nwa holds
                    // the holder, key and entry.
                    if (!registry.b(key)) {
                        holder.a.remove(key);
                        registry.m(key, entry);
                        result = new nwa(0, holder, key, entry);
                    } else {
                        // For a key already in use, ne9.v receives the message parts and result
                        // keeps its initial null.
                        ne9.v("Key ", key, " was used multiple times ");
                    }
                    return result;
                }
                case 16: {
                    dhb handler = (dhb) this.first;
                    s3b adjustment = (s3b) this.second;
                    zha consumed = (zha) this.third;
                    qv9 change = (qv9) arg;
                    // The position is read before the checks, so the same value reaches handler.y.
                    long position = change.c;
                    zac manager = (zac) handler.d;
                    wq6 state;
                    boolean started;
                    // The conditions run left to right and stop at the first false one. state is
                    // only assigned once manager.k() is true and the text from manager.n() is
                    // non-empty, and both state and state.d() must be non-null.
                    if (manager.k() && manager.n().a.b.length() != 0 && (state = manager.d_3) != null && state.d() != null) {
                        handler.y(manager.n(), position, false, adjustment);
                        started = true;
                    } else {
                        started = false;
                    }
                    // Only a started handling calls change.a() and sets consumed.a; when nothing
                    // started, the flag keeps whatever value it had and is not reset to false
                    // here.
                    if (started) {
                        change.a();
                        consumed.a = true;
                    }
                    return unit;
                }
                case 17: {
                    SuspendingAdapter adapter = (SuspendingAdapter) this.first;
                    CoroutineDelegate delegate = (CoroutineDelegate) this.second;
                    TaggedHolder holder = (TaggedHolder) this.third;
                    return new AdapterViewModel(adapter, delegate, holder);
                }
                case 18: {
                    TieredRankingSwitches switches = (TieredRankingSwitches) this.first;
                    TieredRankingFragment2 fragment = (TieredRankingFragment2) this.second;
                    ApiCallback callback = ((DelayedLifecycleObserver) this.third).updateRunnable;
                    ApiClient client = (ApiClient) arg;
                    // Enum constants are singletons, so == picks the Movies value; every other
                    // value, null included, requests the live ranking.
                    if (switches == TieredRankingSwitches.Movies) {
                        client.requestMovieRanking(fragment.getRankingTarget().getId(), callback);
                    } else {
                        client.requestLiveRanking(fragment.getRankingTarget().getId(), callback);
                    }
                    return unit;
                }
                case 19: {
                    zha replaced = (zha) this.first;
                    lt previous = (lt) this.second;
                    tnb style = (tnb) this.third;
                    lt range = (lt) arg;
                    lt mapped;
                    // replaced.a holds the previous call's comparison, read here before it is
                    // overwritten at the end of this call.
                    if (replaced.a) {
                        Object item = range.a;
                        int end = range.c;
                        int start = range.b;
                        // Only a tnb item whose start and end both match previous is replaced.
                        // With previous spanning 3 to 7, a tnb range 3 to 7 is replaced, while 3
                        // to 8 passes through unchanged.
                        if (item instanceof tnb && start == previous.b && end == previous.c) {
                            // With no style given, a tnb built from zero and null arguments and a
                            // final 65535 takes its place; the range keeps its start and end.
                            mapped = new lt(style == null
                                    ? new tnb(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65535) : style, start, end);
                        } else {
                            mapped = range;
                        }
                    } else {
                        mapped = range;
                    }
                    // The flag for the next call comes from previous.equals(range), so replacement
                    // can only apply to a range arriving right after one equal to previous.
                    replaced.a = previous.equals(range);
                    return mapped;
                }
                case 20: {
                    vjd state = (vjd) this.first;
                    Function1 onValueChange = (Function1) this.second;
                    dia session = (dia) this.third;
                    List commands = (List) arg;
                    // session.a may be null, in which case the new value only reaches
                    // onValueChange.
                    ubc current = (ubc) session.a;
                    // state.y turns the command list into one value, which goes first to the
                    // current session and then to onValueChange.
                    fbc value = state.y(commands);
                    if (current != null) {
                        current.a(null, value);
                    }
                    onValueChange.invoke(value);
                    return unit;
                }
                case 21: {
                    hf6 command = (hf6) this.first;
                    gac keyInput = (gac) this.second;
                    zha consumed = (zha) this.third;
                    nac selection = (nac) arg;
                    // Dispatches on the ordinal of the hf6 command, so reordering its constants
                    // changes which action runs. Ordinals 29 to 42 repeat earlier actions and then
                    // call selection.p(): 29 to 34 repeat 10, 11, 13, 14, 15 and 16, 35 and 36
                    // repeat 2 and 3, 37 to 40 repeat 4 to 7, and 41 and 42 repeat 8 and 9.
                    switch (command.ordinal()) {
                        case 0:
                            // selection.e.a is cleared first, even when the text is empty.
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                // When vcc.c accepts the packed range in selection.f, i() handles
                                // it. Otherwise q receives the same end of the range for both
                                // arguments: vcc.f when selection.f() is true, vcc.e when it is
                                // false.
                                if (vcc.c(selection.f)) {
                                    selection.i();
                                    break;
                                }
                                boolean reversed = selection.f();
                                long range = selection.f;
                                if (reversed) {
                                    int min = vcc.f(range);
                                    selection.q(min, min);
                                    break;
                                }
                                int max = vcc.e(range);
                                selection.q(max, max);
                            }
                            break;
                        case 1:
                            // Mirror of ordinal 0, using m() and swapping the ends: vcc.e when
                            // selection.f() is true, vcc.f when it is false.
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                if (vcc.c(selection.f)) {
                                    selection.m();
                                    break;
                                }
                                boolean reversed = selection.f();
                                long range = selection.f;
                                if (reversed) {
                                    int max = vcc.e(range);
                                    selection.q(max, max);
                                    break;
                                }
                                int min = vcc.f(range);
                                selection.q(min, min);
                            }
                            break;
                        case 2: {
                            ucc state = selection.e;
                            state.a = null;
                            mt text = selection.g;
                            String current = text.b;
                            String content = text.b;
                            if (current.length() > 0) {
                                // Picks d() when selection.f() is true and e() otherwise; ordinal
                                // 3 makes the opposite choice, and a null offset leaves the
                                // selection unchanged.
                                if (selection.f()) {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.d();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                    break;
                                }
                                state.a = null;
                                if (content.length() > 0) {
                                    Number offset = selection.e();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        selection.q(intValue, intValue);
                                    }
                                }
                            }
                            break;
                        }
                        case 3: {
                            ucc state = selection.e;
                            state.a = null;
                            mt text = selection.g;
                            String current = text.b;
                            String content = text.b;
                            if (current.length() > 0) {
                                if (selection.f()) {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.e();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                    break;
                                }
                                state.a = null;
                                if (content.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int intValue = offset.intValue();
                                        selection.q(intValue, intValue);
                                    }
                                }
                            }
                            break;
                        }
                        // Ordinals 4 to 7 call one selection method each, with no clearing or
                        // empty-text check of their own.
                        case 4:
                            selection.j();
                            break;
                        case 5:
                            selection.l();
                            break;
                        case 6:
                            selection.o();
                            break;
                        case 7:
                            selection.n();
                            break;
                        case 8:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                // Ordinal 8 picks o() when selection.f() is true and n()
                                // otherwise; ordinal 9 swaps the two.
                                if (selection.f()) {
                                    selection.o();
                                    break;
                                }
                                selection.n();
                            }
                            break;
                        case 9:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                if (selection.f()) {
                                    selection.n();
                                    break;
                                }
                                selection.o();
                            }
                            break;
                        case 10:
                            // Needs non-empty text and a non-null selection.c. g receives -1 here
                            // and 1 for ordinal 11, and the offset it returns is passed as both
                            // arguments of q.
                            if (selection.g.b.length() > 0) {
                                icc layoutProxy = selection.c;
                                if (layoutProxy != null) {
                                    int offset = selection.g(layoutProxy, -1);
                                    selection.q(offset, offset);
                                }
                            }
                            break;
                        case 11:
                            if (selection.g.b.length() > 0) {
                                icc layoutProxy = selection.c;
                                if (layoutProxy != null) {
                                    int offset = selection.g(layoutProxy, 1);
                                    selection.q(offset, offset);
                                }
                            }
                            break;
                        // Ordinals 12 and 48 do nothing but still return Unit.
                        case 12:
                        case 48:
                            break;
                        case 13:
                            // Same pattern as ordinals 10 and 11, but uses selection.i with h: -1
                            // here, 1 for ordinal 14.
                            if (selection.g.b.length() > 0) {
                                jcc layoutResult = selection.i;
                                if (layoutResult != null) {
                                    int offset = selection.h(layoutResult, -1);
                                    selection.q(offset, offset);
                                }
                            }
                            break;
                        case 14:
                            if (selection.g.b.length() > 0) {
                                jcc layoutResult = selection.i;
                                if (layoutResult != null) {
                                    int offset = selection.h(layoutResult, 1);
                                    selection.q(offset, offset);
                                }
                            }
                            break;
                        case 15:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                // Non-empty text gets q(0, 0); ordinal 16 passes the text length
                                // twice instead, for example 5 for "hello".
                                selection.q(0, 0);
                            }
                            break;
                        case 16: {
                            selection.e.a = null;
                            mt text = selection.g;
                            if (text.b.length() > 0) {
                                int length = text.b.length();
                                selection.q(length, length);
                            }
                            break;
                        }
                        // Ordinals 17 to 19 call keyInput.b directly and leave the selection
                        // alone.
                        case 17:
                            keyInput.b.d(false);
                            break;
                        case 18:
                            keyInput.b.p();
                            break;
                        case 19:
                            keyInput.b.f();
                            break;
                        case 20: {
                            // Ordinals 20 to 25 each pass a zub built with 6 to 11 to selection.a;
                            // a null edit list means nothing is sent to keyInput.a.
                            List edits = selection.a(new zub(6));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 21: {
                            List edits = selection.a(new zub(7));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 22: {
                            List edits = selection.a(new zub(8));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 23: {
                            List edits = selection.a(new zub(9));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 24: {
                            List edits = selection.a(new zub(10));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 25: {
                            List edits = selection.a(new zub(11));
                            if (edits != null) {
                                keyInput.a(edits);
                            }
                            break;
                        }
                        case 26: {
                            selection.e.a = null;
                            mt text = selection.g;
                            if (text.b.length() > 0) {
                                // Covers the whole text, so for "hello" q receives 0 and 5; empty
                                // text changes nothing except the cleared selection.e.a.
                                selection.q(0, text.b.length());
                            }
                            break;
                        }
                        case 27:
                            // Unlike ordinals 0 and 1, i() and m() run here without the empty-text
                            // or vcc.c checks, and p() follows.
                            selection.i();
                            selection.p();
                            break;
                        case 28:
                            selection.m();
                            selection.p();
                            break;
                        case 29:
                            if (selection.g.b.length() > 0) {
                                icc layoutProxy = selection.c;
                                if (layoutProxy != null) {
                                    int offset = selection.g(layoutProxy, -1);
                                    selection.q(offset, offset);
                                }
                            }
                            selection.p();
                            break;
                        case 30:
                            if (selection.g.b.length() > 0) {
                                icc layoutProxy = selection.c;
                                if (layoutProxy != null) {
                                    int offset = selection.g(layoutProxy, 1);
                                    selection.q(offset, offset);
                                }
                            }
                            selection.p();
                            break;
                        case 31:
                            if (selection.g.b.length() > 0) {
                                jcc layoutResult = selection.i;
                                if (layoutResult != null) {
                                    int offset = selection.h(layoutResult, -1);
                                    selection.q(offset, offset);
                                }
                            }
                            selection.p();
                            break;
                        case 32:
                            if (selection.g.b.length() > 0) {
                                jcc layoutResult = selection.i;
                                if (layoutResult != null) {
                                    int offset = selection.h(layoutResult, 1);
                                    selection.q(offset, offset);
                                }
                            }
                            selection.p();
                            break;
                        case 33:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                selection.q(0, 0);
                            }
                            selection.p();
                            break;
                        case 34: {
                            selection.e.a = null;
                            mt text = selection.g;
                            if (text.b.length() > 0) {
                                int length = text.b.length();
                                selection.q(length, length);
                            }
                            selection.p();
                            break;
                        }
                        case 35: {
                            ucc state = selection.e;
                            state.a = null;
                            mt text = selection.g;
                            String current = text.b;
                            String content = text.b;
                            if (current.length() > 0) {
                                if (selection.f()) {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.e();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                } else {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.d();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                }
                            }
                            selection.p();
                            break;
                        }
                        case 36: {
                            ucc state = selection.e;
                            state.a = null;
                            mt text = selection.g;
                            String current = text.b;
                            String content = text.b;
                            if (current.length() > 0) {
                                if (selection.f()) {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.d();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                } else {
                                    state.a = null;
                                    if (content.length() > 0) {
                                        Number offset = selection.e();
                                        if (offset != null) {
                                            int intValue = offset.intValue();
                                            selection.q(intValue, intValue);
                                        }
                                    }
                                }
                            }
                            selection.p();
                            break;
                        }
                        case 37:
                            selection.j();
                            selection.p();
                            break;
                        case 38:
                            selection.l();
                            selection.p();
                            break;
                        case 39:
                            selection.o();
                            selection.p();
                            break;
                        case 40:
                            selection.n();
                            selection.p();
                            break;
                        case 41:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                if (selection.f()) {
                                    selection.o();
                                } else {
                                    selection.n();
                                }
                            }
                            selection.p();
                            break;
                        case 42:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                if (selection.f()) {
                                    selection.n();
                                } else {
                                    selection.o();
                                }
                            }
                            selection.p();
                            break;
                        case 43:
                            selection.e.a = null;
                            if (selection.g.b.length() > 0) {
                                long range = selection.f;
                                // lower 32 bits of the packed range
                                int end = (int) (range & 0xffffffffL);
                                // Example: a packed value of (3L << 32) | 8 yields 8, which is
                                // passed as both arguments.
                                selection.q(end, end);
                            }
                            break;
                        case 44: {
                            // With keyInput.e false, a newline is sent as an edit through
                            // keyInput.a. When it is true, no edit is made and consumed.a takes
                            // the answer of host.b.r.b for keyInput.l.
                            if (!keyInput.e) {
                                keyInput.a(r20.T(new mw1("\n", 1)));
                                break;
                            }
                            da2 host = keyInput.a.x;
                            int limit = keyInput.l;
                            consumed.a = host.b.r.b(limit);
                            break;
                        }
                        case 45:
                            // Same split for a tab, except that the true case sets consumed.a to
                            // false.
                            if (!keyInput.e) {
                                keyInput.a(r20.T(new mw1("\t", 1)));
                                break;
                            }
                            consumed.a = false;
                            break;
                        case 46: {
                            muc history = keyInput.h;
                            if (history != null) {
                                // Before the stack is read, a snapshot built by fbc.a from
                                // selection.h, g and f is passed to history.a.
                                history.a(fbc.a(selection.h, selection.g, selection.f, 4));
                            }
                            muc undoHistory = keyInput.h;
                            if (undoHistory != null) {
                                // Nodes link downward through b and keep their value in c. Undo
                                // needs at least two nodes: the top moves onto the redo stack, the
                                // one below becomes the result, and history.c drops by the moved
                                // text length, for example 30 minus 12 gives 18. With a single
                                // node nothing moves and result stays null.
                                fy9 top = undoHistory.a;
                                if (top != null) {
                                    fy9 below = (fy9) top.b;
                                    if (below != null) {
                                        undoHistory.a = below;
                                        undoHistory.c -= ((fbc) top.c).a.b.length();
                                        fbc undone = (fbc) top.c;
                                        fy9 redoStack = undoHistory.b;
                                        undoHistory.b = new fy9(redoStack, undone, 15);
                                        result = (fbc) below.c;
                                    }
                                }
                                // keyInput.k receives the restored value only when one was found.
                                if (result != null) {
                                    keyInput.k.invoke(result);
                                }
                            }
                            break;
                        }
                        case 47: {
                            muc history = keyInput.h;
                            if (history != null) {
                                // Redo pops the top of b, pushes its value onto a and adds its
                                // text length to c, for example 18 plus 12 gives 30, the reverse
                                // of the undo step. An empty redo stack leaves everything as it
                                // is.
                                fy9 redoTop = history.b;
                                if (redoTop != null) {
                                    history.b = (fy9) redoTop.b;
                                    fbc redone = (fbc) redoTop.c;
                                    fy9 undoStack = history.a;
                                    history.a = new fy9(undoStack, redone, 15);
                                    int count = history.c;
                                    history.c = redone.a.b.length() + count;
                                    result = (fbc) redoTop.c;
                                }
                                if (result != null) {
                                    keyInput.k.invoke(result);
                                }
                            }
                            break;
                        }
                        // An unknown ordinal calls os7.c() and returns result, which is still null
                        // at this point.
                        default:
                            os7.c();
                            return result;
                    }
                    // Every handled ordinal ends here and returns Unit.
                    result = unit;
                    return result;
                }
                case 22: {
                    zac manager = (zac) this.first;
                    CoroutineScope scope = (CoroutineScope) this.second;
                    Context context = (Context) this.third;
                    q8c builder = (q8c) arg;
                    sr8 menu = builder.a;
                    // menu and items are the same builder.a, so the separator added here and again
                    // at the end frames the items added in between.
                    sr8 items = builder.a;
                    e9c separator = e9c.b;
                    menu.a(separator);
                    // Cut needs vcc.c to reject the range in manager.n().b, manager.j() to be true
                    // and manager.g to be set. Copy drops the j() check, and paste needs j(), the
                    // w state set to true and manager.g.
                    boolean canCut = !vcc.c(manager.n().b) && manager.j() && manager.g != null;
                    // The action objects are created for every item whether or not it is added;
                    // only adding the a9c entry depends on the condition.
                    uac cutAction = new uac(manager, null, 1);
                    xm8 cutLauncher = new xm8(scope, cutAction, 29);
                    Resources resources = context.getResources();
                    am9 cutItem = new am9(cutLauncher, null, 22);
                    if (canCut) {
                        Object cutKey = l4d.g;
                        // Labels come from platform android.R.string resources and icons from
                        // android.R.attr, so they follow the system language and theme.
                        String label = resources.getString(android.R.string.cut);
                        items.a(new a9c(cutKey, label, android.R.attr.actionModeCutDrawable, cutItem));
                    }
                    boolean canCopy = !vcc.c(manager.n().b) && manager.g != null;
                    uac copyAction = new uac(manager, null, 2);
                    xm8 copyLauncher = new xm8(scope, copyAction, 29);
                    Resources resources1 = context.getResources();
                    am9 copyItem = new am9(copyLauncher, null, 22);
                    if (canCopy) {
                        Object copyKey = l4d.h;
                        String label = resources1.getString(android.R.string.copy);
                        items.a(new a9c(copyKey, label, android.R.attr.actionModeCopyDrawable, copyItem));
                    }
                    boolean canPaste = manager.j() && ((Boolean) ((MutableState) manager.w).getValue()).booleanValue() && manager.g != null;
                    uac pasteAction = new uac(manager, null, 3);
                    xm8 pasteLauncher = new xm8(scope, pasteAction, 29);
                    Resources resources2 = context.getResources();
                    am9 pasteItem = new am9(pasteLauncher, null, 22);
                    if (canPaste) {
                        Object pasteKey = l4d.i;
                        String label = resources2.getString(android.R.string.paste);
                        items.a(new a9c(pasteKey, label, android.R.attr.actionModePasteDrawable, pasteItem));
                    }
                    // Select all is offered while vcc.d of the range differs from the text length;
                    // a 10-character text with vcc.d giving 4 shows it.
                    boolean canSelectAll = vcc.d(manager.n().b) != manager.n().a.b.length();
                    cbc selectAllClose = new cbc(manager, 0);
                    cbc selectAllAction = new cbc(manager, 1);
                    Resources resources3 = context.getResources();
                    // Unlike the other items, select all receives two cbc objects, built with 1
                    // and 0.
                    am9 selectAllItem = new am9(selectAllAction, selectAllClose, 22);
                    if (canSelectAll) {
                        Object selectAllKey = l4d.j;
                        String label = resources3.getString(android.R.string.selectAll);
                        items.a(new a9c(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllItem));
                    }
                    // Autofill needs j() to be true and vcc.c to accept the range, the opposite
                    // range condition from cut and copy; it passes 0 in place of an icon.
                    boolean canAutofill = manager.j() && vcc.c(manager.n().b);
                    cbc autofillAction = new cbc(manager, 2);
                    Resources resources4 = context.getResources();
                    am9 autofillItem = new am9(autofillAction, null, 22);
                    if (canAutofill) {
                        Object autofillKey = l4d.k;
                        String label = resources4.getString(android.R.string.autofill);
                        items.a(new a9c(autofillKey, label, 0, autofillItem));
                    }
                    // Items are added in the fixed order cut, copy, paste, select all, autofill.
                    items.a(separator);
                    return unit;
                }
                case 23: {
                    Function1 mapper = (Function1) this.first;
                    dia currentSource = (dia) this.second;
                    androidx.lifecycle.MediatorLiveData mediator = (androidx.lifecycle.MediatorLiveData) this.third;
                    // The mapper picks a LiveData source for each new arg, much like a switch map
                    // over the upstream value.
                    LiveData source = (LiveData) mapper.invoke(arg);
                    Object previous = currentSource.a;
                    // The identity check leaves the mediator alone when the same source comes
                    // back. This matters because MediatorLiveData.addSource throws
                    // IllegalArgumentException when a source already added is given a different
                    // observer.
                    if (previous != source) {
                        if (previous != null) {
                            // The old source is removed before the new one is stored, so the
                            // mediator follows only the latest; a null result removes the old
                            // source and adds nothing.
                            mediator.removeSource((LiveData) previous);
                        }
                        currentSource.a = source;
                        if (source != null) {
                            px0 observer = new px0(mediator, 13);
                            // A px0 observer wrapping the mediator is itself wrapped in vv0 before
                            // being registered with addSource.
                            mediator.addSource(source, new vv0(26, observer));
                        }
                    }
                    return unit;
                }
                case 24: {
                    Function0 onGranted = (Function0) this.first;
                    String[] permissions = (String[]) this.second;
                    UgsvSelectionActivity activity = (UgsvSelectionActivity) this.third;
                    boolean granted = (Boolean) arg;
                    if (granted) {
                        onGranted.invoke();
                    } else {
                        ArrayList denied = new ArrayList<>();
                        for (String permission : permissions) {
                            // Collects only those permissions for which cv.L returns a non-zero
                            // value.
                            if (cv.L(activity, permission) != 0) {
                                denied.add(permission);
                            }
                        }
                        // When no permission counts as denied, a plain error toast appears instead
                        // of the dialog.
                        if (denied.isEmpty()) {
                            ViewUtilsKt.showErrorToast(activity, 2131952217);
                            return unit;
                        }
                        // The message id defaults to 2131952217 and is chosen from the first
                        // denied permission only. Storage and media reads share one id, camera and
                        // audio recording each have their own, and unlisted permissions keep the
                        // default.
                        int message = 2131952217;
                        String permission = (String) denied.get(0);
                        switch (permission) {
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                message = 2131953393;
                                break;
                            case "android.permission.READ_MEDIA_IMAGES":
                                message = 2131953393;
                                break;
                            case "android.permission.CAMERA":
                                message = 2131953391;
                                break;
                            case "android.permission.READ_MEDIA_AUDIO":
                                message = 2131953393;
                                break;
                            case "android.permission.READ_MEDIA_VIDEO":
                                message = 2131953393;
                                break;
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                message = 2131953393;
                                break;
                            case "android.permission.RECORD_AUDIO":
                                message = 2131953392;
                                break;
                            default:
                                break;
                        }
                        // The positive button runs PermissionSettingsListener on the activity; the
                        // negative button and cancelling have no listener, so they only close the
                        // dialog.
                        PermissionSettingsListener listener = new PermissionSettingsListener(activity, 0);
                        new AlertDialog.Builder(activity).setTitle(activity.getString(2131952122))
                                .setMessage(activity.getString(message))
                                .setPositiveButton(activity.getString(2131953394), listener)
                                .setNegativeButton(2131952010, null).setOnCancelListener(null).show();
                    }
                    return unit;
                }
                case 25: {
                    GroupchatLiver liver = (GroupchatLiver) this.first;
                    GroupchatLiver currentLiver = (GroupchatLiver) this.second;
                    Function1 onSelect = (Function1) this.third;
                    // onSelect receives the id only when a different liver is picked, so choosing
                    // the current one does nothing.
                    if (liver.getUser().getId() != currentLiver.getUser().getId()) {
                        onSelect.invoke(liver.getUser().getId());
                    }
                    return unit;
                }
                default: {
                    // Any selector outside 0 to 25 ends up here and returns an nwa built with 1,
                    // whereas branch 15 builds its nwa with 0.
                    k34 target = (k34) this.first;
                    wr6 owner = (wr6) this.second;
                    es6 observer = (es6) this.third;
                    return new nwa(1, target, owner, observer);
                }
            }
        } catch (Throwable th) {
            // Whatever a branch throws, including the UnsupportedEncodingException that
            // URLEncoder.encode declares, propagates unchanged and unwrapped. sneakyThrow always
            // throws itself, so the value after throw is never used.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
