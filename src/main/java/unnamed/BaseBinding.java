package unnamed;

import android.view.View;

/**
 * The binding base of the follow button layout, which a navigation binding includes and drives:
 * the follow view and its click listener.
 */
public abstract class BaseBinding extends DataBindingBase2 {
    public View followView;
    protected View.OnClickListener followClickListener;

    protected BaseBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public void setFollowClickListener(View.OnClickListener listener) {
        this.followClickListener = listener;
        if (followView != null) {
            followView.setOnClickListener(listener);
        }
    }
}
