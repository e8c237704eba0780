/*
 * Jetpack Compose UI for a superfan ranking bottom sheet. SuperfanRankScreen collects the
 * controller's ranking flow into state and remembers controller-bound callbacks plus a help flag.
 * It passes these to SuperfanRankSheet, which hands title and body lambdas to a bottom sheet.
 * RankingBody shows a pull-to-refresh container only for RankingLoaded content, and
 * ContributorList renders users in a lazy column. RankHeader and RankCountLabel emit a column node
 * and a row node directly. Each function brackets its work in a restart group and registers a
 * lambda so the runtime can rerun it with the same arguments.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.reflect.KCallable;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.livebattle.LiveBattleContributorUser;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SuperfanRankContent {
    /**
     * Fixed sample of four contributors, built in the static block.
     */
    public static final List<LiveBattleContributorUser> PREVIEW_USERS;

    public static final void ContributorList(int changed, long targetId, Composer composer, Function1 onUserClick, Modifier modifier, List users) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-818805727);
        // Each tracked argument gets a bit pair meaning changed or unchanged: 4/2 for users, 32/16
        // for targetId and 2048/1024 for onUserClick. The 256/128 pair between them comes only
        // from the caller's changed value.
        int dirty = changed | (composerImpl.changedInstance(users) ? 4 : 2) | (composerImpl.changed(targetId) ? 32 : 16)
                | (composerImpl.changedInstance(onUserClick) ? 2048 : 1024);
        // Skips only when the masked bits equal 0x492, meaning every slot is unchanged and bit 1
        // is clear. For example, users same (2), targetId same (16), the caller's slot bit 128 and
        // onUserClick same (1024) sum to 1170, so the composer skips to the group end.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            PaddingValues contentPadding = UiBuilders.paddingValues(0.0F, 4.0F, 0.0F, 0.0F, 13);
            // changedInstance(users) is called again because each call compares against its own
            // stored slot; the other two tests reuse bits already in dirty.
            boolean invalid = composerImpl.changedInstance(users) | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
            Object content = composerImpl.rememberedValue();
            // The item content is rebuilt when users, the click callback or targetId changed, or
            // when nothing is stored yet. Otherwise the remembered instance is reused, so the lazy
            // column receives the same content object.
            if (invalid || content == ComposeDefaults.EMPTY) {
                content = new ContributorListContent(users, onUserClick, targetId);
                composerImpl.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, null, contentPadding, false, null, null, null, false, null, (Function1) content,
                    composerImpl, 100663686, 250);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup gives null when nothing read in the group can invalidate it; otherwise
        // the lambda reruns ContributorList with the same arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContributorListRestart(changed, targetId, onUserClick, modifier, users));
        }
    }

    public static final void RankHeader(String title, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1039963292);
        // title uses bits 4/2 and modifier uses 32/16; the body is skipped when both are unchanged
        // and bit 1 is clear, that is, when dirty & 0x13 equals 0x12.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP,
                    Alignments.CENTER_HORIZONTALLY, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = FetchHandler.resolveModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
            // Emits one column node: it is created when inserting, otherwise reused. Measure
            // policy, locals, key hash and modifier are set before the children, and everything
            // emitted before endNode becomes a child of this node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setCompositeKeyHash(composerImpl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, resolvedModifier);
            // Children from top to bottom: the image, a normal-weight label and the bold title.
            // Both texts are sized from 13.0 through dpToSp, using the density read from
            // LOCAL_TEXT_SCALE.
            Painter icon = PainterResources_androidKt.painterResource(2131231857, composerImpl, 6);
            Modifier empty = Modifier.Companion;
            ImageKt.Image(icon, null, UiBuilders.withOptionalPadding(empty, 0.0F, 0.0F, 0.0F, 20.0F, 7), null,
                    null, 0.0F, null, composerImpl, 440, 120);
            String label = ComposeHelpers.stringResource(2131952745, composerImpl);
            Modifier labelModifier = UiBuilders.withOptionalPadding(empty, 0.0F, 0.0F, 0.0F, 4.0F, 7);
            long color = ColorResolver.resolveColor(2131100643, composerImpl);
            ProvidableCompositionLocal textScaleKey = LocalsKt.LOCAL_TEXT_SCALE;
            ComposeTexts.text(label, labelModifier, color,
                    MagnifierParams.dpToSp((Density) composerImpl.consume(textScaleKey), 13.0F), null, FontWeight.Companion.getNormal(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572912, 0, 262056);
            ComposeTexts.text(title, null, ColorResolver.resolveColor(2131100643, composerImpl),
                    MagnifierParams.dpToSp((Density) composerImpl.consume(textScaleKey), 13.0F), null, FontWeight.Companion.getBold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0x180000, 0, 262058);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedRestartLambda(title, modifier, changed, 10));
        }
    }

    public static final void RankCountLabel(int count, int changed, Composer composer, Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(97917442);
        // 0x30 marks the modifier slot as settled, so only count (4 changed, 2 same) and bit 1
        // decide whether to skip.
        int dirty = (composerImpl.changed(count) ? 4 : 2) | changed | 0x30;
        Modifier usedModifier;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, centerVertically,
                    composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier empty = Modifier.Companion;
            // The row is laid out with the empty Modifier.Companion. The modifier argument goes to
            // the restart lambda only when this call was skipped.
            Modifier resolvedModifier = FetchHandler.resolveModifier(composerImpl, empty);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setCompositeKeyHash(composerImpl, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.APPLY_DEFERRED);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, resolvedModifier);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231862, composerImpl, 6), null,
                    UiBuilders.withOptionalPadding(empty, 0.0F, 0.0F, 2.0F, 0.0F, 11), null, null, 0.0F, null,
                    composerImpl, 440, 120);
            // The text is the string resource followed directly by the count; for example, a count
            // of 12 appends "12".
            ComposeTexts.text(ComposeHelpers.stringResource(2131952129, composerImpl) + count, null,
                    ColorResolver.resolveColor(2131100522, composerImpl),
                    MagnifierParams.dpToSp((Density) composerImpl.consume(LocalsKt.LOCAL_TEXT_SCALE), 9.0F), null,
                    FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0,
                    262058);
            composerImpl.endNode();
            usedModifier = empty;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestartLambda(count, usedModifier, changed, 4));
        }
    }

    public static final void RankingBody(SuperfanRankUiState state, Modifier modifier, Function0 onRefresh, Function1 onUserClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-854185827);
        // Slots: state 4/2, modifier fixed by 0x30, onRefresh 256/128 and onUserClick 2048/1024.
        // Comparing dirty & 0x493 with 0x492 skips when all are unchanged and bit 1 is clear.
        int dirty = (composerImpl.changed(state) ? 4 : 2) | changed | 0x30 | (composerImpl.changedInstance(onRefresh) ? 256 : 128)
                | (composerImpl.changedInstance(onUserClick) ? 2048 : 1024);
        Modifier usedModifier;
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Only a loaded ranking has a body to show.
            if (!(state.content instanceof RankingLoaded)) {
                // The early return still ends the restart group and registers the restart lambda,
                // keeping each startRestartGroup matched. Without this, the composer's group
                // structure would be left unbalanced.
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new IndexedLambda(state, modifier, onRefresh, onUserClick, changed, 17));
                }
                return;
            }
            PullToRefreshState refreshState = RefreshContainer.rememberRefreshState(composerImpl);
            // The container's refreshing flag comes straight from the loaded content in state, not
            // from local state.
            boolean refreshing = ((RankingLoaded) state.content).refreshing;
            ComposableLambda indicator = ComposeHelpers.rememberLambda(1097332790, new BoundLambda(refreshState, state, 11),
                    composerImpl);
            ComposableLambda content = ComposeHelpers.rememberLambda(-1942852489, new BoundLambda(state, onUserClick, 12),
                    composerImpl);
            Modifier empty = Modifier.Companion;
            // dirty >> 3 & 0x70 moves onRefresh's bits from slot 2 into slot 1, the position
            // onRefresh has in RefreshBox. For example, a changed onRefresh gives 256 >> 3 = 32,
            // which survives & 0x70 and marks that slot changed.
            RefreshContainer.RefreshBox(refreshing, onRefresh, empty, refreshState, null, indicator, content, composerImpl,
                    dirty >> 3 & 0x70 | 0x1b0180);
            usedModifier = empty;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedLambda(state, usedModifier, onRefresh, onUserClick, changed, 17));
        }
    }

    public static final void SuperfanRankSheet(SuperfanRankUiState state, Modifier modifier, Function0 onClose, Function0 onHelpClick, Function0 onLoad, Function0 onRefresh, Function1 onUserClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2143492217);
        // Bit pairs: state 4/2, modifier fixed by 0x30, onClose 256/128, onLoad 16384/8192,
        // onRefresh 131072/65536 and onUserClick 1048576/524288. onHelpClick is not tested here
        // and depends on the caller's changed bits.
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | 0x30 | (composerImpl.changedInstance(onClose) ? 256 : 128)
                | (composerImpl.changedInstance(onLoad) ? 16384 : 8192)
                | (composerImpl.changedInstance(onRefresh) ? 131072 : 65536)
                | (composerImpl.changedInstance(onUserClick) ? 1048576 : 524288);
        Modifier usedModifier;
        // 599186 is the sum of each slot's unchanged bit: 2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288. Only that exact pattern, with bit 1 clear, skips the sheet.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            ComposableLambda titleContent = ComposeHelpers.rememberLambda(-1977874727,
                    new SuperfanRankTitle(state, onHelpClick, onClose), composerImpl);
            ComposableLambda bodyContent = ComposeHelpers.rememberLambda(713088696,
                    new IndexedLambda(16, state, onLoad, onRefresh, onUserClick), composerImpl);
            Modifier empty = Modifier.Companion;
            // dirty >> 6 & 0xe brings onClose's bits from slot 2 into the first slot of
            // BottomSheet, where onClose is passed; for example, 256 >> 6 = 4 marks it changed.
            PlaceholderScreen.BottomSheet(onClose, empty, titleContent, bodyContent, composerImpl, dirty >> 6 & 0xe | 0xdb0, 0);
            usedModifier = empty;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SuperfanRankSheetRestart(state, usedModifier, onClose, onHelpClick, onLoad, onRefresh,
                    onUserClick, changed));
        }
    }

    public static final void SuperfanRankScreen(SuperfanRankController controller, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1068204499);
        // Only the controller is tested; the body is skipped when it is the same instance (2) and
        // bit 1 is clear.
        int dirty = (composerImpl.changedInstance(controller) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Collecting rankingFlow as state means each new emission recomposes this function
            // with the latest SuperfanRankUiState.
            State rankingState = androidx.compose.runtime.SnapshotStateKt.collectAsState(controller.rankingFlow,
                    EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            // Remembered reads are positional: each rememberedValue and changedInstance call takes
            // the next slot. This sequence must therefore run in the same order on every
            // composition, or values would land in the wrong places.
            Object helpVisibleValue = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (helpVisibleValue == empty) {
                // Created once with structural equality and starting as false; both
                // StateSetterLambda instances below receive this state.
                helpVisibleValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(helpVisibleValue);
            }
            MutableState helpVisible = (MutableState) helpVisibleValue;
            SuperfanRankUiState state = (SuperfanRankUiState) rankingState.getValue();
            // The controller test is repeated before each controller-bound callback because each
            // test holds its own slot. A new controller instance therefore rebuilds all four
            // callbacks.
            boolean controllerChanged = composerImpl.changedInstance(controller);
            Object closeRef = composerImpl.rememberedValue();
            if (controllerChanged || closeRef == empty) {
                Object lambda = SuperfanRankRefs.closeSheet(controller);
                composerImpl.updateRememberedValue(lambda);
                closeRef = lambda;
            }
            Function0 onClose = (Function0) (KCallable) closeRef;
            Object helpOpener = composerImpl.rememberedValue();
            // This callback depends only on the remembered state, so it is created on first
            // composition and then reused.
            if (helpOpener == empty) {
                helpOpener = new StateSetterLambda(helpVisible, 9);
                composerImpl.updateRememberedValue(helpOpener);
            }
            Function0 onHelpClick = (Function0) helpOpener;
            boolean controllerChanged1 = composerImpl.changedInstance(controller);
            Object loadRef = composerImpl.rememberedValue();
            if (controllerChanged1 || loadRef == empty) {
                Object lambda = SuperfanRankRefs.loadRanking(controller);
                composerImpl.updateRememberedValue(lambda);
                loadRef = lambda;
            }
            Function0 onLoad = (Function0) (KCallable) loadRef;
            boolean controllerChanged2 = composerImpl.changedInstance(controller);
            Object refreshRef = composerImpl.rememberedValue();
            if (controllerChanged2 || refreshRef == empty) {
                Object lambda = SuperfanRankRefs.refreshRanking(controller);
                composerImpl.updateRememberedValue(lambda);
                refreshRef = lambda;
            }
            Function0 onRefresh = (Function0) (KCallable) refreshRef;
            boolean controllerChanged3 = composerImpl.changedInstance(controller);
            Object profileRef = composerImpl.rememberedValue();
            if (controllerChanged3 || profileRef == empty) {
                Object dispatcher = SuperfanRankRefs.openUserProfile(controller);
                composerImpl.updateRememberedValue(dispatcher);
                profileRef = dispatcher;
            }
            // 3072 supplies bit 1024, the help callback's unchanged bit that the sheet's skip test
            // expects.
            SuperfanRankSheet(state, null, onClose, onHelpClick, onLoad, onRefresh, (Function1) (KCallable) profileRef,
                    composerImpl, 3072);
            // Reading the flag during composition subscribes this scope to it, so any write to the
            // flag recomposes the screen and updates the call below.
            boolean helpShown = (Boolean) helpVisible.getValue();
            Object helpCloser = composerImpl.rememberedValue();
            if (helpCloser == empty) {
                helpCloser = new StateSetterLambda(helpVisible, 10);
                composerImpl.updateRememberedValue(helpCloser);
            }
            // Driven by the current help flag, with the second remembered setter passed as its
            // callback.
            UiBuilders.UrlInputField(helpShown, "https://service.example/p/yf4qqsxz", (Function0) helpCloser, null,
                    composerImpl, 432, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambda(controller, changed, 10));
        }
    }

    static {
        // Four users with ids 1 to 4, ranks RANK_100K, NONE, RANK_500K and NONE, and the long
        // values 1000, 100, 50 and 50 in that order.
        PREVIEW_USERS = CollectionsKt.listOf(new LiveBattleContributorUser[]{new LiveBattleContributorUser(1L,
                "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
                "", SuperfanRank.RANK_100K, 1000L, 2),
                new LiveBattleContributorUser(2L, "\u3044", "", SuperfanRank.NONE, 100L, 3),
                new LiveBattleContributorUser(3L, "\u3046", "", SuperfanRank.RANK_500K, 50L, 0),
                new LiveBattleContributorUser(4L, "\u3048", "", SuperfanRank.NONE, 50L, 0)});
    }
}
