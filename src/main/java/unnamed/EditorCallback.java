package unnamed;

/**
 * The receiver of the comment editor's bindable state (CommentEditorViewModel.callback): the editor
 * that the state's mode switch and buttons report to. No member is called through this type.
 */
public interface EditorCallback {
}
