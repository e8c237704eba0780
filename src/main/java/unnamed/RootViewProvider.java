package unnamed;

/** Another name of androidx ViewBinding: a binding that hands out its layout's root view. */
public interface RootViewProvider extends androidx.viewbinding.ViewBinding {
}
