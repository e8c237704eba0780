/*
 * Acts as a two-argument composable callback that redraws one bonus row. On each call it passes
 * the stored bonus and modifier, plus the current composer, to one of two ColorResolver render
 * methods, chosen by mode.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import tv.quasalia.service.data.eventbonus.RankEventBonus;
import kotlin.jvm.functions.Function2;

public final class BonusRowContent implements Function2 {
    public final int mode;
    public final RankEventBonus bonus;
    public final Modifier modifier;
    public final int flags;

    public BonusRowContent(RankEventBonus bonus, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.bonus = bonus;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Mode 0 uses renderBonusRow, and any other mode value falls to renderBonusRowDefault. The
        // second argument is not read.
        return switch (mode) {
            case 0 -> {
                int changedFlags = flags;
                // Bit 0 is set on the stored flags before ColorResolver.changedFlags gets them, so
                // its input always has bit 0 set. For example, stored flags of 4 are passed as 5.
                ColorResolver.renderBonusRow(bonus, modifier, (Composer) composer, ColorResolver.changedFlags(changedFlags | 1));
                yield Unit.INSTANCE;
            }
            default -> {
                int changedFlags = flags;
                ColorResolver.renderBonusRowDefault(bonus, modifier, (Composer) composer, ColorResolver.changedFlags(changedFlags | 1));
                yield Unit.INSTANCE;
            }
        };
    }
}
