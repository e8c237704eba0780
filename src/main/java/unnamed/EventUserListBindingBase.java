package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import tv.quasalia.widget.EventUserListView;

/**
 * The binding base of layout view_user_page_participated_event (the androidx generated-binding form): its views, its variables and inflate/bind; EventUserListBinding fills it in.
 */
public abstract class EventUserListBindingBase extends DataBindingBase2 {
    public final EventUserListView userList;
    public final TextView titleView;
    public final TextView footerView;
    protected EventUserViewModel viewModel;

    protected EventUserListBindingBase(Object bindingComponent, View root, EventUserListView userList, TextView titleView, TextView footerView) {
        super(bindingComponent, root, 0);
        this.userList = userList;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(EventUserViewModel viewModel);

    public static EventUserListBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_user_page_participated_event, parent, attachToParent);
    }

    public static EventUserListBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
