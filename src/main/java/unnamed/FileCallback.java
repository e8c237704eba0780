/*
 * Callback with one method that receives a File.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void accept2(File file);
}
