package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import tv.quasalia.android.mypage.PaidTicketState;
import tv.quasalia.android.mypage.PaidTicketView;

/**
 * Binding for the paid ticket section (MyPagePaidTicketFragment; layout paid_ticket, which the app's
 * mapper names fragment_my_page_paid_ticket): the tickets list follows the view model's
 * paidTicketState, the button opens the tickets screen. Bits: 1 the tickets changed, 2 a new view
 * model, 4 a full rebind.
 */
public final class MyPagePaidTicketBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public MyPageViewModel viewModel;
    public final TextView button;
    public final PaidTicketView list;

    public MyPagePaidTicketBinding(View root) {
        super(1, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.button = (TextView) bindings[1];
        this.list = (PaidTicketView) bindings[2];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 217) {
            setViewModel((MyPageViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 7L) == 0L) {
            return;
        }
        BoolStateHolder holder = viewModel != null ? viewModel.paidTicketState : null;
        CoroutineRunner.updateRegistration(this, 0, holder);
        list.setTickets(holder != null ? (List<PaidTicketState>) holder.state.getValue() : null);
    }
}
