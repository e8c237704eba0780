/*
 * Composable functions draw a list screen with a header, pull-to-refresh, a loading spinner and
 * one of four body states, by driving the composer API directly. FootprintScreen turns the
 * controller into an items object, starts a load effect, remembers the click, refresh and retry
 * callbacks, and hands them to EmptyFootprintMessageRetry. That function keeps refreshing, loaded
 * and failed flags in remembered state and derives the body state, the spinner flag and the
 * indicator flag. It passes them to FootprintStateContent, which builds the layout. Each function
 * packs a three-bit change code per parameter into an int so the composer can skip it, and
 * registers a restart lambda that carries the same arguments.
 */
package unnamed;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FootprintScreenKt {
    /**
     * Builds a centred box that holds a column with an image above a text label. Only the modifier
     * comes from the caller, and changedFlags holds the caller's change code for it.
     */
    public static final void EmptyFootprintMessage(Modifier modifier, Composer composer, final int changedFlags) {
        ComposerImpl session = (ComposerImpl) composer;
        session.startRestartGroup(1357672986);
        // Worked example: when the modifier is unchanged, flags is 2 and flags & 3 is 2, so the
        // body is skipped unless bit 0 forces it. When the modifier has changed, the code is 4,
        // flags & 3 is 0, and the body runs.
        int flags = (session.changed(modifier) ? 4 : 2) | changedFlags;
        if (session.shouldExecute((flags & 3) != 2, flags & 1)) {
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(session.getCompositeKeyHashCode());
            CompositionLocalMap localMap = session.getCurrentCompositionLocalMap();
            Modifier boxModifier = FetchHandler.materialize(session, modifier);
            Function0 nodeFactory = ComposeNodeKeys.CONSTRUCTOR;
            // A node is created when the composer is inserting new slots and reused otherwise.
            // Every startReusableNode here is closed by one of the two endNode calls at the end,
            // the inner one closing the column and the outer one the box.
            session.startReusableNode();
            if (session.getInserting()) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            // These setters apply the policy, local map, key hash, init step and modifier to the
            // node just started, so they must come after createNode or useNode.
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, boxPolicy);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setKeyHash(session, Integer.valueOf(keyHash), ComposeNodeKeys.SET_KEY_HASH);
            ImageResourceLoader.initNode(session, ComposeNodeKeys.INIT_NODE);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, boxModifier);
            // Children of the column are spaced 20 apart and centred horizontally.
            SpacedArrangement spacingSpec = new SpacedArrangement(20.0f, true, KnotComposeFormsKt.VerticalSpacingAlign(0));
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(spacingSpec, Alignment.Companion.getCenterHorizontally(), session, 54);
            int columnKeyHash = Long.hashCode(session.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = session.getCurrentCompositionLocalMap();
            Modifier columnModifier = FetchHandler.materialize(session, Modifier.Companion);
            session.startReusableNode();
            if (session.getInserting()) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, columnLocalMap);
            ImageResourceLoader.updateKeyHashAndInit(columnKeyHash, session, ComposeNodeKeys.SET_KEY_HASH, session, ComposeNodeKeys.INIT_NODE);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, columnModifier);
            ImageComposables.Image(ImageResourceLoader.painter(2131231413, session, 6), null, null, null, null, 0.0f, null, session, 56, 124);
            String label = StringResources.stringResource(2131952521, session);
            long labelColor = ColorResolver.colorRes(2131100643, session);
            // The label size is 13 converted through the current Density with dpToSp.
            ThemedComponents.ThemedLabel(label, null, labelColor, MagnifierParams.dpToSp((Density) session.consume(LocalsKt.LOCAL_DENSITY), 13.0f), null, PaddingSpec.ZERO, null, 0L, null, null, 0L, 0, false, 0, 0, null, session, 1572864, 0, 262058);
            session.endNode();
            session.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the nodes from the previous
            // pass stay in place.
            session.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda gets
        // the same modifier and the original changedFlags, not the computed flags.
        ScopeUpdateScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2Impl(modifier, changedFlags, 9));
        }
    }

    /**
     * Derives what the body should show from loadState and from three pieces of remembered state,
     * then delegates all layout to FootprintStateContent. changedFlags carries three bits per
     * parameter, starting at bit 1 with items, plus a ninth slot for Modifier.Companion.
     */
    public static final void EmptyFootprintMessageRetry(final CommentRepository items, final BooleanHolderBase loadState, final BooleanHolderBase refreshState, final Function0 onBack, final Function1 onFanButtonClick, final Function1 onItemClick, final Function0 onRefresh, final Function0 onRetry, Composer composer, final int changedFlags) {
        ComposerImpl session = (ComposerImpl) composer;
        session.startRestartGroup(-1441036246);
        int flags;
        // A slot is filled from the composer only when the caller left it zero. If the caller set
        // bit 3 (value 8), items is compared by instance instead of by equality.
        if ((changedFlags & 6) == 0) {
            flags = (((changedFlags & 8) == 0 ? session.changed(items) : session.changedInstance(items)) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= session.changedInstance(loadState) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            flags |= session.changedInstance(refreshState) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= session.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            flags |= session.changedInstance(onFanButtonClick) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            flags |= session.changedInstance(onItemClick) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            flags |= session.changedInstance(onRefresh) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            flags |= session.changedInstance(onRetry) ? 8388608 : 4194304;
        }
        // The last slot, bits 25 to 27, checks Modifier.Companion even though it is not a
        // parameter of this function.
        if ((changedFlags & 100663296) == 0) {
            flags |= session.changed(Modifier.Companion) ? 67108864 : 33554432;
        }
        // Worked number: the "unchanged" bits of the nine slots are 2, 16, 128, 1024, 8192, 65536,
        // 524288, 4194304 and 33554432, which add up to 38347922. The body is skipped only when
        // all nine are unchanged and bit 0 is clear.
        if (session.shouldExecute((flags & 38347923) != 38347922, flags & 1)) {
            // Remembered slots are read by position. The order here must stay the same on every
            // pass: refreshing, the two initializers along with their rememberSaveable calls, the
            // refresh lambda, then the effect.
            Object remembered = session.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (remembered == empty) {
                // refreshing starts false and is held with plain remember, so unlike loaded and
                // failed it is not restored from saved state.
                remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                session.updateRememberedValue(remembered);
            }
            MutableState refreshing = (MutableState) remembered;
            Object[] loadedInputs = new Object[0];
            Object loadedInit = session.rememberedValue();
            if (loadedInit == empty) {
                // The initializers are remembered so that rememberSaveable receives the same
                // Function0 instance on every pass.
                loadedInit = new LazyDependencyFactory(8);
                session.updateRememberedValue(loadedInit);
            }
            // The empty inputs array means loaded is never reset by a key change. It is created
            // once and then restored from saved state.
            MutableState loaded = (MutableState) RememberSaveableKt.rememberSaveable(loadedInputs, (Function0) loadedInit, session, 0);
            Object[] failedInputs = new Object[0];
            Object failedInit = session.rememberedValue();
            if (failedInit == empty) {
                failedInit = new LazyDependencyFactory(9);
                session.updateRememberedValue(failedInit);
            }
            MutableState failed = (MutableState) RememberSaveableKt.rememberSaveable(failedInputs, (Function0) failedInit, session, 0);
            boolean isLoading = loadState instanceof ChatStateLoading;
            boolean showRefreshIndicator;
            // Worked example: a loading state with refreshing true gives true. The same loading
            // state with refreshing false gives false.
            if (isLoading && (Boolean) refreshing.getValue()) {
                showRefreshIndicator = true;
            } else {
                showRefreshIndicator = false;
            }
            boolean hasLoaded = (Boolean) loaded.getValue();
            UiState2 initial = UiState2.Initial;
            UiState2 uiState;
            // failed with loaded false gives the full-screen error. Otherwise loaded false stays
            // initial. Once loaded, zero items gives empty and any other count gives content,
            // whatever the value of failed.
            if (!hasLoaded && (Boolean) failed.getValue()) {
                uiState = UiState2.FullscreenError;
            } else if (!(Boolean) loaded.getValue()) {
                uiState = initial;
            } else {
                uiState = items.itemCount() == 0 ? UiState2.Empty : UiState2.Content;
            }
            // The spinner shows in the initial state, or during a load that was not started by
            // pull-to-refresh. For example, loading with refreshing false gives true.
            boolean showLoading = uiState == initial || isLoading && !(Boolean) refreshing.getValue();
            // This is true only when the onRefresh slot, bits 19 to 21, holds exactly the
            // "changed" code 1048576. The refresh lambda is then rebuilt around the new onRefresh.
            boolean refreshChanged = (flags & 3670016) == 1048576;
            Object refreshLambda = session.rememberedValue();
            if (refreshChanged || refreshLambda == empty) {
                refreshLambda = new StateChangeLambda(4, onRefresh, refreshing);
                session.updateRememberedValue(refreshLambda);
            }
            InnerPadding pullRefreshState = TextBindingAdapter.rememberRefreshState(showRefreshIndicator, (Function0) refreshLambda, session, 0);
            // The effect is rebuilt when loadState, loaded or failed differ. refreshing is left
            // out because its remembered state object does not change between passes.
            boolean effectChanged = session.changedInstance(loadState) | session.changed(loaded) | session.changed(failed);
            Object effect = session.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ShowLoadingLambda(loadState, loaded, failed, refreshing, null, 1);
                session.updateRememberedValue(effect);
            }
            Constants2.launchedEffect(session, (Function2) effect, loadState);
            // Forward the changed bits of the shared parameters to the child's bit positions
            int shifted = flags << 9;
            // Worked mapping. items keeps bits 1 to 3, with 8 forcing instance comparison.
            // refreshState moves from 7–9 to 4–6. 262144 sets bit 18, which asks the child to
            // compare pullRefreshState by instance. onBack, onFanButtonClick, onItemClick and
            // onRefresh move up by 9 bits. The second int takes onRetry and the modifier down from
            // 22–27 to 1–6. The uiState, showLoading and showRefreshIndicator slots stay zero, so
            // the child checks those itself.
            FootprintStateContent(items, refreshState, uiState, showLoading, showRefreshIndicator, pullRefreshState, onBack, onFanButtonClick, onItemClick, onRefresh, onRetry, session, 8 | (flags & 14) | ((flags >> 3) & 112) | 262144 | (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | (shifted & 1879048192), (flags >> 21) & 126);
        } else {
            session.skipToGroupEnd();
        }
        ScopeUpdateScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FootprintPageContentLambda(items, loadState, refreshState, onBack, onFanButtonClick, onItemClick, onRefresh, onRetry, changedFlags));
        }
    }

    /**
     * Lays out a full-width column: a header, then a pull-to-refresh box holding the body for
     * uiState, an optional spinner box and the refresh indicator. changedFlags covers the first
     * ten parameters. changedFlags1 covers onRetry in bits 1 to 3 and Modifier.Companion in bits 4
     * to 6.
     */
    public static final void FootprintStateContent(final CommentRepository items, final BooleanHolderBase refreshState, final UiState2 uiState, final boolean showLoading, final boolean showRefreshIndicator, final InnerPadding pullRefreshState, final Function0 onBack, final Function1 onFanButtonClick, final Function1 onItemClick, final Function0 onRefresh, final Function0 onRetry, Composer composer, final int changedFlags, final int changedFlags1) {
        Alignment centerAlignment = Alignment.Companion.getCenter();
        ComposerImpl session = (ComposerImpl) composer;
        session.startRestartGroup(122592076);
        int flags;
        if ((changedFlags & 6) == 0) {
            flags = (((changedFlags & 8) == 0 ? session.changed(items) : session.changedInstance(items)) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= session.changedInstance(refreshState) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            // uiState is compared by its ordinal, so only a different constant counts as changed.
            flags |= session.changed(uiState.ordinal()) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= session.changed(showLoading) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            flags |= session.changed(showRefreshIndicator) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            // When the caller sets bit 18, pullRefreshState is compared by instance, as
            // EmptyFootprintMessageRetry requests with 262144.
            flags |= ((262144 & changedFlags) == 0 ? session.changed(pullRefreshState) : session.changedInstance(pullRefreshState)) ? 131072 : 65536;
        }
        if ((1572864 & changedFlags) == 0) {
            flags |= session.changedInstance(onBack) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            flags |= session.changedInstance(onFanButtonClick) ? 8388608 : 4194304;
        }
        if ((100663296 & changedFlags) == 0) {
            flags |= session.changedInstance(onItemClick) ? 67108864 : 33554432;
        }
        // The onRefresh slot sits at bits 28 to 30. 536870912 marks it changed and 268435456 marks
        // it unchanged.
        int allFlags = (805306368 & changedFlags) == 0 ? flags | (session.changedInstance(onRefresh) ? 536870912 : 268435456) : flags;
        int flags1;
        if ((changedFlags1 & 6) == 0) {
            flags1 = changedFlags1 | (!session.changedInstance(onRetry) ? 2 : 4);
        } else {
            flags1 = changedFlags1;
        }
        if ((changedFlags1 & 48) == 0) {
            flags1 |= session.changed(Modifier.Companion) ? 32 : 16;
        }
        // 306783378 is the sum of the "unchanged" bits of all ten slots in changedFlags. The body
        // is skipped only when those slots and both slots of flags1 are unchanged and bit 0 is
        // clear.
        if (session.shouldExecute((306783379 & allFlags) != 306783378 || (flags1 & 19) != 18, allFlags & 1)) {
            Object remembered = session.rememberedValue();
            if (remembered == ComposeDefaults.EMPTY) {
                // A single ScrollStateHolder is created on the first pass and kept. It is provided
                // to the content branch so that branch sees the same holder across passes.
                remembered = new ScrollStateHolder();
                session.updateRememberedValue(remembered);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) remembered;
            Modifier fullWidth = UiBuilders.fillWidth(Modifier.Companion, 1.0f);
            long backgroundColor = ColorResolver.colorRes(2131100896, session);
            Shape shapeSpec = RectangleShapeKt.getRectangleShape();
            Modifier columnModifier = ObjectCleanupHelper.background(fullWidth, backgroundColor, shapeSpec);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), session, 0);
            int keyHash = Long.hashCode(session.getCompositeKeyHashCode());
            CompositionLocalMap localMap = session.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = FetchHandler.materialize(session, columnModifier);
            Function0 nodeFactory = ComposeNodeKeys.CONSTRUCTOR;
            session.startReusableNode();
            if (session.getInserting()) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setKeyHash(session, Integer.valueOf(keyHash), ComposeNodeKeys.SET_KEY_HASH);
            ImageResourceLoader.initNode(session, ComposeNodeKeys.INIT_NODE);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, columnMaterialized);
            // The onBack slot, bits 19 to 21, lines up with onBack's position as the seventh
            // Header argument, so it is passed through unshifted. 3120 fills two further argument
            // slots directly.
            HeaderBars.Header(StringResources.stringResource(2131952523, session), ObjectCleanupHelper.background(Modifier.Companion, ColorValue.background, shapeSpec), false, true, null, 0L, onBack, null, session, (allFlags & 3670016) | 3120, 180);
            // The box gets pullRefresh with pullRefreshState and the enabled flag true, so pull
            // gestures on the body reach that state.
            Modifier contentModifier = PullRefreshKt.pullRefresh(UiBuilders.fillWidth(Modifier.Companion, 1.0f), pullRefreshState, true);
            MeasurePolicy contentPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int contentKeyHash = Long.hashCode(session.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = session.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = FetchHandler.materialize(session, contentModifier);
            session.startReusableNode();
            if (session.getInserting()) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, contentPolicy);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, contentLocalMap);
            ImageResourceLoader.updateKeyHashAndInit(contentKeyHash, session, ComposeNodeKeys.SET_KEY_HASH, session, ComposeNodeKeys.INIT_NODE);
            ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, contentMaterialized);
            // Each ordinal gets its own replace group key, so a change of state replaces the old
            // branch's slots instead of reusing them. Ordinal 0 emits an empty group.
            int ordinal = uiState.ordinal();
            if (ordinal == 0) {
                session.startReplaceGroup(-2134782476);
                session.endReplaceGroup();
            } else if (ordinal == 1) {
                session.startReplaceGroup(-1753673627);
                Modifier errorModifier = androidx.compose.foundation.ScrollKt.verticalScroll(UiBuilders.fillWidth(Modifier.Companion, 1.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, session, 0, 1), true, null, false);
                MeasurePolicy errorPolicy = ComposeHelpers.boxMeasurePolicy(centerAlignment, false);
                int errorKeyHash = Long.hashCode(session.getCompositeKeyHashCode());
                CompositionLocalMap errorLocalMap = session.getCurrentCompositionLocalMap();
                Modifier errorMaterialized = FetchHandler.materialize(session, errorModifier);
                session.startReusableNode();
                if (session.getInserting()) {
                    session.createNode(nodeFactory);
                } else {
                    session.useNode();
                }
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, errorPolicy);
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, errorLocalMap);
                ImageResourceLoader.updateKeyHashAndInit(errorKeyHash, session, ComposeNodeKeys.SET_KEY_HASH, session, ComposeNodeKeys.INIT_NODE);
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, errorMaterialized);
                // (allFlags >> 24) & 112 moves the onRefresh slot from bits 28–30 down to bits
                // 4–6, which is the slot of RetryContent's second argument.
                ProgressIndicatorKt.RetryContent(null, onRefresh, false, false, session, (allFlags >> 24) & 112, 13);
                session.endNode();
                session.endReplaceGroup();
            } else if (ordinal == 2) {
                session.startReplaceGroup(-1753266845);
                // Passing 0 as flags makes EmptyFootprintMessage check the freshly built
                // scrollable modifier itself.
                EmptyFootprintMessage(androidx.compose.foundation.ScrollKt.verticalScroll(UiBuilders.fillWidth(Modifier.Companion, 1.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, session, 0, 1), true, null, false), session, 0);
                session.endReplaceGroup();
            } else {
                if (ordinal != 3) {
                    // Any ordinal outside 0 to 3 throws the exception returned by invalidState.
                    throw ContextStringJoiner.invalidState(session, -2134783259, false);
                }
                session.startReplaceGroup(-1752966703);
                // The scroll holder is provided through PageProvider.LOCAL around a remembered
                // content lambda. That lambda receives items, both click handlers, refreshState
                // and onRetry.
                BigIntValue.provide(PageProvider.LOCAL.provides(scrollStateHolder), ComposeHelpers.rememberLambda(-787953775, new ComposeContentLambda5(items, onFanButtonClick, onItemClick, refreshState, onRetry), session), session, 56);
                session.endReplaceGroup();
            }
            // The spinner box follows the body inside the same box and is centred over the full
            // width.
            if (showLoading) {
                session.startReplaceGroup(-1752292143);
                Modifier loadingModifier = UiBuilders.fillWidth(Modifier.Companion, 1.0f);
                MeasurePolicy loadingPolicy = ComposeHelpers.boxMeasurePolicy(centerAlignment, false);
                int loadingKeyHash = Long.hashCode(session.getCompositeKeyHashCode());
                CompositionLocalMap loadingLocalMap = session.getCurrentCompositionLocalMap();
                Modifier loadingMaterialized = FetchHandler.materialize(session, loadingModifier);
                session.startReusableNode();
                if (session.getInserting()) {
                    session.createNode(nodeFactory);
                } else {
                    session.useNode();
                }
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_MEASURE_POLICY, loadingPolicy);
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_LOCAL_MAP, loadingLocalMap);
                ImageResourceLoader.updateKeyHashAndInit(loadingKeyHash, session, ComposeNodeKeys.SET_KEY_HASH, session, ComposeNodeKeys.INIT_NODE);
                ImageResourceLoader.set(session, ComposeNodeKeys.SET_MODIFIER, loadingMaterialized);
                AnalyticsLogger.Spinner(0, 1, session, null);
                session.endNode();
            } else {
                // Both branches open a replace group, and the single endReplaceGroup below closes
                // whichever one was opened. The loading branch only adds an endNode for its own
                // box.
                session.startReplaceGroup(-1760824366);
            }
            session.endReplaceGroup();
            long indicatorColor = ColorResolver.colorRes(2131099894, session);
            Alignment indicatorAlignment = Alignment.Companion.getTopCenter();
            Modifier indicatorModifier = ShadowHelper.INSTANCE.align(Modifier.Companion, indicatorAlignment);
            int shifted = allFlags >> 12;
            // allFlags >> 12 brings showRefreshIndicator from bits 13–15 down to 1–3, and
            // pullRefreshState from bits 16–18 down to 4–6. 64 sets the second slot's top bit.
            ProgressIndicator.Indicator(showRefreshIndicator, pullRefreshState, indicatorModifier, 0L, indicatorColor, false, session, (shifted & 14) | 64 | (shifted & 112), 40);
            // The first endNode closes the pull-to-refresh box and the second closes the outer
            // column, in reverse order of opening.
            session.endNode();
            session.endNode();
        } else {
            session.skipToGroupEnd();
        }
        ScopeUpdateScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FootprintStateContentLambda(items, refreshState, uiState, showLoading, showRefreshIndicator, pullRefreshState, onBack, onFanButtonClick, onItemClick, onRefresh, onRetry, changedFlags, changedFlags1));
        }
    }

    /**
     * Entry point. It builds the items object and all callbacks from the controller, then passes
     * them with onBack to EmptyFootprintMessageRetry. The modifier argument is only carried
     * through to the restart lambda.
     */
    public static final void FootprintScreen(final GroupchatController controller, final Function0 onBack, Modifier modifier, Composer composer, final int changedFlags) {
        Modifier restartModifier;
        // getClass on a null controller or onBack throws NullPointerException before composition
        // starts.
        controller.getClass();
        onBack.getClass();
        ComposerImpl session = (ComposerImpl) composer;
        session.startRestartGroup(1823169420);
        // controller and onBack are compared by instance. The third slot is set to 384 directly,
        // which includes its "unchanged" bit 128, so skipping depends only on controller, onBack
        // and bit 0.
        int flags = changedFlags | (session.changedInstance(controller) ? 4 : 2) | (session.changedInstance(onBack) ? 32 : 16) | 384;
        if (session.shouldExecute((flags & 147) != 146, flags & 1)) {
            Context context = (Context) session.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This is read on every pass, and loadState from its snapshot becomes the effect key.
            CommentRepository items = StateProviderKt.collectItems(controller.footprintSource, session);
            BooleanHolderBase effectKey = items.stateSnapshot().loadState;
            // The effect lambda is rebuilt when items, controller or context is a different
            // instance. It still restarts only through its key.
            boolean effectChanged = session.changedInstance(items) | session.changedInstance(controller) | session.changedInstance(context);
            Object effect = session.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (effectChanged || effect == empty) {
                MultiStateSuspendLambda effectLambda = new MultiStateSuspendLambda(items, controller, context, null, 4);
                session.updateRememberedValue(effectLambda);
                effect = effectLambda;
            }
            Constants2.launchedEffect(session, (Function2) effect, effectKey);
            BooleanHolderBase loadState = items.stateSnapshot().loadState;
            BooleanHolderBase refreshState = items.stateSnapshot().refreshState;
            boolean fanClickChanged = session.changedInstance(controller);
            Object fanClick = session.rememberedValue();
            if (fanClickChanged || fanClick == empty) {
                // The method references to the controller are remembered and rebuilt only when the
                // controller instance changes, so children get stable callbacks.
                FunctionReferenceLambdaWithArg fanClickLambda = new FunctionReferenceLambdaWithArg(1, controller, GroupchatController.class, "onFanButtonClick", "onFanButtonClick(Lcom/example/android/footprint/FootprintItemUiState;)V", 0, 27);
                session.updateRememberedValue(fanClickLambda);
                fanClick = fanClickLambda;
            }
            Function1 onFanButtonClick = (Function1) fanClick;
            boolean itemClickChanged = session.changedInstance(controller);
            Object itemClick = session.rememberedValue();
            if (itemClickChanged || itemClick == empty) {
                FunctionReferenceLambdaWithArg itemClickLambda = new FunctionReferenceLambdaWithArg(1, controller, GroupchatController.class, "onFootprintItemClick", "onFootprintItemClick(Lcom/example/android/footprint/FootprintItemUiState;)V", 0, 28);
                session.updateRememberedValue(itemClickLambda);
                itemClick = itemClickLambda;
            }
            Function1 onItemClick = (Function1) itemClick;
            boolean refreshChanged = session.changedInstance(items);
            Object refresh = session.rememberedValue();
            if (refreshChanged || refresh == empty) {
                // refresh and retry are bound to the current items instance and rebuilt when items
                // changes.
                refresh = new ReceiverLambda(0, items, CommentRepository.class, "refresh", "refresh()V", 0, 13);
                session.updateRememberedValue(refresh);
            }
            Function0 onRefresh = (Function0) refresh;
            boolean retryChanged = session.changedInstance(items);
            Object retry = session.rememberedValue();
            if (retryChanged || retry == empty) {
                ReceiverLambda retryLambda = new ReceiverLambda(0, items, CommentRepository.class, "retry", "retry()V", 0, 14);
                session.updateRememberedValue(retryLambda);
                retry = retryLambda;
            }
            // (flags << 6) & 7168 moves the onBack slot from bits 4–6 to bits 10–12. 100663304
            // adds 8, for instance comparison of items, and fills the modifier slot at bits 25 and
            // 26 so the child does not check it again.
            EmptyFootprintMessageRetry(items, loadState, refreshState, onBack, onFanButtonClick, onItemClick, onRefresh, (Function0) retry, session, ((flags << 6) & 7168) | 100663304);
            // The restart block gets Modifier.Companion after the body ran, and the caller's modifier
            // only after a skip.
            restartModifier = Modifier.Companion;
        } else {
            session.skipToGroupEnd();
            restartModifier = modifier;
        }
        ScopeUpdateScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchLambda5(controller, onBack, restartModifier, changedFlags, 13));
        }
    }
}
