package unnamed;

/** The live browser's preview state while no page is shown (BrowserViewModel.reset, the start). */
public final class PreviewStateIdle extends PreviewStateBase {
    public final boolean isLoading;

    public PreviewStateIdle(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean isLoading() {
        return this.isLoading;
    }
}
