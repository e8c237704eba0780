package unnamed;

import androidx.databinding.DataBindingComponent;

/** The binding component that some binding classes' constructors take first (androidx DataBindingComponent). */
public interface BindingComponent extends DataBindingComponent {
}
