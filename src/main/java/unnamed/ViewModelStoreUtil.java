package unnamed;

public abstract class ViewModelStoreUtil {
    public static LifecycleViewModelStore create(hs6 owner) {
        // The owner must also be an edd, or the cast throws ClassCastException.
        return new LifecycleViewModelStore(owner, ((edd) owner).getViewModelStore());
    }
}
