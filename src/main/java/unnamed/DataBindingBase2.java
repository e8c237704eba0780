package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

/**
 * The base of the app's generated-style binding classes: androidx ViewDataBinding under the names
 * and argument orders that the binding classes call.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;

    /** The binding whose layout includes this one; a rebind request goes to it. j is its shrunk name. */
    public DataBindingBase2 containingBinding;
    public DataBindingBase2 j;

    /** The root view of the layout (getRoot()); e is its shrunk name. */
    public final View root;
    public final View e;

    protected DataBindingBase2(int localFieldCount, Object root, Object bindingComponent) {
        super(bindingComponent, (View) root, localFieldCount);
        this.root = (View) root;
        this.e = (View) root;
    }

    protected DataBindingBase2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
        this.e = root;
    }

    /** Maps the views of a layout to slots: tagged views by their tag, the others by their id. */
    public static Object[] mapBindings(View root, int numBindings, Object includes, Object viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, toIncludedLayouts(includes), (SparseIntArray) viewsWithIds);
    }

    private static IncludedLayouts toIncludedLayouts(Object includes) {
        if (!(includes instanceof IncludedLayoutSpec)) {
            return null;
        }
        IncludedLayoutSpec spec = (IncludedLayoutSpec) includes;
        IncludedLayouts result = new IncludedLayouts(spec.layouts.length);
        for (int i = 0; i < spec.layouts.length; i++) {
            if (spec.layouts[i] != null) {
                result.setIncludes(i, spec.layouts[i], spec.indexes[i], spec.layoutIds[i]);
            }
        }
        return result;
    }

    public static Object[] bind(View root, int numBindings, Object includes, Object viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static int getColorFromResource(int colorId, View view) {
        return ViewDataBinding.getColorFromResource(view, colorId);
    }

    public static int i(int colorId, View view) {
        return ViewDataBinding.getColorFromResource(view, colorId);
    }

    public static int colorOf(int colorId, View view) {
        return ViewDataBinding.getColorFromResource(view, colorId);
    }

    public static ColorStateList getColorStateListFromResource(int colorId, View view) {
        return ViewDataBinding.getColorStateListFromResource(view, colorId);
    }

    public static Drawable getDrawableFromResource(int drawableId, View view) {
        return ViewDataBinding.getDrawableFromResource(view, drawableId);
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnboxInt(Integer boxed) {
        return safeUnbox(boxed);
    }

    public static int unboxInt(Integer boxed) {
        return safeUnbox(boxed);
    }

    public static boolean safeUnboxBoolean(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static boolean unboxBoolean(Boolean boxed) {
        return safeUnbox(boxed);
    }

    public static boolean toBoolean(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** Shrunk name of mapBindings. */
    public static Object[] r(View root, int numBindings, Object includes, Object viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    /** Shrunk name of safeUnbox(Boolean). */
    public static boolean x(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** Shrunk name of safeUnbox(Integer). */
    public static int v(Integer boxed) {
        return safeUnbox(boxed);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    public void bindRoot(View view) {
        super.setRootTag(view);
    }

    public void z(View view) {
        super.setRootTag(view);
    }

    public void setRootView(View view) {
        super.setRootTag(view);
    }

    @Override
    protected void requestRebind() {
        scheduleOwnRebind();
    }

    /**
     * ViewDataBinding.requestRebind as the generated bindings call it (scheduleRebind and its other
     * names): the bindings that override requestRebind() use that name for invalidateAll (mark all
     * dirty, then schedule), so the schedule must not go through the override again (it recursed).
     */
    private void scheduleOwnRebind() {
        DataBindingBase2 parent = containingBinding != null ? containingBinding : j;
        if (parent != null) {
            // The parent's own schedule: its requestRebind() override may be its invalidateAll,
            // which reschedules this included binding again (recursion).
            parent.scheduleOwnRebind();
        } else {
            super.requestRebind();
        }
    }

    public void scheduleRebind() {
        scheduleOwnRebind();
    }

    public void scheduleBindings() {
        scheduleOwnRebind();
    }

    public void u() {
        scheduleOwnRebind();
    }

    public void markDirty(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void d() {
        executePendingBindings();
    }

    // The binding classes implement the androidx callbacks under several names; each name hands
    // on to the next, so whichever one a class overrides is reached.

    @Override
    public boolean setVariable(int variableId, Object value) {
        return A(variableId, value);
    }

    public boolean bindVariable(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    public boolean A(int variableId, Object value) {
        return setVariableValue(variableId, value);
    }

    public boolean setVariableValue(int variableId, Object value) {
        return setVariableInternal(variableId, value);
    }

    public boolean setVariableInternal(int variableId, Object value) {
        return setLocalVariable(variableId, value);
    }

    public boolean setLocalVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** The binding classes take the changed field before the observed object. */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return s(localFieldId, fieldId, object);
    }

    public boolean s(int localFieldId, int fieldId, Object object) {
        return onFieldChangeSlot(localFieldId, fieldId, object);
    }

    public boolean onFieldChangeSlot(int localFieldId, int fieldId, Object object) {
        return onFieldChangeIndexed(localFieldId, fieldId, object);
    }

    public boolean onFieldChangeIndexed(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object);
    }

    public boolean onFieldChange(int localFieldId, Object object) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    public boolean l() {
        return false;
    }

    @Override
    protected void executeBindings() {
        c();
    }

    public void c() {
    }

    @Override
    public void invalidateAll() {
        p();
    }

    public void p() {
        init();
    }

    public void init() {
        requestRebind();
    }

    /** Observes an Observable, ObservableList, ObservableMap, LiveData or Flow as local field id. */
    protected boolean updateRegistration(int localFieldId, Object observable) {
        if (observable instanceof LiveData) {
            return updateLiveDataRegistration(localFieldId, (LiveData<?>) observable);
        }
        if (observable instanceof Flow) {
            return ViewDataBindingKtx.updateStateFlowRegistration(this, localFieldId, (Flow<?>) observable);
        }
        if (observable instanceof ObservableList) {
            return updateRegistration(localFieldId, (ObservableList) observable);
        }
        if (observable instanceof ObservableMap) {
            return updateRegistration(localFieldId, (ObservableMap) observable);
        }
        if (observable != null && !(observable instanceof Observable)) {
            // A plain value (not observable) is bound once; nothing is registered for it.
            return updateRegistration(localFieldId, (Observable) null);
        }
        return updateRegistration(localFieldId, (Observable) observable);
    }

    protected boolean C(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** Shrunk name of updateLiveDataRegistration. */
    protected boolean B(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    protected boolean updateObservable(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    protected boolean updateValueRegistration(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }

    protected boolean updateModelRegistration(int localFieldId, Object observable) {
        return updateRegistration(localFieldId, observable);
    }
}
