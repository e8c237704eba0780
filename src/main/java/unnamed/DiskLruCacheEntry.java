/*
 * Describes one cache entry under a key: the byte size and a clean and a dirty file for each of
 * the store's valueCount values, and a readable flag and current editor.
 */
package unnamed;

import java.io.File;

public final class DiskLruCacheEntry {
    public final String key;

    public final long[] sizes;

    public boolean readable;

    public TypedHolder3 currentEditor;
    public final LruDiskStore cache;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public DiskLruCacheEntry(LruDiskStore cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = this.cache.valueCount;
        File directory = this.cache.directory;
        this.sizes = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // File names are key.i for clean and key.i.tmp for dirty; key "abc" with two values gives
        // abc.0, abc.0.tmp, abc.1, abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < valueCount; i++) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(directory, fileBuilder.toString());
            // Cuts back to "key." so the next index is not appended onto the previous name.
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Each size is prefixed by a space, so sizes {12, 7} give " 12 7", and no sizes give "".
     */
    public String getLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : this.sizes) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
