/*
 * Singleton event value made from a fixed label and index 7. Its equality holds for any instance
 * of this class.
 */
package unnamed;

public final class CompleteSendBoardNewComment extends ViewModelBinder {

    /**
     * The one shared instance. The label string and the index go to the base binder.
     */
    public static final CompleteSendBoardNewComment INSTANCE = new CompleteSendBoardNewComment("【完了】ファン掲示板投稿_新規投稿", 7);

    public CompleteSendBoardNewComment(Object name, int index) {
        super(name, index);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else {
            return !(obj instanceof CompleteSendBoardNewComment)?false:true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which treats every instance of this class as equal.
        return -160334308;
    }

    @Override
    public final String toString() {
        return "CompleteSendBoardNewComment";
    }
}
