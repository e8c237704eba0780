/*
 * Renders Jetpack Compose pieces of a streamer rank display. StatusContent picks a panel from the
 * runtime subtype of its state, and each panel chooses between a plain rank badge, a gradient
 * panel keyed by level, a box colored by rank, a rank status section or a default card.
 * ContentCard, RankBadge, GradientPanel and RankBox all draw through ContainerBox, a box with a
 * rounded brush background whose content lambda runs inside the node it emits. Leaf functions such
 * as KindLevelRow, FormattedCount, RankLabel and PercentValue each emit one row of icons and text.
 * Each composable builds a dirty mask from the caller's changed flags, then runs its body or skips
 * to the group end, then registers a restart block carrying its arguments.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Arrays;
import java.util.List;

import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import tv.quasalia.service.data.streamerrank.StreamerRankStarGroup;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;

/**
 * Holds only static composables plus the badgeBrush helper and has no state of its own; each
 * function casts the Composer it is given to ComposerImpl, so it must be called from inside an
 * active composition.
 */
public abstract class StreamerRankComposables {
    /**
     * Draws a ContentCard whose content is StreamerRankContent, built from the status, level and
     * kind with tag 1 and remembered under key -635020851. PrimaryKindPanel and SecondaryKindPanel
     * reach this when a live state has a status that is not available.
     */
    public static final void RankStatusSection(StreamerRankStatus streamerRankStatus, int level, LiveKind liveKind, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1490576891);
        // Each parameter owns three bits, starting at bit 1: status at bits 1-3, level at 4-6 and
        // kind at 7-9. Within a slot, 2, 16 or 128 means unchanged, 4, 32 or 256 means changed,
        // and 6, 48 or 384 means static. The kind is compared by ordinal. The caller's flags are
        // ORed in, so any bit it already set stays set.
        int dirty = (composer.changed(streamerRankStatus) ? 4 : 2) | changed | (composer.changed(level) ? 32 : 16) | (composer.changed(liveKind.ordinal()) ? 256 : 128);
        // Mask 147 keeps bit 0, the force bit, and the lowest bit of each of the three slots. That
        // bit is set for unchanged and static values but clear for changed or unknown ones. The
        // result equals 146 only when every slot is unchanged or static and the run is not forced,
        // and only then may the composer skip the body.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // 48 marks the content slot of ContentCard as static, and ContentCard ORs in 6 for its
            // modifier slot. So ContentCard computes 54 & 19 = 18 and executes only when forced or
            // when the composer cannot skip.
            ContentCard(null, ComposeHelpers.rememberLambda(-635020851, new StreamerRankContent(streamerRankStatus, level, liveKind, 1), composer), composer, 48);
        } else {
            // Skipping keeps the nodes and slot values written by the last executed run in place
            // for this group.
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, in which case no restart block is registered for this
        // run.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the original arguments and the caller's changed value, not
            // the dirty mask, so a later re-run does its own comparisons against the stored slots.
            endRestartGroup.updateScope(new StatusUpdate(streamerRankStatus, level, liveKind, changed, 1));
        }
    }

    /**
     * Has no inputs of its own and draws a ContentCard with the shared defaultSectionContent
     * lambda held in a static field. RankStatusPanel calls it when a status is not available.
     */
    public static final void DefaultSection(int changed, Composer parentComposer) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-475539466);
        // With no parameters, a non-zero changed value is the only reason to execute.
        // RankStatusPanel passes 0, so on recomposition the body is skipped whenever the composer
        // allows it.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            ContentCard(null, ComposableSingletons$StreamerRankComposablesKt.defaultSectionContent, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block passes ColorResolver.updateChangedFlags applied to the force bit
            // 1, not a bare 0, which would fail the changed != 0 check above.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { DefaultSection(ColorResolver.updateChangedFlags(1), c); return Unit.INSTANCE; }); // ValueSerializer kind 27
        }
    }

    /**
     * Wraps content in a ContainerBox whose background is a solid color taken from a color
     * resource. The modifier argument is not used for layout here, because ContainerBox always
     * receives Modifier.Companion from this function.
     */
    public static final void ContentCard(Modifier modifier, Function3 content, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1300500437);
        // ORing in 6 marks the modifier slot (bits 1-3) as static without comparing it. The
        // content slot at bits 4-6 comes only from the caller. Both callers in this class pass 48,
        // which marks the content slot static as well.
        int dirty = changed | 6;
        // Mask 19 covers the force bit and the lowest bit of both slots. With changed 48, dirty is
        // 54 and 54 & 19 = 18, so the body runs only on a forced run or when skipping is not
        // allowed.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The color resource is resolved through the composer each time the body executes, and
            // the solid brush is built fresh from it.
            Brush background = ShapeHelpers.solidColor(ColorResolver.colorResource(2131099724, composer));
            // The caller's content is wrapped in Function1Wrapper with tag 5 and handed to
            // ComposeHelpers.rememberLambda with key -399164938. The result becomes ContainerBox's
            // content.
            ComposableLambda cardContent = ComposeHelpers.rememberLambda(-399164938, new Function1Wrapper(content, 5), composer);
            Modifier emptyModifier = Modifier.Companion;
            // 432 is 48 | 384, which marks both the modifier slot (bits 4-6) and the content slot
            // (bits 7-9) of ContainerBox as static. ContainerBox therefore compares only the
            // background brush.
            ContainerBox(background, emptyModifier, cardContent, composer, 432);
            // Reassigning the parameter means the restart block below receives the modifier that
            // was actually used. On the skip path the caller's modifier passes through unchanged.
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ActionRunnableWrapper receives the modifier, the content, the caller's original
            // changed flags and tag 1.
            endRestartGroup.updateScope(new ActionRunnableWrapper(modifier, content, changed, 1));
        }
    }

    /**
     * Shows one string resource as text in the shared text color and weight. Its size comes from
     * MagnifierParams.dpToSp applied to 10 with the current Density.
     */
    public static final void MessageText(int changed, Composer parentComposer) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(815775701);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            String message = ComposeHelpers.stringResource(2131953735, composer);
            // consume reads the composition local and records the read, so a different Density
            // provided higher up invalidates this group.
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(LocalsKt.localDensity), 10.0F);
            FontWeight fontWeight = FontWeights.textWeight;
            ComposeTexts.text(message, null, ColorValue.textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // As in DefaultSection, the restart block starts from the force bit 1, because a 0
            // would fail the changed != 0 check.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { MessageText(ColorResolver.updateChangedFlags(1), c); return Unit.INSTANCE; }); // ValueSerializer kind 28
        }
    }

    /**
     * Emits one Box layout node. The incoming modifier is extended with a rounded brush background
     * and sizing, children are centered, and content runs with BoxScopeInstance as its receiver.
     */
    public static final void ContainerBox(Brush background, Modifier modifier, Function3 content, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-1316396397);
        int dirty;
        // Each slot is compared only when the caller left its bits at 0, meaning unknown. If the
        // caller already marked a slot as unchanged, changed or static, that verdict is kept and
        // no comparison call is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(background) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 48 masks the whole modifier slot. Every caller in this class passes 432, so here
        // modifier and content are taken as static and only the background is compared.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // changedInstance compares by reference rather than by equals, so a new lambda object
            // counts as changed even if it behaves the same as the old one.
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The chain is built from the innermost call outward. It starts from the incoming
            // modifier, then adds backgroundBrush with the roundedCorners(50) shape,
            // defaultMinSize with 57 and 0, symmetric padding with 5 and 0, height 20, and
            // centered wrapContentSize. Because the background comes before the padding and size
            // steps, it is drawn over the padded and sized area.
            Modifier boxModifier = SizeKt.wrapContentSize(UiBuilders.height(UiBuilders.paddingSymmetric(UiBuilders.defaultMinSize(ObjectCleanupHelper.backgroundBrush(modifier, background, LayoutFactory.roundedCorners(50), 4), 57.0F, 0.0F, 2), 5.0F, 0.0F, 2), 20.0F),
                    Alignments.boxCenter, false);
            // maybeCachedBoxMeasurePolicy takes center alignment with propagateMinConstraints
            // false, which lets the layout library return a cached policy instead of allocating
            // one on every run.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.boxCenter, false);
            // The composite key hash identifies this position in the composition. It is narrowed
            // from long to int with Long.hashCode and written into the node below.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            // Emits the layout node of the box
            composer.startReusableNode();
            // On the first composition at this position a node is created from nodeFactory. On
            // later runs useNode moves onto the existing node, and the setters below update that
            // node in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            // Shifting right by 3 moves this function's content slot (bits 7-9) down to bits 4-6,
            // the content lambda's second slot, and 6 marks its BoxScope receiver as static. With
            // the usual 432 from callers: 432 >> 3 = 54, 54 & 112 = 48, and 48 | 6 = 54.
            Integer contentChanged = dirty >> 3 & 112 | 6;
            // content runs between the node start and endNode, so any nodes it emits become
            // children of this box.
            content.invoke(BoxScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // KeyedElementWrapper receives the background, the caller's changed flags, the
            // modifier, the content and tag 24.
            endRestartGroup.updateScope(new KeyedElementWrapper(background, changed, modifier, content, 24));
        }
    }

    /**
     * Draws a ContainerBox with a solid brush of the given color and a remembered RankTextLambda
     * (tag 2) for the rank. Bits of defaults mark omitted arguments: 1 for modifier, 2 for
     * streamerRank, which becomes null, and 4 for color, which comes from a resource.
     * StatusContent passes 7 to default all three; both kind panels pass 1.
     */
    public static final void RankBadge(Modifier modifier, StreamerRank streamerRank, long color, Composer parentComposer, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(2104794773);
        // When the rank is defaulted, its slot and the modifier slot are marked static together
        // (54 = 6 | 48) with no comparison. Otherwise the rank is compared by ordinal, with -1
        // standing for null so that null and the first constant (ordinal 0) differ.
        int rankDefault = defaults & 2;
        int dirty = rankDefault != 0 ? changed | 54 : changed | 6 | (composer.changed(streamerRank == null ? -1 : streamerRank.ordinal()) ? 32 : 16);
        int colorFlag;
        // A defaulted color is never compared and is recorded as unchanged (128). An explicit
        // color sets 256 only when it differs from the stored value.
        if ((defaults & 4) == 0 && composer.changed(color)) {
            colorFlag = 256;
        } else {
            colorFlag = 128;
        }
        int dirtyWithColor = dirty | colorFlag;
        StreamerRank streamerRank2;
        if (composer.shouldExecute((dirtyWithColor & 147) != 146, dirtyWithColor & 1)) {
            // Defaults are resolved inside a defaults group. On a forced re-run whose defaults are
            // still valid, that group is skipped and the incoming values are reused; the restart
            // block captured them after they were resolved.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                streamerRank2 = streamerRank;
            } else {
                // A defaulted rank becomes null, and RankTextLambda receives that null as is.
                streamerRank2 = rankDefault != 0 ? null : streamerRank;
                int colorDefault = defaults & 4;
                Modifier emptyModifier = Modifier.Companion;
                if (colorDefault != 0) {
                    // The color parameter itself is overwritten, so the restart block stores the
                    // resolved resource color rather than the 0L the caller passed.
                    color = ColorResolver.colorResource(2131099730, composer);
                }
                // On this path the modifier becomes Modifier.Companion whatever the modifier
                // default bit says.
                modifier = emptyModifier;
            }
            composer.endDefaults();
            ContainerBox(ShapeHelpers.solidColor(color), modifier, ComposeHelpers.rememberLambda(248851540, new RankTextLambda(streamerRank2, 2), composer), composer, 432);
        } else {
            composer.skipToGroupEnd();
            // On the skip path the caller's rank is kept for the restart block.
            streamerRank2 = streamerRank;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // RankLambda receives the resolved modifier, rank and color, together with the
            // original changed and defaults masks.
            endRestartGroup.updateScope(new RankLambda(modifier, streamerRank2, color, changed, defaults));
        }
    }

    /**
     * Draws the layer lambdas stacked and centered through ImageStack.layered. The array acts as a
     * vararg, so its length and every element take part in the change check.
     */
    public static final void ImageStrip(Function2[] layers, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(2013655730);
        // A movable group keyed by the array length brackets the per-element comparisons, so
        // different counts of layers are recorded under different keys. endReplaceGroup closes
        // that group before the skip decision.
        composer.startMovableGroup(-1907092808, layers.length);
        // Unlike the other functions, nothing is set for "unchanged" here. A different length, or
        // any layer that is a new instance, sets 4; otherwise the slot stays as the caller left
        // it.
        int dirty = (composer.changed(layers.length) ? 4 : 0) | changed;
        for (Function2 layer : layers) {
            dirty |= composer.changedInstance(layer) ? 4 : 0;
        }
        composer.endReplaceGroup();
        // If neither the caller nor the checks put anything in bits 1-3, the slot is marked
        // unchanged (2). For example, changed 0 with the same two layer instances gives dirty 0,
        // which becomes 2, and 2 & 3 == 2 allows a skip.
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Arrays.copyOf passes ImageStack.layered a new array holding the same lambdas,
            // separate from the array kept by the restart block.
            ImageStack.layered(Arrays.copyOf(layers, layers.length), Alignments.boxCenter, 0L, composer, 27696, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original array and ORs the force bit into changed before
            // passing it through ColorResolver.updateChangedFlags.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { ImageStrip(layers, c, ColorResolver.updateChangedFlags(changed | 1)); return Unit.INSTANCE; }); // ComposeLambdaDispatcher3 kind 20
        }
    }

    /**
     * Emits a row of three items: the kind's white icon at height 13, a fixed image 9 wide padded
     * 3 at the start and 2 at the top, and the level as text padded 2 on both sides. Both images
     * pass an empty content description.
     */
    public static final void KindLevelRow(int level, LiveKind liveKind, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-567790930);
        // Two slots: level at bits 1-3 and kind, by ordinal, at bits 4-6. So mask 19 against 18
        // below means both are unchanged or static and the run is not forced.
        int dirty = (composer.changed(level) ? 4 : 2) | changed | (composer.changed(liveKind.ordinal()) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The row policy uses the start arrangement and vertical centering, so the icons and
            // the text line up on their centers.
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, emptyModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            // Emits the layout node of the row
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            ImageKt.Image(ImageResourceLoader.painterRes(liveKind.getWhiteIconResId(), composer, 0), "", UiBuilders.height(emptyModifier, 13.0F), null, null, 0.0F, null, composer, 440, 120);
            ImageKt.Image(ImageResourceLoader.painterRes(2131231886, composer, 6), "", UiBuilders.width(UiBuilders.padding(emptyModifier, 3.0F, 2.0F, 0.0F, 0.0F, 12), 9.0F), null, null, 0.0F,
                    null, composer, 56, 120);
            // String.valueOf writes the level as plain digits with no grouping, so 1200 shows as
            // "1200", unlike the grouped output of FormattedCount.
            String levelText = String.valueOf(level);
            Modifier textModifier = UiBuilders.padding(emptyModifier, 2.0F, 0.0F, 2.0F, 0.0F, 10);
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(LocalsKt.localDensity), 10.0F);
            ComposeTexts.text(levelText, textModifier, ColorValue.textColor, fontSize, null, FontWeights.textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 262056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // StatusCountLambda with tag 2 is registered as this row's restart block;
            // DefaultGradientPanel registers the same class with tag 0.
            endRestartGroup.updateScope(new StatusCountLambda(level, liveKind, changed, 2));
        }
    }

    /**
     * Draws a ContainerBox whose background is a gradient between the two colors
     * LevelColor.forLevel picks for the level. Like ContentCard, it lays out with
     * Modifier.Companion rather than the modifier argument.
     */
    public static final void GradientPanel(int level, Modifier modifier, Function3 content, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-961871098);
        // ORing in 48 marks the modifier slot as static without comparing it. The level and the
        // content slot decide the skip, and the content slot comes only from the caller;
        // DefaultGradientPanel passes 384, which marks content as static.
        int dirty = (composer.changed(level) ? 4 : 2) | changed | 48;
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            long[] colorValueArr = new long[2];
            // Both colors go through ColorResolver.toColor into a two-element array, start first
            // and end second. That order sets which end of the gradient gets which color.
            LevelColor rankColors = LevelColor.forLevel(level);
            long startColor = ColorResolver.toColor(rankColors.startColor);
            colorValueArr[0] = startColor;
            long endColor = ColorResolver.toColor(rankColors.endColor);
            colorValueArr[1] = endColor;
            Brush gradientBrush = ShapeHelpers.gradient(colorValueArr, 0.0F, 14);
            ComposableLambda panelContent = ComposeHelpers.rememberLambda(1879199847, new Function1Wrapper(content, 6), composer);
            Modifier emptyModifier = Modifier.Companion;
            ContainerBox(gradientBrush, emptyModifier, panelContent, composer, 432);
            // As in ContentCard, the restart block receives the modifier that was actually used.
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope(new ComposeContentFunction(level, restartModifier, content, changed));
        }
    }

    /**
     * Fills a GradientPanel for the level with a remembered ZoomLambda of level and kind (tag 3).
     * Both kind panels use it when the state is alive but has no status.
     */
    public static final void DefaultGradientPanel(int level, LiveKind liveKind, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-1729674880);
        int dirty = (composer.changed(level) ? 4 : 2) | changed | (composer.changed(liveKind.ordinal()) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // dirty & 14 passes this function's verdict on the level slot on to GradientPanel, and
            // 384 marks the content as static. For example, a changed level gives 4 here, so
            // GradientPanel receives 4 | 384 = 388.
            GradientPanel(level, null, ComposeHelpers.rememberLambda(-1543563715, new ZoomLambda(level, liveKind, 3), composer), composer, dirty & 14 | 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusCountLambda(level, liveKind, changed, 0));
        }
    }

    /**
     * Draws a ContainerBox with the rank's badge gradient from badgeBrush and the given content,
     * wrapped in Function1Wrapper with tag 4. streamerRank must not be null, because its ordinal
     * is read at once.
     */
    public static final void RankBox(StreamerRank streamerRank, Modifier modifier, Function3 content, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(620467834);
        int dirty = (composer.changed(streamerRank.ordinal()) ? 4 : 2) | changed | 48;
        Modifier modifier2;
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // badgeBrush reads Density and two color resources through this composer, so those
            // reads belong to this group.
            Brush badgeBrush = badgeBrush(streamerRank, composer);
            ComposableLambda boxContent = ComposeHelpers.rememberLambda(1252258523, new Function1Wrapper(content, 4), composer);
            Modifier emptyModifier = Modifier.Companion;
            ContainerBox(badgeBrush, emptyModifier, boxContent, composer, 432);
            modifier2 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            // On the skip path the caller's modifier goes to the restart block; after an executed
            // run it is Modifier.Companion.
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankBoxLambda(streamerRank, changed, modifier2, content, 19));
        }
    }

    /**
     * Emits a row of an icon and the count with digit grouping, the text at size 9 padded 2 at the
     * start.
     */
    public static final void FormattedCount(long count, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-458551887);
        int dirty = (composer.changed(count) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, emptyModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            ImageKt.Image(ImageResourceLoader.painterRes(2131231982, composer, 6), "", null, null, null, 0.0F, null, composer, 56, 124);
            // "%,d" groups digits using the default locale's separator, so 1234567 shows as
            // "1,234,567" where that separator is a comma, and a negative count keeps its minus
            // sign. The copied one-element array supplies the boxed count as the only format
            // argument.
            String str = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(count)}, 1));
            Modifier textModifier = UiBuilders.padding(emptyModifier, 2.0F, 0.0F, 0.0F, 0.0F, 14);
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(LocalsKt.localDensity), 9.0F);
            ComposeTexts.text(str, textModifier, ColorValue.textColor, fontSize, null, FontWeights.textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 262056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FormattedCountLambda(count, changed, 6));
        }
    }

    /**
     * Emits a row of four items: an icon, a label resource at size 8, the star group's getText()
     * at size 10 padded 1 on each side, and a second resource at size 8, all in the shared color
     * and weight.
     */
    public static final void StarGroupSummary(StreamerRankStarGroup streamerRankStarGroup, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(2019621714);
        int dirty;
        // The ordinal is compared only when the caller left the slot unknown. The group must still
        // be non-null whenever the body runs, because getText is called on it.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(streamerRankStarGroup.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, emptyModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            ImageKt.Image(ImageResourceLoader.painterRes(2131231985, composer, 6), "", null, null, null, 0.0F, null, composer, 56, 124);
            String strStringResource = ComposeHelpers.stringResource(2131953736, composer);
            Modifier labelModifier = UiBuilders.padding(emptyModifier, 2.0F, 0.0F, 0.0F, 0.0F, 14);
            ProvidableCompositionLocal localDensity = LocalsKt.localDensity;
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(localDensity), 8.0F);
            long textColor = ColorValue.textColor;
            FontWeight fontWeight = FontWeights.textWeight;
            ComposeTexts.text(strStringResource, labelModifier, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 262056);
            ComposeTexts.text(streamerRankStarGroup.getText(), UiBuilders.padding(emptyModifier, 1.0F, 0.0F, 1.0F, 0.0F, 10), textColor, MagnifierParams.dpToSp((Density) composer.consume(localDensity), 10.0F), null, fontWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 262056);
            ComposeTexts.text(ComposeHelpers.stringResource(2131953737, composer), null, textColor, MagnifierParams.dpToSp((Density) composer.consume(localDensity), 8.0F), null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1573248, 0, 262058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StarGroupLambda(streamerRankStarGroup, changed, 10));
        }
    }

    /**
     * Emits a row of a label resource at size 8 and the rank's constant name at size 11, padded 2
     * at the start. RankLabel draws the same pair smaller and aligned on the baseline.
     */
    public static final void RankSummary(StreamerRank streamerRank, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1575019619);
        // Unlike RankBox and RankPanel, a null rank is accepted here: it is compared as ordinal
        // -1.
        int dirty = changed | (composer.changed(streamerRank == null ? -1 : streamerRank.ordinal()) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, emptyModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            String strStringResource = ComposeHelpers.stringResource(2131953733, composer);
            ProvidableCompositionLocal localDensity = LocalsKt.localDensity;
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(localDensity), 8.0F);
            long textColor = ColorValue.textColor;
            FontWeight fontWeight = FontWeights.textWeight;
            ComposeTexts.text(strStringResource, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262058);
            String name;
            // With a null rank the row shows "--" in place of a name.
            if (streamerRank == null || (name = streamerRank.name()) == null) {
                name = "--";
            }
            ComposeTexts.text(name, UiBuilders.padding(emptyModifier, 2.0F, 0.0F, 0.0F, 0.0F, 14), textColor, MagnifierParams.dpToSp((Density) composer.consume(localDensity), 11.0F), null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1573296, 0, 262056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankSummaryLambda(streamerRank, changed, 3));
        }
    }

    /**
     * Chooses a panel by the runtime type of the state. Null gives a RankBadge with every argument
     * defaulted; StreamerRankUiState goes to SecondaryKindPanel, BroadcastState to
     * PrimaryKindPanel and RankedStatus to RankStatusPanel. Any other subtype throws.
     */
    public static final void StatusContent(StreamerRankState content, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(374044062);
        // changed(Object) compares with equals, so a new state object that is equal to the old one
        // still lets the body be skipped.
        int dirty = (composer.changed(content) ? 4 : 2) | changed;
        ScopeUpdateScope endRestartGroup;
        StatusContentLambda restartBlock;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The null branch ends the restart group and registers tag 0 itself, then returns, so
            // the shared code at the bottom does not end the same group a second time.
            if (content == null) {
                composer.startReplaceableGroup(2001573105);
                // defaults 7 = 1 | 2 | 4 marks modifier, rank and color all as defaulted, so the
                // badge shows a null rank on the resource color RankBadge falls back to.
                RankBadge(null, null, 0L, composer, 0, 7);
                composer.endReplaceGroup();
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    restartBlock = new StatusContentLambda(content, changed, 0);
                    endRestartGroup.updateScope(restartBlock);
                    return;
                }
                return;
            }
            // This group is opened and closed empty before the type checks, so the non-null path
            // writes a group keyed differently from the null branch's 2001573105 group.
            composer.startReplaceableGroup(-1320906788);
            composer.endReplaceGroup();
            // Each branch uses its own replaceable group key, so when the state changes subtype
            // the previous panel's slots are replaced rather than reused by a different panel.
            if (content instanceof StreamerRankUiState) {
                composer.startReplaceableGroup(-1320902723);
                SecondaryKindPanel((StreamerRankUiState) content, composer, 0);
                composer.endReplaceGroup();
            } else if (content instanceof BroadcastState) {
                composer.startReplaceableGroup(-1320900126);
                PrimaryKindPanel((BroadcastState) content, composer, 0);
                composer.endReplaceGroup();
            } else {
                // For any subtype not handled above, the exception built by
                // ContextStringJoiner.unexpectedState is thrown.
                if (!(content instanceof RankedStatus)) {
                    throw ContextStringJoiner.unexpectedState(composer, -1320904445, false);
                }
                composer.startReplaceableGroup(-1320897507);
                RankStatusPanel((RankedStatus) content, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The normal path registers tag 1; the early null return registered tag 0.
        restartBlock = new StatusContentLambda(content, changed, 1);
        endRestartGroup.updateScope(restartBlock);
    }

    /**
     * Shows RankPanel for an available status, DefaultSection for a status that is not available,
     * and nothing when the status is null.
     */
    public static final void RankStatusPanel(RankedStatus rankedStatus, Composer parentComposer, int changed) {
        // The status field is read before the group starts, so rankedStatus must be non-null even
        // on a run that is skipped.
        StreamerRankStatus streamerRankStatus = rankedStatus.status;
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-1131114405);
        // The skip decision compares the whole RankedStatus by equals, not just its status field.
        int dirty = (composer.changed(rankedStatus) ? 4 : 2) | changed;
        ScopeUpdateScope endRestartGroup;
        RankedStatusLambda restartBlock;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // A null status leaves an empty group, and the restart group is ended here before the
            // early return with tag 0.
            if (streamerRankStatus == null) {
                composer.startReplaceableGroup(1284290737);
                composer.endReplaceGroup();
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    restartBlock = new RankedStatusLambda(rankedStatus, changed, 0);
                    endRestartGroup.updateScope(restartBlock);
                    return;
                }
                return;
            }
            // The rank passed to RankPanel must not be null, because RankPanel reads its ordinal.
            if (streamerRankStatus.getAvailable()) {
                composer.startReplaceableGroup(1284361696);
                RankPanel(streamerRankStatus.getRank(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1284437088);
                DefaultSection(0, composer);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restartBlock = new RankedStatusLambda(rankedStatus, changed, 1);
        endRestartGroup.updateScope(restartBlock);
    }

    /**
     * Fills a RankBox with a remembered RankTextLambda for the rank (tag 1), so the box's gradient
     * and its text come from the same rank.
     */
    public static final void RankPanel(StreamerRank streamerRank, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(2064189208);
        int dirty = (composer.changed(streamerRank.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 hands RankBox this function's verdict on the rank slot, and 384 marks the
            // content as static; RankBox adds 48 for the modifier slot itself.
            RankBox(streamerRank, null, ComposeHelpers.rememberLambda(-915962451, new RankTextLambda(streamerRank, 1), composer), composer, dirty & 14 | 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankSummaryLambda(streamerRank, changed, 2));
        }
    }

    /**
     * Reads kind, level and status before the group, then picks one of four layouts in order. A
     * state that is not alive gets a RankBadge; an alive state with no status gets
     * DefaultGradientPanel; an available status gets AvailableRankPanel; anything else gets
     * RankStatusSection. For example, alive with a status whose getAvailable is false gives
     * RankStatusSection(status, level, kind).
     */
    public static final void PrimaryKindPanel(BroadcastState mainState, Composer parentComposer, int changed) {
        LiveKind kind = mainState.kind;
        int level = mainState.level;
        StreamerRankStatus status = mainState.streamerRankStatus;
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-470920232);
        int dirty = (composer.changed(mainState) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Liveness is checked first, so for a state that is not alive the status only supplies
            // the rank shown on the badge.
            if (!mainState.alive) {
                composer.startReplaceableGroup(-1821323672);
                // defaults 1 marks only the modifier as defaulted, so the rank (null when the
                // status is null) and the explicit resource color are used as given, and the color
                // is compared.
                RankBadge(null, status != null ? status.getRank() : null, ColorResolver.colorResource(2131099730, composer), composer, 0, 1);
                composer.endReplaceGroup();
            } else if (status == null) {
                composer.startReplaceableGroup(-1821119909);
                DefaultGradientPanel(level, kind, composer, 0);
                composer.endReplaceGroup();
            } else if (status.getAvailable()) {
                composer.startReplaceableGroup(-1820993429);
                AvailableRankPanel(status, level, kind, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1820893268);
                RankStatusSection(status, level, kind, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block reuses the same state object and ORs the force bit into changed.
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { PrimaryKindPanel(mainState, c, ColorResolver.updateChangedFlags(changed | 1)); return Unit.INSTANCE; }); // ComposeLambdaDispatcher3 kind 22
        }
    }

    /**
     * Makes the same four-way choice as PrimaryKindPanel for a StreamerRankUiState. Only the group
     * keys and the badge color resource differ; here the badge uses the same color resource as
     * ContentCard's background.
     */
    public static final void SecondaryKindPanel(StreamerRankUiState secondaryState, Composer parentComposer, int changed) {
        LiveKind kind = secondaryState.kind;
        int level = secondaryState.level;
        StreamerRankStatus status = secondaryState.streamerRankStatus;
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1531964334);
        int dirty = (composer.changed(secondaryState) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (!secondaryState.alive) {
                composer.startReplaceableGroup(427095710);
                RankBadge(null, status != null ? status.getRank() : null, ColorResolver.colorResource(2131099724, composer), composer, 0, 1);
                composer.endReplaceGroup();
            } else if (status == null) {
                composer.startReplaceableGroup(427287941);
                DefaultGradientPanel(level, kind, composer, 0);
                composer.endReplaceGroup();
            } else if (status.getAvailable()) {
                composer.startReplaceableGroup(427414421);
                AvailableRankPanel(status, level, kind, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(427514582);
                RankStatusSection(status, level, kind, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> { SecondaryKindPanel(secondaryState, c, ColorResolver.updateChangedFlags(changed | 1)); return Unit.INSTANCE; }); // ComposeLambdaDispatcher3 kind 21
        }
    }

    /**
     * Draws a RankBox for the status's rank, filled with StreamerRankContent tag 0, the same class
     * RankStatusSection uses with tag 1. The status's rank must be non-null, because RankBox reads
     * its ordinal.
     */
    public static final void AvailableRankPanel(StreamerRankStatus streamerRankStatus, int level, LiveKind liveKind, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1271040002);
        int dirty = (composer.changed(streamerRankStatus) ? 4 : 2) | changed | (composer.changed(level) ? 32 : 16) | (composer.changed(liveKind.ordinal()) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Only 384 is passed, marking content as static; RankBox compares the rank slot
            // itself.
            RankBox(streamerRankStatus.getRank(), null, ComposeHelpers.rememberLambda(1834553165, new StreamerRankContent(streamerRankStatus, level, liveKind, 0), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusUpdate(streamerRankStatus, level, liveKind, changed, 0));
        }
    }

    /**
     * Builds its own box rather than using ContainerBox. The box is a fixed 42 by 12 with the
     * badge gradient on roundedCorners(50), and it holds a centered RankLabel.
     */
    public static final void RankWithBadge(StreamerRank streamerRank, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-70040161);
        int dirty = (composer.changed(streamerRank.ordinal()) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 forwards this function's verdict on the rank slot to RankLabel, which ORs
            // its own comparison on top.
            int labelChanged = dirty & 14;
            Brush badgeBrush = badgeBrush(streamerRank, composer);
            RoundedCornerShape shape = LayoutFactory.roundedCorners(50);
            // The size is added after the background in the chain, so the gradient fills exactly
            // the 42 by 12 area.
            Modifier modifierSize = UiBuilders.size(ObjectCleanupHelper.backgroundBrush(Modifier.Companion, badgeBrush, shape, 4), 42.0F, 12.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.boxCenter, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, modifierSize);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            RankLabel(streamerRank, composer, labelChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankSummaryLambda(streamerRank, changed, 4));
        }
    }

    /**
     * Emits a row of a label resource at size 7 and the rank name at size 8, padded 1 at the
     * start, with a null rank shown as "--".
     */
    public static final void RankLabel(StreamerRank streamerRank, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1005485872);
        int dirty = changed | (composer.changed(streamerRank == null ? -1 : streamerRank.ordinal()) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, Modifier.Companion);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            String strStringResource = ComposeHelpers.stringResource(2131953733, composer);
            // Both texts carry WithAlignmentLineElement on the first baseline. Inside the row,
            // this lines up the size 7 and size 8 texts on their baselines instead of the row's
            // vertical centering.
            AlignmentLine baseline = AlignmentLineKt.getFirstBaseline();
            Modifier labelModifier = new WithAlignmentLineElement(baseline);
            ProvidableCompositionLocal localDensity = LocalsKt.localDensity;
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(localDensity), 7.0F);
            long textColor = ColorValue.textColor;
            FontWeight fontWeight = FontWeights.textWeight;
            ComposeTexts.text(strStringResource, labelModifier, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262056);
            String name;
            if (streamerRank == null || (name = streamerRank.name()) == null) {
                name = "--";
            }
            // A separate WithAlignmentLineElement instance is built for the name, with the start
            // padding added on top.
            ComposeTexts.text(name, UiBuilders.padding(new WithAlignmentLineElement(baseline), 1.0F, 0.0F, 0.0F, 0.0F, 14), textColor, MagnifierParams.dpToSp((Density) composer.consume(localDensity), 8.0F), null, fontWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RankSummaryLambda(streamerRank, changed, 5));
        }
    }

    /**
     * Emits a row of the icon FormattedCount also uses, the number at size 10 and a "%" sign at
     * size 8. For example, 75 shows as "75" followed by "%".
     */
    public static final void PercentValue(int percent, Composer parentComposer, int changed) {
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(1394727709);
        int dirty = changed | (composer.changed(percent) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.start, PaidKey.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier resolvedModifier = FetchHandler.resolveModifier(composer, emptyModifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setCompositionLocals, currentCompositionLocalMap);
            ImageResourceLoader.updateKeyHash(composer, compositeKeyHash, ComposeNodeKeys.setCompositeKeyHash);
            ImageResourceLoader.init(composer, ComposeNodeKeys.nodeInit);
            ImageResourceLoader.set(composer, ComposeNodeKeys.setModifier, resolvedModifier);
            ImageKt.Image(ImageResourceLoader.painterRes(2131231982, composer, 6), "", null, null, null, 0.0F, null, composer, 56, 124);
            String percentText = String.valueOf(percent);
            ProvidableCompositionLocal localDensity = LocalsKt.localDensity;
            long fontSize = MagnifierParams.dpToSp((Density) composer.consume(localDensity), 10.0F);
            long textColor = ColorValue.textColor;
            FontWeight fontWeight = FontWeights.textWeight;
            ComposeTexts.text(percentText, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262058);
            // The sign is padded 1 at the start and 2 at the top, which lowers the smaller sign
            // within the vertically centered row.
            ComposeTexts.text("%", UiBuilders.padding(emptyModifier, 1.0F, 2.0F, 0.0F, 0.0F, 12), textColor, MagnifierParams.dpToSp((Density) composer.consume(localDensity), 8.0F), null, fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1573254, 0, 262056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PercentValueLambda(percent, changed, 3));
        }
    }

    /**
     * Builds the badge gradient for a rank that must be non-null. It opens no group of its own and
     * reads Density and color resources through the caller's composer, so it must run inside a
     * composable body.
     */
    public static final Brush badgeBrush(StreamerRank streamerRank, Composer parentComposer) {
        ProvidableCompositionLocal configSet = LocalsKt.localDensity;
        long[] colorValueArr = new long[2];
        ComposerImpl composer = (ComposerImpl) parentComposer;
        Density density = (Density) composer.consume(configSet);
        // The x offsets are negated after conversion, so both gradient points lie left of the
        // origin. The start is (-15.2171, 9.10483) and the end is (-2.23195, 39.9896), each
        // converted through MagnifierParams.dpToPx.
        float startX = -MagnifierParams.dpToPx(density, 15.2171F);
        float startY = MagnifierParams.dpToPx(density, 9.10483F);
        Density density2 = (Density) composer.consume(configSet);
        float endX = -MagnifierParams.dpToPx(density2, 2.23195F);
        float endY = MagnifierParams.dpToPx(density2, 39.9896F);
        long startColor = ColorResolver.colorResource(streamerRank.getBadgeColors().getStart(), composer);
        colorValueArr[0] = startColor;
        long endColor = ColorResolver.colorResource(streamerRank.getBadgeColors().getEnd(), composer);
        colorValueArr[1] = endColor;
        long[] colors = colorValueArr;
        // Each offset packs the x and y float bits into one long
        long startOffset = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
        // The 0xffffffffL mask keeps y's bits in the low half. Without it a negative y would
        // sign-extend and fill the high half, overwriting x; for example, -1.0f has raw bits
        // 0xBF800000, which would widen to 0xFFFFFFFFBF800000.
        long endOffset = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        return ShapeHelpers.linearGradient(colors, startOffset, endOffset);
    }
}
