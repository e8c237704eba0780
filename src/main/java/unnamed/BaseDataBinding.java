package unnamed;

import android.view.View;

/** Another name of the binding base (androidx ViewDataBinding); see DataBindingBase2. */
public abstract class BaseDataBinding extends DataBindingBase2 {
    protected BaseDataBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
