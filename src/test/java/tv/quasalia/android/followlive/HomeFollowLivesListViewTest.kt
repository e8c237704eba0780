package tv.quasalia.android.followlive

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.FollowLives
import tv.quasalia.service.data.User
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.resetComposeUiDispatcher
import tv.quasalia.testing.semanticsNodes

/** The home tab's followed users who are live: read from the API's answer, listed, and a tap hands on the user. */
@RunWith(RobolectricTestRunner::class)
class HomeFollowLivesListViewTest {

    /** The texts shown, and the click action of each clickable item by its text. */
    private fun shown(view: View): Map<String, (() -> Boolean)?> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(view) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.let { text ->
                // The Text sits inside the clickable item; the click is on its parent.
                text to (node.parent?.config?.getOrNull(SemanticsActions.OnClick)?.action)
            }
        }.toMap()
    }

    @Test
    fun listsTheParsedLivesAndHandsATappedUserOn() {
        val answer = JSONObject(
            """{"lives":[{"user_id":11,"user_name":"Aoi"},{"id":12,"name":"Beni"}],"has_more_lives":true}"""
        )
        val parsed = FollowLives.parse(answer)!!
        assertTrue(parsed.hasMoreLives)
        assertEquals(listOf(11L to "Aoi", 12L to "Beni"), parsed.lives.map { it.user.id to it.user.name })

        resetComposeUiDispatcher() // an earlier test's post to Compose's main dispatcher may have been dropped
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = HomeFollowLivesListView(activity)
        activity.setContentView(view)
        val tapped = mutableListOf<User>()
        view.onClickLive = { tapped += it }

        view.setData(parsed.lives)
        val items = shown(view)
        assertEquals(setOf("Aoi", "Beni"), items.keys)
        items.getValue("Beni")!!.invoke()
        assertEquals(listOf(12L), tapped.map { it.id })

        view.setData(parsed.lives.take(1))
        assertEquals(setOf("Aoi"), shown(view).keys)
    }
}
