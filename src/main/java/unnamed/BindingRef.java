package unnamed;

/**
 * The comment editor's hold on its input's binding (LiveCommentEditorFragment.inputBinding): value is
 * the inflated view_live_normal_editor binding (FanRankItemBinding).
 */
public final class BindingRef {
    public final Object value;

    public BindingRef(Object value) {
        this.value = value;
    }
}
