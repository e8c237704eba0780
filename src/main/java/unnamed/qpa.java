package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import okio.FileSystem;
import okio.Path;
import okio.internal.ZipEntry;

/**
 * The class-path resource file system's parts that DeferredInvoker kind 25 (its class-path roots)
 * reads: b the class loader whose resources it serves, c the file system its directories and jars
 * are read from, e its root. okio keeps these members of its ResourceFileSystem private.
 */
public final class qpa {
    public static final Path e = Path.get("/");

    public final ClassLoader b;
    public final FileSystem c;

    public qpa(ClassLoader classLoader, FileSystem systemFileSystem) {
        this.b = classLoader;
        this.c = systemFileSystem;
    }

    /** Class files are not resources: every other path of a jar is kept. */
    public static boolean keepPath(Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }

    /**
     * Indexes a jar's entries by path, adding a directory entry for each parent that the jar does
     * not list and recording every entry under its parent's children (okio's zip index).
     */
    public static LinkedHashMap<Path, ZipEntry> buildIndex(List<ZipEntry> entries) {
        Path root = Path.get("/");
        LinkedHashMap<Path, ZipEntry> result = new LinkedHashMap<>();
        result.put(root, directory(root));
        List<ZipEntry> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, (x, y) -> x.getCanonicalPath().compareTo(y.getCanonicalPath()));
        for (ZipEntry entry : sorted) {
            if (result.put(entry.getCanonicalPath(), entry) != null) {
                continue;
            }
            ZipEntry child = entry;
            while (true) {
                Path parentPath = child.getCanonicalPath().parent();
                if (parentPath == null) {
                    break;
                }
                ZipEntry parentEntry = result.get(parentPath);
                if (parentEntry != null) {
                    parentEntry.getChildren().add(child.getCanonicalPath());
                    break;
                }
                parentEntry = directory(parentPath);
                result.put(parentPath, parentEntry);
                parentEntry.getChildren().add(child.getCanonicalPath());
                child = parentEntry;
            }
        }
        return result;
    }

    private static ZipEntry directory(Path path) {
        return new ZipEntry(path, true, "", -1L, -1L, -1L, -1, -1L, -1, -1, null, null, null, null, null, null);
    }
}
