/*
 * A mutable holder of the login-bonus flags, item lists and scheduled bonus. copyState overwrites
 * selected fields in place. refresh then derives isVisible and showBonus and pushes the object
 * into eventChannel, and collectors read it through the events flow. Because the object itself is
 * sent, receivers see any later mutation too.
 */
package tv.quasalia.android;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.service.data.ScheduledLoginBonus;

import kotlinx.coroutines.channels.Channel;
import unnamed.FetchHandler;
import unnamed.ObjectCleanupHelper;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.Flow;

public final class LoginBonusState {
    public boolean isDismissed = false;
    public boolean isVisible = false;
    public boolean isEnabled = false;
    public List items = EmptyList.INSTANCE;
    public List pendingItems = EmptyList.INSTANCE;
    public ScheduledLoginBonus bonus = new ScheduledLoginBonus();
    public boolean showBonus = false;
    public boolean isComplete = false;
    public final Channel eventChannel = ObjectCleanupHelper.createChannel(-1, null, null, 6);
    /**
     * Reads from the same channel that refresh sends to, so each refresh reaches collectors of
     * this flow.
     */
    public final Flow events = FetchHandler.asFlow(this.eventChannel);

    // A set bit in the mask keeps the current value of the matching field.
    public static void copyState(LoginBonusState loginBonusState, boolean visible, boolean enabled, ArrayList newItems, ArrayList newPendingItems, ScheduledLoginBonus newBonus, boolean complete, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps isVisible and items, and takes enabled,
        // pendingItems, bonus and complete from the arguments.
        boolean visible2 = (mask & 1) != 0 ? loginBonusState.isVisible : visible;
        boolean enabled2 = (mask & 2) != 0 ? loginBonusState.isEnabled : enabled;
        List items = (mask & 4) != 0 ? loginBonusState.items : newItems;
        List pendingItems2 = (mask & 8) != 0 ? loginBonusState.pendingItems : newPendingItems;
        ScheduledLoginBonus scheduledLoginBonus2 = (mask & 16) != 0 ? loginBonusState.bonus : newBonus;
        // No mask bit covers showBonus or isDismissed, so both are written back with their current
        // values.
        boolean showBonus2 = loginBonusState.showBonus;
        boolean complete2 = (mask & 64) != 0 ? loginBonusState.isComplete : complete;
        boolean dismissed2 = loginBonusState.isDismissed;
        loginBonusState.isVisible = visible2;
        loginBonusState.isEnabled = enabled2;
        loginBonusState.items = items;
        loginBonusState.pendingItems = pendingItems2;
        loginBonusState.bonus = scheduledLoginBonus2;
        loginBonusState.showBonus = showBonus2;
        loginBonusState.isComplete = complete2;
        loginBonusState.isDismissed = dismissed2;
    }

    public final void refresh(boolean suppressBonus) {
        // isVisible can only stay true or turn false. It survives only when isComplete is also
        // true, so this never makes a hidden state visible.
        this.isVisible = this.isVisible && this.isComplete;
        // Recomputed on every call from suppressBonus and the bonus's compliance, whatever its
        // previous value was.
        this.showBonus = !suppressBonus && this.bonus.isCompliant();
        ObjectCleanupHelper.trySend(this.eventChannel, this);
    }
}
