package tv.quasalia.util

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.ApiError
import unnamed.AppPreferences

/**
 * Gift resources: the app downloads the patches newer than its version from the server, checks and
 * unpacks them, and then builds gifts from the resource files by id.
 */
@RunWith(RobolectricTestRunner::class)
class GiftResourceManagerTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Each test has its own application: its preferences, not the last test's.
        AppPreferences.instance = null
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private class Outcome : GiftResourceManager.Listener {
        @Volatile var result: String? = null
        override fun onUpdateSuccess() { result = "success" }
        override fun onUpdateError(error: ApiError?) { result = "error $error" }
        override fun onNotEnoughStorage() { result = "storage" }
    }

    private fun update(manager: GiftResourceManager): String? {
        val outcome = Outcome()
        manager.updateResource(outcome)
        waitFor("no answer") { outcome.result != null }
        return outcome.result
    }

    @Test
    fun downloadedPatchesResolveGifts() {
        server.state.addResourcePatch(1, mapOf(
            "index.json" to """{"resources":[{"id":7,"file":"gift/7.json"},{"id":8,"file":"gift/8.json"}]}""",
            "gift/7.json" to """{"type":2,"log_name":"heart","preview":"gift/7.png","icon":"gift/7_icon.png"}""",
            "gift/8.json" to """{"type":2,"log_name":"star","preview":"gift/8.png"}""",
        ).mapValues { it.value.toByteArray() })
        // The second patch replaces gift 7's file and deletes gift 8's.
        server.state.addResourcePatch(2, mapOf(
            "gift/7.json" to """{"type":2,"log_name":"big heart","preview":"gift/7b.png"}""",
            "obsolete.json" to """{"delete":["gift/8.json"]}""",
        ).mapValues { it.value.toByteArray() })

        val manager = GiftResourceManager.getInstance()
        assertEquals("success", update(manager))
        assertEquals(2, AppPreferences.getInstance(context).prefs.getInt("gift_resources_version", 0))

        val gift = BaseGiftProtocol.createFromResourceId(7) as L1Gift
        assertEquals("big heart", gift.logName)
        assertEquals("gift/7b.png", gift.previewImagePath)
        assertEquals(BaseGiftProtocol.ResourceType.L1Gift, gift.type)
        assertFalse(java.io.File(GiftResourceManager.getSaveDirectory(), "gift/8.json").exists())
        assertEquals(null, BaseGiftProtocol.createFromResourceId(8))

        // Up to date: nothing newer to fetch.
        assertEquals("success", update(manager))
        assertTrue(manager.getIdMap()!!.containsKey(7))
    }

    @Test
    fun aPatchWhoseChecksumFailsIsNotApplied() {
        server.state.addResourcePatch(1, mapOf(
            "index.json" to """{"resources":[{"id":7,"file":"gift/7.json"}]}""",
            "gift/7.json" to """{"type":2,"log_name":"heart"}""",
        ).mapValues { it.value.toByteArray() })
        // Patch 2's file does not match the hash the server lists for it.
        val good = server.state.addResourcePatch(2, mapOf("gift/7.json" to """{"type":2,"log_name":"broken"}""".toByteArray()))
        server.state.resourcePatches[1] = ServerState.ResourcePatch(2, good.zip, "0".repeat(32))

        val result = update(GiftResourceManager.getInstance())
        assertTrue(result, result!!.startsWith("error"))
        // Patch 1 stays applied and stored; patch 2 changed nothing and is asked for again.
        assertEquals(1, AppPreferences.getInstance(context).prefs.getInt("gift_resources_version", 0))
        assertEquals("heart", (BaseGiftProtocol.createFromResourceId(7) as L1Gift).logName)
    }
}
