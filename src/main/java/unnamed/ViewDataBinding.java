package unnamed;

import android.view.View;

/** The third name of the binding base (androidx ViewDataBinding); see DataBindingBase2. */
public abstract class ViewDataBinding extends DataBindingBase2 {
    protected ViewDataBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
