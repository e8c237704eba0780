package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Merged static holder. Its Compose members: the arrangements of
 * androidx.compose.foundation.layout.Arrangement under the names that the compiled layouts read.
 */
public final class Arrangements {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal START = start;
    public static final Arrangement.Horizontal HORIZONTAL_START = start;
    public static final Arrangement.Horizontal END = Arrangement.INSTANCE.getEnd();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Vertical VERTICAL_TOP = top;
    public static final Arrangement.Vertical columnArrangement = top;
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical CENTER = center;
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.HorizontalOrVertical SPACE_BETWEEN = spaceBetween;

    /** Arrangement.SpaceEvenly (the login-bonus day rows). */
    public static final Arrangement.HorizontalOrVertical spaced = Arrangement.INSTANCE.getSpaceEvenly();

    private Arrangements() {
    }
}
