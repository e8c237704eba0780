package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The binding base of layout cell_live_enter_manager_comment (the androidx generated-binding form): its views, its variables and inflate/bind; LiveCommentEnterManagerBinding fills it in.
 */
public abstract class LiveCommentEnterManagerBindingBase extends DataBindingBase2 {

    protected LiveCommentEnterManagerBindingBase(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static LiveCommentEnterManagerBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_live_enter_manager_comment, parent, attachToParent);
    }

    public static LiveCommentEnterManagerBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
