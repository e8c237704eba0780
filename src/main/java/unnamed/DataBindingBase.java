package unnamed;

import android.view.View;

/** The second name of the binding base (androidx ViewDataBinding); see DataBindingBase2. */
public abstract class DataBindingBase extends DataBindingBase2 {
    protected DataBindingBase(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
