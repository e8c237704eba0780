package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Merged static holder. Its Compose members: the alignments of androidx.compose.ui.Alignment.Companion
 * under the names that the compiled layouts read them by.
 */
public final class PaidKey {
    public static final Alignment.Horizontal END = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment c = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    /** Box's default content alignment. */
    public static final Alignment defaultAlignment = Alignment.Companion.getTopStart();
    /** The live archive panel: its box, its close icon (top end), its option column and an option row's icon and label. */
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getTopStart();
    public static final Alignment CHILD_ALIGNMENT = Alignment.Companion.getTopEnd();
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical ROW_ALIGNMENT = Alignment.Companion.getCenterVertically();

    private PaidKey() {
    }
}
