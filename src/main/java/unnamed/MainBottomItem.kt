package unnamed

import tv.quasalia.android.R

/**
 * Items of the bottom navigation bar (fragment_app_navigation) with the icon each shows while
 * active. Only the item that the code names is written: Overlay, the centre button that opens the
 * entrance menu over the screen.
 */
enum class MainBottomItem(val activeIcon: Int) {
    Overlay(R.drawable.ic_nav_create),
}
