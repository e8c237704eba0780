package tv.quasalia.android.live

import android.content.Context
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.MyFollowersActivity
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.ManagerInfo
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.ManagerActionFragment
import unnamed.ManagerDialogBinding
import unnamed.MonthRankingFragment
import unnamed.MonthRankingItemBinding
import unnamed.UserViewHolder

/** The manager action sheet (ManagerActionFragment), as the followers screen opens it for a fan. */
@RunWith(RobolectricTestRunner::class)
class ManagerActionTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun theFollowersScreenOffersToMakeAFanAManagerWithTheCountsAndTheNameAsText() {
        val userId = signUp(context, "google-token-manager")
        val fan = server.state.createUser("Fan <b>One</b>")
        // The fan's gift ranks the fan on the followers screen's month ranking page.
        server.state.purchaseGift(fan, server.state.startLive(server.state.user(userId), "Tonight"), 1, 3)
        val controller = Robolectric.buildActivity(MyFollowersActivity::class.java,
            Intent(context, MyFollowersActivity::class.java).putExtra("user", User(userId, "Aoi"))).setup()
        val screen = controller.get()
        waitFor("no signed-in user") { screen.userViewModel.currentUser() != null }
        screen.managerViewModel.managerInfo.value = ManagerInfo(true, 2, 3)

        // A tap on the fan's ranking card (the screen's row handlers: RankingUserListener2) opens the sheet.
        waitFor("no ranking page") { screen.supportFragmentManager.fragments.any { it is MonthRankingFragment && it.view != null } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MonthRankingFragment>().single().binding.pagingView
        waitFor("no ranking row") { list.listAdapter.items.size == 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as UserViewHolder).binding as MonthRankingItemBinding
        row.executePendingBindings()
        row.constraintRoot.performClick()
        waitFor("no manager sheet") { (screen.supportFragmentManager.findFragmentByTag("ManagerDialog") as? ManagerActionFragment)?.view != null }
        val binding = androidx.databinding.DataBindingUtil.getBinding<ManagerDialogBinding>(
            screen.supportFragmentManager.findFragmentByTag("ManagerDialog")!!.requireView())!!
        // The name's markup is escaped before the message is read as HTML: it shows as typed.
        assertEquals("Make Fan <b>One</b> a manager?", binding.titleText.text.toString())
        assertEquals("Managers: 2 (3 remaining)", binding.countText.text.toString())
        assertEquals("Add as manager", binding.confirmButton.text.toString())
        // Upright, the sheet is as wide as the screen (the shorter side of the dialogs' base size).
        val sheet = screen.supportFragmentManager.findFragmentByTag("ManagerDialog") as ManagerActionFragment
        assertEquals(screen.resources.displayMetrics.widthPixels, sheet.dialog!!.window!!.attributes.width)

        // A recreated sheet fills its views from its saved state.
        val again = controller.recreate().get()
        waitFor("no sheet after recreation") { again.supportFragmentManager.findFragmentByTag("ManagerDialog")?.view != null }
        val restored = androidx.databinding.DataBindingUtil.getBinding<ManagerDialogBinding>(
            again.supportFragmentManager.findFragmentByTag("ManagerDialog")!!.requireView())!!
        assertEquals("Make Fan <b>One</b> a manager?", restored.titleText.text.toString())
        assertEquals("Managers: 2 (3 remaining)", restored.countText.text.toString())

        restored.confirmButton.performClick()
        waitFor("sheet still shown") { again.supportFragmentManager.findFragmentByTag("ManagerDialog") == null }
        controller.pause().stop().destroy()
    }

    @Test
    fun aSheetForAFanWithNoNameOutlivesTwoRecreations() {
        val userId = signUp(context, "google-token-manager-no-name")
        val fan = server.state.createUser("")
        server.state.purchaseGift(fan, server.state.startLive(server.state.user(userId), "Tonight"), 1, 3)
        val controller = Robolectric.buildActivity(MyFollowersActivity::class.java,
            Intent(context, MyFollowersActivity::class.java).putExtra("user", User(userId, "Aoi"))).setup()
        val screen = controller.get()
        waitFor("no signed-in user") { screen.userViewModel.currentUser() != null }
        screen.managerViewModel.managerInfo.value = ManagerInfo(true, 2, 3)
        waitFor("no ranking page") { screen.supportFragmentManager.fragments.any { it is MonthRankingFragment && it.view != null } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MonthRankingFragment>().single().binding.pagingView
        waitFor("no ranking row") { list.listAdapter.items.size == 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as UserViewHolder).binding as MonthRankingItemBinding
        row.executePendingBindings()
        row.constraintRoot.performClick()
        waitFor("no manager sheet") { (screen.supportFragmentManager.findFragmentByTag("ManagerDialog") as? ManagerActionFragment)?.view != null }

        // The first recreation restores no user for an empty name; saving the sheet's state again must not read it.
        val again = controller.recreate().recreate().get()
        waitFor("no sheet after recreation") { again.supportFragmentManager.findFragmentByTag("ManagerDialog")?.view != null }
        controller.pause().stop().destroy()
    }
}
