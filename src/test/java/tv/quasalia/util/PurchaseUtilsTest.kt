package tv.quasalia.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.User
import tv.quasalia.testing.startManifestProvider

/** Paying for gifts with coins (PurchaseUtils): free coins first, then billed; balances from the server replace the held ones, unless negative. */
@RunWith(RobolectricTestRunner::class)
class PurchaseUtilsTest {
    private fun user(free: Int, billed: Int) = User(7).apply { coinsFree = free; coinsBilled = billed }
    private val price50 = PurchaseUtils.Sku { 50 }

    // A refused balance is reported to Crashlytics, which the app starts through Firebase's provider.
    @Before
    fun startFirebase() =
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)

    @Test
    fun freeAndBilledCoinsTogetherPayFreeFirst() {
        assertTrue(PurchaseUtils.purchasable(user(30, 20), price50))
        assertFalse(PurchaseUtils.purchasable(user(30, 19), price50))
        assertTrue(PurchaseUtils.isNeedBilledCoin(user(49, 100), price50))
        assertFalse(PurchaseUtils.isNeedBilledCoin(user(50, 0), price50))

        val payer = user(30, 100)
        val paid = PurchaseUtils.purchasedUser(payer, price50)
        assertEquals(0 to 80, paid.coinsFree to paid.coinsBilled)
        assertEquals(30 to 100, payer.coinsFree to payer.coinsBilled)
        val freeOnly = PurchaseUtils.purchasedUser(user(70, 100), price50)
        assertEquals(20 to 100, freeOnly.coinsFree to freeOnly.coinsBilled)
    }

    @Test
    fun serverBalancesReplaceTheHeldOnesUnlessNegative() {
        val context = RuntimeEnvironment.getApplication()
        val held = user(30, 100)
        val updated = PurchaseUtils.updateUser(context, held, 5, 60)
        assertEquals(5 to 60, updated.coinsFree to updated.coinsBilled)
        assertEquals(30 to 100, held.coinsFree to held.coinsBilled)
        val partly = PurchaseUtils.updateUser(context, held, -1, 60)
        assertEquals(30 to 60, partly.coinsFree to partly.coinsBilled)
        val other = PurchaseUtils.updateUser(context, held, 5, -1)
        assertEquals(5 to 100, other.coinsFree to other.coinsBilled)
    }
}
