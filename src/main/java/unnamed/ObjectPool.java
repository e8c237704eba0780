package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Merged static holder. Its Compose members: the alignments of androidx.compose.ui.Alignment.Companion
 * under the names that the compiled layouts read them by.
 */
public final class ObjectPool {
    public static final Alignment bottomStart = Alignment.Companion.getBottomStart();
    public static final Alignment c = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment centerStart = Alignment.Companion.getCenterStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment e = Alignment.Companion.getTopEnd();
    public static final Alignment g = Alignment.Companion.getCenter();
    public static final Alignment.Vertical l = Alignment.Companion.getTop();
    public static final Alignment.Vertical m = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    public static final Alignment.Horizontal p = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /** A Box's default content alignment. */
    public static final Alignment defaultAlignment = Alignment.Companion.getTopStart();
    /** An overlay centred over a Box's content (the login bonus day's highlight). */
    public static final Alignment overlayAlignment = Alignment.Companion.getCenter();
    /** Alignment.Center (the skip card dialog's close button). */
    public static final Alignment center = Alignment.Companion.getCenter();

    private ObjectPool() {
    }
    /** LoginBonusLambda's card alignments: the badge (left of the card) and the count at the start, the label row at the end. */
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getCenterStart();
    public static final Alignment ROW_ALIGNMENT = Alignment.Companion.getCenterEnd();
    public static final Alignment.Vertical ROW_VERTICAL_ALIGNMENT = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical TEXT_VERTICAL_ALIGNMENT = Alignment.Companion.getCenterVertically();
    /** LoginBonusLambda's navigation column's horizontal alignment. */
    public static final Alignment.Horizontal VERTICAL_ALIGNMENT = Alignment.Companion.getStart();
}
