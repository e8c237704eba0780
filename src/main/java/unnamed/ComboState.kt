package unnamed

/** The gift combo button's two layouts: expanded with the coin total, or the collapsed icon. */
enum class ComboState {
    ACTIVE,
    HIDDEN,
}
