package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;

/**
 * Data Binding class for a layout with two text views that are updated
 * from the "[noManager]" boolean value.
 *
 * This binding supports setting the "[noManager]" variable via Data Binding ([setVariable])
 * and updates the underlying views accordingly during [executeBindings].
 */
public final class NoManagerItemBinding extends ViewManagerEmptyBinding {

    /**
     * A bitmask that represents all possible fields that could be dirty.
     * This binding only uses one property: noManager.
     */
    public long dirtyFlags = -1L;

    /** TextView bound to the no-manager message. */
    public final TextView messageView;

    /** TextView bound to the existence flag. */
    public final TextView existView;

    /**
     * Holds the current boolean value of the binding variable.
     */
    public boolean noManager;

    /**
     * Initializes the binding object using the root view.
     * Uses [DataBindingBase2.mapBindings] to map and cache views via tags.
     *
     * @param root The root view of the inflated layout.
     */
    public NoManagerItemBinding(View root) {
        super(0, root, null);
        // Parse all view tags and initialize bindings
        Object[] bindings = DataBindingBase2.mapBindings(
                root,
                3,
                null,
                null
        );

        // Tag the root view (top-level layout container)
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Initialize and tag the message label
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);

        // Initialize and tag the existence label
        this.existView = (TextView) bindings[2];
        this.existView.setTag(null);

        // Register with root view and update on data binding
        setRootTag(root);
        init();
    }

    /**
     * Sets a bound value for a specific binding variable ID.
     *
     * @param variableId The variable ID defined in layout.
     * @param value The bound value, cast as needed.
     * @return true if the variable was successfully handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 169 is handled here; returning false for any other id tells the caller
        // it was not consumed.
        if (169 != variableId) {
            return false;
        }
        // The value is unboxed, so passing null throws NullPointerException.
        setNoManager((Boolean) value);
        return true;
    }

    /**
     * Sets the [noManager] variable and triggers a data binding update.
     *
     * @param noManager The new value.
     */
    public final void setNoManager(boolean noManager) {
        this.noManager = noManager;
        synchronized (this) {
            // Bit 1 marks a pending noManager change.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(169); // Notify for variable ID
        requestRebind();    // Request rebind
    }

    /**
     * Called internally to apply all pending bindings.
     * If [noManager] has changed, updates the UI views accordingly.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        boolean localNoManager;

        // Thread-safe copying of dirty flags and noManager flag
        synchronized (this) {
            // The flags are read and reset under the lock, so a change made while the views update
            // sets its bit again and gets another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        localNoManager = noManager;

        // Update views if bindings are still dirty
        if ((dirty & 3L) != 0L) {
            BindingAdaptersKt.setNoManagerMessage(messageView, localNoManager);
            BindingAdaptersKt.setIsExist(existView, localNoManager);
        }
    }

    /**
     * Required override. Returns true if any bindings have pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public final void init() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending bit 1; bit 2 alone still passes
            // the mask 3 check.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Required override for field-specific change detection.
     * Always returns false because there are no observable fields.
     */
    @Override
    public final boolean onFieldChange(int index, int flag, Object fieldObject) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
