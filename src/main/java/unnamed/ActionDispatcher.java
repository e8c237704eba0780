/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The constructor records an
 * integer kind plus up to three captured values. invoke switches on that kind, casts the captured
 * values and the argument to the types that branch expects, and runs it. The branches fill a mail
 * builder, walk a view tree, track text-field edits, build and answer API requests, step scroll
 * animations, draw text with selection highlights, build context menus and lazy lists, and enqueue
 * an image upload. The captured fields are final, so an instance runs the same branch with the
 * same values on every call. If kind and slot contents disagree, the mismatch shows up only as a
 * ClassCastException inside invoke, and only for a non-null value.
 */
package unnamed;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.foundation.gestures.ScrollLogic;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.android.AboutActivity;
import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.CrossSearchUserActivity;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.MovieThumbnail;
import tv.quasalia.service.data.Tag;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import tv.quasalia.service.data.livearchive.LiveArchiveUser;
import tv.quasalia.service.data.livearchive.comment.ItemComment;
import tv.quasalia.service.log.SearchLoggingHelper;
import tv.quasalia.service.worker.GroupchatImageUploadWorker;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.MailUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.FullScreenMovieGridView;
import tv.quasalia.widget.QuasaliaWebView;
import tv.quasalia.widget.user.LimitedUserListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tv.quasalia.model.FanclubChatViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SavedStateHandleSupport;
import tv.quasalia.service.ApiResult;

// Single-argument callback whose body is selected by kind; first/second/third hold the captured values.
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch that invoke runs. Values not matched by cases 0 to 28 fall to the default
     * branch, which casts its slots to a coroutine scope, a state and a comment handler.
     */
    public final int kind;
    /**
     * Slot use depends on the kind and on the constructor that filled it. For example, kind 13
     * keeps the token in first and the linker in third, so slot order need not follow constructor
     * parameter order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 8 for a scroll-animation step. The controller goes to first, the task to second
     * and the delta to third, matching the casts in case 8.
     */
    public ActionDispatcher(NestedScrollController controller, ScrollSource source, CancellableTask task, ScrollDelta delta) {
        this.kind = 8;
        this.first = controller;
        this.second = task;
        this.third = delta;
    }

    /**
     * Most branches return Unit.INSTANCE. Kinds 5, 16, 17 and 22 return the object they
     * build, and kind 6 returns null when the mode matches no case.
     */
    @Override
    public final Object invoke(Object argument) {
        // Each branch reads first, second and third in its own order and types. The same slot can
        // hold a string for one kind and a view model for another.
        switch (kind) {
            case 0: {
                String title = (String) first;
                String address = (String) second;
                String inquiry = (String) third;
                MailUtils mail = (MailUtils) argument;
                int aboutId = AboutActivity.$stable;
                // Copies the three captured strings into the mail builder passed as argument and
                // turns on the beta switch flag. Nothing is sent in this branch; the builder only
                // collects the fields.
                mail.setTitle(title);
                mail.setAddress(address);
                mail.setInquiry(inquiry);
                mail.setAppendBetaSwitch(true);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 forEach = (Function1) first;
                Fragment fragment = (Fragment) second;
                Context context = (Context) third;
                View view = (View) argument;
                // Reads whatever object is stored on the view under this tag key and passes it to
                // the captured callback. A view without that tag passes null to the callback.
                Object tag = view.getTag(2131362045);
                forEach.invoke((RecyclerHolder) tag);
                // Only a ViewGroup has children to walk. A plain view stops after the callback.
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    FragmentManager fragmentManager;
                    // Prefers the fragment's child manager. Without a fragment it falls back to
                    // the activity's support manager. When the context is not a FragmentActivity,
                    // the manager stays null and is still passed on.
                    if (fragment == null || (fragmentManager = fragment.getChildFragmentManager()) == null) {
                        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                    }
                    // Hands the group and an action bound to the chosen manager to
                    // ViewGroupHelpers.forEachChild.
                    ViewGroupHelpers.forEachChild(group, new FragmentManagerAction(fragmentManager, 6));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onReceive = (Function1) first;
                MutableState valueState = (MutableState) second;
                MutableState textState = (MutableState) third;
                EditorValue event = (EditorValue) argument;
                // Stores the whole new editor value first, so selection and composition changes
                // are kept even when the text itself is unchanged.
                valueState.setValue(event);
                // Compares the previous text with the new one before textState is overwritten.
                // Swapping these two steps would make the comparison always equal and the callback
                // would never fire.
                boolean areEqual = KotlinChecks.areEqual((String) textState.getValue(), event.text.text);
                StyledText text = event.text;
                textState.setValue(text.text);
                // The callback fires only on a real text change. For example, moving the cursor
                // inside "abc" updates valueState but does not call onReceive.
                if (!areEqual) {
                    onReceive.invoke(text.text);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) first;
                CoroutineScope scope = (CoroutineScope) second;
                HotState owner = (HotState) third;
                SemanticsPropertyReceiver set = (SemanticsPropertyReceiver) argument;
                // Builds the action from the captured scope and owner, then sets it on the
                // semantics receiver under Phase.ACTION together with the captured label.
                DispatchingAction action = new DispatchingAction(scope, owner, 10);
                KProperty[] properties = ToggleProperties.$$delegatedProperties;
                set.set(Phase.ACTION, new ActionCallback(label, action));
                return Unit.INSTANCE;
            }
            case 4: {
                ProfileViewModelImpl viewModel = (ProfileViewModelImpl) first;
                User user = (User) second;
                Context context = (Context) third;
                JSONObject response = (JSONObject) argument;
                // Clears the loading flag as soon as the response arrives, whether or not the user
                // is later found.
                viewModel.loadingState.setValue(Boolean.FALSE);
                ArrayList userList = viewModel.getUsers();
                Iterator iterator = userList.iterator();
                Object found;
                // Linear search for the first user whose id equals the captured user's id. found
                // ends as null when the iterator runs out without a match.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((User) found).id != user.id);
                User removed = (User) found;
                // When no match exists, the list, the controller, the empty state and the message
                // all stay untouched.
                if (removed != null) {
                    // ArrayList.remove(Object) drops a single occurrence, so any further users
                    // with the same id stay in the list.
                    userList.remove(removed);
                    Typed3EpoxyController controller = viewModel.controller;
                    Boolean hasMore = (Boolean) viewModel.hasMore.getValue();
                    // Pushes the shortened list to the Epoxy controller along with the footer
                    // state. A null hasMore value is passed as false.
                    controller.setData(userList, hasMore != null ? hasMore.booleanValue() : false, viewModel.footerState);
                    // The empty state becomes true once the last user goes. For example, a
                    // one-user list drops to zero and sets it to true.
                    viewModel.getEmptyState().setValue(userList.isEmpty());
                    viewModel.message.setValue(context.getString(2131954170));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ContractRepository mainThreadNotifier = (ContractRepository) first;
                CoroutineDelegate executor = (CoroutineDelegate) second;
                SuspendingAdapter myThreadNotifier = (SuspendingAdapter) third;
                ExtrasBundle extras = (ExtrasBundle) argument;
                // Builds a SavedStateHandle from the creation extras and passes it, with the three
                // captured dependencies, to a new view model. That view model is the returned
                // value.
                return new BroadcastFinishedViewModel(SavedStateHandleSupport.createSavedStateHandle(extras), mainThreadNotifier, executor, myThreadNotifier);
            }
            case 6: {
                LiveBroadcaster.MODE mode = (LiveBroadcaster.MODE) first;
                Context context = (EntranceActivity) second;
                MessageSender sender = (MessageSender) third;
                // A false argument skips the message entirely. A null argument throws on unboxing.
                if ((Boolean) argument) {
                    String message;
                    // LIVE and AVATAR share one message and RADIO has its own. MIRRORING gets an
                    // empty string. Any other mode goes through WhenBranches.noMatch.
                    switch (mode) {
                        case LIVE:
                        case AVATAR:
                            message = context.getString(2131953546);
                            break;
                        case RADIO:
                            message = context.getString(2131953550);
                            break;
                        case MIRRORING:
                            message = "";
                            break;
                        default:
                            WhenBranches.noMatch();
                            return null;
                    }
                    // Filters out the empty MIRRORING text, so that mode never sends a message.
                    if (message.length() > 0) {
                        // Sends the chosen text with a null first argument.
                        sender.send(null, message);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                List data = (List) first;
                Function1 onFavoriteClickListener = (Function1) second;
                Function1 onFavoriteTicketCellClickListener = (Function1) third;
                LazyListBuilder modelWithSize = (LazyListBuilder) argument;
                // Registers one lazy-list row per entry in data. keyOf supplies keys through
                // compositeIndexer, indexer maps positions, and the binder composes each row with
                // the two favourite callbacks.
                ItemKeyLambda keyOf = new ItemKeyLambda(27);
                int size = data.size();
                DeferredAction3 compositeIndexer = new DeferredAction3(keyOf, data, 2);
                ListIndexFunction indexer = new ListIndexFunction(data, 4);
                ListItemBinder contentProvider = new ListItemBinder(data, onFavoriteClickListener, onFavoriteTicketCellClickListener, 0);
                // The item count is taken once from data.size(). For example, three entries
                // register positions 0 to 2.
                modelWithSize.items(size, compositeIndexer, indexer, new ComposableBlock(contentProvider, 802480018, true));
                return Unit.INSTANCE;
            }
            case 8: {
                NestedScrollController controller = (NestedScrollController) first;
                CancellableTask continuation = (CancellableTask) second;
                ScrollDelta scrollDelta = (ScrollDelta) third;
                float floatValue = (Float) argument;
                // The direction factor is -1 normally and +1 when the controller is reversed. An
                // animation value of 10 therefore becomes a scroll of -10 unless reversed.
                float sign = controller.reversed ? 1.0F : -1.0F;
                float scaled = sign * floatValue;
                ScrollLogic logic = controller.scrollLogic;
                // Turns the scaled float into a packed offset along the scroll axis, flipping it
                // again when the logic requires reversal.
                long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                ScrollLogic latestLogic = scrollDelta.logic;
                // Dispatches through the logic captured in scrollDelta, converts the consumed
                // offset back to a float, and multiplies by sign again. Undoing the first scaling
                // this way makes consumed comparable with the raw animation value.
                float consumed = logic.toFloat(logic.reverseIfNeeded(latestLogic.dispatchScroll(latestLogic.scope, offset, 1))) * sign;
                // When less than the requested distance was consumed, the animation is cancelled:
                // 4 consumed of 10 requested cancels, while equal magnitudes let it continue.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + floatValue + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    // Fixes the cause as null. Throwable accepts initCause only once, so this
                    // exception carries no cause.
                    cancellationException.initCause(null);
                    continuation.cancel(cancellationException);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                TextContent content = (TextContent) first;
                EditorValue value = (EditorValue) second;
                Model paragraph = (Model) third;
                DrawingScope drawBehind = (DrawingScope) argument;
                // Until a layout result exists, nothing is drawn at all, not even the text.
                LayoutHolder layoutHolder = content.getLayoutHolder();
                if (layoutHolder != null) {
                    DrawingCanvas canvas = drawBehind.getDrawContext().getCanvas();
                    // selection and highlight are packed start and end ranges taken from the
                    // content's two state holders.
                    long selection = ((SelectionRange) ((State) content.selectionState).getValue()).packed;
                    long highlight = ((SelectionRange) ((State) content.selectionStartState).getValue()).packed;
                    TextLayout layout = layoutHolder.value;
                    LayoutInput input = layout.input;
                    ParagraphSet paragraphs = layout.paragraphs;
                    PaintController paint = content.highlightPaint;
                    long highlightColor = content.highlightColor;
                    // At most one highlight is painted, in priority order: the state selection,
                    // then the highlight range in a faded text color, then the editor value's own
                    // selection. A collapsed range, where start equals end, is skipped.
                    if (!SelectionRange.isCollapsed(selection)) {
                        paint.setColor(highlightColor);
                        // Offsets pass through the paragraph model's mapping before drawing. A
                        // range whose ends map to the same offset draws no path.
                        int start = paragraph.mapOffset(SelectionRange.start(selection));
                        int end = paragraph.mapOffset(SelectionRange.end(selection));
                        if (start != end) {
                            canvas.drawPath(layout.getPathForRange(start, end), paint);
                        }
                    } else if (!SelectionRange.isCollapsed(highlight)) {
                        // The highlight color is the text style color with its alpha scaled to a
                        // fifth. For example, an opaque color with alpha 1.0 is painted at alpha
                        // 0.2.
                        long textColor = input.style.getColor();
                        ColorValue colorValue = new ColorValue(textColor);
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            colorValue = null;
                        }
                        long baseColor = colorValue != null ? colorValue.value : ColorValue.UNSPECIFIED;
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                        int start = paragraph.mapOffset(SelectionRange.start(highlight));
                        int end = paragraph.mapOffset(SelectionRange.end(highlight));
                        if (start != end) {
                            canvas.drawPath(layout.getPathForRange(start, end), paint);
                        }
                    } else if (!SelectionRange.isCollapsed(value.selection)) {
                        paint.setColor(highlightColor);
                        long range = value.selection;
                        int start = paragraph.mapOffset(SelectionRange.start(range));
                        int end = paragraph.mapOffset(SelectionRange.end(range));
                        if (start != end) {
                            canvas.drawPath(layout.getPathForRange(start, end), paint);
                        }
                    }
                    // layout.size packs the width into the high 32 bits and the height into the
                    // low 32 bits, read back as ints.
                    long size = layout.size;
                    boolean clip = false;
                    // Clipping is needed when the paragraphs are wider or taller than the laid-out
                    // size, or exceeded the line limit, unless the overflow value is 3. For
                    // example, a size 100 wide holding paragraphs 120 wide clips.
                    if (((int) (size >> 32) < paragraphs.width || paragraphs.didExceedMaxLines
                            || (int) (size & 0xffffffffL) < paragraphs.height) && input.overflow != 3) {
                        clip = true;
                    }
                    if (clip) {
                        // Builds the clip size by converting each int dimension to float bits and
                        // repacking width high and height low. The rectangle origin is zero.
                        long width = Float.floatToRawIntBits((int) (size >> 32));
                        RectBounds bounds = Rects.fromOffsetAndSize(0L,
                                Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                        // This save pairs with the restore in the finally block, so the clip is
                        // undone even if painting throws.
                        canvas.save();
                        DrawingCanvas.clipRect(canvas, bounds);
                    }
                    SpanStyleInfo spanStyle = input.style.spanStyle;
                    DecorationSpec decoration = spanStyle.decoration;
                    ForegroundStyle foreground = spanStyle.foreground;
                    // A missing decoration, shadow or draw style falls back to NONE, NONE and fill
                    // respectively.
                    DecorationSpec decorationOrNone = decoration == null ? DecorationSpec.NONE : decoration;
                    ShadowSpec shadow = spanStyle.shadow;
                    ShadowSpec shadowOrNone = shadow == null ? ShadowSpec.NONE : shadow;
                    DrawStyleSpec drawStyle = spanStyle.drawStyle;
                    DrawStyleSpec drawStyleOrFill = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
                    try {
                        BrushSpec brush = foreground.getBrush();
                        UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                        // A brush takes precedence over a solid color. The foreground's alpha or
                        // color is used only when it is not the unspecified instance; otherwise
                        // the alpha defaults to 1.0 and the color to unspecified.
                        if (brush != null) {
                            ParagraphSet.paintWithBrush(paragraphs, canvas, brush, foreground != unspecified ? foreground.getAlpha() : 1.0F,
                                    shadowOrNone, decorationOrNone, drawStyleOrFill);
                        } else {
                            ParagraphSet.paintWithColor(paragraphs, canvas, foreground != unspecified ? foreground.getColor() : ColorValue.UNSPECIFIED,
                                    shadowOrNone, decorationOrNone, drawStyleOrFill);
                        }
                    } finally {
                        if (clip) {
                            canvas.restore();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                LoadingSpinner spinner = (LoadingSpinner) second;
                CrossSearchResultActivity activity = (CrossSearchResultActivity) third;
                TagListDelegate tagsDelegate = activity.tagsDelegate;
                UserListDelegate usersDelegate = activity.usersDelegate;
                MovieListDelegate moviesDelegate = activity.moviesDelegate;
                String word = (String) first;
                JSONObject response = (JSONObject) argument;
                KProperty[] properties = CrossSearchResultActivity.$$delegatedProperties;
                // The spinner is dismissed and the finished search logged before the null check,
                // so a failed request still clears the spinner.
                ViewUtilsKt.dismissSpinner(spinner);
                SearchLoggingHelper.INSTANCE.notifySearchCompleted(activity, word);
                // A null response leaves the grid, the user list, the tags and the visibility
                // untouched.
                if (response != null) {
                    JSONArray movieArray = response.optJSONArray("movies");
                    ArrayList movies = new ArrayList<>();
                    // Array items that are not JSON objects are skipped, so the list can be
                    // shorter than the array. A missing key yields an empty list.
                    if (movieArray != null) {
                        int length = movieArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject item = movieArray.optJSONObject(index);
                            if (item != null) {
                                movies.add(new MovieThumbnail(item));
                            }
                        }
                    }
                    CrossSearchResultBinding binding = activity.binding;
                    // Reaching this point before binding is set throws through throwUninitialized.
                    if (binding == null) {
                        KotlinChecks.throwUninitialized("binding");
                        throw null;
                    }
                    FullScreenMovieGridView movieGrid = (FullScreenMovieGridView) binding.movieGrid;
                    // The grid gets its own copy of the list, while the delegate stores the
                    // original.
                    movieGrid.appendThumbnails(new ArrayList<>(movies));
                    movieGrid.setMovieSelectListener(new ClickDelegate(activity, 7));
                    // Property indexes 1, 2 and 3 pair with the movies, users and tags delegates
                    // in turn, and the same indexes are used when reading them back below.
                    moviesDelegate.setValue(activity, properties[1], movies);
                    JSONArray userArray = response.optJSONArray("users");
                    ArrayList users = new ArrayList<>();
                    if (userArray != null) {
                        int length = userArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject item = userArray.optJSONObject(index);
                            if (item != null) {
                                users.add(new User(item));
                            }
                        }
                    }
                    CrossSearchResultBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        KotlinChecks.throwUninitialized("binding");
                        throw null;
                    }
                    LimitedUserListView limitedUserListView = (LimitedUserListView) binding2.userList;
                    limitedUserListView.setData(new ArrayList<>(users));
                    limitedUserListView.setUserListener(new CrossSearchUserSelector(activity));
                    usersDelegate.setValue(activity, properties[2], users);
                    JSONArray tagArray = response.optJSONArray("tags");
                    ArrayList tags = new ArrayList<>();
                    if (tagArray != null) {
                        int length = tagArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject item = tagArray.optJSONObject(index);
                            if (item != null) {
                                tags.add(new Tag(item));
                            }
                        }
                    }
                    activity.showTags(tags);
                    tagsDelegate.setValue(activity, properties[3], tags);
                    KProperty[] properties2 = CrossSearchResultActivity.$$delegatedProperties;
                    // Visibility is computed from the stored lists after all three have been set.
                    // For example, 0 movies, 2 users and 0 tags passes false, true and false.
                    boolean hasUsers = !((List) usersDelegate.getValue(activity, properties2[2])).isEmpty();
                    boolean hasTags = !((List) tagsDelegate.getValue(activity, properties2[3])).isEmpty();
                    activity.updateVisibility(!((List) moviesDelegate.getValue(activity, properties2[1])).isEmpty(), hasUsers, hasTags);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                CrossSearchUserActivity activity = (CrossSearchUserActivity) first;
                Integer limit = (Integer) second;
                FanclubMembersHolder handler = (FanclubMembersHolder) third;
                ApiClient receiver = (ApiClient) argument;
                CrossSearchUserCompanion companion = CrossSearchUserActivity.Companion;
                // Reads the search word from the activity's delegated query property.
                String word = (String) activity.queryDelegate.getValue(activity, CrossSearchUserActivity.$$delegatedProperties[0]);
                int intValue = limit;
                ApiResponseCallback callback = handler.callback;
                // Builds a GET on the user search path with the word and the limit. The Integer
                // limit was unboxed above, so a null limit throws before any request is built.
                GetRequestBuilder request = ApiClient.getRequest("/v4/users/search");
                request.addParam("word", word);
                request.addParam("limit", String.valueOf(intValue));
                // Runs the request with the callback taken from the captured handler.
                receiver.execute(request.build(), callback);
                return Unit.INSTANCE;
            }
            case 12: {
                FloatHolder prevTarget = (FloatHolder) first;
                ScrollConsumer consumer = (ScrollConsumer) second;
                FloatHolder velocity = (FloatHolder) third;
                AnimationRunner transition = (AnimationRunner) argument;
                // delta is how far the animated value moved since the previous frame. For example,
                // a move from 30 to 45 gives 15.
                float delta = ((Number) ((State) transition.valueState).getValue()).floatValue() - prevTarget.value;
                float consumed = consumer.consume(delta);
                // prevTarget and velocity are written back on every frame, so the next frame
                // measures from this one and the holders keep the latest velocity.
                prevTarget.value = ((Number) ((State) transition.valueState).getValue()).floatValue();
                velocity.value = ((Number) transition.getVelocity()).floatValue();
                // Stop when the scroll was not fully consumed
                if (Math.abs(delta - consumed) > 0.5F) {
                    // For example, with a delta of 15, consuming 14.6 continues, while consuming
                    // 14 leaves a gap of 1 above the 0.5 tolerance and cancels.
                    transition.cancel();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                AccountLinker linker = (AccountLinker) third;
                String token = (String) first;
                String tokenSecret = (String) second;
                RequestCallbackScope scope = (RequestCallbackScope) argument;
                // Passes the captured token pair, a fixed service name and FALSE to linkAccount,
                // using the callback scope received as the argument.
                linker.api.linkAccount("twitter", token, tokenSecret, Boolean.FALSE, scope);
                return Unit.INSTANCE;
            }
            case 14: {
                MenuItems menu = (MenuItems) first;
                Context context = (Context) second;
                MenuController controller = (MenuController) third;
                MenuBuilder builder = (MenuBuilder) argument;
                // Walks the entries in order, so menu items keep the entry order. Entries of any
                // other type add nothing.
                List entries = menu.entries;
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    MenuEntry entry = (MenuEntry) entries.get(index);
                    if (entry instanceof CustomMenuEntry) {
                        CustomMenuEntry custom = (CustomMenuEntry) entry;
                        MenuLabelLambda label = new MenuLabelLambda(custom, 18);
                        ComposableBlock icon;
                        // An icon id of 0 adds the item without an icon slot.
                        if (custom.iconId == 0) {
                            icon = null;
                        } else {
                            MenuIconLambda iconContent = new MenuIconLambda(custom, 0);
                            icon = new ComposableBlock(iconContent, -1930700965, true);
                        }
                        // Each custom item's click runs a DispatchingAction bound to that entry
                        // and the captured controller.
                        MenuBuilder.addItem(builder, label, icon, new DispatchingAction(custom, controller, 19), 6);
                    } else if (entry instanceof ClassificationMenuEntry) {
                        ClassificationMenuEntry classificationEntry = (ClassificationMenuEntry) entry;
                        // Classification entries add nothing when there is no context.
                        if (context != null) {
                            int actionIndex = classificationEntry.actionIndex;
                            TextClassification classification = classificationEntry.classification;
                            // A negative action index makes the item stand for the classification
                            // itself, with its label and optional icon. A non-negative index picks
                            // that remote action from getActions(); List.get throws if the index
                            // is past the end.
                            if (actionIndex < 0) {
                                ClassificationLabelLambda label = new ClassificationLabelLambda(classification, 0);
                                Drawable drawable = classification.getIcon();
                                ComposableBlock icon;
                                if (drawable != null) {
                                    MenuIconLambda iconContent = new MenuIconLambda(drawable, 2);
                                    icon = new ComposableBlock(iconContent, -1123224187, true);
                                } else {
                                    icon = null;
                                }
                                MenuBuilder.addItem(builder, label, icon, new ClassificationClickLambda(27, context, classification), 6);
                            } else {
                                RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                                boolean isFirst = actionIndex == 0;
                                ClassificationLabelLambda label = new ClassificationLabelLambda(remoteAction, 1);
                                ComposableBlock icon;
                                // The first action always shows its icon
                                if (!isFirst && !remoteAction.shouldShowIcon()) {
                                    icon = null;
                                } else {
                                    MenuIconLambda iconContent = new MenuIconLambda(remoteAction, 3);
                                    icon = new ComposableBlock(iconContent, -1261173016, true);
                                }
                                MenuBuilder.addItem(builder, label, icon, new RemoteActionClickLambda(remoteAction, 19), 6);
                            }
                        }
                    } else if (entry instanceof SeparatorMenuEntry) {
                        // Separators go straight into the builder's items list.
                        builder.items.add(MenuDivider.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                LayoutContext layout = (MeasureContext) first;
                AnimatedLayoutSizeNode node = (AnimatedLayoutSizeNode) second;
                LinePoint placeable = (LinePoint) third;
                LayoutDirectionAware placement = (LayoutDirectionAware) argument;
                // In right-to-left layouts the offset comes from the anchor position of the target
                // value, not from the live offset that requireOffset returns.
                boolean isRtl = layout.isRtl();
                DraggableAnchorsState state = node.draggableState;
                float offset;
                if (isRtl) {
                    offset = state.getAnchors().positionOf(((ValueState) node.draggableState.targetValue).getValue());
                } else {
                    offset = state.requireOffset();
                }
                Axis orientation = node.orientation;
                // Horizontal orientation places along x and vertical along y, with the other
                // coordinate at 0. For example, a horizontal offset of 12.6 places at (13, 0).
                float x = orientation == Axis.Horizontal ? offset : 0.0F;
                float y = orientation != Axis.Vertical ? 0.0F : offset;
                // isPlacing is set to true just before the place call and back to false right
                // after it.
                placement.isPlacing = true;
                LayoutDirectionAware.place(placement, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                placement.isPlacing = false;
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 function0 = (Function0) first;
                BindingErrors bindingErrors = (BindingErrors) second;
                Function1 function1 = (Function1) third;
                Context context = (Context) argument;
                // Creates a new web view from the given context on every call and returns the view
                // itself. The view client is wired with function0 and bindingErrors, and the
                // chrome client with function1.
                WebView webView = new QuasaliaWebView(context, null, 6);
                webView.setWebViewClient(new SwitchingWebViewClient(function0, bindingErrors, 0));
                webView.setWebChromeClient(new SwitchingWebChromeClient(function1, 0));
                return webView;
            }
            case 17: {
                LiveEvent liveEvent = (LiveEvent) first;
                EventJoinState liveEventJoinState = (EventJoinState) second;
                RankingViewModel rankingViewModel = (RankingViewModel) third;
                // Ignores the argument and builds a new view model from the three captured values
                // on each call.
                return new StreamerRankViewModel(liveEvent, liveEventJoinState, rankingViewModel);
            }
            case 18: {
                FanclubChatActivity activity = (FanclubChatActivity) first;
                FanclubMessage message = (FanclubMessage) second;
                FanclubMembersHolder handler = (FanclubMembersHolder) third;
                ApiClient receiver = (ApiClient) argument;
                FanclubChatCompanion companion = FanclubChatActivity.Companion;
                FanclubChatViewModel viewModel = activity.getViewModel();
                // Throws through throwUninitialized when the activity has no view model yet.
                if (viewModel == null) {
                    KotlinChecks.throwUninitialized("viewModel");
                    throw null;
                }
                FanclubEnterInfo fanclubEnterInfo = viewModel.getEnterInfo();
                Fanclub fanclub;
                Long fanclubId;
                // fanclubId is null when the enter info or its fanclub is missing.
                if (fanclubEnterInfo != null && (fanclub = fanclubEnterInfo.getFanclub()) != null) {
                    fanclubId = fanclub.getId();
                } else {
                    fanclubId = null;
                }
                long id = message.getId();
                Long messageId = id;
                // Message ids of 0 or below become null before both ids go to ifNotNull together
                // with the listener that wraps the client and handler.
                KotlinCommonUtilsKt.ifNotNull(fanclubId, id > 0L ? messageId : null, new FanclubSelectListener(receiver, handler, 22));
                return Unit.INSTANCE;
            }
            case 19: {
                LoadingSpinner spinner = (LoadingSpinner) first;
                Function1 successHandler = (Function1) second;
                Function1 errorHandler = (Function1) third;
                JSONObject response = (JSONObject) argument;
                // The spinner is dismissed first, for both outcomes.
                ViewUtilsKt.dismissSpinner(spinner);
                Unit result;
                // A non-null response is wrapped and given to the success handler, and
                // App.logEnabled is set. A null response leaves result null, which sends null to
                // the error handler; result only records which path ran.
                if (response != null) {
                    successHandler.invoke(new FanclubEnterInfo(response));
                    App.logEnabled = true;
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    errorHandler.invoke(null);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                LoadingSpinner newSpinner = (LoadingSpinner) second;
                FanclubProfileEditActivity activity = (FanclubProfileEditActivity) third;
                String memo = (String) first;
                JSONObject response = (JSONObject) argument;
                FanclubProfileEditCompanion companion = FanclubProfileEditActivity.Companion;
                // The response body is not read, even when null. The memo is written to the cached
                // fanclub when there is one and to the memo text view, and then a success toast is
                // shown.
                ViewUtilsKt.dismissSpinner(newSpinner);
                Fanclub fanclub = activity.getFanclub();
                if (fanclub != null) {
                    fanclub.setMemo(memo);
                }
                activity.getBinding().memoText.setText(memo);
                ViewUtilsKt.showSuccessToast(activity, 2131954192);
                return Unit.INSTANCE;
            }
            case 21: {
                LoadingViewModel viewModel = (LoadingViewModel) first;
                RankingMeta rankingMeta = (RankingMeta) second;
                RankingListener type = (RankingListener) third;
                ApiResult receiver = (ApiResult) argument;
                // Forwards the API result to the view model together with the captured meta and
                // listener.
                viewModel.handleResponse(rankingMeta, type, receiver);
                return Unit.INSTANCE;
            }
            case 22: {
                GroupchatRoomEvents roomEvents = (GroupchatRoomEvents) first;
                GroupchatSendViewModel channelHandler = (GroupchatSendViewModel) second;
                GroupchatStreamer channelCategory = (GroupchatStreamer) third;
                // Registers a new listener and returns a DisposeAction built from the same room
                // events and the same listener instance.
                ChannelEventHandler actualHandler = new ChannelEventHandler(channelHandler, channelCategory, 1);
                roomEvents.addListener(actualHandler);
                return new DisposeAction(roomEvents, actualHandler, 2);
            }
            case 23: {
                GroupchatSendViewModel viewModel = (GroupchatSendViewModel) first;
                Context context = (Context) second;
                LifecycleSource lifecycleOwner = (LifecycleSource) third;
                Uri imageUri = (Uri) argument;
                UploadWorkBuilder builder = new UploadWorkBuilder(GroupchatImageUploadWorker.class);
                HashMap inputMap = new HashMap<>();
                // The input keys are group_id and image_uri; the uri is stored as its string form.
                inputMap.put("group_id", viewModel.getGroupId());
                inputMap.put("image_uri", imageUri.toString());
                InputDataBuilder inputData = new InputDataBuilder(inputMap);
                // The input data is validated before it is attached to the work spec.
                InputDataBuilder.validate(inputData);
                ((WorkSpecData) builder.spec).input = inputData;
                WorkRequestHolder request = builder.build();
                // Enqueues the work first, then looks up its state by the request id. The observer
                // is bound to the lifecycle owner and passes updates to the view model through
                // UploadStateLambda.
                WorkManagers.getInstance(context).enqueue(request);
                ObservableData workState = WorkManagers.getInstance(context).observeWork(request.id);
                UploadStateLambda onState = new UploadStateLambda(viewModel, 3);
                workState.observe(lifecycleOwner, new FunctionAdapter(1, onState));
                return Unit.INSTANCE;
            }
            case 24: {
                GroupChatUiState uiState = (GroupChatUiState) first;
                MentionState mentionState = (MentionState) second;
                GroupchatBinder binder = (GroupchatBinder) third;
                GroupchatMessage message = (GroupchatMessage) argument;
                // A tap is ignored while the UI is locked or when the message author has
                // withdrawn.
                if (!uiState.locked && !message.getUser().isWithdrawn()) {
                    Logger.debug("onMessageTap: " + message);
                    String name = message.getUser().getName();
                    long userId = message.getUser().getUserId();
                    // Passes the current selection's start and end as the mention range. For
                    // example, with a collapsed cursor at 5 both bounds are 5.
                    mentionState.insertMention(SelectionRange.start(mentionState.getTextValue().selection), name, userId,
                            SelectionRange.end(mentionState.getTextValue().selection), false);
                    // The binder is dismissed only after a mention was inserted.
                    GroupchatBinder.dismiss(binder);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                GroupChatUiState uiState = (GroupChatUiState) first;
                Function1 listener = (Function1) second;
                GroupchatBinder binder = (GroupchatBinder) third;
                GroupchatTopicsTemplate.Topics topics = (GroupchatTopicsTemplate.Topics) argument;
                // While locked, a topic tap neither calls the listener nor dismisses the binder.
                if (!uiState.locked) {
                    listener.invoke(topics);
                    GroupchatBinder.dismiss(binder);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                List mentionTargets = (List) first;
                ArrayList recentReadyGroupUserList = (ArrayList) second;
                Function3 onUserSelectListener = (Function3) third;
                LazyListBuilder modelWithSize = (LazyListBuilder) argument;
                // Adds the "ALL" header item when any target matches it
                checkAll: {
                    // The match ignores case, so "all" also adds the header. An empty list skips
                    // the search.
                    if (mentionTargets == null || !mentionTargets.isEmpty()) {
                        Iterator iterator = mentionTargets.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break checkAll;
                            }
                        } while (!StringSearchKt.equals("ALL", (String) iterator.next(), true));
                        HeaderItemContent header = new HeaderItemContent(onUserSelectListener, 7);
                        LazyListBuilder.item(modelWithSize, null, new ComposableBlock(header, -1728057064, true), 3);
                    }
                }
                // Every recent user gets one row after the optional header. These rows are
                // registered with a null key argument.
                int size = recentReadyGroupUserList.size();
                DeferredAction2 indexer = new DeferredAction2(0, recentReadyGroupUserList);
                UserListItemComposable contentProvider = new UserListItemComposable(recentReadyGroupUserList, onUserSelectListener, 0);
                modelWithSize.items(size, null, indexer, new ComposableBlock(contentProvider, 802480018, true));
                return Unit.INSTANCE;
            }
            case 27: {
                ArrayList following = (ArrayList) first;
                FanclubMembersHolder handler = (FanclubMembersHolder) second;
                HomeFollowActivity activity = (HomeFollowActivity) third;
                ApiClient receiver = (ApiClient) argument;
                HomeFollowCompanion companion = HomeFollowActivity.Companion;
                // An empty following list sends no request; it shows an error toast and clears the
                // loading flag instead.
                if (!following.isEmpty()) {
                    ArrayList userIds = new ArrayList<>();
                    // Copies the ids into a fresh list. The loop below casts each copied element
                    // to Long.
                    CollectionUtils.toCollection(following, userIds);
                    ApiResponseCallback callback = handler.callback;
                    PostRequest post = ApiClient.postRequest("/v4/user/multiple/follow");
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    // Form-encodes each id as a user_ids[] parameter
                    for (int index = 0; index < userIds.size(); index++) {
                        String id = ((Long) userIds.get(index)).toString();
                        // Names and values stay index-aligned, and the parameter name is encoded
                        // again on every pass. For example, ids 5 and 9 give two user_ids[] names
                        // with the values "5" and "9".
                        names.add(UrlEncoder.encode(0, 0, 91, "user_ids[]", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                        values.add(UrlEncoder.encode(0, 0, 91, id, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    }
                    // Sends the POST with the parallel name and value lists as its body; the
                    // handler's callback receives the response.
                    receiver.executeWithBody(post, new ParamsBody(names, values), callback);
                } else {
                    String string = activity.getString(2131952217);
                    ViewUtilsKt.showErrorToast(activity, string);
                    activity.getViewModel().isLoading().setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                List data = (List) second;
                String selectedUserId = (String) first;
                Function1 onUserSelectListener = (Function1) third;
                LazyListBuilder modelWithSize = (LazyListBuilder) argument;
                // Same list registration as kind 7, but each row is bound with the selected user
                // id and the selection listener.
                UserKeyLambda keyOf = new UserKeyLambda(17);
                int size = data.size();
                DeferredAction3 compositeIndexer = new DeferredAction3(keyOf, data, 22);
                ListIndexFunction indexer = new ListIndexFunction(data, 10);
                ListItemBinder contentProvider = new ListItemBinder(data, selectedUserId, onUserSelectListener);
                modelWithSize.items(size, compositeIndexer, indexer, new ComposableBlock(contentProvider, 802480018, true));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) first;
                State uiState = (State) second;
                FanclubStateHolder commandHandler = (FanclubStateHolder) third;
                ItemComment comment = (ItemComment) argument;
                // Reads the current archive status. No task starts when the archive info or its
                // user is missing.
                LiveArchiveInfo info = ((LiveArchiveStatus) uiState.getValue()).archiveInfo;
                if (info != null) {
                    LiveArchiveUser user = info.getUser();
                    if (user != null) {
                        // Launches the comment task in the captured scope with the handler, the
                        // comment and the archive user.
                        CoroutineLauncher.launch(scope, null, null, new CommentTask(commandHandler, comment, user, null, 19), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The caller must pair kind with values of the types that branch casts
     * to, in the slot order invoke reads.
     */
    public ActionDispatcher(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 13. The token goes to first, the secret to second and the linker to third, unlike
     * the parameter order.
     */
    public ActionDispatcher(AccountLinker linker, String token, String tokenSecret) {
        this.kind = 13;
        this.third = linker;
        this.first = token;
        this.second = tokenSecret;
    }

    /**
     * Lets the caller choose the kind. Kinds 10 and 20 both read the text from first, the spinner
     * from second and the activity from third.
     */
    public ActionDispatcher(LoadingSpinner spinner, BaseActivity activity, String text, int kind) {
        this.kind = kind;
        this.second = spinner;
        this.third = activity;
        this.first = text;
    }

    /**
     * Fixes kind 12 with the previous target, the consumer and the velocity holder in slot order.
     */
    public ActionDispatcher(FloatHolder prevTarget, ScrollConsumer consumer, FloatHolder velocity, AnimationSpecRef spec) {
        this.kind = 12;
        this.first = prevTarget;
        this.second = consumer;
        this.third = velocity;
    }

    /**
     * Fixes kind 28. The list goes to second and the selected id to first, matching the casts in
     * case 28.
     */
    public ActionDispatcher(List data, String selectedUserId, Function1 onUserSelectListener) {
        this.kind = 28;
        this.second = data;
        this.first = selectedUserId;
        this.third = onUserSelectListener;
    }
}
