package unnamed;

import java.util.List;

/**
 * Epoxy data-binding model; the list is compared by value, but the listener only by whether it is
 * present.
 */
public final class CellEventsRecruitModel extends ci2 implements z05 {
    public EventsRecruitListener listener;
    public List list;

    @Override
    public final void a(int i, Object obj) {
        bi2 holder = (bi2) obj;
        r(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        bi2 holder = (bi2) obj;
        r(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        CellEventsRecruitModel matched = null;
        if ((obj instanceof CellEventsRecruitModel) && super.equals(obj)) {
            CellEventsRecruitModel other = (CellEventsRecruitModel) obj;
            // Listeners count as equal whenever both are null or both are non-null, so swapping
            // one listener for another keeps the models equal.
            if ((this.listener == null) == (other.listener == null)) {
                List list = this.list;
                List otherList = other.list;
                if (list != null) {
                    if (list.equals(otherList)) {
                        matched = other;
                    }
                } else if (otherList == null) {
                    matched = other;
                }
                return matched != null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // The hash follows equals: the listener adds only 1 or 0, and the list adds its own hash.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        List list = this.list;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public final int i() {
        return 2131558545;
    }

    @Override
    public final mr3 k(long j) {
        super.k(j);
        return this;
    }

    @Override
    public final void q(Object obj) {
        super.u((bi2) obj);
    }

    @Override
    public final void s(t9d binding) {
        // Variable ids 195 and 194 must exist in the layout; list is bound only after the listener
        // binds, and a missing variable goes to throwIllegalState.
        if (!binding.A(195, this.listener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.A(194, this.list)) {
            ConfigurableDispatcher.throwIllegalState("The attribute list was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void t(t9d binding, mr3 previousModel) {
        // Without a previous model of this class, every variable is bound fresh.
        if (!(previousModel instanceof CellEventsRecruitModel)) {
            s(binding);
            return;
        }
        CellEventsRecruitModel previous = (CellEventsRecruitModel) previousModel;
        // The listener is rebound only when it changes between null and non-null; a new non-null
        // listener replacing another is not pushed.
        if ((this.listener == null) != (previous.listener == null)) {
            binding.A(195, this.listener);
        }
        List list = this.list;
        List previousList = previous.list;
        if (list != null) {
            if (!list.equals(previousList)) {
                binding.A(194, this.list);
                return;
            }
            return;
        }
        // Going from a list to null still rebinds, passing null.
        if (previousList != null) {
            binding.A(194, this.list);
        }
    }

    @Override
    public final String toString() {
        return "CellEventsRecruitBindingModel_{listener=" + this.listener + ", list=" + this.list + "}" + super.toString();
    }
}
