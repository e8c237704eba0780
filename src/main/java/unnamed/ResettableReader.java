/*
 * Reads an object, possibly throwing IOException, and can be reset.
 */
package unnamed;

import java.io.IOException;

public interface ResettableReader {
  Object read() throws IOException;

  void reset();
}
