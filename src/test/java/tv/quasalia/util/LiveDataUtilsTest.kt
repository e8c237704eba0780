package tv.quasalia.util

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LiveData operators the view models chain (LiveDataUtils, DistinctLiveData, FilteredLiveData, NonNullLiveData, TrimmedLiveData): what reaches an observer. */
@RunWith(RobolectricTestRunner::class)
class LiveDataUtilsTest {
    private fun <X> LiveData<X>.record(): MutableList<X> = mutableListOf<X>().also { seen -> observeForever { seen += it } }

    private fun <X> MutableLiveData<X>.send(vararg values: X) = values.forEach {
        value = it
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun distinctPassesOnlyChangesAndFilterOnlyAcceptedValues() {
        val source = MutableLiveData<String>()
        val distinct = source.distinct().record()
        val long = source.filter { it.length > 1 }.record()
        source.send("a", "a", "bb", "bb", "a")
        assertEquals(listOf("a", "bb", "a"), distinct)
        assertEquals(listOf("bb", "bb"), long)

    }

    @Test
    fun distinctDeliversTheNewestOfValuesSentBeforeADelivery() {
        val source = MutableLiveData<String>()
        val distinct = source.distinct().record()
        source.send("a")
        source.value = "b"
        source.value = "a"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a", distinct.last())
    }

    @Test
    fun nullsAreSkippedAndFallBackToTheGivenValue() {
        val source = MutableLiveData<String?>()
        val nonNull = source.skipNull().record()
        source.send("a", null, "b")
        assertEquals(listOf("a", "b"), nonNull)
        assertEquals("b", source.fallbackTo("x"))
        source.send(null)
        assertEquals("x", source.fallbackTo("x"))
    }

    @Test
    fun trimmedStopsAfterItsCount() {
        val source = MutableLiveData<Int>()
        val firstTwo = TrimmedLiveData(source, 2).record()
        source.send(1, 2, 3)
        assertEquals(listOf(1, 2), firstTwo)
    }

    @Test
    fun switchMapFollowsOnlyTheLatestInnerSource() {
        val pick = MutableLiveData<Int>()
        val inner = listOf(MutableLiveData("zero"), MutableLiveData("one"))
        val shown = pick.switchMap { inner[it] }.record()
        pick.send(0)
        pick.send(1)
        inner[0].send("zero again")
        inner[1].send("one again")
        assertEquals(listOf("zero", "one", "one again"), shown)
    }

    @Test
    fun mapWithCurrentCountsValuesSentBeforeADelivery() {
        val source = MutableLiveData<Int>()
        val sums = source.mapWithCurrent { sum: Int?, x: Int -> (sum ?: 0) + x }.record()
        source.value = 1
        source.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, sums.last())
    }
}
