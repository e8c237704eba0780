package unnamed;

/**
 * Enum representing different regions for layout management.
 */
public enum LayoutRegion {
    /**
     * Declaration order fixes each region's ordinal value, so reordering changes ordinal().
     */
    TopBar,       // Represents the top bar region
    MainContent,  // Represents the main content region
    Snackbar,     // Represents the snackbar region
    Fab,          // Represents the floating action button region
    BottomBar     // Represents the bottom bar region
}
