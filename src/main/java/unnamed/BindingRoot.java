package unnamed;

import androidx.viewbinding.ViewBinding;

/** A view binding (androidx ViewBinding: getRoot) under the name the binding classes implement. */
public interface BindingRoot extends ViewBinding {
}
