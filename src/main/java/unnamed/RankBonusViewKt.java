/*
 * Builds the Jetpack Compose UI for a rank event bonus. The result is a rounded white panel: on
 * top, a card that shows a background for the current rank, a close icon and a pill holding the
 * rank label and its bonus; below it, a table of bonuses per rank split into two columns.
 * BonusPanel is the entry point. It hands the current bonus to BonusItem, which stacks RankBadge,
 * the close icon and BonusRow, and it hands the table list to BonusTable, which splits it and
 * draws each half with BonusList. Every function follows Compose's restartable pattern: it turns
 * its arguments into change flags, skips when nothing changed, emits layout nodes through the
 * composer and registers a lambda so Compose can rerun it on its own.
 */
package unnamed;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import android.content.res.Configuration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import tv.quasalia.util.NumberUtilsKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds only static composable functions and declares no fields, so all state lives in the
 * Composer passed to each call.
 */
public abstract class RankBonusViewKt {

    /**
     * Draws the full-size background of the current-bonus card for a rank. S1 through D2 get an
     * image cropped to fill, and E1, E2 and UNKNOWN get a gradient box. Change detection uses the
     * rank's ordinal, so the function reruns only when a different enum constant arrives.
     */
    public static final void RankBadge(StreamerRank rank, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1347445825);
        // Sets bits 1 and 2 of the change flags for the single parameter: 4 means the rank differs
        // from the last composition and 2 means it is the same. Bits the caller passed in i are
        // kept, and bit 0 there means a forced run.
        int i2 = (startRestartGroup.changed(rank.ordinal()) ? 4 : 2) | i;
        // With one parameter, (i2 & 3) != 2 is false only when the flags read exactly "same, not
        // forced". For example, i2 = 2 skips to the stored output, while 4, or 3 with the force
        // bit, runs the body.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            switch (rank) {
                case S1:
                    // Each branch sits in its own replace group with a distinct key. Moving from
                    // one rank family to another therefore discards the previous image or box
                    // instead of reusing its slots for different content.
                    startRestartGroup.startReplaceGroup(994326151);
                    PainterIcon(ImageResourceLoader.painterResource(2131232275, startRestartGroup, 6), startRestartGroup, 8);
                    startRestartGroup.endReplaceGroup();
                    break;
                case A1:
                // A1 and A2 share one image, and so do each later pair down to D1 and D2; only S1
                // has an image of its own.
                case A2:
                    startRestartGroup.startReplaceGroup(994457095);
                    PainterIcon(ImageResourceLoader.painterResource(2131232271, startRestartGroup, 6), startRestartGroup, 8);
                    startRestartGroup.endReplaceGroup();
                    break;
                case B1:
                case B2:
                    startRestartGroup.startReplaceGroup(994588039);
                    PainterIcon(ImageResourceLoader.painterResource(2131232272, startRestartGroup, 6), startRestartGroup, 8);
                    startRestartGroup.endReplaceGroup();
                    break;
                case C1:
                case C2:
                    startRestartGroup.startReplaceGroup(994718983);
                    PainterIcon(ImageResourceLoader.painterResource(2131232273, startRestartGroup, 6), startRestartGroup, 8);
                    startRestartGroup.endReplaceGroup();
                    break;
                case D1:
                case D2:
                    startRestartGroup.startReplaceGroup(994849927);
                    PainterIcon(ImageResourceLoader.painterResource(2131232274, startRestartGroup, 6), startRestartGroup, 8);
                    startRestartGroup.endReplaceGroup();
                    break;
                case E1:
                case E2:
                case UNKNOWN:
                    // Ranks without a badge image get a gradient fill instead.
                    startRestartGroup.startReplaceGroup(995010414);
                    // The box fills all the space it is given and paints a two-stop gradient, with
                    // the first color at 0 and the second at 0.55 of the brush.
                    BoxKt.Box(ObjectCleanupHelper.backgroundBrush(UiBuilders.fillSize(Modifier.Companion, 1.0f), ShapeHelpers.gradientStops(new float[]{0.0f, 0.55f}, new long[]{ColorResolver.colorResource(2131100899, startRestartGroup), ColorResolver.colorResource(2131100628, startRestartGroup)}), null, 6), startRestartGroup, 0);
                    startRestartGroup.endReplaceGroup();
                    break;
                default:
                    // Reached only for a StreamerRank constant not listed above. It throws instead
                    // of drawing nothing, so a newly added rank without a branch here fails at
                    // composition time.
                    throw ContextStringJoiner.unexpectedState(startRestartGroup, 2110284805, false);
            }
        } else {
            // Nothing changed and no force bit is set, so the composer keeps the content emitted
            // last time for this group.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, the RankScopeUpdate registered
        // on it lets Compose rerun RankBadge alone with the same rank and flags. RankLabel uses
        // the same class with 1 as its last argument where this call passes 0.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankScopeUpdate(rank, i, 0));
        }
    }

    /**
     * Shows a painter filling its parent, centered and cropped so it covers the whole area, with
     * an empty content description. The painter is compared by identity, so a different Painter
     * instance counts as a change even if it draws the same thing.
     */
    public static final void PainterIcon(final Painter painter, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1014543038);
        int i2 = (startRestartGroup.changedInstance(painter) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // (i2 & 14) forwards the painter's three flag bits into Image's first slot, so Image
            // can skip by itself when the painter is unchanged.
            ImageKt.Image(painter, "", UiBuilders.fillSize(Modifier.Companion, 1.0f), Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 0.0f, null, startRestartGroup, (i2 & 14) | 27704, 96);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun lambda sets bit 0 through updateChangedFlags(i | 1), so the restarted call
            // runs its body instead of skipping straight back out.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { PainterIcon(painter, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; }); // MultiLambdaDispatcher kind 25
        }
    }

    /**
     * Draws the end part of the rank pill: a header label, then either the bonus as prefix, number
     * and suffix, or a fallback text, then an icon. The sign of f picks the variant. f > 0 shows
     * the number and an upright, untinted icon. f == 0 shows the fallback text and a tinted icon
     * turned 90 degrees. f < 0 shows the fallback text and no icon. A NaN fails every comparison
     * below and so renders like a negative value.
     */
    public static final void BonusAmountSection(final float f, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1734122414);
        int i2 = i | (startRestartGroup.changed(f) ? 4 : 2);
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // A row centered on both axes. The steps from startReusableNode to endNode emit one
            // layout node: it is created when the composer is inserting for the first time and
            // reused otherwise. Then its measure policy, composition locals, key hash and modifier
            // are updated. The other functions here repeat the same sequence for each of their
            // nodes.
            MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, ObjectPool.centerVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            // The modifier is materialized against this composer before it is set on the node, so
            // composed modifier factories run in this composition's context.
            Modifier materialize = FetchHandler.materialize(startRestartGroup, defaultShape);
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            // The header label is drawn on every path, whatever the sign of f.
            String stringResource = ComposeHelpers.stringResource(2131953403, startRestartGroup);
            Modifier withOptionalPadding = UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 4.0f, 0.0f, 11);
            long colorResource = ColorResolver.colorResource(2131100522, startRestartGroup);
            ProvidableCompositionLocal resourceCache = LocalsKt.LOCAL_PARAMS;
            ComposeTexts.text(stringResource, withOptionalPadding, colorResource, MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 12.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572912, 0, 262056);
            // Strictly positive bonus: prefix text, value and suffix, all in the same color. The
            // value is size 18 while its neighbours are size 12.
            if (f > 0.0f) {
                startRestartGroup.startReplaceGroup(806146498);
                ComposeTexts.text(ComposeHelpers.stringResource(2131953400, startRestartGroup), UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 2.0f, 0.0f, 11), ColorResolver.colorResource(2131100524, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 12.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572912, 0, 262056);
                // The value and the suffix carry first-baseline alignment, so the smaller suffix
                // sits on the same text line as the larger digits instead of being centered beside
                // them.
                ComposeTexts.text(NumberUtilsKt.toString(f, 1), UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 2.0f, 0.0f, 11).then(new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline())), ColorResolver.colorResource(2131100524, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 18.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                ComposeTexts.text(ComposeHelpers.stringResource(2131954180, startRestartGroup), new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline()), ColorResolver.colorResource(2131100524, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 12.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                startRestartGroup.endReplaceGroup();
            } else {
                // Zero, negative or NaN: the fallback string at 18 followed by the suffix at 12,
                // both in a second color and both baseline aligned. There is no prefix text on
                // this path.
                startRestartGroup.startReplaceGroup(807078575);
                ComposeTexts.text(ComposeHelpers.stringResource(2131952209, startRestartGroup), UiBuilders.withUniformPadding(defaultShape, 4.0f).then(new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline())), ColorResolver.colorResource(2131099914, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 18.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                ComposeTexts.text(ComposeHelpers.stringResource(2131954180, startRestartGroup), new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline()), ColorResolver.colorResource(2131099914, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 12.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                startRestartGroup.endReplaceGroup();
            }
            // The icon needs f >= 0, so f = 0 still gets an icon while f = -1 gets none.
            if (f >= 0.0f) {
                startRestartGroup.startReplaceGroup(807766155);
                Painter painterResource = ImageResourceLoader.painterResource(2131231993, startRestartGroup, 6);
                // Without a bonus the icon is rotated and tinted.
                Modifier withRotation = RotateKt.rotate(UiBuilders.paddingUniform(UiBuilders.withOptionalPadding(defaultShape, f > 0.0f ? 2.0f : 4.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f), f > 0.0f ? 0.0f : 90.0f);
                ColorFilter borderStroke = null;
                // Both sides open a replace group, and the untinted side's group is empty. This
                // keeps the tint's color lookup in a group of its own as f crosses zero.
                if (f > 0.0f) {
                    startRestartGroup.startReplaceGroup(808148043);
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(-1775045287);
                    borderStroke = ShapeHelpers.tint(ColorResolver.colorResource(2131100614, startRestartGroup));
                    startRestartGroup.endReplaceGroup();
                }
                ImageKt.Image(painterResource, "", withRotation, Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f, borderStroke, startRestartGroup, 56, 0);
            } else {
                // Negative values open an empty group with its own key. The shared endReplaceGroup
                // below closes whichever of the two groups was opened, so both paths stay
                // balanced.
                startRestartGroup.startReplaceGroup(795217200);
            }
            startRestartGroup.endReplaceGroup();
            // Closes the row node opened at the top of the body.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // ValueScopeUpdate reruns this function with the same f and flags; BonusValue uses the
            // same class with 0 as the last argument where this call passes 1.
            endRestartGroup.updateScope(new ValueScopeUpdate(f, i, 1));
        }
    }

    /**
     * Lays out the foreground of the current-bonus card: the title str, a fixed explanatory string
     * resource, and a full-width pill. The pill is a row aligned to its end that holds RankLabel
     * and BonusAmountSection for the bonus. rankEventBonus is compared with equals, so an equal
     * copy of the same bonus does not make this function rerun.
     */
    public static final void BonusRow(final String str, final RankEventBonus rankEventBonus, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(894226347);
        // str takes bits 1 to 3 (4 or 2) and rankEventBonus takes bits 4 to 6 (32 or 16).
        int i2 = i | (startRestartGroup.changed(str) ? 4 : 2) | (startRestartGroup.changed(rankEventBonus) ? 32 : 16);
        // Mask 19 covers bit 0 and the two low bits of each parameter slot. Only 18, meaning both
        // parameters reported "same" (2 + 16) with no force bit, skips. For example, a changed str
        // gives 4 | 16 = 20, and 20 & 19 = 16, which runs the body.
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            MeasurePolicy columnMeasurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ObjectPool.centerHorizontally, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            // A column with its children centered horizontally, given the padding values 20, 40,
            // 20 and 16.
            Modifier materialize = FetchHandler.materialize(startRestartGroup, UiBuilders.withPaddingAll(defaultShape, 20.0f, 40.0f, 20.0f, 16.0f));
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, columnMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            // (i2 & 14) forwards str's flags into the text call, so the title can skip when it is
            // unchanged. The title is drawn bold in black at 16.
            ComposeTexts.text(str, UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 0.0f, 8.0f, 7), ColorResolver.toColor(android.graphics.Color.BLACK), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 16.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, startRestartGroup, (i2 & 14) | 1573296, 24960, 241576);
            // The second line is a string resource at 13, with line height 18.2 and the alignment
            // from ComposeTexts.textAlign(3).
            ComposeTexts.text(ComposeHelpers.stringResource(2131953519, startRestartGroup), UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 0.0f, 16.0f, 7), ColorResolver.toColor(android.graphics.Color.BLACK), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 13.0f), null, FontWeight.Companion.getBold(), null, 0L, null, ComposeTexts.textAlign(3), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 18.2f), 0, false, 0, 0, null, startRestartGroup, 1573296, 0, 258984);
            // The pill container fills the width and gets a light grey 0xFFF5F5F5 background. Its
            // shape is rounded at 50 percent, which makes the two ends fully round.
            Modifier withDefaultPadding = UiBuilders.withDefaultPadding(ObjectCleanupHelper.backgroundColor(UiBuilders.fillWidth(UiBuilders.squareSize(defaultShape, 40.0f), 1.0f), ColorResolver.toColor(0xFFF5F5F5), LayoutFactory.roundedPercent(50)), 16.0f, 0.0f, 2);
            // The row is arranged to its end, so RankLabel and BonusAmountSection sit against the
            // pill's end edge, with free space ahead of them.
            MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.END, ObjectPool.centerVertically, startRestartGroup, 54);
            int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = FetchHandler.materialize(startRestartGroup, withDefaultPadding);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap2);
            AppUtils.bindWithCallbacks(hashCode2, startRestartGroup, ComposeNodeKeys.SET_HASH, startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize2);
            // Both children get fields of rankEventBonus and 0 as flags, so each decides from its
            // own argument check whether to rerun.
            RankLabel(rankEventBonus.getRank(), startRestartGroup, 0);
            BonusAmountSection(rankEventBonus.getBonus(), startRestartGroup, 0);
            startRestartGroup.endNode();
            // The two endNode calls close the pill row and then the outer column, the reverse of
            // the order they were opened.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun lambda captures the same str and rankEventBonus and forces a run with bit
            // 0.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { BonusRow(str, rankEventBonus, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; }); // ComposeLambdaDispatcher2 kind 29
        }
    }

    /**
     * Start part of the pill: a fixed label at 11, then the rank name at 18, or, for UNKNOWN, a
     * string resource at 14 in its place. The name comes from rank.toString(), so the enum's
     * string form is exactly what the user sees.
     */
    public static final void RankLabel(StreamerRank rank, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1805906602);
        // As in RankBadge, the ordinal is compared rather than the enum object.
        int i2 = i | (startRestartGroup.changed(rank.ordinal()) ? 4 : 2);
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, ObjectPool.centerVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            Modifier materialize = FetchHandler.materialize(startRestartGroup, defaultShape);
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            String stringResource = ComposeHelpers.stringResource(2131952130, startRestartGroup);
            Modifier withOptionalPadding = UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 4.0f, 0.0f, 11);
            long colorResource = ColorResolver.colorResource(2131100522, startRestartGroup);
            ProvidableCompositionLocal resourceCache = LocalsKt.LOCAL_PARAMS;
            ComposeTexts.text(stringResource, withOptionalPadding, colorResource, MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 11.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572912, 0, 262056);
            // UNKNOWN is the only rank that is not shown by its own name. Its branch has its own
            // replace group, so switching to or from UNKNOWN swaps the text node instead of
            // updating it in place.
            if (rank != StreamerRank.UNKNOWN) {
                startRestartGroup.startReplaceGroup(294162042);
                ComposeTexts.text(rank.toString(), null, ColorResolver.colorResource(2131100522, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 18.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262058);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(294405237);
                ComposeTexts.text(ComposeHelpers.stringResource(2131953125, startRestartGroup), null, ColorResolver.colorResource(2131100522, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(resourceCache), 14.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262058);
                startRestartGroup.endReplaceGroup();
            }
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Same restart class as RankBadge, told apart by the last argument 1.
            endRestartGroup.updateScope(new RankScopeUpdate(rank, i, 1));
        }
    }

    /**
     * Draws one column of table rows, one row per RankEventBonus in list order: the rank panel, a
     * flexible middle element, then the bonus value. Rows are spaced 8 apart and start-aligned.
     * The column takes its children's largest intrinsic width, so every row is measured against
     * the width of the widest one.
     */
    public static final void BonusList(final List list, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(136128410);
        // The list is compared by identity, so changing elements inside the same list instance
        // reports "same" here.
        int i2 = (startRestartGroup.changedInstance(list) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy columnMeasurePolicy = ComposeHelpers.columnMeasurePolicy(LayoutFactory.spacedBy(8.0f), Alignment.Companion.getStart(), startRestartGroup, 6);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            // IntrinsicSize.Max gives the column a definite width from its widest row. The
            // weighted middle element of each row then has a bounded width to fill.
            Modifier materialize = FetchHandler.materialize(startRestartGroup, IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Max));
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, columnMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            // The loop runs inside one replace group and the rows are not keyed, so each row is
            // matched to the earlier row at the same position. An empty list emits the column with
            // no rows.
            startRestartGroup.startReplaceGroup(-809585571);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each element is cast to RankEventBonus, so a list holding other types throws a
                // ClassCastException here.
                RankEventBonus rankEventBonus = (RankEventBonus) it.next();
                MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, ObjectPool.centerVertically, startRestartGroup, 48);
                int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialize2 = FetchHandler.materialize(startRestartGroup, Modifier.Companion);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(executorProvider2);
                } else {
                    startRestartGroup.useNode();
                }
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap2);
                ImageResourceLoader.updateInt(startRestartGroup, hashCode2, ComposeNodeKeys.SET_HASH);
                ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize2);
                // The rank is converted to its numeric value and back with
                // StreamerRank.Companion.fromValue before it is handed to RankPanel.
                StreamerRankComposables.RankPanel(StreamerRank.Companion.fromValue(rankEventBonus.getRank().getValue()), startRestartGroup, 0);
                // The modifier built here carries weight 1 with fill set and a minimum width of 5.
                // Inside the row it takes the width left over, which pushes BonusValue to the
                // row's end.
                lf6.g(startRestartGroup, RowScopeInstance.INSTANCE.weight(UiBuilders.widthIn(Modifier.Companion, 5.0f, 0.0f, 2), 1.0f, true));
                // BonusValue shows a number only when the bonus is greater than 0 and the fallback
                // text otherwise.
                BonusValue(rankEventBonus.getBonus(), startRestartGroup, 0);
                startRestartGroup.endNode();
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // ListScopeUpdate reruns this with the same list; BonusTable uses the same class with
            // 0 as its middle argument where this call passes 1.
            endRestartGroup.updateScope(new ListScopeUpdate(i, 1, list));
        }
    }

    /**
     * The current-bonus card. It is a full-width Box whose height is set to its content's minimum
     * intrinsic height and which stacks three children: RankBadge as the background, a
     * black-tinted close icon at the top end that calls onClick when tapped, and BonusRow. The
     * intrinsic height gives the Box a definite height from its content, which lets RankBadge's
     * fill-size image or gradient cover exactly the card instead of taking all the space it is
     * offered.
     */
    public static final void BonusItem(final String str, final RankEventBonus rankEventBonus, final Function0 onClick, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1193886331);
        // onClick is compared by identity, so a caller that builds a new lambda on every run makes
        // this function rerun each time.
        int i2 = i | (startRestartGroup.changed(str) ? 4 : 2) | (startRestartGroup.changed(rankEventBonus) ? 32 : 16) | (startRestartGroup.changedInstance(onClick) ? 256 : 128);
        // Mask 147 covers bit 0 and the two low bits of all three slots. 146 = 2 + 16 + 128 means
        // all three reported "same" with no force bit, and it is the only value that skips.
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            Modifier materialize = FetchHandler.materialize(startRestartGroup, UiBuilders.fillWidth(IntrinsicKt.height(defaultShape, IntrinsicSize.Min), 1.0f));
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberBoxMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            // Children draw in call order, so the badge is painted first and BonusRow last, over
            // the badge and the icon area.
            RankBadge(rankEventBonus.getRank(), startRestartGroup, 0);
            // The close icon is aligned to the top end and gets a padding value of 20 on two
            // sides.
            Modifier withOptionalPadding = UiBuilders.withOptionalPadding(BoxScopeInstance.INSTANCE.align(defaultShape, Alignment.Companion.getTopEnd()), 0.0f, 20.0f, 20.0f, 0.0f, 9);
            int i4 = i2 >> 6;
            int i5 = (i4 & 14) | 384;
            long j = ColorResolver.toColor(android.graphics.Color.BLACK);
            // The clickable modifier is enabled and calls onClick directly; the icon is tinted
            // black.
            ImageKt.Image(ImageResourceLoader.painterResource(tv.quasalia.R.drawable.ic_close, startRestartGroup, 0), "", ClickableModifiers.clickable(UiBuilders.paddingUniform(withOptionalPadding, 13.0f), null, null, true, null, onClick, 28), Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f, ShapeHelpers.tint(j), startRestartGroup, 48, 0);
            // i2 & 126 keeps bits 1 to 6, the slots of str and rankEventBonus, which are the same
            // two arguments BonusRow takes, and drops the force bit and onClick's bits. For i2 = 4
            // | 16 | 256 = 276, BonusRow receives 20.
            BonusRow(str, rankEventBonus, startRestartGroup, i2 & 126);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { BonusItem(str, rankEventBonus, onClick, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; }); // SwitchLambda2 kind 11
        }
    }

    /**
     * The table below the card: a title string resource, then the bonuses split into two BonusList
     * columns side by side, separated by an element of width 20. Each column keeps the input
     * order, since no sorting is done.
     */
    public static final void BonusTable(final List list, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1800868544);
        int i2 = (startRestartGroup.changedInstance(list) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy columnMeasurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ObjectPool.centerHorizontally, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            Modifier materialize = FetchHandler.materialize(startRestartGroup, UiBuilders.withPaddingAll(defaultShape, 20.0f, 12.0f, 20.0f, 16.0f));
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, columnMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            ComposeTexts.text(ComposeHelpers.stringResource(2131952179, startRestartGroup), UiBuilders.withOptionalPadding(defaultShape, 0.0f, 0.0f, 0.0f, 8.0f, 7), ColorResolver.colorResource(2131099943, startRestartGroup), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 0, 0, 262104);
            // Ranks from B1 upward go to the first column, the rest to the second.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // The test compares getValue() numbers, so a rank whose value equals B1's goes
                // into the first column.
                if (((RankEventBonus) next).getRank().getValue() >= StreamerRank.B1.getValue()) {
                    arrayList.add(next);
                } else {
                    arrayList2.add(next);
                }
            }
            // The row is top-aligned, so two columns with different numbers of rows both start on
            // the same line.
            MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, Alignment.Companion.getTop(), startRestartGroup, 0);
            int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = FetchHandler.materialize(startRestartGroup, defaultShape);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap2);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode2, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize2);
            // Both lists are built fresh each time this body runs, so BonusList's identity check
            // always reports a change and both columns rerun with it.
            BonusList(arrayList, startRestartGroup, 0);
            lf6.g(startRestartGroup, UiBuilders.width(Modifier.Companion, 20.0f));
            BonusList(arrayList2, startRestartGroup, 0);
            startRestartGroup.endNode();
            // Closes the row of columns and then the outer column.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListScopeUpdate(i, 0, list));
        }
    }

    /**
     * Entry point of the view. It clips to a shape rounded at 22, fills it white, and sets a width
     * of 290, with the screen width from LocalConfiguration passed to widthIn. Inside a column it
     * shows BonusItem for rankEventBonusInfo.getCurrent() and below it BonusTable for getTable().
     * str and onClick reach BonusItem only.
     */
    public static final void BonusPanel(final String str, final RankEventBonusInfo rankEventBonusInfo, final Function0 onClick, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-2071904599);
        // rankEventBonusInfo is compared by identity, while BonusRow compares its bonus with
        // equals. A new info object with the same content still reruns this function.
        int i2 = (startRestartGroup.changed(str) ? 4 : 2) | i | (startRestartGroup.changedInstance(rankEventBonusInfo) ? 32 : 16) | (startRestartGroup.changedInstance(onClick) ? 256 : 128);
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // clip comes before the background, so the rectangle-shaped white fill is cut to the
            // rounded corners. With the order swapped, the fill would paint square corners outside
            // the clip.
            Modifier constrained = UiBuilders.widthIn(UiBuilders.width(ObjectCleanupHelper.backgroundColor(ClipKt.clip(Modifier.Companion, LayoutFactory.rounded(22.0f)), ColorResolver.toColor(android.graphics.Color.WHITE), RectangleShapeKt.getRectangleShape()), 290.0f), 0.0f, ((Configuration) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp, 1);
            MeasurePolicy columnMeasurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ObjectPool.centerHorizontally, startRestartGroup, 48);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = FetchHandler.materialize(startRestartGroup, constrained);
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, columnMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            // i2 & 910 = 512 + 256 + 128 + 14 keeps str's bits 1 to 3 and onClick's bits 7 to 9
            // and clears bits 4 to 6. BonusItem's middle slot holds getCurrent(), not the info
            // object whose flags were computed here.
            BonusItem(str, rankEventBonusInfo.getCurrent(), onClick, startRestartGroup, i2 & 910);
            // BonusTable gets 0 as flags and checks the table list on its own, by identity.
            BonusTable(rankEventBonusInfo.getTable(), startRestartGroup, 0);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { BonusPanel(str, rankEventBonusInfo, onClick, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; }); // SwitchLambda2 kind 10
        }
    }

    /**
     * The value cell at the end of a table row, at least 42 wide. For f > 0 it shows a centered
     * row: a prefix at 10, the number from NumberUtilsKt.toString(f, 1) at 15 and a suffix at 10,
     * with the number and suffix baseline aligned. Otherwise it shows the fallback string at 15,
     * centered, in another color. Unlike BonusAmountSection it has no icon, so zero and negative
     * values look the same here.
     */
    public static final void BonusValue(final float f, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1508235689);
        int i2 = i | (startRestartGroup.changed(f) ? 4 : 2);
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier defaultShape = Modifier.Companion;
            // The minimum width of 42 keeps the value cells of one column from shrinking below a
            // common size when their texts differ in length.
            Modifier materialize = FetchHandler.materialize(startRestartGroup, UiBuilders.widthIn(defaultShape, 42.0f, 0.0f, 2));
            Function0 executorProvider2 = ComposeNodeKeys.FACTORY;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(executorProvider2);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberBoxMeasurePolicy);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap);
            ImageResourceLoader.updateInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_HASH);
            ImageResourceLoader.setFlag(startRestartGroup, ComposeNodeKeys.FLAG);
            ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize);
            BoxScopeInstance brushStyles = BoxScopeInstance.INSTANCE;
            if (f > 0.0f) {
                startRestartGroup.startReplaceGroup(-82223345);
                // The inner row is centered inside the box, so a value narrower than 42 sits in
                // the middle of its cell.
                Modifier withBrush = brushStyles.align(defaultShape, Alignment.Companion.getCenter());
                MeasurePolicy rememberMeasurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, ObjectPool.centerVertically, startRestartGroup, 48);
                int hashCode2 = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialize2 = FetchHandler.materialize(startRestartGroup, withBrush);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(executorProvider2);
                } else {
                    startRestartGroup.useNode();
                }
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, rememberMeasurePolicy);
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_LOCALS, currentCompositionLocalMap2);
                AppUtils.bindWithCallbacks(hashCode2, startRestartGroup, ComposeNodeKeys.SET_HASH, startRestartGroup, ComposeNodeKeys.FLAG);
                ImageResourceLoader.updateNode(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, materialize2);
                ComposeTexts.text(ComposeHelpers.stringResource(2131953400, startRestartGroup), null, ColorResolver.colorResource(2131100522, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 10.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262058);
                ComposeTexts.text(NumberUtilsKt.toString(f, 1), UiBuilders.withOptionalPadding(defaultShape, 1.0f, 0.0f, 2.0f, 0.0f, 10).then(new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline())), ColorResolver.colorResource(2131100522, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 15.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                ComposeTexts.text(ComposeHelpers.stringResource(2131954180, startRestartGroup), new WithAlignmentLineElement(AlignmentLineKt.getFirstBaseline()), ColorResolver.colorResource(2131100522, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 10.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                // endNode closes the inner row before endReplaceGroup closes the group around it,
                // matching the order in which they were opened.
                startRestartGroup.endNode();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-81084994);
                // The fallback text is centered in the box the same way as the value row, so rows
                // with and without a bonus keep the same alignment.
                ComposeTexts.text(ComposeHelpers.stringResource(2131952209, startRestartGroup), brushStyles.align(defaultShape, Alignment.Companion.getCenter()), ColorResolver.colorResource(2131099914, startRestartGroup), MagnifierParams.dpToSp((Density) startRestartGroup.consume(LocalsKt.LOCAL_PARAMS), 15.0f), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1572864, 0, 262056);
                startRestartGroup.endReplaceGroup();
            }
            // Closes the outer box on both paths.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Same restart class as BonusAmountSection, told apart by the last argument 0.
            endRestartGroup.updateScope(new ValueScopeUpdate(f, i, 0));
        }
    }
}
