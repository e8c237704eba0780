/*
 * Exposes a set of related directories and files, plus a CrashMarker from getDataSignature.
 */
package unnamed;

import java.io.File;

public interface CrashFiles {
    File getCacheDir();

    CrashMarker getDataSignature();

    File getMetadataFile();

    File getDataFile();

    File getRootDir();

    File getLogFile();

    File getSessionFile();
}
