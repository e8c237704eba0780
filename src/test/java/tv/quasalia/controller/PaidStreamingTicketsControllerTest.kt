package tv.quasalia.controller

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.PaidStreamingTicket
import unnamed.PaidStreamingTicketEpoxyModel
import unnamed.PaidStreamingTicketListener
import unnamed.SpaceBindingModel

@RunWith(RobolectricTestRunner::class)
class PaidStreamingTicketsControllerTest {
    private val listener = object : PaidStreamingTicketListener {
        override fun onTicketClick(ticket: PaidStreamingTicket) {}
    }

    private fun build(tickets: List<PaidStreamingTicket>) =
        PaidStreamingTicketsController(listener).run {
            setData(tickets)
            shadowOf(Looper.getMainLooper()).idle()
            adapter.copyOfModels
        }

    @Test
    fun ticketsAreListedBetweenSpacesAndAnEmptyListBuildsNothing() {
        val first = PaidStreamingTicket(liveviewTicketId = 11, ticketName = "A")
        val last = PaidStreamingTicket(liveviewTicketId = 12, ticketName = "B")
        val models = build(listOf(first, last))

        assertEquals(listOf(8f, null, 17f, null, 8f), models.map { (it as? SpaceBindingModel)?.heightDp })
        val tickets = models.filterIsInstance<PaidStreamingTicketEpoxyModel>()
        assertEquals(listOf(first, last), tickets.map { it.paidStreamingTicket })
        assertEquals(listOf(11L, 12L), tickets.map { it.id() })
        assertTrue(tickets.all { it.paidStreamingTicketsListener === listener })

        assertTrue(build(emptyList()).isEmpty())
    }
}
