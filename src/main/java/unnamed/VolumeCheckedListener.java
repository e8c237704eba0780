/*
 * Forwards a toggle's checked state as a mute change to the owner's volume listener. Modes 1 and 2
 * both call onMutedChanged with isChecked; any other mode ignores the event.
 */
package unnamed;

import android.widget.CompoundButton;

import tv.quasalia.android.LiveVolumeControllerFragment;

public final class VolumeCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final VolumeControllerState owner;

   public VolumeCheckedListener(VolumeControllerState owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      VolumeControllerState state = this.owner;
      switch (this.mode) {
         case 1: {
            // The listener is read on each event, so one set later still receives changes; while
            // it is null the change is dropped.
            LiveVolumeControllerFragment.VolumeListener listener = state.volumeListener;
            if (listener != null) {
               listener.onMutedChanged(isChecked);
            }
            break;
         }

         case 2: {
            LiveVolumeControllerFragment.VolumeListener listener = state.volumeListener;
            if (listener != null) {
               listener.onMutedChanged(isChecked);
            }
            break;
         }

         default:
            return;
      }
   }
}
