/*
 * Draws a rank badge in two composable functions: SuperfanRankTitle formats a localized string
 * from the country code and the rank's number and passes it, with the modifier and rank, to
 * SuperfanRankBadge, which shows a rank icon and that text over a two-color gradient background.
 * Both start a restart group, compute per-parameter change bits, skip the body when nothing
 * changed, then end the group and register a restart object that calls the function again with the
 * same arguments.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class SuperfanRankComposablesKt {
    public static final void SuperfanRankTitle(SuperfanRank rank, String countryCode, Modifier modifier, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1948803702);
        // Change-tracking bits for each parameter
        int dirty = (composerImpl.changed(rank.ordinal()) ? 4 : 2) | changedFlags | (composerImpl.changed(countryCode) ? 32 : 16);
        // Bits 0x180 carry the caller's known state for modifier; when they are 0 the composer
        // compares it itself, setting 256 for changed and 128 for unchanged, as rank uses 4/2 and
        // countryCode 32/16 above.
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        ScopeUpdateScope scope;
        SuperfanRankTitleRestart restart;
        // Masking with 0x93 keeps bit 0 and one bit per parameter; 146 means all three are
        // unchanged and bit 0 is clear, which lets the body be skipped.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Integer rankNumber = rank.getRankNumber();
            // A rank with no number draws nothing, but the group is still closed and a restart
            // registered, so a later change of rank recomposes it.
            if (rankNumber == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new SuperfanRankTitleRestart(rank, countryCode, modifier, changedFlags, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // The shifts move modifier's bits 7-9 into the badge's second slot (bits 4-6) and
            // rank's bits 1-3 into its third slot (bits 7-9), so the badge inherits known change
            // state; the final 8 marks vipRank as not passed.
            SuperfanRankBadge(StringResources_androidKt.stringResource(2131952534, new Object[]{countryCode, rankNumber}, composerImpl, 0), modifier, rank, null, composerImpl, dirty >> 3 & 0x70 | dirty << 6 & 0x380, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new SuperfanRankTitleRestart(rank, countryCode, modifier, changedFlags, 1);
        scope.updateScope(restart);
    }

    /**
     * The first argument is the text shown in the label; SuperfanRankTitle passes its formatted
     * string here.
     */
    public static final void SuperfanRankBadge(String countryCode, Modifier modifier, SuperfanRank superfanRank, VipRank vipRank, Composer composer, int changedFlags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2010486237);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(countryCode) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            // A null rank is compared as -1, so switching between null and any rank counts as a
            // change.
            dirty |= composerImpl.changed(superfanRank == null ? -1 : superfanRank.ordinal()) ? 256 : 128;
        }
        // vipRank falls back to null when its default bit is set
        int vipRankDefault = defaultFlags & 8;
        VipRank vipRank2;
        // With defaultFlags bit 8 set, vipRank counts as not passed: its slot gets 0xc00 so it
        // never blocks skipping, and the body below uses null.
        if (vipRankDefault != 0) {
            dirty |= 0xc00;
            vipRank2 = vipRank;
        } else if ((changedFlags & 0xc00) == 0) {
            vipRank2 = vipRank;
            dirty |= composerImpl.changed(vipRank) ? 2048 : 1024;
        } else {
            vipRank2 = vipRank;
        }
        // Mask 0x493 adds vipRank's bit to the check; 1170 means all four parameters are unchanged
        // and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (vipRankDefault != 0) {
                vipRank2 = null;
            }
            Painter painter = UiElements.painterResource(RankIcons.iconFor(vipRank2, superfanRank, false, false, 0, 28), composerImpl);
            IconStyle iconStyle = new IconStyle(6, "", null, null);
            BadgeLabel badgeLabel = new BadgeLabel(countryCode, null, null, 14);
            ColorValue[] colors = new ColorValue[2];
            // The gradient runs through two color resources in order, start then end, and is
            // applied as the background of the given modifier.
            long startColor = ColorResolver.colorResource(2131099933, composerImpl);
            colors[0] = new ColorValue(startColor);
            long endColor = ColorResolver.colorResource(2131099932, composerImpl);
            colors[1] = new ColorValue(endColor);
            List list = ArraysKt.toList(colors);
            UiElements.iconWithLabel(painter, iconStyle, badgeLabel, UiElements.background(modifier, new GradientBrush(list, null, 0L, 9187343241974906880L)), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart gets the original defaultFlags, so a rerun again treats vipRank as
            // defaulted and resets it to null.
            scope.updateScope(new SuperfanRankBadgeRestart(countryCode, modifier, superfanRank, vipRank2, changedFlags, defaultFlags));
        }
    }
}
