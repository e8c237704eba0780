package unnamed

/**
 * What the face settings panel shows below its category selector (BeautySettingsViewModel's
 * beautyLoadingLive): the make-up colour row shown or hidden, the panel collapsed, or a reset.
 */
enum class FilterTabType {
    SHOW_MAKE_UP_COLOR,
    HIDE_MAKE_UP_COLOR,
    COLLAPSE,
    RESET_BEAUTY_FILTER,
    RESET_MAKE_UP
}
