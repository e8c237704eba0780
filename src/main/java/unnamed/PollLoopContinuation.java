/*
 * Continuation object that stores the resumed result and re-enters
 * GroupchatLiverViewModel.pollLoop with itself.
 */
package unnamed;

public final class PollLoopContinuation extends c92 {
    public Object result;
    public int label;
    public final GroupchatLiverViewModel viewModel;

    public PollLoopContinuation(GroupchatLiverViewModel groupchatLiverViewModel, c92 completion) {
        super(completion);
        this.viewModel = groupchatLiverViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label before re-entry, leaving the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        this.viewModel.pollLoop(this);
        return jb2.COROUTINE_SUSPENDED;
    }
}
