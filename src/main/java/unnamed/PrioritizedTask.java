package unnamed;

public final class PrioritizedTask extends SampleBuffer implements Comparable {
    public long sequenceNumber;

    /**
     * Tasks without flag 4 sort before tasks with it. Otherwise the earlier presentationTime comes
     * first, with ties broken by sequenceNumber; the result is 0 only when both match.
     */
    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask other = (PrioritizedTask)o;
        if (this.hasFlag(4) != other.hasFlag(4)) {
            if (!this.hasFlag(4)) {
                return -1;
            }
        }
        else {
            long n;
            if ((n = this.presentationTime - other.presentationTime) == 0L) {
                final long sequenceNumber = this.sequenceNumber;
                final long sequenceNumber2 = other.sequenceNumber;
                if ((n = sequenceNumber - sequenceNumber2) == 0L) {
                    return 0;
                }
            }
            if (n <= 0L) {
                return -1;
            }
        }
        return 1;
    }

    public PrioritizedTask(final int mode) {
        super(mode);
    }
}
