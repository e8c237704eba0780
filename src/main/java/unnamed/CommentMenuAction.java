package unnamed;

public enum CommentMenuAction {
    BLOCK_USER,
    DELETE_COMMENT;

    /**
     * Created once, with argument 22, when the enum class is initialized.
     */
    public static final TypeHelper sFactory = new TypeHelper(22);

    CommentMenuAction() {
    }

}
