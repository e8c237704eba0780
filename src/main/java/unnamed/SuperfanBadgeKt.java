/*
 * Composes a nickname preceded by inline badges. showSuperfanBadge builds the badge content from
 * the VIP rank, superfan rank and two flags, then passes it to showBadges. Both functions pack
 * each parameter's change state into an integer, skip their body when nothing changed, and
 * register a recompose callback that calls them again with the same arguments. showBadges
 * remembers the annotated string and rebuilds it only when the nickname changes.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Collections;
import java.util.Map;

import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.text.InlineTextContentKt;

public abstract class SuperfanBadgeKt {
    public static final void showSuperfanBadge(String nickname, Modifier modifier, SuperfanRank rank, boolean closed,
            boolean chatMessage, VipRank vipRank, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-880685797);
        // Nickname occupies the lowest parameter bits: 4 when the composer reports a change and 2
        // when it does not. The caller's flags in i are ORed in as well.
        int dirty = i | (composerImpl.changed(nickname) ? 4 : 2);
        // Modifier is checked only when the caller left bits 0x30 clear. Rank (compared by
        // ordinal, -1 for null), closed and chatMessage each always get a changed or unchanged
        // bit: 256/128, 2048/1024 and 16384/8192.
        int dirty2 = ((i & 0x30) == 0 ? dirty | (composerImpl.changed(modifier) ? 32 : 16) : dirty)
                | (composerImpl.changed(rank == null ? -1 : rank.ordinal()) ? 256 : 128) | (composerImpl.changed(closed) ? 2048 : 1024)
                | (composerImpl.changed(chatMessage) ? 16384 : 8192);
        // Bit 0x20 of i2 means vipRank was left at its default.
        int vipRankDefault = i2 & 0x20;
        int dirty3;
        VipRank vipRank2;
        if (vipRankDefault != 0) {
            // With vipRank defaulted, both of its bits are set without asking the composer.
            dirty3 = dirty2 | 0x30000;
            vipRank2 = vipRank;
        } else {
            vipRank2 = vipRank;
            dirty3 = dirty2 | (composerImpl.changed(vipRank) ? 131072 : 65536);
        }
        // 74898 is the sum of every unchanged bit (2 + 16 + 128 + 1024 + 8192 + 65536). When the
        // masked flags equal it and bit 0 is clear, every parameter reported no change, and
        // shouldExecute may skip the body.
        if (composerImpl.shouldExecute((0x12493 & dirty3) != 74898, dirty3 & 1)) {
            if (vipRankDefault != 0) {
                // A defaulted vipRank is treated as null, and that null is what the recompose
                // callback below captures.
                vipRank2 = null;
            }
            showBadges(nickname,
                    ji2.n0(FanclubLogger.buildBadges(vipRank2, rank, closed, chatMessage, 0, 16), composerImpl),
                    ji2.H(composerImpl), ji2.Y(ColorResolver.colorResource(2131099931, composerImpl), modifier),
                    composerImpl, dirty3 & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope lockable = composerImpl.endRestartGroup();
        if (lockable != null) {
            // The callback receives the original i and i2, so a restart repeats the same default
            // handling.
            lockable.updateScope(new SuperfanBadgeRecompose(nickname, modifier, rank, closed, chatMessage, vipRank2, i, i2));
        }
    }

    public static final void showBadges(String nickname, InlineBadgeContent badges, edc textStyle, Modifier modifier,
            Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(848753852);
        int dirty;
        // Each parameter is asked about only when the caller's bits for it are clear; otherwise
        // the caller's flags are kept.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(nickname) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changed(badges) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changed(textStyle) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is the sum of the four unchanged bits (2 + 16 + 128 + 1024). Matching it with bit 0
        // clear allows the body to be skipped.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int nicknameChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            // The string is rebuilt when the nickname's bits read 4 (changed) or when nothing has
            // been remembered yet. For example, a caller-supplied unchanged bit (2) keeps the
            // cached string.
            if (nicknameChanged != 0 || rememberedValue == ComposeDefaults.EMPTY) {
                // The "badges" inline slot comes before the nickname.
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                InlineTextContentKt.appendInlineContent(builder, "badges", "[badges]");
                builder.append(nickname);
                rememberedValue = builder.toAnnotatedString();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            AnnotatedString text = (AnnotatedString) rememberedValue;
            long color = ColorValues.textColor;
            // The map key must equal the inline id "badges" appended above, or the badge slot
            // would not be filled.
            Map map = Collections.singletonMap("badges", badges);
            TextComposables.annotatedText(text, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, map, null,
                    textStyle, composerImpl, dirty >> 6 & 0x70 | 0x180, dirty << 18 & 0xe000000, 196600);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope lockable = composerImpl.endRestartGroup();
        if (lockable != null) {
            lockable.updateScope(new BadgeTextRecompose(nickname, badges, textStyle, modifier, i));
        }
    }
}
