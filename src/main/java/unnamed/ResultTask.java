package unnamed;

/**
 * Single-method task whose run call returns a PendingFuture.
 */
public interface ResultTask {
  PendingFuture run();
}
