package unnamed;

/**
 * An {@link EditCommand} that deletes some amount of content around the cursor.
 */
public final class DeleteSurroundingTextCommand implements EditCommand {

    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int selectionEnd = buffer.selectionEnd;
        TextBuffer text = (TextBuffer) buffer.text;
        int after = this.lengthAfterCursor;
        int end = selectionEnd + after;
        // Falls back to the text length when the addition overflows.
        int deleteEnd = ((selectionEnd ^ end) & (after ^ end)) >= 0 ? end : text.length();
        // The text after the cursor is deleted first, so the positions before it stay valid for
        // the second delete. Asking for more than remains deletes to the end of the text.
        buffer.delete(buffer.selectionEnd, Math.min(deleteEnd, text.length()));
        int selectionStart = buffer.selectionStart;
        int before = this.lengthBeforeCursor;
        // Falls back to 0 when the subtraction overflows.
        int deleteStart = ((selectionStart ^ before) & (selectionStart ^ (selectionStart - before))) >= 0 ? selectionStart - before : 0;
        // Clamped at 0, so a length larger than the text before the cursor deletes back to the
        // start.
        buffer.delete(Math.max(0, deleteStart), buffer.selectionStart);
    }

    /**
     * Creates a command to delete some amount of content around the cursor.
     *
     * @param lengthBeforeCursor Number of characters before the cursor to delete. Must be non-negative.
     * @param lengthAfterCursor  Number of characters after the cursor to delete. Must be non-negative.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // The fields are set before the check, and a negative length in either one is rejected.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Failures.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) o;
        if (this.lengthBeforeCursor != deleteSurroundingTextCommand.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        // Uses both lengths, matching equals.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        builder.append(this.lengthBeforeCursor);
        builder.append(", lengthAfterCursor=");
        return ExceptionsKt.appendAndClose(builder, this.lengthAfterCursor, ')');
    }
}
