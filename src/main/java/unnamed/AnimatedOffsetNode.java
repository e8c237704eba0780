/*
 * Sizes a child in two passes and animates the size it reports toward the measured one. A
 * lookahead pass stores its constraints in targetOffset and its measured size in anchorOffset. The
 * main pass then measures with those stored constraints and animates toward anchorOffset. The
 * animation session lives in offsetState: it is created on the first main pass and restarted
 * through a coroutine when the target changes. The main pass reports a size built from the
 * constraints and the runner's current value.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.MapsKt;

public final class AnimatedOffsetNode extends BaseNode {

   public final MutableState offsetState;
   public OffsetSource source;
   public long anchorOffset;
   public long targetOffset;
   public boolean pending;

   public AnimatedOffsetNode(OffsetSource source) {
      super(1);
      this.source = source;
      // sentinel for an offset that has not been measured yet
      this.anchorOffset = -9223372034707292160L;
      this.targetOffset = ConstraintsFactory.create$default(0, 0, 15);
      this.offsetState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   public void onAttach() {
      // Forgetting the old lookahead size and constraints makes the first main pass after
      // attaching fall back to its own measurement until a new lookahead pass runs.
      this.anchorOffset = -9223372034707292160L;
      this.pending = false;
   }

   @Override
   public void onReset() {
      ((MutableStateImpl)this.offsetState).setValue((Object)null);
   }

   @Override
   public LayoutMetrics measure(Density $this$measure, PlaybackSource measurable, long constraints) {
      LinePoint placeable;
      if($this$measure.isLookingAhead()) {
         this.targetOffset = constraints;
         this.pending = true;
         placeable = measurable.getItemAt(constraints);
      } else {
         // Once a lookahead pass has run, the main pass measures with the lookahead constraints
         // rather than its own.
         placeable = measurable.getItemAt(this.pending ? this.targetOffset : constraints);
      }

      // width in the high 32 bits, height in the low 32 bits
      long offset = placeable.height & 0xffffffffL | (long)placeable.width << 32;
      long lookaheadSize;
      if($this$measure.isLookingAhead()) {
         this.anchorOffset = offset;
         lookaheadSize = offset;
      } else {
         // The target is the lookahead size when one was recorded, otherwise this pass's own
         // measurement.
         long delta = !PackedSize.areEqual(this.anchorOffset, -9223372034707292160L) ? this.anchorOffset : offset;
         MutableState holder$iv = this.offsetState;
         LiveSessionStore current = (LiveSessionStore)((MutableStateImpl)holder$iv).getValue();
         if(current != null) {
            AnimationRunner runner = current.runner;
            PackedSize previousTarget = (PackedSize)runner.getCurrent();
            lookaheadSize = offset;
            // Restart is 1 when the target differs from the runner's current value and the runner
            // is idle; e.g. an idle runner at 100x50 with a target of 120x50 gives 1.
            int restartAnimation = PackedSize.areEqual(delta, previousTarget.packed) || runner.isRunning() ? 0 : 1;
            // A new animation is launched if the target differs from the value in runner.state or
            // a restart is needed, so a running animation already holding that target is left
            // alone.
            if(!PackedSize.areEqual(delta, ((PackedSize)((MutableStateImpl)runner.state).getValue()).packed) || restartAnimation != 0) {
               // The session records the runner's current value before the coroutine is launched.
               current.offset = ((PackedSize)runner.getCurrent()).packed;
               CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new AnimationState(current, delta, this, null, 12), 3);
            }
         } else {
            lookaheadSize = offset;
            current = new LiveSessionStore(new AnimationRunner(new PackedSize(delta), SubtitleViewer.DEFAULT_SPEC, new PackedSize(4294967297L), 8), delta);
         }

         ((MutableStateImpl)holder$iv).setValue(current);
         offset = ConstraintsFactory.createPackedSize(constraints, ((PackedSize)current.runner.getCurrent()).packed);
      }

      int width = (int)(offset >> 32);
      int height = (int)(offset & 0xffffffffL);
      // Placement gets the measured size alongside the reported width and height.
      CenteredPlacementBlock placement = new CenteredPlacementBlock(this, lookaheadSize, width, height, $this$measure, placeable);
      return $this$measure.layout(width, height, MapsKt.emptyMap(), placement);
   }
}
