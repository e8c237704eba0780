/*
 * A version record ordered by major, then minor; label and path take no part in the ordering.
 */
package unnamed;

public final class VersionInfo implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String path;

    public VersionInfo(int number, int patch, String label, String arch) {
        label.getClass();
        arch.getClass();
        this.major = number;
        this.minor = patch;
        this.label = label;
        this.path = arch;
    }

    @Override
    public int compareTo(Object o) {
        VersionInfo other = (VersionInfo) o;
        other.getClass();
        // The difference is returned, so (2, 5) compared with (2, 3) gives 2.
        int first = this.major - other.major;
        return first == 0 ? this.minor - other.minor : first;
    }
}
