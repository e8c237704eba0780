package unnamed;

/** The app's name for androidx ViewBinding: a binding that holds a layout's root view. */
public interface ViewBindingBase extends androidx.viewbinding.ViewBinding {
}
