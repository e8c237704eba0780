/*
 * Supplies a color as a long from one of two sources, chosen by kind. Kind 0 asks a ColorNode's
 * provider; when that yields 16, it tries a ColorOverride and then the local background value. Any
 * other kind returns the color stored in a ColorState.
 */
package unnamed;

public final class LongValueSupplier implements ColorProvider {
    public final int kind;
    public final Object source;

    @Override
    public final long getColor() {
        // 16L marks an unspecified color: fall back to the override, then to the local value
        long forcedBackgroundTheme = 16L;
        switch (kind) {
            case 0: {
                ColorNode node = (ColorNode) source;
                long backgroundTheme = node.colorProvider.getColor();
                if (backgroundTheme == forcedBackgroundTheme) {
                    ColorOverride override = (ColorOverride) BitmapUtils2.currentValueOf(node, DefaultSpecs2.sharedCache);
                    if (override != null) {
                        backgroundTheme = override.color;
                        if (backgroundTheme != forcedBackgroundTheme) {
                            return backgroundTheme;
                        }
                    }
                    // Reached when there is no override or the override also holds 16. The local
                    // value is then returned even if it is 16 as well.
                    backgroundTheme = ((ColorValue) BitmapUtils2.currentValueOf(node, LocalBackground.local)).value;
                }
                return backgroundTheme;
            }
            default:
                return ((ColorState) source).color;
        }
    }

    public LongValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
