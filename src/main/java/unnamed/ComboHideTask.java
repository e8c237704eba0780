/*
 * Runnable that acts on a gift combo timer; its kind picks the path. Kind 0 hands the token to
 * hideCombo. Any other kind checks the timer under its lock and moves the combo button from ACTIVE
 * to HIDDEN only when the token is still current and no hits or combos are counted.
 */
package unnamed;

import tv.quasalia.widget.gift.GiftComboButton;

public final class ComboHideTask implements Runnable {
    public final GiftComboTimer owner;
    public final long token;
    public final int kind;

    public ComboHideTask(GiftComboTimer owner, long token, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hideCombo(this.token, true);
                return;
            default:
                GiftComboTimer timer = this.owner;
                long token = this.token;
                synchronized (timer) {
                    // A token no greater than lastCompleted marks a stale task, which returns with
                    // no change. For example, token 5 with lastCompleted 5 does nothing.
                    if (timer.lastCompleted >= token) {
                        return;
                    }
                    if (timer.hitCount == 0 && timer.comboCount == 0) {
                        // This re-enters the monitor already held on the same timer, so it cannot
                        // block here.
                        synchronized (timer) {
                            timer.comboCount = 0;
                            timer.hitCount = 0;
                        }
                        DerWriter derWriter = timer.comboHolder;
                        if (derWriter != null) {
                            GiftComboButton comboButton = (GiftComboButton) derWriter.source;
                            // Only an ACTIVE button is moved to HIDDEN; a button in any other
                            // state is left alone.
                            if (comboButton.getCurrentState() == ComboState.ACTIVE) {
                                comboButton.transitionTo(ComboState.HIDDEN);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
