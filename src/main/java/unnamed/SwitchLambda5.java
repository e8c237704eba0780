/*
 * Packs thirty callbacks behind one Function2: a switch over the integer kind set at construction
 * (cases 0 through 28 plus a default) decides how the three stored objects are cast and what
 * invoke does with its two arguments. Most branches treat arg0 as a Compose Composer and arg1 as a
 * boxed changed-flags Integer, then either hand the stored values to another composable or emit
 * layout nodes and remembered callbacks themselves. Kind 25 instead takes a ConstraintLayout and a
 * SuperCommentView and swaps the comment editor shown by a LiveCommentEditorFragment. Apart from
 * the four final fields, state lives only in the composer's remembered slots, whose read order
 * each branch keeps fixed. Every branch returns Unit.INSTANCE.
 */
package unnamed;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.List;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.service.data.EventRecruitStatus;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.SuperComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.widget.UnfocusableEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.reflect.KFunction;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Two-argument callbacks shared by several screens; {@code kind} selects which one runs.
 */
public final class SwitchLambda5 implements Function2 {
    /**
     * Branch selector, read once per invoke. Values 0 to 28 pick their own case, and every other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. Most branches read it as the Modifier, but kinds 6, 8, 14, 15, 17,
     * 20, 21, 23, 24, 25 and 26 read it as a view model, recruit status, Boolean, Uri, List, name
     * state (20 and 21), megaphone components, LiveComment, User or profile state. The cast
     * happens only inside invoke, so a mismatched value fails with ClassCastException when the
     * callback runs, not when it is built.
     */
    public final Object first;
    /**
     * Second stored value, also typed by kind: for example the click Function0 in kind 0, the
     * MutableState in kind 1, the MessageHistory in kind 6 and the Function0 close callback in
     * kind 23.
     */
    public final Object second;
    /**
     * Third stored value. It is usually the content lambda or callback that is passed on, but
     * kinds 7, 10, 12, 27 and 28 read it as the UI state for the target composable, and kind 25
     * reads it as the editor fragment.
     */
    public final Object third;

    /**
     * Stores the arguments in field order without checking them. Any type mismatch with what the
     * kind's branch casts to shows up only when invoke runs.
     */
    public SwitchLambda5(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * For composable kinds, arg0 is the Composer and arg1 the changed-flags Integer. For kind 25
     * they are the layout and the new comment view. In the delegating branches a null arg1 throws
     * NullPointerException from getClass() before any delegate runs, and apart from that check the
     * incoming value is not used there.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Fields are copied into locals once, so every branch below reads the same snapshot of
        // kind and the three stored values.
        int kind = this.kind;
        // Base modifier that the branches which build their own layout chain sizing and padding
        // onto. Those branches do not take their modifier from a stored field.
        Modifier baseModifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember step compares against it by identity to decide whether to build and store a new
        // value.
        Object empty = Composer.Companion.getEmpty();
        // Read only by kind 24. There it is the false arm of a ternary, which makes that test
        // equal to the plain comparison used in the other branches.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    // Kind 0 null-checks the incoming flags and then passes a fixed value through
                    // updateChangedFlags. Every branch that only delegates follows this pattern,
                    // so the delegate never sees the caller's own flags.
                    Modifier modifier = (Modifier) first;
                    Function0 onClick = (Function0) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    TopBarKt.topBarButton(modifier, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    // Kind 1 builds a box itself instead of delegating. The state is handed to a
                    // measure lambda that is attached to the stored modifier.
                    MutableState state = (MutableState) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    // The low two bits of changed equal to 2 mark the call as possibly skippable.
                    // With changed = 6, 6 & 3 = 2 and shouldRun is false. With changed = 1, 1 & 3
                    // = 1 and execution is forced. shouldExecute also receives the lowest bit
                    // before deciding.
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                        // The measure lambda is created only when the slot is first filled and
                        // then kept across recompositions. No changedInstance check guards it, so
                        // a different state object does not rebuild it.
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new MeasureStateLambda(state, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Modifier stateModifier = lk2.X(modifier, (Function1) remembered);
                        // The second argument is the box policy's propagate-minimum-constraints
                        // switch. It is true here, while the box in kind 6 passes false.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        // The composite key hash and the current composition locals are read
                        // before the node starts. They can then be written onto the node alongside
                        // its policy.
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = FetchHandler.materialize(composerImpl, stateModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeKeys.b;
                        // Node emission sequence used in kinds 1, 6, 8 and 20. Start a reusable
                        // node, create it only while inserting, and otherwise reuse the existing
                        // one. Then apply policy, composition locals, key hash, the reconcile step
                        // and the modifier before composing children. endNode must come after the
                        // children.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, policy);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals);
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized);
                        // Children are composed with flags 0 inside the open box node, so the
                        // content lambda's emitted layouts become this box's children.
                        content.invoke(composerImpl, Integer.valueOf(0));
                        composerImpl.endNode();
                    } else {
                        // When execution is skipped, the box and its content emitted last time are
                        // kept as they are.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // The target takes its content from second, its modifier from first and its
                    // selection callback from third. The branch casts each field to match that
                    // parameter order.
                    Function3 content = (Function3) second;
                    Modifier modifier = (Modifier) first;
                    Function1 onSelect = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    MediaPickerKt.mediaGrid(content, modifier, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    // Kind 3 renders one web-site entry, passing the WebSiteInfo and click
                    // callback straight from the stored fields.
                    BrowsingWebSites.WebSiteInfo info = (BrowsingWebSites.WebSiteInfo) second;
                    Function1 onClick = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    BrowsingScreenKt.WebSiteItem(modifier, info, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return unit;
                }
            case 4:
                {
                    // Kind 4 reads the list state from second, ahead of the modifier in first,
                    // which is the order the target's parameters take.
                    ItemListState listState = (ItemListState) second;
                    Modifier modifier = (Modifier) first;
                    Function1 onItem = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    lk2.b(listState, modifier, onItem, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) first;
                    // Kind 5 passes the same fixed flags value as kinds 0, 19 and 28, not the
                    // value 1 used by most other delegating branches.
                    ProfileInputHolder holder = (ProfileInputHolder) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    Constants2.profileInput(modifier, holder, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 6:
                {
                    // Kind 6 builds the direct-message screen. An outer full-width box holds a
                    // column with the top bar and a body chosen from the load state. An optional
                    // sent animation follows the column inside the box, and a dialog is composed
                    // after the box closes.
                    DirectMessageViewModel viewModel = (DirectMessageViewModel) first;
                    MessageHistory history = (MessageHistory) second;
                    State uiState = (State) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        Object remembered = composerImpl.rememberedValue();
                        // The dialog flag starts false and stays in its own slot for the life of
                        // this call site. With structural equality, writing the same Boolean again
                        // does not invalidate its readers.
                        if (remembered == empty) {
                            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl.updateRememberedValue(remembered);
                        }
                        MutableState dialogVisible = (MutableState) remembered;
                        // The box fills the full width (fraction 1.0). The same background color
                        // and shape values are reused below for the top bar.
                        Modifier fullWidth = UiBuilders.fillMaxWidth(baseModifier, 1.0F);
                        long background = cu1.d;
                        tn1 shape = en9.g;
                        Modifier boxModifier = b55.e0(ObjectCleanupHelper.background(fullWidth, background, shape));
                        // This box passes false for propagating minimum constraints, unlike kind
                        // 1.
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = FetchHandler.materialize(composerImpl, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        // The same node factory is used for the box and for the column opened
                        // inside it.
                        Function0 factory = ComposeNodeKeys.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The setter values are pulled into locals because the column node below
                        // applies the same setters in the same order.
                        Function2 setPolicy = ComposeNodeKeys.g;
                        ImageResourceLoader.set(composerImpl, setPolicy, policy);
                        Function2 setLocals = ComposeNodeKeys.f;
                        ImageResourceLoader.set(composerImpl, setLocals, locals);
                        Integer hashKey = hashCode;
                        Function2 setHash = ComposeNodeKeys.j;
                        ImageResourceLoader.set(composerImpl, hashKey, setHash);
                        Function1 reuse = ComposeNodeKeys.k;
                        ImageResourceLoader.reconcile(composerImpl, reuse);
                        Function2 setModifier = ComposeNodeKeys.d;
                        ImageResourceLoader.set(composerImpl, setModifier, materialized);
                        // A second node, the column, is opened inside the box. It is closed by the
                        // first endNode after the body group, before the sent animation is
                        // composed.
                        Modifier columnWidth = UiBuilders.fillMaxWidth(baseModifier, 1.0F);
                        // The column stacks its children from the top and aligns them to the start
                        // edge.
                        MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composerImpl, 0);
                        int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnModifier = FetchHandler.materialize(composerImpl, columnWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ImageResourceLoader.set(composerImpl, setPolicy, columnPolicy);
                        ImageResourceLoader.set(composerImpl, setLocals, columnLocals);
                        // The key-hash write and the reconcile step are combined into one call
                        // here, in the same place in the sequence as the separate calls used for
                        // the box.
                        ImageResourceLoader.updateKeyHashAndInit(columnHash, composerImpl, setHash, composerImpl, reuse);
                        ImageResourceLoader.set(composerImpl, setModifier, columnModifier);
                        // If no back-dispatcher owner is provided, the dispatcher stays null, and
                        // that null is what the back lambda captures.
                        OnBackPressedDispatcherOwner dispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composerImpl, 6);
                        OnBackPressedDispatcher onBackPressedDispatcher;
                        if (dispatcherOwner != null) {
                            onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
                        } else {
                            onBackPressedDispatcher = null;
                        }
                        // The URI handler comes from the composition locals and is captured by the
                        // help action below.
                        UriHandler uriHandler = (UriHandler) composerImpl.consume(CompositionLocalsKt.getLocalUriHandler());
                        // The bar title is the partner's name from the current UI state. Reading
                        // uiState.getValue() during composition subscribes this scope, so a new
                        // state recomposes the screen.
                        String title = ((DirectMessageUiState) uiState.getValue()).partner.name;
                        Modifier barModifier = b55.p0(ObjectCleanupHelper.background(baseModifier, background, shape));
                        Painter backIcon = ImageResourceLoader.painterResource(2131231204, composerImpl, 6);
                        // changedInstance compares against the dispatcher recorded on the previous
                        // composition. The back lambda is rebuilt only when that instance differs
                        // or the slot is new.
                        boolean dispatcherChanged = composerImpl.changedInstance(onBackPressedDispatcher);
                        Object backAction = composerImpl.rememberedValue();
                        if (dispatcherChanged || backAction == empty) {
                            backAction = new BackPressLambda(onBackPressedDispatcher, 2);
                            composerImpl.updateRememberedValue(backAction);
                        }
                        Function0 onBack = (Function0) backAction;
                        boolean uriHandlerChanged = composerImpl.changedInstance(uriHandler);
                        Object helpAction = composerImpl.rememberedValue();
                        if (uriHandlerChanged || helpAction == empty) {
                            // The help action captures the URI handler and dialogVisible. Only a
                            // new handler rebuilds it, because dialogVisible is the same
                            // remembered state object on every composition.
                            helpAction = new OpenUriLambda(uriHandler, dialogVisible, 0);
                            composerImpl.updateRememberedValue(helpAction);
                        }
                        // The top bar gets the title, the bar modifier, the back icon and the two
                        // remembered actions. null and false fill the optional parameters in
                        // between.
                        TopBarKt.topBar(title, barModifier, null, false, false, backIcon, onBack, (Function0) helpAction, composerImpl, 262144, 28);
                        // Loading takes priority. If the UI content is DirectMessageLoading or the
                        // history's load state is LoadingState, only the loading view shows.
                        // Otherwise loaded content shows the message list, failed content shows
                        // the error view, and any other content type shows nothing.
                        if (!(((DirectMessageUiState) uiState.getValue()).content instanceof DirectMessageLoading) && !(history.state().loadState instanceof LoadingState)) {
                            if (((DirectMessageUiState) uiState.getValue()).content instanceof DirectMessageLoaded) {
                                // Each body branch opens a replace group with its own key.
                                // Switching between the loaded, failed, empty and loading states
                                // then replaces the body instead of reusing slots that belonged to
                                // another branch.
                                composerImpl.startReplaceGroup(1998317302);
                                DirectMessageUiState value = (DirectMessageUiState) uiState.getValue();
                                Modifier listModifier = UiBuilders.fillMaxWidth(baseModifier, 1.0F);
                                // Each view-model reference has its own changedInstance check and
                                // its own slot, so the remember reads in this branch must stay in
                                // this order. A new view-model instance rebuilds all five
                                // references on the next composition.
                                boolean showCardChanged = composerImpl.changedInstance(viewModel);
                                Object showCardAction = composerImpl.rememberedValue();
                                if (showCardChanged || showCardAction == empty) {
                                    // The signature strings give the referenced methods one
                                    // DirectMessage parameter. The two references below take none.
                                    SwitchFunctionReference reference = new SwitchFunctionReference(1, viewModel, DirectMessageViewModel.class, "showMessageCard",
                                            "showMessageCard(Ltv/quasalia/service/data/directmessage/DirectMessage;)V", 0,
                                            20);
                                    composerImpl.updateRememberedValue(reference);
                                    showCardAction = reference;
                                }
                                Function1 onShowCard = (Function1) (KFunction) showCardAction;
                                boolean reportChanged = composerImpl.changedInstance(viewModel);
                                Object reportAction = composerImpl.rememberedValue();
                                if (reportChanged || reportAction == empty) {
                                    SwitchFunctionReference reference = new SwitchFunctionReference(1, viewModel, DirectMessageViewModel.class, "reportMessage",
                                            "reportMessage(Ltv/quasalia/service/data/directmessage/DirectMessage;)V", 0,
                                            21);
                                    composerImpl.updateRememberedValue(reference);
                                    reportAction = reference;
                                }
                                Function1 onReport = (Function1) (KFunction) reportAction;
                                boolean deleteChanged = composerImpl.changedInstance(viewModel);
                                Object deleteAction = composerImpl.rememberedValue();
                                if (deleteChanged || deleteAction == empty) {
                                    SwitchFunctionReference reference = new SwitchFunctionReference(1, viewModel, DirectMessageViewModel.class, "deleteMessage",
                                            "deleteMessage(Ltv/quasalia/service/data/directmessage/DirectMessage;)V", 0,
                                            22);
                                    composerImpl.updateRememberedValue(reference);
                                    deleteAction = reference;
                                }
                                Function1 onDelete = (Function1) (KFunction) deleteAction;
                                boolean profileChanged = composerImpl.changedInstance(viewModel);
                                Object profileAction = composerImpl.rememberedValue();
                                if (profileChanged || profileAction == empty) {
                                    ScreenFunctionReference reference = new ScreenFunctionReference(0, viewModel, DirectMessageViewModel.class, "showUserProfile", "showUserProfile()V", 0, 1);
                                    composerImpl.updateRememberedValue(reference);
                                    profileAction = reference;
                                }
                                // The profile and editor references are no-argument, so they are
                                // cast to Function0 rather than Function1 like the three message
                                // actions.
                                Function0 onShowProfile = (Function0) (KFunction) profileAction;
                                boolean editorChanged = composerImpl.changedInstance(viewModel);
                                Object editorAction = composerImpl.rememberedValue();
                                if (editorChanged || editorAction == empty) {
                                    ScreenFunctionReference reference = new ScreenFunctionReference(0, viewModel, DirectMessageViewModel.class, "showMessageEditor", "showMessageEditor()V", 0, 2);
                                    composerImpl.updateRememberedValue(reference);
                                    editorAction = reference;
                                }
                                // The message list receives the history, the current UI state
                                // value, a full-width modifier and the five remembered references,
                                // in that order.
                                DirectMessageListKt.messageList(history, value, listModifier, onShowCard, onReport, onDelete, onShowProfile, (Function0) (KFunction) editorAction, composerImpl, 392);
                                composerImpl.endReplaceGroup();
                            } else {
                                if (((DirectMessageUiState) uiState.getValue()).content instanceof DirectMessageFailed) {
                                    // The failed branch and the fallthrough branch share the
                                    // endReplaceGroup below, which closes whichever of the two
                                    // groups was opened.
                                    composerImpl.startReplaceGroup(1999029930);
                                    Modifier errorModifier = UiBuilders.fillMaxWidth(baseModifier, 1.0F);
                                    boolean retryChanged = composerImpl.changedInstance(viewModel);
                                    Object retryAction = composerImpl.rememberedValue();
                                    if (retryChanged || retryAction == empty) {
                                        // The retry action refers to loadEnterInfo on the view
                                        // model and is rebuilt when the view-model instance
                                        // changes.
                                        ScreenFunctionReference reference = new ScreenFunctionReference(0, viewModel, DirectMessageViewModel.class, "loadEnterInfo", "loadEnterInfo()V", 0, 3);
                                        composerImpl.updateRememberedValue(reference);
                                        retryAction = reference;
                                    }
                                    LoadStateViews.errorView(6, composerImpl, (Function0) (KFunction) retryAction, errorModifier);
                                } else {
                                    // An empty group keeps the start and end calls balanced when
                                    // the content is neither loaded nor failed.
                                    composerImpl.startReplaceGroup(1987409766);
                                }
                                composerImpl.endReplaceGroup();
                            }
                        } else {
                            composerImpl.startReplaceGroup(1998127365);
                            // The loading view also fills the full width, so switching between the
                            // loading, list and error views does not change the body's width.
                            LoadStateViews.loadingView(UiBuilders.fillMaxWidth(baseModifier, 1.0F), composerImpl, 6);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endNode();
                        // The sent animation is composed inside the outer box, after the column
                        // has been closed, and only while isShowSentAnimation is true. Otherwise
                        // an empty group with a different key is opened.
                        if (((DirectMessageUiState) uiState.getValue()).isShowSentAnimation) {
                            composerImpl.startReplaceGroup(-1331379930);
                            Modifier animationModifier = UiBuilders.fillMaxWidth(baseModifier, 1.0F);
                            boolean hideChanged = composerImpl.changedInstance(viewModel);
                            Object hideAction = composerImpl.rememberedValue();
                            if (hideChanged || hideAction == empty) {
                                // The reference to hideSentAnimation gets its own slot after the
                                // body's slots. It is rebuilt when the view-model instance
                                // changes.
                                ScreenFunctionReference reference = new ScreenFunctionReference(0, viewModel, DirectMessageViewModel.class, "hideSentAnimation", "hideSentAnimation()V", 0, 4);
                                composerImpl.updateRememberedValue(reference);
                                hideAction = reference;
                            }
                            kw7.r(6, composerImpl, (Function0) (KFunction) hideAction, animationModifier);
                        } else {
                            composerImpl.startReplaceGroup(-1343296144);
                        }
                        composerImpl.endReplaceGroup();
                        // This endNode closes the outer box. The dialog below is a sibling of the
                        // box, not a child of it.
                        composerImpl.endNode();
                        // Reading dialogVisible here makes this scope recompose when the flag
                        // changes. The dismiss lambda has no key check because the state object it
                        // captures never changes.
                        boolean showDialog = (Boolean) dialogVisible.getValue();
                        Object dismissAction = composerImpl.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new DismissLambda(dialogVisible, 15);
                            composerImpl.updateRememberedValue(dismissAction);
                        }
                        b55.c(showDialog, "https://service.example/p/hrdg2ono", (Function0) dismissAction, null, composerImpl, 432, 8);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ActionCardState cardState = (ActionCardState) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    ActionCardKt.actionCard(cardState, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    // Kind 8 emits a box with centered content alignment and a background. An
                    // optional close button sits in its top-end corner, and the recruit content
                    // follows.
                    EventRecruitStatus status = (EventRecruitStatus) first;
                    Function0 onClose = (Function0) second;
                    Function0 onAction = (Function0) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Uses the same skip test on the low two bits of changed as kinds 1 and 6.
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        Alignment contentAlignment = Alignment.Companion.getCenter();
                        Modifier cardModifier = ObjectCleanupHelper.background(rhb.p(baseModifier, 290.0F), cu1.d, bua.c(22.0F));
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = FetchHandler.materialize(composerImpl, cardModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeKeys.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, policy);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals);
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized);
                        // The close button appears only while the apply type is APPLY_YET. For any
                        // other type an empty group with a different key is opened, so the
                        // button's slots are dropped when the status changes.
                        if (status.getEventApplyType() == EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
                            composerImpl.startReplaceGroup(1253494503);
                            Alignment cornerAlignment = Alignment.Companion.getTopEnd();
                            // The close button is aligned to the box's top-end corner, with 16.0
                            // top and end padding and a size of 13.17.
                            grc.c(0, 4, 0L, composerImpl, onClose, rhb.l(b55.k0(BoxScopeInstance.INSTANCE.align(baseModifier, cornerAlignment), 0.0F, 16.0F, 16.0F, 0.0F, 9), 13.17F));
                        } else {
                            composerImpl.startReplaceGroup(1251264177);
                        }
                        composerImpl.endReplaceGroup();
                        // The recruit content is composed after the optional close button inside
                        // the same box, with 15/40/15/32 padding. Kind 9 calls the same composable
                        // directly with its stored modifier.
                        EventRecruitKt.recruitContent(b55.j0(baseModifier, 15.0F, 40.0F, 15.0F, 32.0F), onAction, status, composerImpl, 6);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Modifier modifier = (Modifier) first;
                    Function0 onAction = (Function0) second;
                    EventRecruitStatus status = (EventRecruitStatus) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    EventRecruitKt.recruitContent(modifier, onAction, status, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return unit;
                }
            case 10:
                {
                    // Kind 10 takes its panel state from third and its click handler from second,
                    // the order the target's first two parameters expect.
                    RankPanelState panelState = (RankPanelState) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    Constants2.rankPanel(panelState, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    // Kind 11 forwards the switch state and its change callback. The Function1
                    // receives whatever the target passes when the switch changes.
                    OptionSwitchState switchState = (OptionSwitchState) second;
                    Function1 onChange = (Function1) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    OptionSwitchKt.optionSwitch(switchState, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    // Kinds 12 and 13 follow the same layout as kinds 7 and 10: state in third,
                    // click handler in second, modifier in first.
                    FootprintItemUiState item = (FootprintItemUiState) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    FootprintListKt.footprintItem(item, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    GroupchatController controller = (GroupchatController) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    FootprintScreenKt.screenContent(controller, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 14:
                {
                    // Kind 14 shows a dialog through DialogPresenter.INSTANCE, using a string
                    // resource for its text and the DEFAULT ProfileInput style.
                    Boolean checked = (Boolean) first;
                    RewardMovieDialogFragment fragment = (RewardMovieDialogFragment) second;
                    Serializable payload = (Serializable) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    int style = RewardMovieDialogFragment.dialogStyle;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        DialogPresenter presenter = DialogPresenter.INSTANCE;
                        String text = StringResources_androidKt.stringResource(2131952169, composerImpl, 0);
                        ProfileInput buttonStyle = ProfileInput.DEFAULT;
                        // A null Boolean is treated as false rather than unboxed, which would
                        // throw NullPointerException.
                        boolean enabled = checked != null ? checked.booleanValue() : false;
                        // The | makes both h calls run every time; the lambda is rebuilt when
                        // either returns true or L() returned the Composer.Companion.getEmpty() marker.
                        boolean inputsChanged = composerImpl.changedInstance(fragment) | composerImpl.changedInstance(payload);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == empty) {
                            // The remembered lambda captures the fragment and the payload. It is
                            // replaced whenever either instance differs from the one seen last
                            // time.
                            remembered = new RewardDialogLambda(fragment, payload, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        presenter.show(null, text, 0L, null, buttonStyle, enabled, null, (Function0) remembered, composerImpl, 100687872, 77);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    // Kind 15 passes the image Uri and the confirm and cancel callbacks straight
                    // to the preview composable.
                    Uri uri = (Uri) first;
                    Function0 onConfirm = (Function0) second;
                    Function0 onCancel = (Function0) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    MediaPickerKt.imagePreview(uri, onConfirm, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    // Kind 16 reads the topics from second and the selection callback from third,
                    // as kinds 2 and 4 do with their own values.
                    GroupchatTopicsTemplate.Topics topics = (GroupchatTopicsTemplate.Topics) second;
                    Modifier modifier = (Modifier) first;
                    Function1 onSelect = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    TopicsComposables.topicList(topics, modifier, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    // Kind 17 has no modifier field. The List comes from first, the callback from
                    // second and a String from third.
                    List list = (List) first;
                    Function1 onSelect = (Function1) second;
                    String text = (String) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    ArchiveCommentComposables.commentList(list, onSelect, text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 18:
                {
                    // Kind 18 passes the list together with a two-argument item lambda from third,
                    // which the chip row receives unchanged.
                    List list = (List) second;
                    Modifier modifier = (Modifier) first;
                    Function2 itemContent = (Function2) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    ChipRowKt.chipRow(list, modifier, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 19:
                {
                    // Kind 19 forwards a SuperComment and a String to the item composable, with
                    // the modifier from first.
                    SuperComment comment = (SuperComment) second;
                    String text = (String) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    SuperCommentKt.superCommentItem(comment, text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 20:
                {
                    // Kind 20 emits a column with only the base modifier: a label row with the
                    // edit and info callbacks, then a call given 4.0 and a color resource.
                    SuperfanNameState nameState = (SuperfanNameState) first;
                    Function0 onEdit = (Function0) second;
                    Function0 onInfo = (Function0) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Skipping follows the same rule as the other branches that build their own
                    // layout.
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composerImpl, 0);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = FetchHandler.materialize(composerImpl, baseModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeNodeKeys.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, columnPolicy);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, locals);
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized);
                        // The label text resource and the color resource below are chosen from the
                        // same enabled flag, so they always switch together.
                        ProfileLabel.labelRow(StringResources_androidKt.stringResource(nameState.enabled ? 2131952748 : 2131952744, composerImpl, 0), null, onEdit, onInfo, composerImpl, 0);
                        a55.e(null, 4.0F, ColorResolver.colorResource(nameState.enabled ? 2131099924 : 2131099922, composerImpl), composerImpl, 48, 1);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    // Kind 21 passes two callbacks, a Function0 for edit and a Function1 for
                    // changes.
                    SuperfanNameState nameState = (SuperfanNameState) first;
                    Function0 onEdit = (Function0) second;
                    Function1 onChange = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // The flags value is computed before the call, but it is the same fixed value
                    // the other delegating branches pass.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The modifier is always Modifier.Companion here; no stored field supplies it.
                    SuperfanRankContent.nameSetting(nameState, Modifier.Companion, onEdit, onChange, composer, flags);
                    return unit;
                }
            case 22:
                {
                    // Kind 22 forwards the time info from second and the selection callback from
                    // third, with its own fixed flags value.
                    LiveTimeInfo timeInfo = (LiveTimeInfo) second;
                    Modifier modifier = (Modifier) first;
                    Function1 onSelect = (Function1) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    AppPreferences2.timeInfo(timeInfo, modifier, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return unit;
                }
            case 23:
                {
                    // Kind 23 takes its megaphone components from first and two Function0
                    // callbacks, for open and close, from second and third.
                    MegaphoneComponents components = (MegaphoneComponents) first;
                    Function0 onOpen = (Function0) second;
                    Function0 onClose = (Function0) third;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    MegaphoneKt.megaphone(components, onOpen, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 24:
                {
                    // Kind 24 builds a live comment row from a LiveComment, the highlight String
                    // in second and the CommentActions in third.
                    LiveComment comment = (LiveComment) first;
                    String highlight = (String) second;
                    CommentActions actions = (CommentActions) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        // Badge, name and body states are rebuilt from the comment's fields on
                        // every composition that runs. None of them is remembered.
                        BadgeState badges = BadgeStates.of(comment.getVipRank(), comment.superfanRank, comment.isFanclub, comment.isManager,
                                comment.userLevel);
                        String userName = comment.userName;
                        // The name color is the superfan rank's color resource id, passed on as an
                        // Integer.
                        Integer colorResId = comment.superfanRank.getColorResId();
                        LiveCommentNameUiState nameState = new LiveCommentNameUiState(4, userName, colorResId, null);
                        String body = comment.body;
                        // The body state pairs the comment text with the highlight string taken
                        // from second.
                        CommentBodyState bodyState = new CommentBodyState(body, highlight, null, 12);
                        LiveUserCommentUiState commentState = new LiveUserCommentUiState(badges, nameState, bodyState);
                        // As in kind 14, both instance checks always run. The click lambda is
                        // rebuilt if either the actions object or the comment is a different
                        // instance.
                        boolean inputsChanged = composerImpl.changedInstance(actions) | composerImpl.changedInstance(comment);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == empty) {
                            remembered = new CommentClickLambda(actions, comment, 11);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // userComment receives the value that actions.clickable returns for the
                        // remembered lambda, not the lambda itself.
                        CommentPreviewKt.userComment(commentState, actions.clickable((Function0) remembered), 0L, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    // Kind 25 is not composable. It binds the gift to the new view, builds a fresh
                    // editor around that view's inputs and replaces any previous editor. It then
                    // marks the gift as selected on the fragment.
                    User user = (User) first;
                    LiveGiftItem item = (LiveGiftItem) second;
                    LiveCommentEditorFragment fragment = (LiveCommentEditorFragment) third;
                    ViewGroup group = (ConstraintLayout) arg0;
                    SuperCommentView commentView = (SuperCommentView) arg1;
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    // Both arguments are null-checked through getClass() before any view is
                    // touched.
                    group.getClass();
                    commentView.getClass();
                    commentView.bindGift(user, item);
                    NotificationParams previous = fragment.commentEditor;
                    commentView.getClass();
                    // The holder collects the view and its message, user-image and user-name
                    // children before NotificationParams wraps it.
                    SuperCommentInputViews holder = new SuperCommentInputViews();
                    holder.view = commentView;
                    TextView messageView = commentView.getMessageView();
                    messageView.getClass();
                    // The message view must actually be an UnfocusableEditText. Any other TextView
                    // makes this cast throw ClassCastException.
                    holder.messageView = (UnfocusableEditText) messageView;
                    holder.userImageView = commentView.getUserImageView();
                    holder.userNameView = commentView.getUserNameView();
                    NotificationParams editor = new NotificationParams(holder);
                    // Replace the previous input view, carrying over its typed text
                    if (previous != null) {
                        // previous.owner must be a ProfileInputOwner. The removed view is kept on
                        // the fragment as previousInputView.
                        ProfileInputOwner previousOwner = (ProfileInputOwner) previous.owner;
                        editor.setText2(String.valueOf(previousOwner.inputField().getText()));
                        group.removeView(previousOwner.getView());
                        fragment.previousInputView = previousOwner.getView();
                    }
                    // Order: bind the new editor, record it as commentEditor, then add its view to
                    // the group.
                    fragment.bindEditor(editor);
                    fragment.commentEditor = editor;
                    group.addView(commentView);
                    // Editing mode is turned on only when the fragment is alive and its activity
                    // exists and is active. Otherwise the view is swapped and setEditing is not
                    // called.
                    if (ActivityUtilsKt.isAlive(fragment)) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null && ActivityUtilsKt.isActive(activity)) {
                            fragment.getActivity().getClass();
                            fragment.setEditing(true);
                        }
                    }
                    // The gift fields are set whether or not editing was started.
                    fragment.giftItem = item;
                    fragment.giftSelected = true;
                    LiveRoomState liveRoom = fragment.liveRoom;
                    if (liveRoom != null) {
                        GiftInputState inputState = liveRoom.inputState;
                        if (inputState != null) {
                            // Sets the input state's delegated property at index 1 to true through
                            // its delegate. If there is no live room or no input state, this step
                            // is skipped.
                            inputState.visibleDelegate.a(inputState, GiftInputState.delegatedProperties[1], Boolean.TRUE);
                        }
                    }
                    return unit;
                }
            case 26:
                {
                    // Kind 26 keeps the editing flag as composition state. The flag is seeded from
                    // profileState.editing only when its slot is first filled.
                    FanclubProfileState profileState = (FanclubProfileState) first;
                    FanclubLogger logger = (FanclubLogger) second;
                    AppUiState appState = (AppUiState) third;
                    Composer composer = (Composer) arg0;
                    int changed = (Integer) arg1;
                    FanclubProfileEditCompanion companion = FanclubLogger.Companion;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = SnapshotStateKt.mutableStateOf(profileState.editing, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl.updateRememberedValue(remembered);
                        }
                        State editingState = (MutableState) remembered;
                        // Each composition overlays the remembered editing flag onto the current
                        // profileState, so later changes to profileState.editing do not reset the
                        // local flag.
                        FanclubProfileState current = FanclubProfileState.withEditing(profileState, (Boolean) editingState.getValue());
                        // The two logger lambdas differ only in their index argument. Each has its
                        // own slot, and both are rebuilt when the logger instance changes.
                        boolean firstLoggerChanged = composerImpl.changedInstance(logger);
                        Object firstAction = composerImpl.rememberedValue();
                        if (firstLoggerChanged || firstAction == empty) {
                            firstAction = new FanclubLoggerLambda(logger, 0);
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        Function0 onFirst = (Function0) firstAction;
                        boolean secondLoggerChanged = composerImpl.changedInstance(logger);
                        Object secondAction = composerImpl.rememberedValue();
                        if (secondLoggerChanged || secondAction == empty) {
                            secondAction = new FanclubLoggerLambda(logger, 1);
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        Function0 onSecond = (Function0) secondAction;
                        boolean appStateChanged = composerImpl.changedInstance(appState);
                        Object changeAction = composerImpl.rememberedValue();
                        if (appStateChanged || changeAction == empty) {
                            // The change callback captures appState and the editing state. Only a
                            // new appState rebuilds it, because editingState is the same
                            // remembered object.
                            changeAction = new AppStateLambda(appState, editingState, 22);
                            composerImpl.updateRememberedValue(changeAction);
                        }
                        b55.g(current, onFirst, onSecond, (Function1) changeAction, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    // Kinds 27 and 28 share one owner class and read state, click handler and
                    // modifier from third, second and first.
                    BannerState banner = (BannerState) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    ArrayBinarySearch.bannerCard(banner, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 28:
                {
                    LiveHostInfo hostInfo = (LiveHostInfo) third;
                    Function0 onClick = (Function0) second;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // The host card passes the same fixed flags value as kinds 0, 5 and 19, unlike
                    // the banner card above it.
                    ArrayBinarySearch.hostCard(hostInfo, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            default:
                {
                    // Any kind not matched above, including values past 28 or negative ones,
                    // renders a comment name from the stored name state and style.
                    LiveCommentNameUiState nameState = (LiveCommentNameUiState) second;
                    NameStyle style = (NameStyle) third;
                    Modifier modifier = (Modifier) first;
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    CommentPreviewKt.commentName(nameState, style, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Takes kind as its last parameter. Only kind is read to choose the branch.
     */
    public SwitchLambda5(Object first, int flags, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Typed form for branches whose first value is a Modifier and second a Function0, such as
     * kinds 7, 10, 12, 13, 27 and 28. The third value stays untyped.
     */
    public SwitchLambda5(Object third, Function0 second, Modifier first, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Takes a Modifier as first and a value of type cy4 as third. The fields are Object, so each
     * branch casts them to whatever its kind expects.
     */
    public SwitchLambda5(Object second, Modifier first, cy4 third, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Assigns second, third and first in parameter order. As with the other constructors, only
     * kind selects the branch.
     */
    public SwitchLambda5(Object second, Object third, Modifier first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }
}
