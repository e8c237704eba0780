package tv.quasalia.testing

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.android.AppNavigationFragment
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.R
import tv.quasalia.android.UserPageFragment
import unnamed.AppPreferences
import unnamed.FragmentAppNavigationBinding

/** The hubs [openHub] opened, destroyed by [closeHubs] in their tests' @After. */
private val hubs = mutableListOf<ActivityController<EntranceActivity>>()

fun closeHubs() {
    destroyOpened(hubs)
    hubs.clear()
}

/** Destroys the screens a test opened that are not destroyed yet (a test closes what it opens: see the README). */
fun destroyOpened(opened: List<ActivityController<*>>) =
    opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

/** The hub (Firebase set up, the terms taken as agreed), as it opens on its HOME tab; [closeHubs] destroys it. */
fun openHub(context: Context): ActivityController<EntranceActivity> {
    startManifestProvider(context as Application, com.google.firebase.provider.FirebaseInitProvider::class.java)
    AppPreferences.get(context).agreedTermsIds.setStringPreference(AppPreferences.delegates[4], "")
    val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().also { hubs += it }
    shadowOf(Looper.getMainLooper()).idle()
    return hub
}

/** Taps [page]'s tab in the hub's bar and answers the page's fragment, as the hub's pager made it. */
fun tapHubTab(hub: EntranceActivity, page: EntranceActivity.Page): Fragment {
    val bar = (hub.supportFragmentManager.findFragmentById(R.id.id_0085) as AppNavigationFragment).binding as FragmentAppNavigationBinding
    when (page) {
        EntranceActivity.Page.HOME -> bar.homeContainer
        EntranceActivity.Page.MOVIE -> bar.movieListContainer
        EntranceActivity.Page.GROUPCHAT -> bar.notice
        EntranceActivity.Page.MY_PAGE -> bar.mypageContainer
    }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return hub.supportFragmentManager.findFragmentByTag("android:switcher:${hub.binding.viewPager.id}:${page.ordinal}")!!
}

/** The hub with its MY_PAGE tab tapped, and the tab's fragment. */
fun openMyPage(context: Context): Pair<EntranceActivity, UserPageFragment> {
    val hub = openHub(context).get()
    return hub to tapHubTab(hub, EntranceActivity.Page.MY_PAGE) as UserPageFragment
}
