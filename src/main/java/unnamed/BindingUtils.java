package unnamed;

/** Data-binding helpers under the name the binding classes call (see DataBindingBase2). */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static boolean safeUnbox(Boolean boxed) {
        return DataBindingBase2.safeUnbox(boxed);
    }
}
