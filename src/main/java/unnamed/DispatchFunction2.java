/*
 * Replays a stored set of render arguments into ComposableRenderer when invoked with a Composer
 * and an Integer. The kind field picks the target. With 0 it calls render and passes extraFlags as
 * given. With any other value it calls renderWithExtraFlags and first passes extraFlags through
 * ColorResolver.updateChangedFlags as well. Every call returns Unit.INSTANCE.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction2 implements Function2 {
   /**
    * Set once by the constructor; 0 selects render, every other value selects
    * renderWithExtraFlags.
    */
   public final int kind;
   public final ComposableRenderer renderer;
   public final ViewModelHolder2 holder;
   public final Modifier modifier;
   public final boolean enabled;
   public final RenderStyle style;
   public final Function2 content;
   public final Function3 scopedContent;
   public final float primaryValue;
   public final float secondaryValue;
   /**
    * This mask is stored from construction; invoke turns its lowest bit on in a local copy each
    * time, so the field itself never changes.
    */
   public final int changed;
   public final int extraFlags;

   public DispatchFunction2(ComposableRenderer renderer, ViewModelHolder2 holder, Modifier modifier, boolean enabled, RenderStyle style, Function2 content, Function3 scopedContent, float primaryValue, float secondaryValue, int changed, int extraFlags, int kind) {
      this.kind = kind;
      this.renderer = renderer;
      this.holder = holder;
      this.modifier = modifier;
      this.enabled = enabled;
      this.style = style;
      this.content = content;
      this.scopedContent = scopedContent;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.changed = changed;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)arg1;
            ((Integer)arg2).intValue();
            // Sets bit 0 before conversion: a stored 6 (binary 110) becomes 7 (111). arg1 must be
            // a Composer, or the cast throws.
            int flags = ColorResolver.updateChangedFlags(this.changed | 1);
            this.renderer.render(this.holder, this.modifier, this.enabled, this.style, this.content, this.scopedContent, this.primaryValue, this.secondaryValue, composer, flags, this.extraFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)arg1;
            ((Integer)arg2).intValue();
            int flags = ColorResolver.updateChangedFlags(this.changed | 1);
            int otherFlags = ColorResolver.updateChangedFlags(this.extraFlags);
            this.renderer.renderWithExtraFlags(this.holder, this.modifier, this.enabled, this.style, this.content, this.scopedContent, this.primaryValue, this.secondaryValue, composer, flags, otherFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
