/*
 * Immutable value describing a selection handle, its position, anchor and visibility, with
 * equality, hashing and text built from all four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionKind handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionKind selectionKind, long j, HandleAnchor handleAnchor, boolean z) {
        this.handle = selectionKind;
        this.position = j;
        this.anchor = handleAnchor;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectionHandleInfo) {
                SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
                // Handle and anchor compare by identity, while the position goes through
                // TimeoutValue.areEqual instead of a plain comparison.
                if (this.handle == selectionHandleInfo.handle && TimeoutValue.areEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals checks them: handle, then position
        // mixed in with multiplier 31, then anchor, then visibility.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashHelpers.mixLong(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        // The position prints through TimeoutValue.asString, not as a raw long.
        sb.append((Object) TimeoutValue.asString(this.position));
        sb.append(", anchor=");
        sb.append(this.anchor);
        sb.append(", visible=");
        // Appends the visible flag and the closing parenthesis.
        return StringHelpers.appendLast(sb, this.visible, ')');
    }
}
