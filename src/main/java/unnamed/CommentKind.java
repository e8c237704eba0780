/*
 * Lists four comment kinds, with DEFAULT declared last.
 */
package unnamed;

public enum CommentKind {
    SuperComment,
    Stamp,
    EditText,
    DEFAULT,
}
