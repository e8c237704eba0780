/*
 * Data-binding holder for one paid streaming ticket row. The constructor finds a root layout and
 * four child views, and the ticket and listener arrive as bound variables. Each setter ORs a bit
 * into dirtyFlags under the instance lock and requests a rebind. executeBindings reads and clears
 * those bits under the same lock and pushes the ticket's fields into the views. A click on the
 * root reaches onClick through an indexed callback, and onClick hands the current ticket to the
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.PaidStreamingTicket;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.RoundNetworkImageView;

public final class PaidStreamingTicketViewHolder extends DataBindingBase2 implements IndexedClickCallback {
    public final IndexedClickListener2 clickCallback;
    /**
     * Bit 1 marks a ticket change, bit 2 a listener change, and bit 4 a full rebind. The -1 set
     * first is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags;
    public final LinearLayout root;
    public PaidStreamingTicket ticket;
    public final TextView titleView;
    public final TextView startDateView;
    public final TextView startTextView;
    public final RoundNetworkImageView thumbnailView;
    public PaidStreamingTicketListener listener;

    public PaidStreamingTicketViewHolder(View root) {
        super(0, root, null);
        this.dirtyFlags = -1L;
        // Five slots are looked up: index 0 is the root, 1 the thumbnail, 2 the title, 3 the start
        // date, and 4 the start text. Each view's tag is cleared once it is taken.
        Object[] objArr = mapBindings(root, 5, null, null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        RoundNetworkImageView roundNetworkImageView = (RoundNetworkImageView) objArr[1];
        this.thumbnailView = roundNetworkImageView;
        roundNetworkImageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.startDateView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.startTextView = textView3;
        textView3.setTag(null);
        setRootTag(root);
        // onClick ignores the index, so the 1 given here has no effect on what happens.
        this.clickCallback = new IndexedClickListener2(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariableValue(int variableId, Object variable) {
        // 262 and 263 are this layout's variable ids. Any other id returns false, meaning it was
        // not handled.
        if (262 == variableId) {
            setTicket((PaidStreamingTicket) variable);
            return true;
        }
        if (263 == variableId) {
            setListener((PaidStreamingTicketListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int childBindingId, Object success) {
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them, leaving only bit 4. executeBindings
            // counts bit 4 in both of its masks (5 and 4), so a full invalidate reattaches the
            // click listener and redraws every ticket view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setTicket(PaidStreamingTicket ticket) {
        this.ticket = ticket;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(262);
        requestRebind();
    }

    public void setListener(PaidStreamingTicketListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(263);
        requestRebind();
    }

    @Override
    public void onClick(int index) {
        // The ticket and listener are read at click time, so a listener change needs no rebind.
        // The ticket may be null and is passed on as is, and without a listener the click is
        // dropped.
        PaidStreamingTicket paidStreamingTicket = this.ticket;
        PaidStreamingTicketListener ticketListener = this.listener;
        if (ticketListener != null) {
            ticketListener.onTicketClick(paidStreamingTicket);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String thumbnailUrl;
        String liveviewName;
        String liveStartText;
        long liveStart;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaidStreamingTicket paidStreamingTicket = this.ticket;
        // Mask 5 means the ticket bit or the full-rebind bit. For example, after only setListener
        // the flags are 2, and 2 & 5 is 0, so no ticket view is touched.
        long dirtyFlags2 = dirtyFlags & 5;
        // A null ticket still clears the views: the text and thumbnail get null and the start date
        // gets 0.
        if (dirtyFlags2 == 0 || paidStreamingTicket == null) {
            thumbnailUrl = null;
            liveviewName = null;
            liveStartText = null;
            liveStart = 0;
        } else {
            thumbnailUrl = paidStreamingTicket.getThumbnailUrl();
            liveviewName = paidStreamingTicket.getLiveviewName();
            liveStartText = paidStreamingTicket.getLiveStartText();
            liveStart = paidStreamingTicket.getLiveStart();
        }
        // clickCallback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.root.setOnClickListener(this.clickCallback);
        }
        if (dirtyFlags2 != 0) {
            this.thumbnailView.setImageUrl(thumbnailUrl);
            TextBindingAdapter.setText(this.titleView, liveviewName);
            BindingAdaptersKt.setPaidStreamingStartDate(this.startDateView, liveStart);
            TextBindingAdapter.setText(this.startTextView, liveStartText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial bit 4, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
