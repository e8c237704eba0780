/*
 * An edit command that writes its text into the buffer in place of the range compStart..compEnd,
 * or in place of selStart..selEnd when compStart is -1. It then places the cursor relative to the
 * written text using newCursorPosition, following the Android setComposingText convention.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SetComposingTextCommand implements ql3 {
    public final Payload text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int newCursorPosition) {
        Payload payload = new Payload(text);
        this.text = payload;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void a(du0 buffer) {
        int compStart = buffer.d;
        Payload payload = this.text;
        int cursor = -1;
        // compStart equal to -1 selects the selection range as the range to replace.
        if (compStart != -1) {
            int compEnd = buffer.e;
            String text = payload.text;
            String text1 = payload.text;
            buffer.e(compStart, compEnd, text);
            // buffer.f is called only for non-empty text, starting at the replaced range's start
            // and spanning the text's length.
            if (text1.length() > 0) {
                buffer.f(compStart, text1.length() + compStart);
            }
        } else {
            int selStart = buffer.b;
            int selEnd = buffer.c;
            String text = payload.text;
            String text2 = payload.text;
            buffer.e(selStart, selEnd, text);
            if (text2.length() > 0) {
                buffer.f(selStart, text2.length() + selStart);
            }
        }
        int selStart = buffer.b;
        int selEnd = buffer.c;
        if (selStart == selEnd) {
            cursor = selEnd;
        }
        int newCursorPosition = this.newCursorPosition;
        // Positive values count from the end of the text and others from its start. For example,
        // "abc" leaving the cursor at 7: 1 gives 7, 2 gives 8, 0 gives 4 and -1 gives 3. The
        // result is clamped between 0 and the length of buffer.f.
        int newCursor = MathUtils.clamp(newCursorPosition > 0 ? cursor + newCursorPosition - 1 : cursor + newCursorPosition - payload.text.length(), 0, ((SignupParams) buffer.f).length());
        buffer.g(newCursor, newCursor);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetComposingTextCommand)) {
            return false;
        }
        String text = this.text.text;
        SetComposingTextCommand other = (SetComposingTextCommand) o;
        // Commands are compared by their text strings and newCursorPosition, not by Payload
        // identity.
        if (!Intrinsics.areEqual(text, other.text.text)) {
            return false;
        }
        return this.newCursorPosition == other.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return text.text.hashCode() * 31 + newCursorPosition;
    }

    @Override
    public final String toString() {
        return d71.r(new StringBuilder("SetComposingTextCommand(text='").append(text.text).append("', newCursorPosition="), newCursorPosition,
                ')');
    }
}
