/*
 * Keeps timed cues in a list sorted by start time and answers queries against a presentation time.
 * addCue inserts in order; getCues collects the cues active at a time; getAdjustedStart,
 * getPreviousCueEnd and removeCuesBefore each scan from the front and stop at the first cue that
 * starts later. Those early stops rely on the sorted order that addCue keeps, so cues must only be
 * added through addCue. The value one above Long.MIN_VALUE serves as "unset" for times.
 */
package unnamed;

import java.util.ArrayList;

public final class CueTimeline implements CueTimelineSource {

  /**
   * Orders cues that are active at the same moment before they are returned by getCues.
   */
  public static final CompoundComparator DEFAULT_COMPARATOR;

  public final ArrayList<TimedCue> cues;

  static {
    CueKeyFunction firstKey = new CueKeyFunction(16);
    KeyedComparator firstComparator = new KeyedComparator(firstKey, PrimaryOrder.INSTANCE);
    CueKeyFunction secondKey = new CueKeyFunction(17);
    KeyedComparator secondComparator = new KeyedComparator(secondKey, SecondaryOrder.INSTANCE);
    DEFAULT_COMPARATOR = new CompoundComparator(firstComparator, secondComparator);
  }

  public CueTimeline() {
    this.cues = new ArrayList<>();
  }

  @Override
  public boolean addCue(TimedCue cue, long presentationTimeUs) {
    // Both start time and duration must be set; the unset marker fails the check.
    Checks.checkArgument(cue.startTime != -9223372036854775807L);
    Checks.checkArgument(cue.duration != -9223372036854775807L);

    // Whether the cue's time range contains presentationTimeUs.
    boolean applyImmediately = cue.startTime <= presentationTimeUs && presentationTimeUs < cue.endTime;

    // Insert after the last cue that starts no later than this one, keeping the list sorted by start time.
    int index = cues.size() - 1;
    // Scans from the end so cues with equal starts stay in insertion order. With starts [0, 10,
    // 20] and a new start of 10, index 2 fails, index 1 passes, and the cue goes in at 2, giving
    // [0, 10, new 10, 20].
    while (true) {
      if (index < 0) {
        cues.add(0, cue);
        break;
      } else if (cue.startTime >= this.cues.get(index).startTime) {
        cues.add(index + 1, cue);
        break;
      }
      index--;
    }

    return applyImmediately;
  }

  @Override
  public FixedList getCues(long presentationTimeUs) {
    // An empty list or a time before the first start gives the shared empty list without scanning.
    if (cues.isEmpty() || presentationTimeUs < this.cues.get(0).startTime) {
      return ArrayFixedList.EMPTY;
    }

    ArrayList<TimedCue> matchingCues = new ArrayList<>();
    for (int i = 0; i < this.cues.size(); i++) {
      TimedCue cue = this.cues.get(i);
      if (presentationTimeUs >= cue.startTime && presentationTimeUs < cue.endTime) {
        // Cue covers current position.
        matchingCues.add(cue);
      }
      if (presentationTimeUs < cue.startTime) {
        // Cue is in future.
        break;
      }
    }

    // Sorts a copy with DEFAULT_COMPARATOR, then unwraps each TimedCue to its inner cue for the
    // result.
    ArrayFixedList sortedCues = FixedList.sortedCopyOf(DEFAULT_COMPARATOR, matchingCues);
    FixedListBuilder finalCues = FixedList.builder();
    for (int i = 0; i < sortedCues.size; i++) {
      finalCues.add(((TimedCue) sortedCues.get(i)).cue);
    }

    return finalCues.build();
  }

  /**
   * Returns the latest boundary, either an end already passed or the start of a containing cue, at
   * or before presentationTimeUs. With cues [0,5) and [3,8) at time 6: the first ends at 5, giving
   * 5; the second contains 6 but starts at 3, so 5 stays.
   */
  @Override
  public long getAdjustedStart(long presentationTimeUs) {
    if (cues.isEmpty() || presentationTimeUs < this.cues.get(0).startTime) {
      // No cue starts at or before presentationTimeUs.
      return -9223372036854775807L;
    }

    long lastStart = cues.get(0).startTime;
    for (int i = 0; i < this.cues.size(); i++) {
      long curStart = cues.get(i).startTime;
      long curEnd = cues.get(i).endTime;

      if (curEnd <= presentationTimeUs) {
        // This cue is before presentationTimeUs.
        lastStart = Math.max(lastStart, curEnd);
      } else if (curStart > presentationTimeUs) {
        // This cue and all following cues are after presentationTimeUs.
        break;
      } else {
        // This cue contains presentationTimeUs.
        lastStart = Math.max(lastStart, curStart);
      }
    }
    return lastStart;
  }

  /**
   * Returns the nearest boundary after presentationTimeUs: the smallest end among containing cues,
   * or the start of the first later cue. With [0,10), [2,6) and [8,12) at time 4 the result is
   * min(10, 6, 8) = 6. Long.MIN_VALUE means no such boundary.
   */
  @Override
  public long getPreviousCueEnd(long presentationTimeUs) {
    long previousCueEnd = -9223372036854775807L;
    for (int i = 0; i < this.cues.size(); i++) {
      long curStart = this.cues.get(i).startTime;
      long curEnd = this.cues.get(i).endTime;
      if (presentationTimeUs < curStart) {
        // This cue starts after presentationTimeUs.
        previousCueEnd = previousCueEnd == -9223372036854775807L ? curStart : Math.min(previousCueEnd, curStart);
        break;
      } else if (presentationTimeUs < curEnd) {
        // This cue contains presentationTimeUs.
        previousCueEnd = previousCueEnd == -9223372036854775807L ? curEnd : Math.min(previousCueEnd, curEnd);
      }
    }
    return previousCueEnd == -9223372036854775807L ? Long.MIN_VALUE : previousCueEnd;
  }

  @Override
  public void removeCuesBefore(long presentationTimeUs) {
    for (int i = 0; i < this.cues.size(); i++) {
      // Only cues with both start and end strictly before presentationTimeUs go; a cue ending
      // exactly at that time stays.
      if ((presentationTimeUs > this.cues.get(i).startTime) && presentationTimeUs > cues.get(i).endTime) {
        // This cue ended before presentationTimeUs.
        this.cues.remove(i);
        // Steps back so the element shifted into slot i after the removal is still checked.
        i--;
      } else if (presentationTimeUs < this.cues.get(i).startTime) {
        // This cue and all following are after presentationTimeUs.
        break;
      }
    }
  }

  @Override
  public void clear() {
    cues.clear();
  }

}
