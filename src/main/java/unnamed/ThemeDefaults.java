/*
 * Shared font presets and a factory for a layout modifier.
 */
package unnamed;
import androidx.compose.ui.Alignment;

import java.util.Arrays;
import java.util.Objects;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.ResourceFont;
import androidx.compose.ui.layout.LayoutModifier;

public abstract class ThemeDefaults {
    public static final FontList PRESETS;

    static {
        // Six ResourceFont entries, each pairing a resource id with a PaddingSpec constant from
        // FIRST to SIXTH, built once at class load.
        PRESETS = new FontList(Objects.requireNonNull(Arrays.asList(new ResourceFont[]{NoticeUiKt.createFont(2131296257, PaddingSpec.FIRST), NoticeUiKt.createFont(2131296258, PaddingSpec.SECOND), NoticeUiKt.createFont(2131296260, PaddingSpec.THIRD), NoticeUiKt.createFont(2131296259, PaddingSpec.FOURTH), NoticeUiKt.createFont(2131296261, PaddingSpec.FIFTH), NoticeUiKt.createFont(2131296256, PaddingSpec.SIXTH)})));
    }

    /**
     * Returns a new modifier on each call: Modifier.Companion aligned within DEFAULT_ALIGNMENT,
     * then offset with values 0 and -1.
     */
    public static final LayoutModifier createModifier() {
        Alignment alignment = Alignments.DEFAULT_ALIGNMENT;
        return OffsetModifiers.offsetBy(LayoutModifiers.alignWithin(Modifier.Companion, alignment, true), 0.0F, -1.0F, 1);
    }
}
