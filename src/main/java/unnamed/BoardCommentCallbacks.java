package unnamed;

/** Written from its caller (`BoardCommentRouter`, which overrides nothing); in no file of the tree. */
public interface BoardCommentCallbacks {
}
