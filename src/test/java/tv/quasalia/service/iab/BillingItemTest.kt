package tv.quasalia.service.iab

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coin shop's items (MyPageCoinFragment): the server's list, the store's prices joined by product id. */
@RunWith(RobolectricTestRunner::class)
class BillingItemTest {

    private fun details(id: String, micros: Long) = SkuDetails(JSONObject()
        .put("productId", id).put("price", "¥$micros").put("price_amount_micros", micros).put("price_currency_code", "JPY"))

    @Test
    fun listSkipsNonObjectsAndGivesSkuIds() {
        val items = BillingItem.fromJsonArray(JSONArray("""[{"product_id": "coin100", "amount": 100}, 3,
            {"product_id": "coin500", "amount": 500}]"""))
        assertEquals(listOf("coin100", "coin500"), BillingItem.toSkuIds(items))
        assertEquals(listOf(100, 500), items.map { it.amount })
        assertTrue(BillingItem.fromJsonArray(null).isEmpty())
        assertTrue(BillingItem.toSkuIds(null).isEmpty())
    }

    /** Prices come only from the same product's details; the price in whole units truncates the micros. */
    @Test
    fun detailsJoinOnlyTheSameProduct() {
        val item = BillingItem(JSONObject("""{"product_id": "coin100", "amount": 100}"""))
        assertThrows(IllegalStateException::class.java) { item.skuPrice }
        assertThrows(IllegalArgumentException::class.java) { item.applyDetails(details("coin500", 1)) }
        assertThrows(IllegalArgumentException::class.java) { item.applyDetails(null) }
        item.applyDetails(details("coin100", 120_990_000))
        assertEquals(120, item.skuPrice)
        assertEquals("¥120990000", item.price)
        assertEquals("JPY", item.currency)
    }
}
