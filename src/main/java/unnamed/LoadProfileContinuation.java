/*
 * Holds the resume state for ProfileViewModel2.awaitProfileLoad: the view model, the last result
 * and a label.
 */
package unnamed;

public final class LoadProfileContinuation extends Continuation2 {
    public final ProfileViewModel2 viewModel;
    public Object result;
    public int label;

    public LoadProfileContinuation(ProfileViewModel2 profileViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, the sign bit of label marks this continuation
        // as being resumed, so awaitProfileLoad reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel2.awaitProfileLoad(this.viewModel, this);
    }
}
