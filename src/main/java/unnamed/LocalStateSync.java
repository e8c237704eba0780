/*
 * Holds a Commands value that it either passes to a player's onCommandsChanged with an envelope or
 * applies to a SyncState. applyUpdate acts only while the state is connected and the commands
 * differ. It then derives a new key, and only when that key changed does it rebuild the primary
 * and secondary lists and queue an update event under code 13. It notifies the sync target's
 * listener, on the target handler's thread, only when the primary list changed.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

public final class LocalStateSync implements StateUpdateSink, ParcelableStub {

    public final Commands target;

    public LocalStateSync(Commands target) {
        this.target = target;
    }

    @Override
    public void dispatchTo(KeyHolder player, int envelope) throws RemoteException {
        player.onCommandsChanged(envelope, target);
    }

    @Override
    public void applyUpdate(SyncState mgr) {
        SyncTarget proxy = mgr.syncTarget;

        if (mgr.isConnected()) {
            Commands oldCmds = mgr.currentCommands;
            Commands newCmds = this.target;
            // Objects.equals treats two nulls as equal, so a null target over null stored commands
            // does nothing.
            if (!Objects.equals(oldCmds, newCmds)) {
                mgr.currentCommands = newCmds;
                Commands oldKey = mgr.currentKey;
                Commands newKey = SyncState.deriveKey(mgr.extraKey, newCmds);
                mgr.currentKey = newKey;
                // Commands can change while the derived key stays equal; the stored commands then
                // update but nothing is rebuilt or queued.
                boolean willNotify = !newKey.equals(oldKey);

                ImmutableList2 oldItems = null;
                ImmutableList2 oldColumnItems = null;
                boolean itemsChanged = false;
                boolean columnItemsChanged = false;
                // Derived lists are rebuilt only when the effective key changed
                if (willNotify) {
                    oldItems = mgr.primaryList;
                    oldColumnItems = mgr.secondaryList;
                    ImmutableList2 intermediate1 = SyncState.buildPrimary(mgr.baseList, mgr.filterOne, mgr.flagOptions, mgr.currentKey, mgr.filterTwo);
                    mgr.primaryList = intermediate1;
                    ImmutableList2 filtered = SyncState.buildSecondary(
                            intermediate1, mgr.filterOne, mgr.filterTwo, mgr.flagOptions, mgr.currentKey);
                    mgr.secondaryList = filtered;
                    // Each rebuilt list is compared with the previous one, so a rebuild that
                    // yields equal lists triggers no notification.
                    itemsChanged = !intermediate1.equals(oldItems);
                    columnItemsChanged = !filtered.equals(oldColumnItems);
                    UpdateTask task = new UpdateTask(mgr, 14);
                    mgr.dispatcher.queueEvent(13, task);
                }

                if (columnItemsChanged) {
                    proxy.getClass();
                    // checkState requires the caller to run on the looper of the proxy's handler.
                    ModifierUtilsKt.checkState(Looper.myLooper() == proxy.handler.getLooper());
                    proxy.listener.getClass();
                }

                if (itemsChanged) {
                    proxy.getClass();
                    ModifierUtilsKt.checkState(Looper.myLooper() == proxy.handler.getLooper());
                    proxy.listener.notifyChanged();
                }
            }
        }
    }
}
