/*
 * Lays out paid streaming tickets as cells with spacers between them: 8f above the first ticket,
 * 17f between tickets and 8f after the last. An empty list builds nothing at all.
 */
package tv.quasalia.controller

import com.airbnb.epoxy.TypedEpoxyController
import tv.quasalia.service.data.PaidStreamingTicket
import tv.quasalia.util.addSpace
import unnamed.PaidStreamingTicketEpoxyModel_
import unnamed.PaidStreamingTicketListener

class PaidStreamingTicketsController(
    private val paidStreamingTicketsListener: PaidStreamingTicketListener
) : TypedEpoxyController<List<PaidStreamingTicket>>() {

    override fun buildModels(paidStreamingTickets: List<PaidStreamingTicket>) {
        if (paidStreamingTickets.isNotEmpty()) {
            // modelCountBuiltSoFar goes up with every added model, so each spacer gets a different
            // first argument.
            addSpace(modelCountBuiltSoFar, 8f)

            paidStreamingTickets.forEach { paidStreamingTicket ->
                PaidStreamingTicketEpoxyModel_()
                    .id(paidStreamingTicket.liveviewTicketId)
                    .paidStreamingTicket(paidStreamingTicket)
                    .paidStreamingTicketsListener(paidStreamingTicketsListener)
                    .addTo(this)
                // For three tickets the result is 8, T1, 17, T2, 17, T3, 8. The match uses equals,
                // so a ticket equal to the last one also gets the 8f spacer wherever it appears.
                when (paidStreamingTicket) {
                    paidStreamingTickets.last() ->
                        addSpace(modelCountBuiltSoFar, 8f)
                    else ->
                        addSpace(modelCountBuiltSoFar, 17f)
                }
            }
        }
    }
}
