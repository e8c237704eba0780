/*
 * The casts tie each method to one constructor form. advanceWindow and computeShiftedValue use the
 * deque and set form: advanceWindow moves every task queue from the set into the deque after
 * flushing its results, and computeShiftedValue shifts the timestamp by the smallest task count.
 * addSample uses the two-timeline form and unpacks one long into two floats. The SessionCallback
 * getters use the wrapper form and delegate to the wrapped callback when present.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Depending on the constructor, holds a queue and a set, two timelines, or a wrapped callback.
 */
public final class TimestampedSample implements SessionCallback {
    public final Object sourceSample;
    /**
     * Replaced, not cleared, by advanceWindow.
     */
    public Object sampleSet;
    /**
     * The no-argument constructor leaves this at 0, and getTimestamp treats -1 as absent.
     */
    public long timestamp;

    public TimestampedSample(long timestamp) {
        this.timestamp = timestamp;
        this.sourceSample = new ArrayDeque<>();
        this.sampleSet = new HashSet<>();
    }

    public TimestampedSample() {
        this.sourceSample = new SampleTimeline();
        this.sampleSet = new SampleTimeline();
    }

    public TimestampedSample(SessionCallback sourceSample, OptionsContainer sampleSet, long timestamp) {
        this.sourceSample = sourceSample;
        this.sampleSet = sampleSet;
        this.timestamp = timestamp;
    }

    @Override
    public OptionsContainer getOptions() {
        return (OptionsContainer) this.sampleSet;
    }

    public void advanceWindow() {
        // Each task gets its count bumped, its results appended to pending in order and a fresh
        // results list, and is then appended to the deque.
        for (TaskQueue taskQueue : (HashSet<TaskQueue>) this.sampleSet) {
            taskQueue.count++;
            for (ContentStream contentStream : (ArrayList<ContentStream>) taskQueue.results) {
                taskQueue.pending.addLast(contentStream);
            }
            taskQueue.results = new ArrayList<>();
            ((ArrayDeque) this.sourceSample).addLast(taskQueue);
        }
        this.sampleSet = new HashSet<>();
    }

    /**
     * The shift is the smallest task count, capped at 10. For example, timestamp 3 with counts 2
     * and 5 gives 3 << 2 = 12, and an empty set gives 3 << 10 = 3072; high bits shifted out are
     * lost.
     */
    public long computeShiftedValue() {
        long l = this.timestamp;
        boolean empty = ((HashSet) this.sampleSet).isEmpty();
        int shift = 10;
        if (empty) {
            return l << 10;
        }
        for (TaskQueue taskQueue : (HashSet<TaskQueue>) this.sampleSet) {
            shift = Math.min(shift, taskQueue.count);
        }
        return l << shift;
    }

    /**
     * The high 32 bits of l2 carry the float for the first timeline and the low 32 bits the float
     * for the second, each added with l.
     */
    public void addSample(long l, long l2) {
        ((SampleTimeline) this.sourceSample).add(Float.intBitsToFloat((int) (l2 >> 32)), l);
        ((SampleTimeline) this.sampleSet).add(Float.intBitsToFloat((int) (l2 & 0xFFFFFFFFL)), l);
    }

    @Override
    public long getTimestamp() {
        // A wrapped callback takes precedence. Otherwise the stored value is returned unless it is
        // -1, in which case ConfigurableDispatcher.throwIllegalState is called.
        SessionCallback sessionCallback = (SessionCallback) this.sourceSample;
        if (sessionCallback != null) {
            return sessionCallback.getTimestamp();
        }
        long l = this.timestamp;
        if (l != -1L) {
            return l;
        }
        ConfigurableDispatcher.throwIllegalState("No timestamp is available.");
        return 0L;
    }

    @Override
    public SampleType getSampleType() {
        // As with the other getters, a null wrapped callback yields the UNKNOWN constant.
        SessionCallback sessionCallback = (SessionCallback) this.sourceSample;
        if (sessionCallback != null) {
            return sessionCallback.getSampleType();
        }
        return SampleType.UNKNOWN;
    }

    @Override
    public SampleState getSampleState() {
        SessionCallback sessionCallback = (SessionCallback) this.sourceSample;
        if (sessionCallback != null) {
            return sessionCallback.getSampleState();
        }
        return SampleState.UNKNOWN;
    }

    @Override
    public SampleFormat getSampleFormat() {
        SessionCallback sessionCallback = (SessionCallback) this.sourceSample;
        if (sessionCallback != null) {
            return sessionCallback.getSampleFormat();
        }
        return SampleFormat.UNKNOWN;
    }
}
