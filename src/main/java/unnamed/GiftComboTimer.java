/*
 * Counts taps for a gift combo and, after quiet periods, commits the pending count to comboHolder
 * and hides the combo button. Each hide request carries a number taken from sequence. hideCombo
 * ignores any number at or below lastCompleted, so commitCombo voids every hide already pending.
 * Delayed hides run through the Handler after three seconds, and this object's monitor guards the
 * counters and numbers.
 */
package unnamed;

import android.os.Handler;

import tv.quasalia.widget.gift.GiftComboButton;

public final class GiftComboTimer {

    public int comboCount;
    public int hitCount;
    public DerWriter comboHolder;
    /**
     * Next number handed to a hide request; it only ever increases.
     */
    public long sequence;

    public final Handler handler = new Handler();

    /**
     * Highest request number already settled by commitCombo; starting at -1 lets every request
     * through until the first commit.
     */
    public long lastCompleted = -1L;

    /**
     * Example: with sequence 4, the hide runs with 4, then sequence becomes 5 and lastCompleted 4.
     * Any task carrying 4 or lower then does nothing.
     */
    public final synchronized void commitCombo() {
        hideCombo(sequence++, false);
        lastCompleted = sequence - 1;
    }

    /**
     * Handles hide request seq. With a nonzero count, it commits the count to the holder and
     * zeroes it. If immediate is set, it then schedules another hide three seconds later and
     * stops. Otherwise it clears both counters and moves an ACTIVE button to HIDDEN, which is also
     * all that happens when the count is already zero.
     */
    public final void hideCombo(final long seq, final boolean immediate) {
        int countToCommit;
        synchronized (this) {
            // A request numbered at or below lastCompleted was overtaken by commitCombo, so it
            // does nothing.
            if (lastCompleted >= seq) {
                return;
            }
            countToCommit = comboCount;
            if (countToCommit != 0) {
                final DerWriter holder = comboHolder;
                if (holder != null) {
                    ComboCommit.commit(holder, countToCommit);
                    comboCount = 0;
                }
                if (immediate) {
                    scheduleHide();
                    return;
                }
                // The monitor is already held and Java locks are reentrant, so this block just
                // clears both counters.
                synchronized (this) {
                    comboCount = 0;
                    hitCount = 0;
                }

                final DerWriter holder2 = comboHolder;
                if (holder2 != null) {
                    final GiftComboButton button = (GiftComboButton) holder2.source;
                    if (button.getCurrentState() == ComboState.ACTIVE) {
                        button.transitionTo(ComboState.HIDDEN);
                    }
                }
                return;
            }
            synchronized (this) {
                comboCount = 0;
                hitCount = 0;
            }

            final DerWriter holder3 = comboHolder;
            if (holder3 != null) {
                final GiftComboButton button = (GiftComboButton) holder3.source;
                if (button.getCurrentState() == ComboState.ACTIVE) {
                    button.transitionTo(ComboState.HIDDEN);
                }
            }
        }

    }

    public final synchronized void scheduleAutoHide() {
        // Arms the auto-hide only when no taps or combo count are pending. Example: with sequence
        // 7, the task carries 7 and sequence becomes 8.
        if (hitCount == 0 && comboCount == 0) {
            final long mySeq = sequence++;
            handler.postDelayed(new ComboHideTask(this, mySeq, 1), 3000L);
        }
    }

    public final synchronized void scheduleHide() {
        final long mySeq = sequence++;
        handler.postDelayed(new ComboHideTask(this, mySeq, 0), 3000L);
    }

    /** A gift sent at once ends the combo: its taps are not committed again. */
    public final synchronized void reset() {
        comboCount = 0;
        hitCount = 0;
    }
}
