package tv.quasalia.api

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.iab2.FanclubAvailableResponse
import tv.quasalia.service.iab2.FanclubJoinSuccess
import tv.quasalia.service.iab2.FanclubStatus
import tv.quasalia.service.iab2.FanclubSubscriptionManager
import tv.quasalia.service.iab2.SimpleApiError
import tv.quasalia.service.iab2.checkFanclubAvailable
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.SubscribeStatus

/**
 * Joining a liver's fan club through FanclubSubscriptionManager's server steps (ApiRequest against
 * the server stand-in): availability, joining with a held subscription, and the store check that
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class FanclubSubscriptionApiTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(app)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    /** Runs a manager step off the main thread while the main looper delivers the API callbacks. */
    private fun <T> await(block: suspend () -> T): T {
        val deferred = GlobalScope.async(Dispatchers.Default) { block() }
        waitFor("no answer") { deferred.isCompleted }
        return deferred.getCompleted()
    }

    @Test
    fun joinNeedsAHeldSubscriptionAndTheStoreStaysUnpaid() {
        val liver = server.state.createUser("liver")
        val member = server.state.createUser("member")
        AuthTokenStore.sessionManager.updateSessionFromJson(app, JSONObject()
            .put("access_token", server.state.newSession(member)).put("user_id", member.id).put("name", member.name))
        // A manager of this test's application (the app-wide one keeps the first test's).
        val manager = FanclubSubscriptionManager(app).apply { connectBillingClient() }

        // Nothing held: the offered subscription has to be bought first, and joining is refused.
        val offer = await { manager.getFanclubAvailable(liver.id) } as FanclubAvailableResponse
        assertTrue(offer.isAvailable)
        assertEquals(0, offer.totalSubscriptionCount)
        val status = FanclubStatus(liver.id, offer.isAvailable, offer.subscriptionIdList, offer.totalSubscriptionCount)
        assertEquals(SubscribeStatus.CAN_SUBSCRIBE_IF_PURCHASE, status.availability)
        val refused = await { manager.waitUntilJoinCompleted(liver.id, true) } as SimpleApiError
        assertEquals(402, refused.apiError!!.code)

        // A verified, unused subscription joins without a purchase, once.
        server.state.addSubscription(member)
        val held = await { manager.getFanclubAvailable(liver.id) } as FanclubAvailableResponse
        assertEquals(1, held.totalSubscriptionCount)
        val joined = await { manager.waitUntilJoinCompleted(liver.id, true) } as FanclubJoinSuccess
        assertEquals(1, joined.data)
        assertFalse((await { manager.getFanclubAvailable(liver.id) } as FanclubAvailableResponse).isAvailable)

        // The store (Play Billing) is unavailable here, so the full check reports a store error.
        assertEquals(FanclubStatus.ErrorCode.StoreError, await { manager.checkFanclubAvailable(liver.id) }.error)
    }
}
