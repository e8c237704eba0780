/*
 * Opens a new InputStream over its source on each call, or returns null when nothing can be read;
 * name and path are stored but not used here.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

public final class StreamSource {
    public final int kind;
    public final String name;
    public final String path;
    public final Serializable source;

    public StreamSource(String str, String str2, Serializable serializable, int i) {
        this.kind = i;
        this.name = str;
        this.path = str2;
        this.source = serializable;
    }

    public final InputStream openStream() {
        int i = this.kind;
        Serializable serializable = this.source;
        InputStream inputStream = null;
        switch (i) {
            case 0:
                byte[] bArr = (byte[]) serializable;
                // A null or empty array gives null rather than an empty stream.
                if (!(bArr == null || bArr.length == 0)) {
                    inputStream = new ByteArrayInputStream(bArr, 0, bArr.length);
                }
                return inputStream;
            default:
                File file = (File) serializable;
                // A missing file or a directory gives null, and a FileNotFoundException while
                // opening is swallowed, also leaving null; callers must check for null and close
                // the stream.
                if (file.exists() && file.isFile()) {
                    try {
                        inputStream = new FileInputStream(file);
                    } catch (FileNotFoundException unused) {
                    }
                }
                return inputStream;
        }
    }
}
