/*
 * A singleton ViewModelBinder entry with a fixed name and the number 7; it compares equal to any
 * other instance of its class.
 */
package unnamed;

public final class CompleteSendBoardReplyComment extends ViewModelBinder {
    public static final CompleteSendBoardReplyComment INSTANCE = new CompleteSendBoardReplyComment("\u3010\u5b8c\u4e86\u3011\u30d5\u30a1\u30f3\u63b2\u793a\u677f\u30b3\u30e1\u30f3\u30c8\u9001\u4ed8_\u8fd4\u4fe1", 7);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CompleteSendBoardReplyComment;
    }

    @Override
    public final int hashCode() {
        // A constant hash, which stays consistent with equals treating every instance of this
        // class as equal.
        return -1264287150;
    }

    @Override
    public final String toString() {
        return "CompleteSendBoardReplyComment";
    }

    public CompleteSendBoardReplyComment(Object name, int i) {
        super(name, i);
    }
}
