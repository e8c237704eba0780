package unnamed;

public final class CellEventRecruitListButtonModel extends ci2 implements z05 {
    public BackgroundModel bgModel;
    public ClickListener onClickListener;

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
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CellEventRecruitListButtonModel) || !super.equals(object)) {
            return false;
        }
        CellEventRecruitListButtonModel other = (CellEventRecruitListButtonModel) object;
        if ((bgModel == null) != (other.bgModel == null)) {
            return false;
        }
        return (onClickListener == null) == (other.onClickListener == null);
    }

    @Override
    public final int hashCode() {
        int v = (super.hashCode() * 28629151) + (bgModel == null ? 0 : 1);
        return onClickListener == null ? v * 31 : v * 31 + 1;
    }

    @Override
    public final int i() {
        return 2131558542;
    }

    @Override
    public final mr3 k(long v) {
        super.k(v);
        return this;
    }

    @Override
    public final void q(Object object) {
        super.u((bi2) object);
    }

    @Override
    public final void s(t9d binding) {
        if (!binding.A(24, bgModel)) {
            ConfigurableDispatcher.throwIllegalState("The attribute bgModel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
            return;
        }
        if (!binding.A(242, onClickListener)) {
            ConfigurableDispatcher.throwIllegalState("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void t(t9d binding, mr3 previousModel) {
        boolean z2;
        boolean z;
        if (previousModel instanceof CellEventRecruitListButtonModel) {
            CellEventRecruitListButtonModel other = (CellEventRecruitListButtonModel) previousModel;
            if (bgModel == null) {
                z = true;
            } else {
                z = false;
            }
            if (z != (other.bgModel == null)) {
                binding.A(24, bgModel);
            }
            if (onClickListener == null) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2 != (other.onClickListener == null)) {
                binding.A(242, onClickListener);
            }
        } else {
            s(binding);
        }
    }

    @Override
    public final String toString() {
        return "CellEventRecruitListButtonBindingModel_{bgModel=" + bgModel + ", onClickListener=" + onClickListener + "}" + super.toString();
    }
}
