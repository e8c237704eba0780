package unnamed;

/** A screen that holds a HostViewModel (DeferredInvoker kind 9 resets its count and reloads it). */
public interface ViewModelHost {
    HostViewModel getViewModel();
}
