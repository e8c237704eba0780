package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds the binding component given at construction; it cannot be replaced later.
 */
public abstract class BindingBase {
    public final Function2 bindingComponent;

    public BindingBase(Function2 suspendFunction2) {
        this.bindingComponent = suspendFunction2;
    }

    /** Maps a binding layout's views to slots (DataBindingBase2.mapBindings), as the binding classes call it here. */
    public static Object[] mapBindings(android.view.View root, int numBindings, Object includes, Object viewsWithIds) {
        return DataBindingBase2.mapBindings(root, numBindings, includes, viewsWithIds);
    }
}
