package tv.quasalia.testing

import android.content.Context
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.UserPageFragment
import unnamed.AppPreferences

/** The hubs [openMyPage] opened, destroyed by [closeHubs] in their tests' @After. */
private val hubs = mutableListOf<ActivityController<EntranceActivity>>()

fun closeHubs() {
    destroyOpened(hubs)
    hubs.clear()
}

/** Destroys the screens a test opened that are not destroyed yet (a test closes what it opens: see the README). */
fun destroyOpened(opened: List<ActivityController<*>>) =
    opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

/** The hub with its MY_PAGE tab shown (the terms taken as agreed), and the tab's fragment. */
fun openMyPage(context: Context): Pair<EntranceActivity, UserPageFragment> {
    AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
    val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().also { hubs += it }.get()
    hub.binding.viewPager.currentItem = EntranceActivity.Page.MY_PAGE.ordinal
    shadowOf(Looper.getMainLooper()).idle()
    val tab = hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${EntranceActivity.Page.MY_PAGE.ordinal}") as UserPageFragment
    return hub to tab
}
