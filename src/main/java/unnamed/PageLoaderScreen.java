/*
 * Composable content for a browsing whitelist screen, in two forms chosen by variant. Variant 0
 * emits the layout directly through the Composer: a full-size padded column with a view-keyed
 * LaunchedEffect and an open-browser button. Below the button comes an empty state with a close
 * action when the whitelist is empty, otherwise a scrollable column with a title and a rounded box
 * holding the list. Variant 1 hands everything to WhitelistDialogs.showWhitelistSheet. Each layout
 * node follows one fixed sequence, and its starts and ends must stay paired.
 */
package unnamed;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.ColumnKt;

public final class PageLoaderScreen implements Function2 {
    // Selects the body run by invoke: 0 draws the page content, 1 shows the whitelist sheet.
    public final int variant;
    public final Function0 onOpenBrowser;
    public final BrowsingWhitelist browsingWhitelist;
    public final Function0 onClose;

    /**
     * This constructor always builds variant 1, the sheet form.
     */
    public PageLoaderScreen(BrowsingWhitelist browsingWhitelist, Function0 function0, Function0 function02, int i) {
        this.variant = 1;
        this.browsingWhitelist = browsingWhitelist;
        this.onOpenBrowser = function0;
        this.onClose = function02;
    }

    /**
     * This overload always builds variant 0, the direct layout; argument order tells the two
     * constructors apart.
     */
    public PageLoaderScreen(Function0 function0, BrowsingWhitelist browsingWhitelist, Function0 function02) {
        this.variant = 0;
        this.onOpenBrowser = function0;
        this.browsingWhitelist = browsingWhitelist;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.onOpenBrowser;
        BrowsingWhitelist browsingWhitelist = this.browsingWhitelist;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The low two bits of the changed mask equal 2 when the caller reports nothing
                // changed, which lets the body be skipped. Bit 0 is passed on separately as the
                // force flag.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl state = (ComposerImpl) composer;
                if (state.shouldExecute(shouldRun, forceFlag)) {
                    // Reading LocalView ties the effect below to the View hosting this
                    // composition.
                    View view = (View) state.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    boolean viewChanged = state.changed(view);
                    Object effect = state.rememberedValue();
                    // The effect block is rebuilt only on first composition or when the View
                    // changes, so recompositions with the same View reuse the remembered block.
                    // LaunchedEffect keyed on the view cancels and relaunches its coroutine when
                    // the key changes.
                    if (viewChanged || effect == Composer.Companion.getEmpty()) {
                        effect = new ViewEffectBlock(view, null, 3);
                        state.updateRememberedValue(effect);
                    }
                    EffectsKt.LaunchedEffect(view, (Function2) effect, state, 0);
                    Modifier emptyModifier = Modifier.Companion;
                    // Modifier order matters: background is applied to the full-size modifier
                    // before padding, so the padded margin is also coloured.
                    Modifier fillMaxSize = SizeKt.fillMaxSize(emptyModifier, 1.0f);
                    long j = Colors.BACKGROUND;
                    Shape roundedShape = RectangleShapeKt.getRectangleShape();
                    Modifier withLargePadding = PaddingKt.withLargePadding(ObjectCleanupHelper.background(fillMaxSize, j, roundedShape));
                    Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, state, 0);
                    // The composite key hash, current composition locals and materialized modifier
                    // are captured before the node starts. They are pushed into it through the
                    // setters right after, and every nested node repeats this sequence.
                    int hashCode = Long.hashCode(state.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = state.getCurrentCompositionLocalMap();
                    Modifier withLargePadding2 = ComposedModifierKt.materializeModifier(state, withLargePadding);
                    Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
                    state.startReusableNode();
                    // On first composition at this position a fresh node is created with the
                    // factory. On recomposition the existing node is reused, and the update calls
                    // push the current values into it.
                    if (state.getInserting()) {
                        state.createNode(factory);
                    } else {
                        state.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ImageResourceLoader.update(state, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP;
                    ImageResourceLoader.update(state, setLocals, currentCompositionLocalMap);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
                    ImageResourceLoader.updateKeyHash(state, keyHash, setKeyHash);
                    Function1 composeBlock = ComposeNodeKeys.APPLY_ON_NODE;
                    ImageResourceLoader.apply(state, composeBlock);
                    Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
                    ImageResourceLoader.update(state, setModifier, withLargePadding2);
                    // The open-browser button is the column's first child in both branches.
                    WhitelistDialogs.renderOpenBrowserButton(function0, state, 0);
                    // Each branch sits in its own replace group with a distinct key. Switching
                    // between empty and non-empty therefore replaces the content instead of
                    // reusing the other branch's slots.
                    if (browsingWhitelist.getWhitelists().isEmpty()) {
                        state.startReplaceGroup(2066018068);
                        Modifier fillMaxSize2 = ObjectCleanupHelper.background(SizeKt.fillMaxSize(emptyModifier, 1.0f), ColorResolver.colorResource(2131100896, state), roundedShape);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode2 = Long.hashCode(state.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap2 = state.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(state, fillMaxSize2);
                        state.startReusableNode();
                        if (state.getInserting()) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        ImageResourceLoader.update(state, setMeasurePolicy, boxPolicy);
                        ImageResourceLoader.update(state, setLocals, currentCompositionLocalMap2);
                        ImageResourceLoader.setCompositeKeyHash(state, hashCode2, setKeyHash); ImageResourceLoader.reconcile(state, composeBlock);
                        ImageResourceLoader.update(state, setModifier, boxModifier);
                        // Inside a box that fills the column with a resource colour, the empty
                        // state receives onClose as its action.
                        EmptyStateKt.emptyState(null, this.onClose, true, false, state, 384, 9);
                        // endNode closes the box and endReplaceGroup closes the branch. The outer
                        // column is closed by the endNode after the if/else.
                        state.endNode();
                        state.endReplaceGroup();
                    } else {
                        state.startReplaceGroup(2066496429);
                        Modifier fillMaxSize3 = ObjectCleanupHelper.background(SizeKt.fillMaxSize(emptyModifier, 1.0f), ColorResolver.colorResource(2131100896, state), roundedShape);
                        // The scroll state is remembered, so the scroll position survives
                        // recomposition while the list stays non-empty.
                        Modifier y0 = androidx.compose.foundation.ScrollKt.verticalScroll$default(fillMaxSize3, androidx.compose.foundation.ScrollKt.rememberScrollState(0, state, 0, 1), false, null, false, 14, null);
                        MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(arrangement, alignment, state, 0);
                        int hashCode2 = Long.hashCode(state.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap2 = state.getCurrentCompositionLocalMap();
                        Modifier z0 = ComposedModifierKt.materializeModifier(state, y0);
                        state.startReusableNode();
                        if (state.getInserting()) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        ImageResourceLoader.update(state, setMeasurePolicy, columnPolicy2);
                        ImageResourceLoader.update(state, setLocals, currentCompositionLocalMap2);
                        ImageResourceLoader.setCompositeKeyHash(state, hashCode2, setKeyHash); ImageResourceLoader.reconcile(state, composeBlock);
                        ImageResourceLoader.update(state, setModifier, z0);
                        String title = NoticeUiKt.stringResource(2131952786, state);
                        Modifier withOptionalPadding = UiBuilders.withOptionalPadding(emptyModifier, 20.0f, 10.0f, 20.0f, 0.0f, 8);
                        long titleColor = ColorResolver.colorResource(2131100522, state);
                        CompositionLocal compositionLocal = CompositionLocalsKt.getLocalDensity();
                        // Both text sizes are converted through dpToSp with the Density read from
                        // LocalDensity at this point.
                        TextComposables.text(title, withOptionalPadding, titleColor, MagnifierParams.dpToSp((Density) state.consume(compositionLocal), 13.0f), null, FontWeights.EMPHASIS, null, 0L, null, null,
                                MagnifierParams.dpToSp((Density) state.consume(compositionLocal), 19.0f), 0, false, 0, 0, null, state, 1572864, 0, 260008);
                        // The box around the list reuses the outer background colour with a
                        // rounded corner shape, and its content is aligned by CHIP_ALIGNMENT.
                        Modifier withSymmetricPadding = ObjectCleanupHelper.background(UiBuilders.withSymmetricPadding(emptyModifier, 10.0f, 8.0f), j, LayoutFactory.roundedCornerShape(4.0f));
                        MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.CHIP_ALIGNMENT, false);
                        int hashCode3 = Long.hashCode(state.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap3 = state.getCurrentCompositionLocalMap();
                        Modifier z03 = ComposedModifierKt.materializeModifier(state, withSymmetricPadding);
                        state.startReusableNode();
                        if (state.getInserting()) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        ImageResourceLoader.update(state, setMeasurePolicy, chipPolicy);
                        ImageResourceLoader.update(state, setLocals, currentCompositionLocalMap3);
                        ImageResourceLoader.setCompositeKeyHash(state, hashCode3, setKeyHash); ImageResourceLoader.reconcile(state, composeBlock);
                        ImageResourceLoader.update(state, setModifier, z03);
                        // The whitelist list fills the box's width after its padding.
                        BrowsingScreenKt.whitelistList(SizeKt.fillMaxWidth(UiBuilders.withPaddingAll(emptyModifier, 10.0f, 20.0f, 10.0f, 10.0f), 1.0f), browsingWhitelist, state, 0);
                        // The two endNode calls close the box, then the scrolling column, in
                        // reverse order of their starts.
                        state.endNode();
                        state.endNode();
                        state.endReplaceGroup();
                    }
                    state.endNode();
                } else {
                    // When skipped, the previous nodes and the running effect stay as they were,
                    // and nothing is re-emitted.
                    state.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                // The changed mask is built from the constant 1 rather than from obj2, so the
                // value passed to invoke has no effect on how the sheet recomposes.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                WhitelistDialogs.showWhitelistSheet(browsingWhitelist, function0, this.onClose, composer2, flags);
                return unit;
            }
        }
    }
}
