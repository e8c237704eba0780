/*
 * Compose screens for notices, written against ComposerImpl directly. Each function opens a
 * restart group and packs a 3-bit change state for every argument into ints. It skips its body
 * when every slot reports the argument unchanged, and it re-registers itself through a restart
 * object. NoticeScreen draws a background column with a header and, once loading leaves Initial,
 * NoticeContent. NoticeContent wraps NoticeContentBody in a pull-to-refresh box driven by two
 * remembered boolean states. NoticeDetail shows a retry view on a refresh error, or NoticeFooter
 * when pagination is shown, and NoticeFooter chooses between a footer bar and the paged list by
 * item count.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.notice.NoticeCategoryNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ScaffoldState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.paging.LoadState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.paging.compose.LazyPagingItems;

public abstract class NoticeScreens {
    public static final void NoticeCategoryList(int categoryIndex, List categories, List notices, Map categoryIds, NoticeCategoryNode selectedNode, Function0 onBackClick, Function1 onSelectNode, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-202218135);
        // Each argument before composer gets a 3-bit slot above bit 0. changed() adds the slot's
        // 4-weighted value when the argument differs and its 2-weighted value when it matches. So
        // categoryIndex adds 4 or 2 in bits 1-3, categories adds 32 or 16 in bits 4-6, and so on
        // up to modifier, which adds 8388608 or 4194304 in bits 22-24.
        int flags = changed | (composerImpl.changed(categoryIndex) ? 4 : 2) | (composerImpl.changedInstance(categories) ? 32 : 16) | (composerImpl.changedInstance(notices) ? 256 : 128) | (composerImpl.changedInstance(categoryIds) ? 2048 : 1024)
                | (composerImpl.changed(selectedNode) ? 16384 : 8192) | (composerImpl.changedInstance(onBackClick) ? 131072 : 65536) | (composerImpl.changedInstance(onSelectNode) ? 1048576 : 524288)
                | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        // The mask keeps bit 0 and the low bit of each slot. The body is skipped only when all
        // eight slots hold the matching value and bit 0 is clear. Any differing argument emits the
        // column again.
        if(composerImpl.shouldExecute((0x492493 & flags) != 4793490, (flags & 1))) {
            Modifier fillModifier = UiBuilders.fillMaxWidth(modifier, 1.0f);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(new SpacedArrangement(8.0f, true, KnotComposeFormsKt.VerticalSpacingAlign(0)), ObjectPool.start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.materializeModifier(composerImpl, fillModifier);
            Function0 nodeConstructor = ComposeNodeKeys.nodeConstructor;
            // Emits the column's layout node. It is created while the composer is inserting and
            // reused otherwise. The setters that follow push the measure policy, composition
            // locals, key hash and modifier into it, and the node stays open until endNode after
            // the content.
            composerImpl.startReusableNode();
            if(composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            }
            else {
                composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicySetter, columnPolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.localMapSetter, localMap);
            ImageResourceLoader.setKeyHash(composerImpl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.applyCallback(composerImpl, ComposeNodeKeys.attachCallback);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifierSetter, materialized);
            int shifted = flags >> 12;
            // The header gets the categoryIndex slot unchanged in bits 1-3. It also gets the
            // onBackClick slot shifted down 12 bits into bits 4-6: bit 17 (changed) becomes bit 5.
            NoticeCategoryParts.categoryHeader(categoryIndex, flags & 0xe | shifted & 0x70, composerImpl, onBackClick, null);
            // When both lists are empty, only the header shows. The empty group still has to be
            // opened so the endReplaceGroup below is balanced in both branches.
            if(categories.isEmpty() && notices.isEmpty()) {
                composerImpl.startReplaceGroup(388925347);
            }
            else {
                composerImpl.startReplaceGroup(405333461);
                // Re-slots the flags for the callee's argument order. selectedNode moves from bits
                // 13-15 to 1-3, and categories, notices and categoryIds keep bits 4-12.
                // onSelectNode moves from bits 19-21 down 6 bits to 13-15, so its changed value
                // 1048576 arrives as 16384.
                NoticeCategoryParts.noticeCategoryContent(selectedNode, categories, notices, categoryIds, onSelectNode, null, composerImpl,
                        shifted & 0xe | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | flags >> 6 & 0xe000);
            }

            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        // A non-null scope means this call can be recomposed on its own. The restart object
        // captures every argument plus the original changed value, so it can call this function
        // again without the parent.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new NoticeCategoryListRestart(categoryIndex, categories, notices, categoryIds, selectedNode, onBackClick, onSelectNode, modifier, changed));
        }
    }

    public static final void NoticeContent(NoticeLoadState noticeLoadState, LazyListState productRepository, LazyPagingItems commentRepository, Duration duration, Function0 onRetry, Function1 onSelectNotice, Function0 onLoadMoreNotices, Function0 onBackClick, Function1 onTabSelected, Function1 onStickySelected, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(883546837);
        // Ten arguments fill bits 1-30, with onStickySelected's changed value at 536870912 in the
        // top slot. That leaves no room in the int, so modifier's 2-or-4 state goes in
        // modifierFlags instead.
        int flags = changed | (composerImpl.changedInstance(noticeLoadState) ? 4 : 2) | (composerImpl.changed(productRepository) ? 32 : 16) | (composerImpl.changedInstance(commentRepository) ? 256 : 128) | (composerImpl.changedInstance(duration) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(onSelectNotice) ? 131072 : 65536) | (composerImpl.changedInstance(onLoadMoreNotices) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onBackClick) ? 8388608 : 4194304) | (composerImpl.changedInstance(onTabSelected) ? 67108864 : 33554432) | (composerImpl.changedInstance(onStickySelected) ? 536870912 : 268435456);
        int modifierFlags = !composerImpl.changed(modifier) ? 2 : 4;
        int notChanged = 0;
        // The body is skipped only if all ten slots in flags report unchanged, bit 0 is clear, and
        // modifierFlags also reports unchanged.
        if(composerImpl.shouldExecute((flags & 0x12492493) != 306783378 || (modifierFlags & 3) != 2, (flags & 1))) {
            // The remembered slots are matched by call order. pendingState, refreshingState and
            // the three callbacks below must keep this order, or each would read another's stored
            // object. Both states start false on first composition.
            Object remembered = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.DEFAULT_POOL;
            if(remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }

            MutableState pendingState = (MutableState)remembered;
            Object rememberedRefreshing = composerImpl.rememberedValue();
            if(rememberedRefreshing == empty) {
                rememberedRefreshing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedRefreshing);
            }

            MutableState refreshingState = (MutableState)rememberedRefreshing;
            // isReady is true while the paging refresh state is NotLoading, meaning no refresh is
            // running and none has failed.
            boolean isReady = commentRepository.getLoadState().getRefresh() instanceof LoadState.NotLoading;
            int repositoryFlags = flags & 0x380;
            // The collector is rebuilt when commentRepository's slot carries the changed value
            // 256, when changedInstance reports a new instance, or when nothing has been
            // remembered yet. Otherwise the remembered one is reused.
            int repositoryChanged = repositoryFlags != 256 && !composerImpl.changedInstance(commentRepository) ? 0 : 1;
            Object collector = composerImpl.rememberedValue();
            if(repositoryChanged != 0 || collector == empty) {
                collector = new CollectFlowContinuation(commentRepository, refreshingState, pendingState, null);
                composerImpl.updateRememberedValue(collector);
            }

            // The collector and commentRepository are handed to Constants2.launchedEffect
            // together. The second collector below follows the same pattern with pendingState
            // only.
            Constants2.launchedEffect(composerImpl, ((Function2)collector), commentRepository);
            int repositoryChangedAgain = repositoryFlags != 256 && !composerImpl.changedInstance(commentRepository) ? 0 : 1;
            Object secondCollector = composerImpl.rememberedValue();
            if(repositoryChangedAgain != 0 || secondCollector == empty) {
                secondCollector = new FlowCollectCoroutine2(commentRepository, pendingState, null);
                composerImpl.updateRememberedValue(secondCollector);
            }

            Constants2.launchedEffect(composerImpl, ((Function2)secondCollector), commentRepository);
            androidx.compose.material3.pulltorefresh.PullToRefreshState scaffoldState = androidx.compose.material3.pulltorefresh.PullToRefreshKt.rememberPullToRefreshState(composerImpl, 0);
            // Reading refreshingState here, during composition, ties this call's recomposition to
            // that state, so the refresh indicator follows it.
            boolean refreshing = (Boolean)refreshingState.getValue();
            // This is the same rebuild test as above, written with notChanged as the zero branch.
            // The refresh action captures commentRepository and refreshingState.
            int refreshChanged = repositoryFlags == 256 || composerImpl.changedInstance(commentRepository) ? 1 : notChanged;
            Object refreshAction = composerImpl.rememberedValue();
            if(refreshChanged != 0 || refreshAction == empty) {
                refreshAction = new RefreshAction(commentRepository, refreshingState, 1);
                composerImpl.updateRememberedValue(refreshAction);
            }

            // The box fills the incoming modifier and takes refreshing and refreshAction. The
            // indicator and the NoticeContentBody content are passed as composable lambdas under
            // fixed keys. The body captures every callback plus both remembered states, so it
            // shares them with the collectors above.
            androidx.compose.material3.pulltorefresh.PullToRefreshKt.PullToRefreshBox(refreshing, ((Function0)refreshAction), UiBuilders.fillMaxSize(modifier, 1.0f), scaffoldState, null, (kotlin.jvm.functions.Function3) ObjectCleanupUtil.composableLambda(-873527698, new IndicatorLambda(scaffoldState, refreshingState, 1), composerImpl),
                    (kotlin.jvm.functions.Function3) ObjectCleanupUtil.composableLambda(598750895, new NoticeContentBody(noticeLoadState, onRetry, onSelectNotice, isReady, productRepository, commentRepository, duration, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, refreshingState, pendingState), composerImpl), composerImpl,
                    1769472, 16);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            // The same restart class serves NoticeScreen. The trailing 1 selects NoticeContent
            // here, and NoticeScreen passes 0.
            scope.updateScope(new NoticeScreenRestart(noticeLoadState, productRepository, commentRepository, duration, onRetry, onSelectNotice, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, modifier, changed, 1));
        }
    }

    public static final void NoticeDetail(boolean expand, boolean showPagination, boolean isLatestEntry, LazyListState productViewModel, LazyPagingItems commentViewModel, Duration remainingTime, Function1 onPageChanged, Function0 onRetry, Function0 onBackClick, Function1 onTabSelected, Function1 onStickySelected, Modifier modifier, WindowInsets insets, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(1523525738);
        // Ten arguments fill flags, so onStickySelected and modifier move to extraFlags slots 0
        // and 1.
        int flags = changed | (composerImpl.changed(expand) ? 4 : 2) | (composerImpl.changed(showPagination) ? 32 : 16) | (composerImpl.changed(isLatestEntry) ? 256 : 128) | (composerImpl.changed(productViewModel) ? 2048 : 1024)
                | (composerImpl.changedInstance(commentViewModel) ? 16384 : 8192) | (composerImpl.changedInstance(remainingTime) ? 131072 : 65536) | (composerImpl.changedInstance(onPageChanged) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onRetry) ? 8388608 : 4194304) | (composerImpl.changedInstance(onBackClick) ? 67108864 : 33554432) | (composerImpl.changedInstance(onTabSelected) ? 536870912 : 268435456);
        // 0x180 presets slot 2 of extraFlags, so insets is never compared. For skipping, it counts
        // as unchanged.
        int extraFlags = 0x180 | (composerImpl.changedInstance(onStickySelected) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16);
        // 0x93 keeps bit 0 and the low bit of extraFlags' first three slots, and 146 means all
        // three are unchanged with bit 0 clear. Slot 2 is preset by 0x180, so only
        // onStickySelected and modifier can force the body here.
        if(composerImpl.shouldExecute((0x12492493 & flags) != 306783378 || (extraFlags & 0x93) != 146, (flags & 1))) {
            // The outer box uses the caller's modifier. The footer inside gets its own fillMaxSize
            // modifier instead.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.materializeModifier(composerImpl, modifier);
            Function0 nodeConstructor = ComposeNodeKeys.nodeConstructor;
            composerImpl.startReusableNode();
            if(composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            }
            else {
                composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicySetter, boxPolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.localMapSetter, localMap);
            ImageResourceLoader.setKeyHash(composerImpl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.applyCallback(composerImpl, ComposeNodeKeys.attachCallback);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifierSetter, materialized);
            // A refresh error takes precedence over pagination. The retry view replaces the footer
            // whatever showPagination is.
            boolean isError = commentViewModel.getLoadState().getRefresh() instanceof LoadState.Error;
            Modifier base = Modifier.Companion;
            if(isError) {
                composerImpl.startReplaceGroup(1029362533);
                // flags >> 18 & 0x70 moves the onRetry slot from bits 22-24 to bits 4-6, matching
                // onRetry's position as the second argument.
                ComposeUtils3.retryContent(UiBuilders.insetsPadding(base, insets), onRetry, false, false, composerImpl, flags >> 18 & 0x70, 12);
                composerImpl.endReplaceGroup();
            }
            else if(showPagination) {
                composerImpl.startReplaceGroup(1029593483);
                // 0x380000 isolates onPageChanged's slot (bits 19-21). 1048576 is its changed
                // value, so the wrapper is rebuilt only then or when nothing is remembered.
                int pageCallbackChanged = (flags & 0x380000) == 1048576 ? 1 : 0;
                Object pageCallback = composerImpl.rememberedValue();
                if(pageCallbackChanged != 0 || pageCallback == ComposeDefaults.DEFAULT_POOL) {
                    pageCallback = new ConstantCallback(8, onPageChanged);
                    composerImpl.updateRememberedValue(pageCallback);
                }

                Function0 onPageCallback = (Function0)pageCallback;
                Modifier footerModifier = UiBuilders.fillMaxSize(base, 1.0f);
                int shifted = flags >> 3;
                // Rebuilds the flags in NoticeFooter's argument order. isLatestEntry moves from
                // bits 7-9 to 1-3 (>> 6), and expand moves from 1-3 to 4-6 (<< 3).
                // onStickySelected's slot from extraFlags is shifted into bits 22-24 (<< 21), and
                // onBackClick stays at bits 25-27. The trailing 6 presets insets in NoticeFooter's
                // second word, so NoticeFooter skips its insets comparison.
                NoticeFooter(isLatestEntry, expand, productViewModel, commentViewModel, remainingTime, onPageCallback, onTabSelected, onStickySelected, onBackClick, footerModifier, insets, composerImpl,
                        flags & 0xe000000 | (shifted & 0x380 | (flags >> 6 & 0xe | 0x30000000 | flags << 3 & 0x70) | 0x1000
                        | shifted & 0x1c00 | 0xe000 & shifted | 0x380000 & flags >> 9 | extraFlags << 21 & 0x1c00000), 6);
                composerImpl.endReplaceGroup();
            }
            else {
                composerImpl.startReplaceGroup(1011889042);
                composerImpl.endReplaceGroup();
            }

            // When expanded, a spacer padded by insets follows the content inside the same box.
            if(expand) {
                composerImpl.startReplaceGroup(1030367677);
                SpacerKt.Spacer(UiBuilders.insetsPadding(base, insets), composerImpl, 0);
            }
            else {
                // This group key is shared by every empty branch in this function. The
                // endReplaceGroup after the if/else closes whichever group was opened.
                composerImpl.startReplaceGroup(1011889042);
            }

            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new NoticeDetailRestart(expand, showPagination, isLatestEntry, productViewModel, commentViewModel, remainingTime, onPageChanged, onRetry, onBackClick, onTabSelected, onStickySelected, modifier, insets, changed));
        }
    }

    public static final void NoticeFooter(boolean isLatestEntry, boolean expand, LazyListState productViewModel, LazyPagingItems commentViewModel, Duration remainingTime, Function0 onPageChanged, Function1 onTabSelected, Function1 onStickySelected, Function0 onBackClick, Modifier modifier, WindowInsets insets, Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(2061646326);
        int flags;
        // A slot the caller already filled is kept, and only a zero (uncertain) slot is compared
        // here. NoticeDetail passes onPageChanged's slot as zero, yet onPageChanged and
        // onBackClick are compared every time whatever the caller sent.
        if((changed & 6) == 0) {
            flags = (composerImpl.changed(isLatestEntry) ? 4 : 2) | changed;
        }
        else {
            flags = changed;
        }

        if((changed & 0x30) == 0) {
            flags |= (composerImpl.changed(expand) ? 32 : 16);
        }

        if((changed & 0x180) == 0) {
            flags |= (composerImpl.changed(productViewModel) ? 256 : 128);
        }

        if((changed & 0xc00) == 0) {
            flags |= (composerImpl.changedInstance(commentViewModel) ? 2048 : 1024);
        }

        int flagsWithCallbacks = ((changed & 0x6000) == 0 ? flags | (composerImpl.changedInstance(remainingTime) ? 16384 : 8192) : flags) | (composerImpl.changedInstance(onPageChanged) ? 131072 : 65536);
        if((0x180000 & changed) == 0) {
            flagsWithCallbacks |= (composerImpl.changedInstance(onTabSelected) ? 1048576 : 524288);
        }

        int allFlags = ((changed & 0xc00000) == 0 ? flagsWithCallbacks | (composerImpl.changedInstance(onStickySelected) ? 8388608 : 4194304) : flagsWithCallbacks) | (composerImpl.changedInstance(onBackClick) ? 67108864 : 33554432);
        int insetFlags;
        // changed1 carries only the insets slot. NoticeDetail sends 6 there, so no comparison is
        // made and (6 & 3) == 2 counts insets as unchanged.
        if((changed1 & 6) == 0) {
            insetFlags = changed1 | (!composerImpl.changed(insets) ? 2 : 4);
        }
        else {
            insetFlags = changed1;
        }

        // The 0x12492493 mask covers the ten slots in allFlags plus bit 0. The body runs if any of
        // them, or insets, reports a change.
        if(composerImpl.shouldExecute((0x12492493 & allFlags) != 306783378 || (insetFlags & 3) != 2, (allFlags & 1))) {
            // With no items, nothing is listed. A collapsed footer shows only the footer bar, and
            // an expanded one shows nothing.
            if(commentViewModel.getItemCount() == 0) {
                composerImpl.startReplaceGroup(473891107);
                if(!expand) {
                    composerImpl.startReplaceGroup(473938010);
                    // allFlags >> 12 & 0x70 moves onPageChanged from bits 16-18 into slot 1, next
                    // to isLatestEntry in slot 0.
                    FooterComponents.footerBar(allFlags >> 12 & 0x70 | allFlags & 0xe, composerImpl, onPageChanged, UiBuilders.insetsPadding(modifier, insets), isLatestEntry);
                }
                else {
                    composerImpl.startReplaceGroup(454794828);
                }

                composerImpl.endReplaceGroup();
                // Two ends are needed: the first closes the inner expand/collapse group and the
                // second closes the outer empty-list group.
                composerImpl.endReplaceGroup();
            }
            else {
                composerImpl.startReplaceGroup(474199867);
                // Time of the first composition, kept across recompositions.
                Object startTime = composerImpl.rememberedValue();
                // The value lives in the non-empty branch's group. If the list empties, that group
                // is dropped, and a later non-empty composition records a new time.
                if(startTime == ComposeDefaults.DEFAULT_POOL) {
                    startTime = System.currentTimeMillis();
                    composerImpl.updateRememberedValue(startTime);
                }

                long startMillis = ((Number)startTime).longValue();
                int shifted = allFlags >> 6;
                // Re-slots for pagedNotices. commentViewModel moves from bits 10-12 to 1-3 (>> 9),
                // and isLatestEntry moves from 1-3 to 10-12 (<< 9). insets moves from insetFlags
                // bits 1-3 to 28-30 (<< 27). 0x38 presets startMillis's slot, since that value is
                // not compared.
                NoticeScreenNames.pagedNotices(commentViewModel, startMillis, remainingTime, isLatestEntry, onTabSelected, onStickySelected, onBackClick, modifier, productViewModel, insets, composerImpl,
                        allFlags << 18 & 0xe000000 | (shifted & 0x380 | (allFlags >> 9 & 0xe | 0x38) | allFlags << 9 & 0x1c00 | 0xe000 & shifted
                        | 0x70000 & shifted | 0x380000 & shifted | 0xc00000) | insetFlags << 27 & 0x70000000);
                composerImpl.endReplaceGroup();
            }
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new NoticeFooterRestart(isLatestEntry, expand, productViewModel, commentViewModel, remainingTime, onPageChanged, onTabSelected, onStickySelected, onBackClick, modifier, insets, changed, changed1));
        }
    }

    public static final void NoticeScreen(NoticeLoadState noticeLoadState, LazyListState productRepository, LazyPagingItems commentRepository, Duration duration, Function0 onRetry, Function1 onSelectNotice, Function0 onLoadMoreNotices, Function0 onBackClick, Function1 onTabSelected, Function1 onStickySelected, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(1474344624);
        int flags = changed | (composerImpl.changedInstance(noticeLoadState) ? 4 : 2) | (composerImpl.changed(productRepository) ? 32 : 16) | (composerImpl.changedInstance(commentRepository) ? 256 : 128) | (composerImpl.changedInstance(duration) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(onSelectNotice) ? 131072 : 65536) | (composerImpl.changedInstance(onLoadMoreNotices) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onBackClick) ? 8388608 : 4194304) | (composerImpl.changedInstance(onTabSelected) ? 67108864 : 33554432) | (composerImpl.changedInstance(onStickySelected) ? 536870912 : 268435456);
        int modifierFlags = !composerImpl.changed(modifier) ? 2 : 4;
        // Same skip test as NoticeContent: ten slots in flags plus the modifier state in
        // modifierFlags.
        if(composerImpl.shouldExecute((0x12492493 & flags) != 306783378 || (modifierFlags & 3) != 2, (flags & 1))) {
            Modifier fillModifier = UiBuilders.fillMaxSize(modifier, 1.0f);
            long backgroundColor = ColorResolver.colorResource(2131100896, composerImpl);
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The column fills the caller's modifier and is painted with a color resource behind a
            // rectangle shape. The header below gets its own background over the full width.
            Modifier backgroundModifier = ObjectCleanupHelper.background(fillModifier, backgroundColor, shape);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, ObjectPool.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.materializeModifier(composerImpl, backgroundModifier);
            Function0 nodeConstructor = ComposeNodeKeys.nodeConstructor;
            composerImpl.startReusableNode();
            if(composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            }
            else {
                composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicySetter, columnPolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.localMapSetter, localMap);
            ImageResourceLoader.setKeyHash(composerImpl, keyHash, ComposeNodeKeys.keyHashSetter);
            ImageResourceLoader.applyCallback(composerImpl, ComposeNodeKeys.attachCallback);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifierSetter, materialized);
            HeaderBar.header(StringResources.stringResource(2131953319, composerImpl), UiBuilders.fillMaxWidth(ObjectCleanupHelper.background(Modifier.Companion, ColorValue.background, shape), 1.0f), false, false, null, 0L, null, null, composerImpl, 3120,
                    244);
            // Content appears only once the load status has left Initial. Until then the column
            // holds just the header.
            if(noticeLoadState.status != LoadState9.Initial) {
                composerImpl.startReplaceGroup(1596023462);
                // NoticeContent gets a KnotComposeFormsKt.WeightModifier(1.0f, true) instead of modifier, which
                // already sized this column. The argument orders match, so the other slots pass
                // through unchanged.
                NoticeContent(noticeLoadState, productRepository, commentRepository, duration, onRetry, onSelectNotice, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, KnotComposeFormsKt.WeightModifier(1.0f, true), composerImpl,
                        flags & 0x7e | 0x200 | flags & 0x380 | flags & 0x1c00 | 0xe000 & flags | 0x70000 & flags | 0x380000 & flags
                        | 0x1c00000 & flags | 0xe000000 & flags | 0x70000000 & flags);
            }
            else {
                composerImpl.startReplaceGroup(1584752296);
            }

            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if(scope != null) {
            // Passes 0 so the shared restart class calls NoticeScreen rather than NoticeContent.
            scope.updateScope(new NoticeScreenRestart(noticeLoadState, productRepository, commentRepository, duration, onRetry, onSelectNotice, onLoadMoreNotices, onBackClick, onTabSelected, onStickySelected, modifier, changed, 0));
        }
    }
}
