package tv.quasalia.android

import android.content.Context
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenu
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.fanclub.FanclubEnterInfo
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.route
import unnamed.AuthTokenStore

/**
 * The fanclub chat's menu: its owner's opens the fanclub profile edit; a member's has no such item
 * and opens the fanclub's members.
 */
@RunWith(RobolectricTestRunner::class)
class FanclubChatMenuTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun chatOf(owner: ServerState.User, user: ServerState.User): FanclubChatActivity {
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
        return Robolectric.buildActivity(FanclubChatActivity::class.java, route("https://streaming.example/fc/${owner.id}")).setup().also { screens += it }.get()
    }

    @Test
    fun theOwnerEditsTheProfileAndAMemberSeesTheMembers() {
        val owner = server.state.createUser("owner")
        val member = server.state.createUser("member")
        server.state.joinFanclub(member, owner)

        val ownersChat = chatOf(owner, owner)
        assertTrue(RoboMenu(ownersChat).also { ownersChat.onCreateOptionsMenu(it) }.findItem(2131361872).isVisible)
        shadowOf(ownersChat).clickMenuItem(2131361872)
        val edit = shadowOf(ownersChat).nextStartedActivity
        assertEquals(FanclubProfileEditActivity::class.java.name, edit.component!!.className)
        assertEquals(owner.id, edit.getLongExtra("fanclub_id", -1))

        val membersChat = chatOf(owner, member)
        assertFalse(RoboMenu(membersChat).also { membersChat.onCreateOptionsMenu(it) }.findItem(2131361872).isVisible)
        shadowOf(membersChat).clickMenuItem(2131361873)
        val members = shadowOf(membersChat).nextStartedActivity
        assertEquals(FanclubMembersActivity::class.java.name, members.component!!.className)
        assertEquals(owner.id, members.getParcelableExtra("fanclub_enter_info", FanclubEnterInfo::class.java)!!.fanclub.id)
    }
}
