package unnamed;

/**
 * The live browser's preview state (BrowserViewModel.previewState): idle (PreviewStateIdle) or
 * running (RunningState2, a MuteState), each telling whether a preview is loading.
 */
public abstract class PreviewStateBase {
    public abstract boolean isLoading();
}
