package unnamed;

/**
 * Observes a binding's value (Observable, LiveData, Flow) as one of its local fields
 * (DataBindingBase2.updateRegistration), under the name the binding classes call.
 */
public final class BindingObservers {
    private BindingObservers() {
    }

    public static boolean updateRegistration(DataBindingBase2 binding, int localFieldId, Object observable) {
        return binding.updateRegistration(localFieldId, observable);
    }

    public static boolean register(DataBindingBase2 binding, int localFieldId, Object observable) {
        return binding.updateRegistration(localFieldId, observable);
    }
}
