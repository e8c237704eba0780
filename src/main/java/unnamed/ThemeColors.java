package unnamed;

/**
 * The colours (ARGB) that DimensionLambda styles a BackgroundModel with: the background fill, the
 * secondary fill, the border and the highlighted border.
 */
public final class ThemeColors {
    public int backgroundColor;
    public int secondaryBackgroundColor;
    public int borderColor;
    public int highlightBorderColor;
}
