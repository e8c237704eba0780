package unnamed;

/**
 * A binding that hears its views' clicks by index (the data-binding compiler's
 * OnClickListener.Listener in the form PaidStreamingTicketViewHolder implements).
 */
public interface IndexedClickCallback {
    void onClick(int index);
}
