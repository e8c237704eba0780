package unnamed;

/**
 * The colours (ARGB) that DimensionLambda styles a BackgroundModel with: the background fill, the
 * secondary fill, the border and the highlighted border.
 */
public final class ThemeColors {
    /** The sheets' surface colour (white), as a packed Compose Color. */
    public static final long surface = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF);

    public int backgroundColor;
    public int secondaryBackgroundColor;
    public int borderColor;
    public int highlightBorderColor;
}
