/*
 * Packs twelve composable call sites into one Function2. A constructor fixes caseId and stores up
 * to five captured values in the fields capturedB to capturedF. invoke casts them back and calls
 * the target for that case. Every case except 10 takes a Composer and an Integer of changed flags;
 * case 10 takes two Strings and starts a share request. Each typed constructor stores its
 * arguments in the field layout that only its own case expects, so a mismatched constructor and
 * case fail with a ClassCastException in invoke. Cases 0, 2, 6 and 10 can be reached only through
 * the two constructors that take caseId as an argument.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.paging.compose.LazyPagingItems;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.service.data.notice.NoticeCategoryNode;
import tv.quasalia.util.ImageUtils;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.LifeCycleUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

public final class ComposeContentLambda5 implements Function2 {
    /**
     * Chooses the branch in invoke. The value 11, and any value outside 0 to 10, falls to the
     * default branch.
     */
    public final int caseId;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedF;

    /**
     * Sets caseId 9. That branch launches a View-keyed effect and then calls
     * AttemptRunner.Content.
     */
    public ComposeContentLambda5(ComposeState composeState, Function0 function0, ComposableLambda content, Modifier modifier, ComposableLambda content2) {
        this.caseId = 9;
        this.capturedE = composeState;
        this.capturedD = function0;
        this.capturedF = content;
        this.capturedB = modifier;
        this.capturedC = content2;
    }

    // Each case is a separate captured composable lambda selected by caseId
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        // Compose's empty marker. Comparing rememberedValue with it tells a first composition
        // apart from a later one.
        Object emptyMarker = Composer.Companion.getEmpty();
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object capturedC = this.capturedC;
        Object capturedF = this.capturedF;
        Object capturedB = this.capturedB;
        Object capturedD = this.capturedD;
        Object capturedE = this.capturedE;
        switch (caseId) {
            case 0: {
                BackgroundUiState backgroundUiState = (BackgroundUiState) capturedE;
                Modifier modifier = (Modifier) capturedB;
                Function4 itemContent = (Function4) capturedF;
                Function1 function1 = (Function1) capturedC;
                Function0 function0 = (Function0) capturedD;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags were only null-checked by getClass above. A fixed flag set is
                // sent through updateChangedFlags instead of the caller's flags.
                ColorPalette.BackgroundContent(backgroundUiState, modifier, itemContent, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) capturedB;
                BrowserListUiState browserListUiState = (BrowserListUiState) capturedE;
                Function1 function1 = (Function1) capturedC;
                Function0 function0 = (Function0) capturedD;
                Function0 function02 = (Function0) capturedF;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BrowsingScreenKt.BrowsingContent(modifier, browserListUiState, function1, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 2: {
                MutableState inviteState = (MutableState) capturedE;
                CollabViewModel collabViewModel = (CollabViewModel) capturedB;
                CoroutineTask coroutineTask = (CoroutineTask) capturedF;
                CoroutineTask coroutineTask2 = (CoroutineTask) capturedC;
                CoroutineTask coroutineTask3 = (CoroutineTask) capturedD;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A value of 2 in the low two flag bits means no parameter changed, so z stays
                // false and shouldExecute decides whether the group may be skipped. Any other
                // value sets z and the body is composed.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // The invite value is read from inviteState during composition. The nested
                    // CollabInviteLambda is wrapped by composableLambda under a fixed key, so the
                    // composer tracks it as one group.
                    FanclubChatController.ProvideInviteInfo((InviteInfo) inviteState.getValue(), ObjectCleanupUtil.composableLambda(284971876, new CollabInviteLambda(collabViewModel, coroutineTask, coroutineTask2, inviteState, coroutineTask3), composerImpl), composerImpl, 48);
                } else {
                    // When the body is not run, skipToGroupEnd keeps the content composed last
                    // time.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                LazyPagingItems commentRepository = (LazyPagingItems) capturedE;
                Function1 function1 = (Function1) capturedC;
                Function1 function12 = (Function1) capturedB;
                BooleanHolderBase booleanHolderBase = (BooleanHolderBase) capturedF;
                Function0 function0 = (Function0) capturedD;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // The comment list always gets a full-width modifier built here, not one
                    // captured from the caller.
                    CommentScreen.CommentList(commentRepository, function1, function12, UiBuilders.fillMaxWidth(Modifier.Companion, 1.0f), booleanHolderBase, function0, composerImpl, 3080);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                LazyPagingItems commentRepository = (LazyPagingItems) capturedE;
                Function1 function1 = (Function1) capturedC;
                Function0 function0 = (Function0) capturedD;
                Function0 function02 = (Function0) capturedB;
                LiveArchiveUrlHandler liveArchiveUrlHandler = (LiveArchiveUrlHandler) capturedF;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                vb9.e(commentRepository, function1, function0, function02, liveArchiveUrlHandler, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            case 5: {
                ContentItem contentItem = (ContentItem) capturedE;
                Modifier modifier = (Modifier) capturedB;
                Function0 function0 = (Function0) capturedD;
                Function0 function02 = (Function0) capturedF;
                Function0 function03 = (Function0) capturedC;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TimeoutUtils.Content(contentItem, modifier, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            case 6: {
                LazyPagingItems commentRepository = (LazyPagingItems) capturedE;
                LazyListState productRepository = (LazyListState) capturedB;
                NotificationOverrides notificationOverrides = (NotificationOverrides) capturedF;
                Function1 function1 = (Function1) capturedC;
                Function2 function2 = (Function2) capturedD;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UiBuilders.NotificationContent(commentRepository, productRepository, notificationOverrides, function1, function2, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            case 7: {
                List list = (List) capturedE;
                Map map = (Map) capturedF;
                NoticeCategoryNode noticeCategoryNode = (NoticeCategoryNode) capturedD;
                Function1 function1 = (Function1) capturedC;
                Modifier modifier = (Modifier) capturedB;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NoticeUiKt.NoticeCategoryList(list, map, noticeCategoryNode, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                Modifier modifier = (Modifier) capturedB;
                MutableState mutableState = (MutableState) capturedE;
                ComposableLambda content = (ComposableLambda) capturedF;
                ContentStateHolder contentStateHolder = (ContentStateHolder) capturedC;
                Function0 function0 = (Function0) capturedD;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // The MutableStateLambda is created only on first composition and then reused,
                    // so lk2.X gets the same Function1 instance on every recomposition.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new MutableStateLambda(mutableState, 27);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Modifier boxModifier = lk2.X(modifier, (Function1) remembered);
                    // Children are placed from the top-start corner, and true asks the box to pass
                    // the incoming minimum constraints on to them.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FetchHandler.materialize(composerImpl, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeNodeKeys.b;
                    // A layout node is emitted by hand. A new node is created while inserting,
                    // otherwise the existing one is reused. Its measure policy, composition
                    // locals, key hash and modifier are then applied before any child is emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
                    ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
                    ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materializedModifier);
                    // Both child calls sit between startReusableNode and endNode, so content and
                    // then the ContentStateHolder's output become children of this box.
                    content.invoke(composerImpl, Integer.valueOf(0));
                    contentStateHolder.Content(function0, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposeState composeState = (ComposeState) capturedE;
                Function0 function0 = (Function0) capturedD;
                ComposableLambda content = (ComposableLambda) capturedF;
                Modifier modifier = (Modifier) capturedB;
                ComposableLambda content2 = (ComposableLambda) capturedC;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // The hosting View comes from the LocalView composition local of the current
                    // composition.
                    View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    boolean changed = composerImpl.changedInstance(view);
                    Object effect = composerImpl.rememberedValue();
                    // The effect lambda is rebuilt when the View instance changes or when nothing
                    // is remembered yet, and the same View is passed to launchedEffect.
                    if (changed || effect == emptyMarker) {
                        effect = new ViewEffectLambda(view, null, 4);
                        composerImpl.updateRememberedValue(effect);
                    }
                    Constants2.launchedEffect(composerImpl, (Function2) effect, view);
                    // Only the current value of composeState is passed, not the state object
                    // itself.
                    AttemptRunner.Content(function0, composeState.value, content, modifier, content2, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) capturedE;
                String str = (String) capturedB;
                ImageUtils.BitmapInfo bitmapInfo = (ImageUtils.BitmapInfo) capturedF;
                SnsInfo snsInfo = (SnsInfo) capturedC;
                CallbackAdapter callbackAdapter = (CallbackAdapter) capturedD;
                // Here the two arguments are Strings, not a Composer and flags. The getClass calls
                // reject either one being null with a NullPointerException before any work is
                // done.
                String str2 = (String) obj;
                String type = (String) obj2;
                str2.getClass();
                type.getClass();
                SnsShareRequest snsShareRequest = new SnsShareRequest(lifecycleOwner, str, bitmapInfo, str2, type, snsInfo, callbackAdapter);
                // ifNotNull receives the lifecycle context, the share parameters and the send
                // action. A null result is treated as failure and reported through onError with a
                // null argument.
                if ((Unit) KotlinCommonUtilsKt.ifNotNull(LifeCycleUtilsKt.getLifecycleContext(lifecycleOwner),
                        SnsShareParamFactory.create(str, bitmapInfo, str2, type, snsInfo), new SnsShareSendAction(snsShareRequest)) == null) {
                    callbackAdapter.onError(null);
                }
                return unit;
            }
            default: {
                AwardedEventUiState awardedEventUiState = (AwardedEventUiState) capturedE;
                Function0 function0 = (Function0) capturedD;
                Function0 function02 = (Function0) capturedB;
                Function0 function03 = (Function0) capturedF;
                Function1 function1 = (Function1) capturedC;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AwardedEventComposables.AwardedEventContent(awardedEventUiState, function0, function02, function03, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * Sets caseId 4 for vb9.e. Here capturedB holds a Function0, whereas case 1 keeps a Modifier
     * there, so what a field means depends on caseId.
     */
    public ComposeContentLambda5(LazyPagingItems commentRepository, Function1 function1, Function0 function0, Function0 function02, LiveArchiveUrlHandler liveArchiveUrlHandler, int i) {
        this.caseId = 4;
        this.capturedE = commentRepository;
        this.capturedC = function1;
        this.capturedD = function0;
        this.capturedB = function02;
        this.capturedF = liveArchiveUrlHandler;
    }

    public ComposeContentLambda5(LazyPagingItems commentRepository, Function1 function1, Function1 function12, BooleanHolderBase booleanHolderBase, Function0 function0) {
        this.caseId = 3;
        this.capturedE = commentRepository;
        this.capturedC = function1;
        this.capturedB = function12;
        this.capturedF = booleanHolderBase;
        this.capturedD = function0;
    }

    public ComposeContentLambda5(ContentItem contentItem, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.caseId = 5;
        this.capturedE = contentItem;
        this.capturedB = modifier;
        this.capturedD = function0;
        this.capturedF = function02;
        this.capturedC = function03;
    }

    public ComposeContentLambda5(Modifier modifier, BrowserListUiState browserListUiState, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.caseId = 1;
        this.capturedB = modifier;
        this.capturedE = browserListUiState;
        this.capturedC = function1;
        this.capturedD = function0;
        this.capturedF = function02;
    }

    public ComposeContentLambda5(Modifier modifier, MutableState mutableState, ComposableLambda content, ContentStateHolder contentStateHolder, Function0 function0) {
        this.caseId = 8;
        this.capturedB = modifier;
        this.capturedE = mutableState;
        this.capturedF = content;
        this.capturedC = contentStateHolder;
        this.capturedD = function0;
    }

    /**
     * Sets caseId 11. No case label matches it, so invoke takes the default branch and calls
     * AwardedEventContent.
     */
    public ComposeContentLambda5(AwardedEventUiState awardedEventUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.caseId = 11;
        this.capturedE = awardedEventUiState;
        this.capturedD = function0;
        this.capturedB = function02;
        this.capturedF = function03;
        this.capturedC = function1;
    }

    /**
     * The caller picks caseId. Values are stored in the order E, B, F, C, D, and the cy4 argument
     * ends up in capturedD, so the chosen case must cast capturedD to a type it satisfies.
     */
    public ComposeContentLambda5(Object obj, Object obj2, Object obj3, Function1 function1, cy4 function3, int i, int caseId) {
        this.caseId = caseId;
        this.capturedE = obj;
        this.capturedB = obj2;
        this.capturedF = obj3;
        this.capturedC = function1;
        this.capturedD = function3;
    }

    /**
     * Generic form for any case. Arguments are stored in the order E, B, F, C, D and must match
     * the casts of the chosen case. For case 10 they are a LifecycleOwner, a String, a BitmapInfo,
     * an SnsInfo and a CallbackAdapter.
     */
    public ComposeContentLambda5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int caseId) {
        this.caseId = caseId;
        this.capturedE = obj;
        this.capturedB = obj2;
        this.capturedF = obj3;
        this.capturedC = obj4;
        this.capturedD = obj5;
    }

    public ComposeContentLambda5(List list, Map map, NoticeCategoryNode noticeCategoryNode, Function1 function1, Modifier modifier, int i) {
        this.caseId = 7;
        this.capturedE = list;
        this.capturedF = map;
        this.capturedD = noticeCategoryNode;
        this.capturedC = function1;
        this.capturedB = modifier;
    }
}
