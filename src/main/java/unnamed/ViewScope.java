package unnamed;

import androidx.databinding.DataBindingComponent;

/** The binding component that the binding classes' constructors take first (androidx DataBindingComponent). */
public interface ViewScope extends DataBindingComponent {
}
