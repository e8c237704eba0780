/*
 * Keeps recent chat events as a chain of TypedHolder2 nodes with the newest at head, where each
 * node's secondary holds a DragEvent2 and its primary points to the next older node. append
 * ignores an event equal to the head's and swaps in an event whose text equals the head's. Any
 * other event is pushed as a new node, which clears tail, adds the text length to charCount and
 * drops the oldest node once the count passes 100000.
 */
package unnamed;

public final class ChatTextBuffer {
    public TypedHolder2 head;
    public TypedHolder2 tail;
    public int charCount;
    public Long timestamp;
    public boolean changed;

    public final void append(final DragEvent2 newEvent) {
        this.changed = false;
        final TypedHolder2 head = this.head;
        if (Checks.areEqual(newEvent, (head != null) ? (DragEvent2) head.secondary : null)) {
            return;
        }
        final String text = newEvent.payload.text;
        final TypedHolder2 head2 = this.head;
        DragEvent2 headEvent;
        String headText;
        if (head2 != null && (headEvent = (DragEvent2) head2.secondary) != null) {
            headText = headEvent.payload.text;
        } else {
            headText = null;
        }
        // Same text as the head only replaces the stored event, so no node is added and charCount
        // stays the same.
        if (Checks.areEqual(text, headText)) {
            if (head2 != null) {
                head2.secondary = newEvent;
            }
            return;
        }
        this.head = new TypedHolder2(head2, newEvent, 15);
        this.tail = null;
        this.charCount += newEvent.payload.text.length();
        if (this.charCount <= 100000) {
            return;
        }
        TypedHolder2 typedHolder = this.head;
        // A one-node chain is never trimmed.
        if (((typedHolder != null) ? (TypedHolder2) typedHolder.primary : null) == null) {
            return;
        }
        // Walks to the second-to-last entry and cuts off the oldest one.
        while (true) {
            TypedHolder2 primary;
            TypedHolder2 typedHolder3;
            if (typedHolder != null && (primary = (TypedHolder2) typedHolder.primary) != null) {
                typedHolder3 = (TypedHolder2) primary.primary;
            } else {
                typedHolder3 = null;
            }
            if (typedHolder3 == null) {
                break;
            }
            typedHolder = (TypedHolder2) typedHolder.primary;
        }
        if (typedHolder != null) {
            // Example: for chain A, B, C the walk stops at B because C has no older node, so B's
            // link is cut and C is dropped; only one node goes per append.
            typedHolder.primary = null;
        }
    }
}
