/*
 * Suspension frame for GroupchatLiverViewModel.updateSelectedLiver, keeping the liver and the
 * pending result between steps.
 */
package unnamed;

import tv.quasalia.service.data.groupchat.GroupchatLiver;

public final class GroupchatLiverContinuation extends c92 {
    public GroupchatLiver liver;
    public Object suspendResult;
    public int label;
    public final GroupchatLiverViewModel viewModel;

    public GroupchatLiverContinuation(GroupchatLiverViewModel groupchatLiverViewModel, c92 continuation) {
        super(continuation);
        this.viewModel = groupchatLiverViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Setting the sign bit of label tells updateSelectedLiver it is resuming with this frame
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateSelectedLiver(this);
    }
}
