package unnamed

/**
 * The direction of a vertical flick over the live viewer: BOTTOM_TO_TOP goes on to the next live of
 * LiveMigrationManager's list, TOP_TO_BOTTOM back to the previous one.
 */
enum class FlickDirection {
    BOTTOM_TO_TOP,
    TOP_TO_BOTTOM
}
