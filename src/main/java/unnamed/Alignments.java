package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Merged static holder. Its Compose members: the alignments of androidx.compose.ui.Alignment.Companion
 * under the names that the compiled layouts read them by.
 */
public final class Alignments {
    public static final Alignment.Vertical BOTTOM = Alignment.Companion.getBottom();
    public static final Alignment BOTTOM_CENTER = Alignment.Companion.getBottomCenter();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment TOP_CENTER = Alignment.Companion.getTopCenter();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();
    public static final Alignment bottomEnd = Alignment.Companion.getBottomEnd();
    public static final Alignment boxCenter = Alignment.Companion.getCenter();
    public static final Alignment boxCenterEnd = Alignment.Companion.getCenterEnd();
    public static final Alignment boxCenterStart = Alignment.Companion.getCenterStart();
    public static final Alignment boxTopStart = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment centerStart = Alignment.Companion.getCenterStart();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal columnCentered = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal columnStart = Alignment.Companion.getStart();
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal horizontalStart = Alignment.Companion.getStart();
    public static final Alignment.Vertical rowCentered = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical rowTop = Alignment.Companion.getTop();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment topCenter = Alignment.Companion.getTopCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical verticalTop = Alignment.Companion.getTop();
    // RecruitStatusViews: a Box's and a Column's default alignments, and the loading indicator over the status (GUESS: top centre).
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    /** The login bonus badge row's vertical alignment. */
    public static final Alignment.Vertical rowContent = Alignment.Companion.getCenterVertically();
    /** The login bonus day cards' box alignment (title over card, centred). */
    public static final Alignment boxContent = Alignment.Companion.getTopCenter();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment progressAlignment = Alignment.Companion.getTopCenter();

    private Alignments() {
    }
}
