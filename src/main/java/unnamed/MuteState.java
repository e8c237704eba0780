package unnamed;

/**
 * Written from its caller RunningState2 (in no file of the tree): the base of the mute states, each telling whether it is force-muted.
 * RunningState2 is also the live browser's running preview state (BrowserViewModel.showLoading builds it with the
 * loading flag second), so a mute state is a PreviewStateBase whose loading flag is that second flag.
 */
public abstract class MuteState extends PreviewStateBase {
    public abstract boolean isForceMuted();

    @Override
    public boolean isLoading() {
        return isForceMuted();
    }
}
