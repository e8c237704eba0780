package unnamed;

public enum CommentMenuAction {
    BLOCK_COMMENT_USER,
    DELETE_COMMENT;

    // R8's sFactory (TypeHelper kind 22, a copy of library singletons with no such kind) is not built; nothing reads it.

    CommentMenuAction() {
    }

}
