/*
 * Represents a file system path as a byte string, accepting both slash and backslash separators
 * and drive letters such as C:. Root detection comes from PathHelper.rootEnd. splitSegments uses
 * it to skip the root and then cuts at each separator, and relativeTo builds on those segments.
 * Paths compare, hash and test equal by their raw bytes, so a/b and a\b are different values.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilePath implements Comparable {
    /**
     * The platform separator, used by relativeTo only when neither path supplies a separator
     * prefix.
     */
    public static final String SEPARATOR;
    public final ElementValue bytes;

    public FilePath(ElementValue bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    public final ArrayList splitSegments() {
        ElementValue elementValue = this.bytes;
        ArrayList arrayList = new ArrayList();
        int iRootEnd = PathHelper.rootEnd(this);
        // 47 is '/', 92 is '\\'
        int segmentStart = iRootEnd != -1 ? (iRootEnd >= elementValue.size() || elementValue.byteAt(iRootEnd) != 92) ? iRootEnd : iRootEnd + 1 : 0;
        int length = elementValue.size();
        for (int i = segmentStart; i < length; i++) {
            // Each separator closes a segment, so a//b gives a, an empty segment, then b.
            if (elementValue.byteAt(i) == 47 || elementValue.byteAt(i) == 92) {
                arrayList.add(elementValue.substring(segmentStart, i));
                segmentStart = i + 1;
            }
        }
        // A trailing separator leaves nothing after it, so a/b/ gives only a and b.
        if (segmentStart < elementValue.size()) {
            arrayList.add(elementValue.substring(segmentStart, elementValue.size()));
        }
        return arrayList;
    }

    public final String getName() {
        ElementValue elementValue = PathHelper.SLASH;
        ElementValue elementValue2 = this.bytes;
        // The last forward slash is searched first and backslash only when there is none, so in
        // a\b/c the name is c.
        int lastSlash = ElementValue.lastIndexOfDefault(elementValue2, elementValue);
        if (lastSlash == -1) {
            lastSlash = ElementValue.lastIndexOfDefault(elementValue2, PathHelper.BACKSLASH);
        }
        if (lastSlash != -1) {
            elementValue2 = ElementValue.substringDefault(elementValue2, lastSlash + 1, 0, 2);
        } else if (getVolumeLetter() != null && elementValue2.size() == 2) {
            elementValue2 = ElementValue.EMPTY;
        }
        return elementValue2.utf8();
    }

    public final FilePath getParent() {
        ElementValue elementValue = PathHelper.DOT;
        ElementValue elementValue2 = this.bytes;
        // The current directory and a lone root return null.
        if (Intrinsics.areEqual(elementValue2, elementValue) || Intrinsics.areEqual(elementValue2, PathHelper.SLASH) || Intrinsics.areEqual(elementValue2, PathHelper.BACKSLASH)) {
            return null;
        }
        ElementValue elementValue3 = PathHelper.DOT_DOT;
        elementValue2.getClass();
        elementValue3.getClass();
        // A path that is exactly .. or ends in /.. or \.. returns null instead of having its last
        // segment stripped.
        if (elementValue2.rangeEquals(elementValue2.size() - elementValue3.data.length, elementValue3, elementValue3.data.length) && (elementValue2.size() == 2 || elementValue2.rangeEquals(elementValue2.size() - 3, PathHelper.SLASH, 1) || elementValue2.rangeEquals(elementValue2.size() - 3, PathHelper.BACKSLASH, 1))) {
            return null;
        }
        ElementValue elementValue4 = PathHelper.SLASH;
        int lastSlash = ElementValue.lastIndexOfDefault(elementValue2, elementValue4);
        if (lastSlash == -1) {
            lastSlash = ElementValue.lastIndexOfDefault(elementValue2, PathHelper.BACKSLASH);
        }
        // With a drive letter and the separator at index 2, C:/x gives the drive root C:/, while
        // C:/ itself returns null.
        if (lastSlash == 2 && getVolumeLetter() != null) {
            if (elementValue2.size() != 3) {
                return new FilePath(ElementValue.substringDefault(elementValue2, 0, 3, 1));
            }
            return null;
        }
        // A path starting with a backslash whose last separator is at index 1, such as \\host,
        // returns null.
        if (lastSlash == 1) {
            ElementValue elementValue5 = PathHelper.BACKSLASH;
            elementValue5.getClass();
            if (elementValue2.rangeEquals(0, elementValue5, elementValue5.size())) {
                return null;
            }
        }
        // A drive-relative path such as C:foo has parent C:, while a bare C: returns null.
        if (lastSlash == -1 && getVolumeLetter() != null) {
            if (elementValue2.size() != 2) {
                return new FilePath(ElementValue.substringDefault(elementValue2, 0, 2, 1));
            }
            return null;
        }
        // A single relative name such as foo has parent . (the DOT value).
        if (lastSlash == -1) {
            return new FilePath(elementValue);
        }
        // A separator at index 0 keeps the leading root, so /foo has parent /.
        if (lastSlash == 0) {
            return new FilePath(ElementValue.substringDefault(elementValue2, 0, 1, 1));
        }
        // Otherwise the parent is everything before the last separator, so a/b/c gives a/b.
        return new FilePath(ElementValue.substringDefault(elementValue2, 0, lastSlash, 1));
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    public final File toFile() {
        return new File(this.bytes.utf8());
    }

    @Override
    public final String toString() {
        return this.bytes.utf8();
    }

    static {
        String str = File.separator;
        str.getClass();
        SEPARATOR = str;
    }

    @Override
    public final int compareTo(Object obj) {
        FilePath filePath = (FilePath) obj;
        filePath.getClass();
        // Ordering follows the raw bytes, not the segments.
        return this.bytes.compareBytes(filePath.bytes);
    }

    /**
     * Finds the path that leads from base to this one. After checking that both have the same
     * root, it counts their matching leading segments. It then writes one .. per remaining base
     * segment, followed by this path's remaining segments, with a separator after each.
     */
    public final FilePath relativeTo(FilePath base) {
        base.getClass();
        ElementValue elementValue = base.bytes;
        int iRootEnd = PathHelper.rootEnd(this);
        ElementValue elementValue2 = this.bytes;
        FilePath filePath = iRootEnd == -1 ? null : new FilePath(elementValue2.substring(0, iRootEnd));
        int iRootEnd2 = PathHelper.rootEnd(base);
        // The roots match only if both are absent or byte-equal, so C:/a relative to D:/b throws.
        if (!Intrinsics.areEqual(filePath, iRootEnd2 != -1 ? new FilePath(elementValue.substring(0, iRootEnd2)) : null)) {
            throw new IllegalArgumentException(("Paths of different roots cannot be relative to each other: " + this + " and " + base).toString());
        }
        ArrayList arrayListSplitSegments = splitSegments();
        ArrayList arrayListSplitSegments2 = base.splitSegments();
        int iMin = Math.min(arrayListSplitSegments.size(), arrayListSplitSegments2.size());
        int i = 0;
        while (i < iMin && Intrinsics.areEqual(arrayListSplitSegments.get(i), arrayListSplitSegments2.get(i))) {
            i++;
        }
        // All compared segments match and the byte lengths agree, so the paths are the same and
        // "." is returned.
        if (i == iMin && elementValue2.size() == elementValue.size()) {
            return MultiRoleAdapter.openFileSource(".", false);
        }
        // Throws when base still has a .. segment after the common part.
        if (arrayListSplitSegments2.subList(i, arrayListSplitSegments2.size()).indexOf(PathHelper.DOT_DOT) != -1) {
            throw new IllegalArgumentException(("Impossible relative path to resolve: " + this + " and " + base).toString());
        }
        // Relative to ".", the path is returned unchanged.
        if (Intrinsics.areEqual(elementValue, PathHelper.DOT)) {
            return this;
        }
        Buffer2 buffer2 = new Buffer2();
        // The separator comes from base first, then from this path, then from the platform
        // default.
        ElementValue elementValuePrefixOf = PathHelper.prefixOf(base);
        if (elementValuePrefixOf == null) {
            elementValuePrefixOf = PathHelper.prefixOf(this);
            if (elementValuePrefixOf == null) {
                elementValuePrefixOf = PathHelper.fromString(SEPARATOR);
            }
        }
        int size = arrayListSplitSegments2.size();
        // For example, this a/b/c against base a/d share i = 1, so the buffer gets ../ and then b/
        // and c/.
        for (int i2 = i; i2 < size; i2++) {
            buffer2.write(PathHelper.DOT_DOT);
            buffer2.write(elementValuePrefixOf);
        }
        int size2 = arrayListSplitSegments.size();
        for (int i3 = i; i3 < size2; i3++) {
            buffer2.write((ElementValue) arrayListSplitSegments.get(i3));
            buffer2.write(elementValuePrefixOf);
        }
        return PathHelper.fromBuffer(buffer2, false);
    }

    public final FilePath resolve(String path) {
        path.getClass();
        Buffer2 buffer2 = new Buffer2();
        buffer2.writeUtf8(path);
        // The string goes through the same buffer conversion as other inputs, then resolveWith
        // joins it onto this path.
        return PathHelper.resolveWith(this, PathHelper.fromBuffer(buffer2, false), false);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FilePath) && Intrinsics.areEqual(((FilePath) obj).bytes, this.bytes);
    }

    public final Character getVolumeLetter() {
        ElementValue elementValue = PathHelper.SLASH;
        ElementValue elementValue2 = this.bytes;
        // Only a path with no forward slash and a colon as its second byte can carry a drive
        // letter.
        if (ElementValue.indexOfDefault(elementValue2, elementValue) != -1 || elementValue2.size() < 2 || elementValue2.byteAt(1) != 58) {
            return null;
        }
        char letter = (char) elementValue2.byteAt(0);
        // '{' and '[' come right after z and Z, so these checks are the inclusive ranges a–z and
        // A–Z.
        if ('a' <= letter && letter < '{') {
            return Character.valueOf(letter);
        }
        if ('A' <= letter && letter < '[') {
            return Character.valueOf(letter);
        }
        return null;
    }
}
