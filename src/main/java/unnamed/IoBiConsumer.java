/*
 * Two-argument callback on an IoTarget and an int that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoBiConsumer {

    void accept(IoTarget t, int u) throws IOException;

}
