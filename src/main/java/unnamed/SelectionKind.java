package unnamed;

/**
 * Which text position is meant: the caret or either end of a selection.
 */
public enum SelectionKind {
    Cursor,
    SelectionStart,
    SelectionEnd;
}
