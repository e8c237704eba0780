package unnamed;

import tv.quasalia.service.data.PaidStreamingTicket;

/**
 * Hears a tap on a paid streaming ticket cell (the cell binding's listener variable).
 */
public interface PaidStreamingTicketListener {
    void onTicketClick(PaidStreamingTicket ticket);
}
