/*
 * Compose UI for a VIP rank badge in a large and a small size. Each badge function can skip when
 * its inputs are unchanged. It exits early when the rank has no badge or its rank resolves to no
 * style. Otherwise it emits one Box layout node holding a rounded background, a text label and an
 * icon. resolveRankStyle maps a rank and its group to a brush, an icon resource and label text,
 * and the label functions build their text with buildRankText, which gives separator characters
 * their own smaller style. Every exit ends the restart group and, when a scope exists, registers a
 * restarter with the same arguments.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.data.VipRank;

public abstract class VipRankBadgeKt {
    /**
     * Large badge: the background is offset 4 from the start with 64 and 18 passed to
     * paddingSymmetric, the label is offset 27 or 31, and the icon is passed 26.
     */
    public static final void drawRankBadge(VipRank rank, Modifier modifier, Composer composer, int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-65820551);
        // The rank bits are 4 if rank changed or 2 if not, and the modifier bits are 32 if changed
        // or 16 if not, all ORed with the caller's flags i. For example, with neither argument
        // changed and i = 0 the result is 18, and 18 & 19 == 18, so shouldExecute is told the body
        // may be skipped.
        int i2 = (startRestartGroup.changed(rank) ? 4 : 2) | i | (startRestartGroup.changed(modifier) ? 32 : 16);
        ScopeUpdateScope updateScope;
        RankBadgeRestarter restarter;
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Without a badge, the group is ended at once with restarter kind 0 and nothing is
            // emitted.
            if (!rank.getHasBadge()) {
                updateScope = startRestartGroup.endRestartGroup();
                if (updateScope != null) {
                    restarter = new RankBadgeRestarter(rank, modifier, i, 0);
                    updateScope.updateScope(restarter);
                    return;
                }
                return;
            }
            // Ranks with no style, such as Entry and Normal, also end early, with restarter kind
            // 1.
            RankStyle rankStyleResolveRankStyle = resolveRankStyle(rank, startRestartGroup);
            if (rankStyleResolveRankStyle == null) {
                updateScope = startRestartGroup.endRestartGroup();
                if (updateScope != null) {
                    restarter = new RankBadgeRestarter(rank, modifier, i, 1);
                    updateScope.updateScope(restarter);
                    return;
                }
                return;
            }
            // The node setup runs in a fixed order, and endNode further down closes it. The order
            // is: start a reusable node, create it when inserting or reuse it otherwise, then set
            // the measure policy, composition locals, key hash, apply block and modifier, and then
            // emit the children.
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.TOP_START, false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier = MathUtils.resolveModifier(startRestartGroup, modifier);
            Function0 composeNodeFactory = ComposeNodeKeys.CONSTRUCTOR;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(composeNodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicyRememberBoxMeasurePolicy);
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_COMPOSITION_LOCALS, compositionLocalMapCurrentCompositionLocalMap);
            ImageResourceLoader.setNodeInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.setNodeUnit(startRestartGroup, ComposeNodeKeys.APPLY_BLOCK);
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, modifierResolveModifier);
            // Children start from the empty Modifier.Companion, so the caller's modifier is
            // applied only to the outer Box node.
            Modifier defaultShape = Modifier.Companion;
            float f = 18.0f;
            // The background child is offset 4 from the start, then passed 64 and 18 through
            // paddingSymmetric, and filled with the style's brush under roundedCornerShape(50).
            BoxKt.Box(EntranceNavigator.backgroundWithShape(UiBuilders.paddingSymmetric(UiBuilders.withOptionalPadding(defaultShape, 4.0f, 0.0f, 0.0f, 0.0f, 14), 64.0f, f), rankStyleResolveRankStyle.brush, LayoutFactory.roundedCornerShape(50), 4), startRestartGroup, 0);
            // The label's start offset is 27 for the VVip group and 31 otherwise. For example, a
            // VVip label sits 4 closer to the start.
            float f2 = rank.getGroup() == VipRank.Group.VVip ? 27.0f : 31.0f;
            Modifier modifierWithOptionalPadding = UiBuilders.withOptionalPadding(defaultShape, f2, 0.0f, 0.0f, 0.0f, 14);
            drawRankLabel(rankStyleResolveRankStyle.label, modifierWithOptionalPadding, startRestartGroup, 0);
            Painter painterLoadPainter = ImageResourceLoader.loadPainter(rankStyleResolveRankStyle.iconRes, startRestartGroup, 0);
            float f3 = 26.0f;
            // The icon is emitted after the label and background, so in the Box it draws above
            // them. It has no content description.
            androidx.compose.foundation.ImageKt.Image(painterLoadPainter, null, UiBuilders.paddingUniform(defaultShape, f3), null, null, 0.0f, null, startRestartGroup, 440, 120);
            startRestartGroup.endNode();
        } else {
            // Reached when shouldExecute allows a skip, so the previous output is kept.
            startRestartGroup.skipToGroupEnd();
        }
        updateScope = startRestartGroup.endRestartGroup();
        if (updateScope == null) {
            return;
        }
        // Kind 2 marks the full path. All three kinds carry the caller's original flags i, not the
        // computed i2.
        restarter = new RankBadgeRestarter(rank, modifier, i, 2);
        updateScope.updateScope(restarter);
    }

    /**
     * Small label text: separators are sized from 4 dp and the body text from 9 dp, each converted
     * to sp with the current density.
     */
    public static final void drawSmallRankLabel(String label, Modifier modifier, Composer composer, int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1582967620);
        // Same changed-bit scheme as drawRankBadge, with the label in bits 0 to 2 and the modifier
        // in bits 3 to 5.
        int i2 = i | (startRestartGroup.changed(label) ? 4 : 2) | (startRestartGroup.changed(modifier) ? 32 : 16);
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ProvidableCompositionLocal localDensity = LocalsKt.LOCAL_DENSITY;
            // The modifier bits (i2 & 0x70) are forwarded so the text call can tell whether the
            // modifier changed.
            ThemedComponents.annotatedText(buildRankText(label, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 4.0f), startRestartGroup), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    ViewUtils2.resolveTextStyle(new TextLayoutInput(ColorValue.BADGE_LABEL, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 9.0f), FontWeightValue.BADGE_LABEL, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 1.0f), null, 0, 0L, null,
                    null, 16777080), startRestartGroup), startRestartGroup, i2 & 0x70, 24576, 245756);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // The two label functions differ only in their group key, their sizes and this
            // trailing value (19 here, 18 in drawRankLabel).
            updateScope.updateScope(new ComposableRestarter(label, modifier, i, 19));
        }
    }

    /**
     * Large label text: separators are sized from 6 dp and the body text from 11 dp.
     */
    public static final void drawRankLabel(String label, Modifier modifier, Composer composer, int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-355376203);
        int i2 = i | (startRestartGroup.changed(label) ? 4 : 2) | (startRestartGroup.changed(modifier) ? 32 : 16);
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ProvidableCompositionLocal localDensity = LocalsKt.LOCAL_DENSITY;
            ThemedComponents.annotatedText(buildRankText(label, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 6.0f), startRestartGroup), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    ViewUtils2.resolveTextStyle(new TextLayoutInput(ColorValue.BADGE_LABEL, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 11.0f), FontWeightValue.BADGE_LABEL, MagnifierParams.dpToSp((Density) startRestartGroup.consume(localDensity), 1.0f), null, 0, 0L, null,
                    null, 16777080), startRestartGroup), startRestartGroup, i2 & 0x70, 24576, 245756);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ComposableRestarter(label, modifier, i, 18));
        }
    }

    /**
     * Small badge: the background is offset 3 from the start with 47 and 13, the label is offset
     * 18 or 21, and the icon is passed 18.
     */
    public static final void drawSmallRankBadge(VipRank rank, Modifier modifier, Composer composer, int i) {
        int i2;
        Modifier modifier2;
        ScopeUpdateScope updateScope;
        RankActionInvoker updatedListener;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1225124560);
        // If the caller already set rank bits in i (mask 6), they are used as is and changed(rank)
        // is not called.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(rank) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The modifier bits are forced to 48 whatever the parameter is. For example, an unchanged
        // rank gives 2 | 48, and that value & 19 is 18, so the body may skip; a changed rank gives
        // 4 | 48, and that value & 19 is 16, so the body runs.
        int i3 = i2 | 48;
        if (startRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            boolean hasBadge = rank.getHasBadge();
            // When the body runs, the caller's modifier is not used. Layout starts from
            // Modifier.Companion, and that is also what the restarters receive.
            modifier2 = Modifier.Companion;
            if (!hasBadge) {
                updateScope = startRestartGroup.endRestartGroup();
                if (updateScope != null) {
                    updatedListener = new RankActionInvoker(rank, modifier2, i, 0);
                    updateScope.updateScope(updatedListener);
                    return;
                }
                return;
            }
            RankStyle rankStyleResolveRankStyle = resolveRankStyle(rank, startRestartGroup);
            if (rankStyleResolveRankStyle == null) {
                updateScope = startRestartGroup.endRestartGroup();
                if (updateScope != null) {
                    updatedListener = new RankActionInvoker(rank, modifier2, i, 1);
                    updateScope.updateScope(updatedListener);
                    return;
                }
                return;
            }
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.TOP_START, false);
            int hashCode = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierResolveModifier = MathUtils.resolveModifier(startRestartGroup, modifier2);
            Function0 composeNodeFactory = ComposeNodeKeys.CONSTRUCTOR;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(composeNodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicyRememberBoxMeasurePolicy);
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_COMPOSITION_LOCALS, compositionLocalMapCurrentCompositionLocalMap);
            ImageResourceLoader.setNodeInt(startRestartGroup, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.setNodeUnit(startRestartGroup, ComposeNodeKeys.APPLY_BLOCK);
            ImageResourceLoader.setNodeValue(startRestartGroup, ComposeNodeKeys.SET_MODIFIER, modifierResolveModifier);
            float f = 13.0f;
            BoxKt.Box(EntranceNavigator.backgroundWithShape(UiBuilders.paddingSymmetric(UiBuilders.withOptionalPadding(modifier2, 3.0f, 0.0f, 0.0f, 0.0f, 14), 47.0f, f), rankStyleResolveRankStyle.brush, LayoutFactory.roundedCornerShape(50), 4), startRestartGroup, 0);
            // The label's start offset is 18 for the VVip group and 21 otherwise.
            float f2 = rank.getGroup() == VipRank.Group.VVip ? 18.0f : 21.0f;
            Modifier modifierWithOptionalPadding = UiBuilders.withOptionalPadding(modifier2, f2, 0.0f, 0.0f, 0.0f, 14);
            drawSmallRankLabel(rankStyleResolveRankStyle.label, modifierWithOptionalPadding, startRestartGroup, 0);
            Painter painterLoadPainter = ImageResourceLoader.loadPainter(rankStyleResolveRankStyle.iconRes, startRestartGroup, 0);
            float f3 = 18.0f;
            androidx.compose.foundation.ImageKt.Image(painterLoadPainter, null, UiBuilders.paddingUniform(modifier2, f3), null, null, 0.0f, null, startRestartGroup, 440, 120);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
            // Only the skip path hands the caller's modifier to the restarter.
            modifier2 = modifier;
        }
        updateScope = startRestartGroup.endRestartGroup();
        if (updateScope == null) {
            return;
        }
        updatedListener = new RankActionInvoker(rank, modifier2, i, 2);
        updateScope.updateScope(updatedListener);
    }

    /**
     * The group picks the label string, with one resource for VVip and another for everything
     * else. The rank picks the brush and the icon. Sapphire, Ruby, Emerald and Diamond use a
     * group-specific icon, while Advance through Platinum share one icon per rank. Entry and
     * Normal return null, and any other value throws.
     */
    public static final RankStyle resolveRankStyle(VipRank vipRank, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1239456944);
        boolean z = vipRank.getGroup() == VipRank.Group.VVip;
        String strStringResource = ComposeHelpers.stringResource(z ? 2131954234 : 2131954233, composerImpl);
        VipRank.Rank rank = vipRank.getRank();
        RankStyle rankStyle;
        switch (rank) {
            case Entry:
            case Normal:
                // For Entry and Normal, the inner group and then the outer group opened on entry
                // are both closed before returning null, which keeps the groups balanced on this
                // early exit.
                composerImpl.startReplaceableGroup(828173735);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                return null;
            case Advance:
                composerImpl.startReplaceableGroup(1412189934);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100874, composerImpl)), 2131231725, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Pro:
                composerImpl.startReplaceableGroup(1412196710);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100882, composerImpl)), 2131231733, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Bronze:
                composerImpl.startReplaceableGroup(1412203340);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100875, composerImpl)), 2131231726, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Silver:
                composerImpl.startReplaceableGroup(1412210156);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100885, composerImpl)), 2131231738, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Gold:
                composerImpl.startReplaceableGroup(1412216904);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100880, composerImpl)), 2131231731, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Platinum:
                composerImpl.startReplaceableGroup(1412223664);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100881, composerImpl)), 2131231732, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Sapphire:
                composerImpl.startReplaceableGroup(1412230730);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100884, composerImpl)), z ? 2131231737 : 2131231736, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Ruby:
                composerImpl.startReplaceableGroup(1412239454);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100883, composerImpl)), z ? 2131231735 : 2131231734, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Emerald:
                composerImpl.startReplaceableGroup(1412247911);
                rankStyle = new RankStyle(BrushFactory.solid(ColorResolver.colorResource(2131100879, composerImpl)), z ? 2131231730 : 2131231729, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            case Diamond:
                composerImpl.startReplaceableGroup(1412256870);
                // Diamond alone uses a three-stop gradient at 0, 0.6 and 1.0 instead of a solid
                // color.
                Brush brushColor = GradientFactory.create(new ColorStop[]{new ColorStop(Float.valueOf(0.0f), ColorResolver.colorResource(2131100876, composerImpl)), new ColorStop(Float.valueOf(0.6f), ColorResolver.colorResource(2131100877, composerImpl)), new ColorStop(Float.valueOf(1.0f), ColorResolver.colorResource(2131100878, composerImpl))}, 0L, 0L, 14);
                rankStyle = new RankStyle(brushColor, z ? 2131231728 : 2131231727, strStringResource);
                composerImpl.endReplaceGroup();
                break;
            default:
                throw ContextStringJoiner.unexpectedState(composerImpl, 1412189668, false);
        }
        // Closes the outer group for every rank that yields a style.
        composerImpl.endReplaceGroup();
        return rankStyle;
    }

    /**
     * Copies the text into an AnnotatedString and gives every character that isSeparatorChar
     * accepts a span with font size j. For example, for "A B", if the space counts as a separator,
     * one range covers offsets 1 to 2.
     */
    public static final AnnotatedString buildRankText(String str, long j, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-2014702722);
        StringBuilder sb = new StringBuilder(16);
        new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        new ArrayList();
        sb.append(str);
        // One style is built and shared by every separator range.
        SpanStyle spanStyleScaleTextStyle = ViewUtils2.scaleTextStyle(new SpanStyleSpec(0L, j, null, null, null, null, null, MagnifierParams.dpToSp((Density) composerImpl.consume(LocalsKt.LOCAL_DENSITY), 0.0f), null, null, null, 0L, null, null, 65405), composerImpl);
        int i = 0;
        int i2 = 0;
        while (i < str.length()) {
            char cCharAt = str.charAt(i);
            // The builder holds only str, so the range for character i runs from i to i + 1.
            int i3 = i2 + 1;
            if (CharChecks.isSeparatorChar(cCharAt)) {
                arrayList2.add(new StyledRange(spanStyleScaleTextStyle, i2, i3, 8));
            }
            i++;
            i2 = i3;
        }
        String string = sb.toString();
        ArrayList arrayList4 = new ArrayList(arrayList2.size());
        int size = arrayList2.size();
        for (int i4 = 0; i4 < size; i4++) {
            // Each range is resolved against the final text length as its end bound.
            arrayList4.add(((StyledRange) arrayList2.get(i4)).toAnnotatedRange(sb.length()));
        }
        AnnotatedString payload = new AnnotatedString(string, (List) arrayList4);
        // The group is closed before returning, so callers see a balanced group.
        composerImpl.endReplaceGroup();
        return payload;
    }
}
