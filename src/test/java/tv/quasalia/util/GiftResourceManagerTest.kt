package tv.quasalia.util

import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.stub.server.StandInServer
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
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome.result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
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
}
