package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Single-method task whose run call returns a ListenableFuture.
 */
public interface ResultTask {
  ListenableFuture run();
}
