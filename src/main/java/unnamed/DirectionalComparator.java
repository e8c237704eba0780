package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * A Comparator over another form of comparison; kind picks which. Kind 4 asks a Function2 that
 * returns the comparison as an Integer (CameraPreview's fps ranges, ValueSerializer kind 26).
 */
public final class DirectionalComparator implements Comparator {
    public final Object comparison;
    public final int kind;

    public DirectionalComparator(Object comparison, int kind) {
        this.comparison = comparison;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return ((Integer) ((Function2) comparison).invoke(a, b)).intValue();
            default:
                throw new UnsupportedOperationException("DirectionalComparator kind " + kind);
        }
    }
}
