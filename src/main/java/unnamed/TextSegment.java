package unnamed;

/**
 * One run of a live comment's text as the comment preview splits it (CommentPreviewKt.renderCommentText): plain
 * text, or the mention tag, which is drawn as the "mention" inline content.
 */
public final class TextSegment {
    public final String text;
    public final boolean isMention;

    public TextSegment(String text, boolean isMention) {
        this.text = text;
        this.isMention = isMention;
    }
}
