package unnamed;

import tv.quasalia.widget.LiveCommentEditorFragment;

/**
 * The comment editor's mode selector (CommentEditorViewModel.modeSelector): the bar's buttons
 * (LiveCommentBarBinding's clicks) choose the editor's mode through it, and the avatar and side
 * buttons reach the editor fragment it holds.
 */
public final class EditorCallback {
    public final LiveCommentEditorFragment fragment;

    public EditorCallback(LiveCommentEditorFragment fragment) {
        this.fragment = fragment;
    }

    public final void selectKind(CommentKind kind) {
        fragment.switchKind(kind);
    }
}
