/*
 * Supplies fade behaviour for a visibility transition from its enter and exit specs. Kind 0 picks
 * the animation spec for a segment, and any other kind maps a visibility phase to its target
 * alpha.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateTransitionFunction extends LambdaBase implements Function1 {
   public final int kind;
   public final EnterSpec enter;
   public final ExitSpec exit;

   public StateTransitionFunction(EnterSpec enter, ExitSpec exit, int kind) {
      super(1);
      this.kind = kind;
      this.enter = enter;
      this.exit = exit;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         TransitionSegment segment = (TransitionSegment)value;
         VisibilityPhase preEnter = VisibilityPhase.PreEnter;
         VisibilityPhase visible = VisibilityPhase.Visible;
         AnimSpec spec;
         // PreEnter to Visible takes the enter fade's spec and Visible to PostExit takes the exit
         // fade's. A missing fade or spec, or any other segment, falls back to
         // AnimationDefaults.floatSpring.
         if (segment.matches(preEnter, visible)) {
            FadeConfig fade = this.enter.data.fade;
            if (fade != null) {
               spec = fade.animationSpec;
               if (spec != null) {
                  return spec;
               }
            }

            spec = AnimationDefaults.floatSpring;
         } else if (segment.matches(visible, VisibilityPhase.PostExit)) {
            FadeConfig fade = this.exit.data.fade;
            if (fade != null) {
               spec = fade.animationSpec;
               if (spec != null) {
                  return spec;
               }
            }

            spec = AnimationDefaults.floatSpring;
         } else {
            spec = AnimationDefaults.floatSpring;
         }

         return spec;
      }
      default: {
         // Ordinal 0 gives 0f when the enter spec has a fade and 1f without one, and ordinal 2
         // does the same using the exit spec. Ordinal 1 is always 1f, and any other ordinal goes
         // to throwUnsupportedOperation. Example: an exit with a fade at ordinal 2 yields 0f.
         int ordinal = ((VisibilityPhase)value).ordinal();
         float alpha = 0.0F;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  ConfigurableDispatcher.throwUnsupportedOperation();
                  return null;
               }

               if (this.exit.data.fade == null) {
                  alpha = 1.0F;
               }
            } else {
               alpha = 1.0F;
            }
         } else if (this.enter.data.fade == null) {
            alpha = 1.0F;
         }

         return alpha;
      }
      }
   }
}
