/*
 * Abstract binding base that holds a ReviewNavigationViewModel as its UI state. Its constructor
 * passes all three arguments unchanged to t9d, and subclasses supply setUiState.
 */
package unnamed;

import android.view.View;

public abstract class ItemBindingBase extends t9d {
    public ReviewNavigationDialog.ReviewNavigationViewModel uiState;

    public ItemBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setUiState(ReviewNavigationDialog.ReviewNavigationViewModel uiState);
}
