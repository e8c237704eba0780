/*
 * Looks up a text style by role from the typography scheme of the current composition. themeKey is
 * built once from a ThemeSpec in the static block, and themeColor consumes it through the composer
 * and maps each ColorRole ordinal to one field of the returned TypographyScheme.
 */
package unnamed;
import androidx.compose.runtime.ComposerImpl;

public abstract class ThemeColors2 {
    /**
     * Key passed to composer.consume, and the value returned for it is cast to TypographyScheme.
     */
    public static final ResourceCache themeKey;

    static {
        ThemeSpec spec = new ThemeSpec(15);
        themeKey = new ResourceCache(spec);
    }

    public static final TextLayoutInput themeColor(ColorRole role, ComposerImpl composer) {
        // Must run during composition with this composer. The cast assumes the value supplied for
        // themeKey is a TypographyScheme.
        TypographyScheme typography = (TypographyScheme) composer.consume(themeKey);
        // Ordinals 0 to 14 map to the regular styles and 15 to 29 to their Emphasized counterparts
        // in the same order. For example, ordinal 3 gives displayLarge and ordinal 18 gives
        // displayLargeEmphasized. The mapping follows ColorRole's declaration order, so reordering
        // that enum changes which style each role gets.
        switch (role.ordinal()) {
            case 0:
                return typography.bodyLarge;
            case 1:
                return typography.bodyMedium;
            case 2:
                return typography.bodySmall;
            case 3:
                return typography.displayLarge;
            case 4:
                return typography.displayMedium;
            case 5:
                return typography.displaySmall;
            case 6:
                return typography.headlineLarge;
            case 7:
                return typography.headlineMedium;
            case 8:
                return typography.headlineSmall;
            case 9:
                return typography.labelLarge;
            case 10:
                return typography.labelMedium;
            case 11:
                return typography.labelSmall;
            case 12:
                return typography.titleLarge;
            case 13:
                return typography.titleMedium;
            case 14:
                return typography.titleSmall;
            case 15:
                return typography.bodyLargeEmphasized;
            case 16:
                return typography.bodyMediumEmphasized;
            case 17:
                return typography.bodySmallEmphasized;
            case 18:
                return typography.displayLargeEmphasized;
            case 19:
                return typography.displayMediumEmphasized;
            case 20:
                return typography.displaySmallEmphasized;
            case 21:
                return typography.headlineLargeEmphasized;
            case 22:
                return typography.headlineMediumEmphasized;
            case 23:
                return typography.headlineSmallEmphasized;
            case 24:
                return typography.labelLargeEmphasized;
            case 25:
                return typography.labelMediumEmphasized;
            case 26:
                return typography.labelSmallEmphasized;
            case 27:
                return typography.titleLargeEmphasized;
            case 28:
                return typography.titleMediumEmphasized;
            case 29:
                return typography.titleSmallEmphasized;
            default:
                // Ordinals outside 0 to 29 go to ConfigurableDispatcher.throwUnsupportedOperation,
                // and null is returned if that call comes back.
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
        }
    }
}
