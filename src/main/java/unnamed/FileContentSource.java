/*
 * Wraps a File as readable content: a ke4 over the file's path on the file system af4.a, paired in
 * an rnb with a MIME type looked up from the file name.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileContentSource implements kd4 {

    public final File file;

    public FileContentSource(File file) {
        this.file = file;
    }

    @Override
    public final Object a(Continuation continuation) {
        String separator = co9.b;
        File file = this.file;
        co9 path = oy5.h(file);
        fa6 fileSystem = af4.a;
        ke4 content = new ke4(path, fileSystem, null, null);
        MimeTypeMap mimeTypeMapSingleton = MimeTypeMap.getSingleton();
        String fileName = file.getName();
        // Throws NullPointerException when getName() returns null.
        fileName.getClass();
        // getMimeTypeFromExtension returns null for an extension it does not know, so rnb can
        // receive a null MIME type.
        String mimeType = mimeTypeMapSingleton.getMimeTypeFromExtension(qvb.Q0('.', fileName, ""));
        return new rnb(content, mimeType, 3);
    }
}
