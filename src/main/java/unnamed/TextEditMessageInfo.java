package unnamed;

/** The message TextEditActivity's submit shows when the text can't be sent (a string resource). */
public final class TextEditMessageInfo {
    public final int messageResId;

    public TextEditMessageInfo(int messageResId) {
        this.messageResId = messageResId;
    }
}
