package unnamed;

/**
 * Carries the fragment through the ShareState interface and adds no behavior.
 */
public final class ContextHolder2 implements ShareState {
    public final GameSelectDialogFragment fragment;

    public ContextHolder2(GameSelectDialogFragment fragment) {
        this.fragment = fragment;
    }
}
