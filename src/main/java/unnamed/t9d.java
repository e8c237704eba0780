package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding base (androidx ViewDataBinding) under its shrunk member names: r mapBindings,
 * z setRootTag, b notifyPropertyChanged, x/v safeUnbox, d executePendingBindings, u requestRebind;
 * subclasses implement A setVariable, s onFieldChange, l hasPendingBindings, c executeBindings and
 * p invalidateAll.
 */
public abstract class t9d extends DataBindingBase2 {
    protected t9d(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static Object[] r(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public static boolean x(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static int v(Integer boxed) {
        return safeUnbox(boxed);
    }

    public abstract boolean A(int variableId, Object value);

    public abstract boolean s(int localFieldId, int fieldId, Object object);

    public abstract boolean l();

    public abstract void c();

    public abstract void p();

    public final void z(View root) {
        setRootTag(root);
    }

    public final void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public final void d() {
        executePendingBindings();
    }

    public final void u() {
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return A(variableId, value);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return s(localFieldId, fieldId, object);
    }

    @Override
    public final boolean hasPendingBindings() {
        return l();
    }

    @Override
    protected final void executeBindings() {
        c();
    }

    @Override
    public final void invalidateAll() {
        p();
    }
}
