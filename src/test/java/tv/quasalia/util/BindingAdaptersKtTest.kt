package tv.quasalia.util

import android.graphics.Color
import android.widget.TextView
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.R
import tv.quasalia.service.data.Coin
import tv.quasalia.widget.DotsIndicatorView

/** Data-binding adapters the screens' bindings call (BindingAdaptersKt): the profile dialog's level, the mirroring guide's page dots, coin expiry dates, the manager count. */
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersKtTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pageCountAdapterSetsTheDots() {
        val dots = DotsIndicatorView(context, null)
        dots.setPageCount(3)
        assertEquals(3, dots.childCount)
        val selected = { (0 until dots.childCount).filter { dots.getChildAt(it).isSelected } }
        assertEquals(listOf(0), selected())
        dots.selectPage = 2
        assertEquals(listOf(2), selected())
        // The selected dot looks unlike the others.
        val art = { i: Int -> (dots.getChildAt(i) as android.widget.ImageView).drawable.current.constantState }
        assertNotSame(art(0), art(2))
        dots.selectPage = 3
        assertEquals(listOf(2), selected())
        // Fewer pages than the selected one, then a page that exists.
        dots.setPageCount(2)
        dots.selectPage = 1
        assertEquals(listOf(1), selected())
    }

    @Test
    fun coinExpiryShowsTheLastDayOrNoExpiryForTheSentinels() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val view = TextView(context)
            view.setCoinExpire(1_704_153_600L) // 2024-01-02 00:00 UTC: the coins last through the 1st
            assertEquals("2024/1/1", view.text.toString())
            view.setCoinExpire(2_147_483_647L)
            assertEquals("No expiry", view.text.toString())
            view.setCoinExpire(4_294_967_295L)
            assertEquals("No expiry", view.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The my page coin section's soonest-expiring coins: hidden without an expiry; the expiry as formatAsExpire words it, then the coins; red on the last day, the soon colour the day before. */
    @Test
    fun expiringCoinsShowTheirExpiryAndCountInTheColourOfTheDaysLeft() {
        val view = TextView(context)
        val now = System.currentTimeMillis() / 1000
        view.setExpireCoinText(Coin(0, 120, 0L, Coin.Kind.Free))
        assertEquals(android.view.View.GONE, view.visibility)

        view.setExpireCoinText(Coin(0, 120, now + 3_600, Coin.Kind.Free))
        assertEquals(android.view.View.VISIBLE, view.visibility)
        assertEquals("Expires today: 120 coins", view.text.toString())
        assertEquals(Color.RED, view.currentTextColor)
        view.setExpireCoinText(Coin(0, 120, now + 86_400 + 3_600, Coin.Kind.Billed))
        assertEquals("Expires tomorrow: 120 coins", view.text.toString())
        assertEquals(context.getColor(R.color.coin_expire_soon_text), view.currentTextColor)
        view.setExpireCoinText(Coin(0, 120, now + 3 * 86_400 + 3_600, Coin.Kind.Free))
        assertEquals("Expires in 3 days: 120 coins", view.text.toString())
        assertEquals(context.getColor(R.color.coin_expire_text), view.currentTextColor)
    }

    /** The count and the remaining places each fill their own one-number format (a second placeholder threw MissingFormatArgumentException). */
    @Test
    fun managerCountShowsTheCountAndTheRemainingPlaces() {
        val view = TextView(context)
        view.setManagerCountRemainingText(true, 3, 2)
        assertEquals("Current: 3 managers, 2 more allowed", view.text.toString())
    }
}
