/*
 * Epoxy data-binding model for one paid streaming ticket cell. It holds a ticket and a listener
 * and binds them into the layout's variables; on a rebind it sets only the values that changed.
 * Each setter calls onMutation before writing, and the pre-bind and post-bind hooks check that the
 * model's state did not change after it was added or during binding. Equality and the hash use the
 * ticket's own equality but only whether a listener is present, so replacing one listener with
 * another does not count as a change.
 */
package unnamed;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

import com.airbnb.epoxy.EpoxyController;

import tv.quasalia.service.data.PaidStreamingTicket;

public final class PaidStreamingTicketEpoxyModel extends EpoxyModelBase implements EpoxyModelWithBinding {
    public PaidStreamingTicket paidStreamingTicket;
    public PaidStreamingTicketListener paidStreamingTicketsListener;

    @Override
    public final void handlePostBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int position, Object holder) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof PaidStreamingTicketEpoxyModel && super.equals(other)) {
                PaidStreamingTicketEpoxyModel model = (PaidStreamingTicketEpoxyModel) other;
                PaidStreamingTicket ticket = this.paidStreamingTicket;
                PaidStreamingTicket otherTicket = model.paidStreamingTicket;
                // Tickets are compared null-safely, and listeners are compared only by whether
                // they are present, which keeps equals consistent with hashCode.
                if ((ticket != null ? ticket.equals(otherTicket) : otherTicket == null)
                        && (this.paidStreamingTicketsListener == null) == (model.paidStreamingTicketsListener == null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the base hash, the ticket hash (0 for null) and 1 or 0 for whether a listener
        // is present. Example: base 1, ticket hash 2 and a listener give (28629151 + 2) * 31 + 1 =
        // 887503744. Larger values wrap around in int arithmetic.
        return (super.hashCode() * 28629151 + (this.paidStreamingTicket != null ? this.paidStreamingTicket.hashCode() : 0)) * 31 + (this.paidStreamingTicketsListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.cell_paid_streaming_ticket;
    }

    @Override
    public final PaidStreamingTicketEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2) {
        // Ids 262 and 263 are the ones this code pairs with the ticket and the listener. The
        // ticket is bound first; if the layout has no such variable, the listener is not tried and
        // the error names the ticket. Either failure goes to
        // ConfigurableDispatcher.throwIllegalState with its message.
        if (dataBindingBase2.setVariable(262, this.paidStreamingTicket)) {
            if (!dataBindingBase2.setVariable(263, this.paidStreamingTicketsListener)) {
                ConfigurableDispatcher.throwIllegalState("The attribute paidStreamingTicketsListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            }
        } else {
            ConfigurableDispatcher.throwIllegalState("The attribute paidStreamingTicket was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

    }

    @Override
    public final void setDataBindingVariables(DataBindingBase2 dataBindingBase2, EpoxyModel model) {
        // With no previous model of this type, everything is bound in full. Otherwise each value
        // is set only if it differs by the same test equals uses, so a new non-null listener that
        // replaces an old non-null one is not rebound.
        if (!(model instanceof PaidStreamingTicketEpoxyModel)) {
            this.setDataBindingVariables(dataBindingBase2);
            return;
        }
        PaidStreamingTicketEpoxyModel previous = (PaidStreamingTicketEpoxyModel) model;
        PaidStreamingTicket ticket = this.paidStreamingTicket;
        PaidStreamingTicket previousTicket = previous.paidStreamingTicket;
        if (ticket != null ? !ticket.equals(previousTicket) : previousTicket != null) {
            dataBindingBase2.setVariable(262, this.paidStreamingTicket);
        }

        PaidStreamingTicketListener listener = this.paidStreamingTicketsListener;
        if ((listener == null) != (previous.paidStreamingTicketsListener == null)) {
            dataBindingBase2.setVariable(263, listener);
        }
    }

    @Override
    public final String toString() {
        return "CellPaidStreamingTicketBindingModel_{paidStreamingTicket=" + this.paidStreamingTicket + ", paidStreamingTicketsListener=" + this.paidStreamingTicketsListener + "}" + super.toString();
    }

    public final void setIdRaw(long id) {
        super.id(id);
    }

    public final PaidStreamingTicketEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final PaidStreamingTicketEpoxyModel paidStreamingTicket(PaidStreamingTicket paidStreamingTicket) {
        // onMutation runs before the field is written, so the base class sees the change attempt
        // while the old value is still in place.
        onMutation();
        this.paidStreamingTicket = paidStreamingTicket;
        return this;
    }

    public final PaidStreamingTicketEpoxyModel paidStreamingTicketsListener(PaidStreamingTicketListener paidStreamingTicketsListener) {
        onMutation();
        this.paidStreamingTicketsListener = paidStreamingTicketsListener;
        return this;
    }
}
