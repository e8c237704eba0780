/*
 * Compose UI for a row of tabs, a status icon, and per-tab labels and icons. Each function opens a
 * restart group keyed by a fixed integer and folds its parameter checks into a bitmask of three
 * bits per parameter. It then runs its body or skips to the group end. Last, it registers an
 * update lambda that calls it again with the same arguments. Tab index 1, 2 or 3 maps to the
 * FIRST, SECOND or THIRD TabVariant, whose sizes drive label and icon padding; any other index
 * draws nothing.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TabComposablesKt {
   /**
    * A density-independent spacing of 25, converted to pixels in StatusIcon.
    */
   public static final float TabSpacing;

   static {
      TabSpacing = 19.0F + 6.0F;
   }

   public static final void TabRow(List tabs, Modifier modifier, boolean selected, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(1501269391);
      int dirty;
      // Bits 1 to 3 hold the tabs parameter's state. When the caller left them at zero, the
      // composer compares the instance and writes 4 for different or 2 for same.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changedInstance(tabs) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The modifier slot (0x70) is set to 0x30 without comparing the modifier. The body uses
      // Modifier.Companion instead.
      int flags = dirty | 0x30;
      // Bit 2 of defaults means selected was omitted. Its slot (bits 7 to 9) is then filled with
      // 0x180, and the body uses false instead.
      int selectedDefault = defaults & 4;
      if (selectedDefault != 0) {
         flags = dirty | 0x1b0;
      } else if ((changed & 0x180) == 0) {
         flags |= composerImpl.changed(selected) ? 256 : 128;
      }

      // onClick's slot is bits 10 to 12, where 2048 marks it different and 1024 marks it the same.
      if ((changed & 0xc00) == 0) {
         flags |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
      }

      Modifier usedModifier;
      // 0x493 picks bit 0 and the low bit of each of the four slots. Every unchanged value (2,
      // 0x30, 128 or 0x180, 1024) sets its slot's low bit, so 0x492 (1170) means nothing changed
      // and nothing is forced, and the body may be skipped. Example: a new tabs list sets slot 0
      // to 4, which clears bit 1, so the body runs.
      if (composerImpl.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
         if (selectedDefault != 0) {
            selected = false;
         }

         int tabCount = TabVariant.entries.size();
         Modifier defaultModifier = Modifier.Companion;
         Modifier sizeModifier = UiBuilders.squareSize(defaultModifier, 66.0F);
         Alignment.Horizontal alignment = !selected ? PaidKey.END : PaidKey.START;
         BorderStrokeSpec spec = new BorderStrokeSpec(5.0F, true, new AlignmentSpec(alignment, 0));
         Arrangement arrangement = PaidKey.ARRANGEMENT;
         // The non-short-circuit | makes every changed call run on each pass. Each call reads and
         // writes its own slot, so skipping one would shift the rememberedValue read below. The
         // lambda is rebuilt when onClick, tabs, the tab count or selected differ.
         boolean invalid = (flags & 0x1c00) == 2048 | (composerImpl.changedInstance(tabs) | composerImpl.changed(tabCount)) | (flags & 0x380) == 256;
         Object content = composerImpl.rememberedValue();
         if (invalid || content == Composer.Companion.getEmpty()) {
            content = new TabRowLambda(tabs, tabCount, onClick, selected);
            composerImpl.updateRememberedValue(content);
         }

         // flags << 3 & 0x1c00 moves selected's slot (bits 7 to 9) into slot 3 (bits 10 to 12),
         // matching selected's place as TabSurface's fourth argument. 0x30000 fills slot 5, the
         // arrangement. Defaults mask 454 sets bits 1, 2, 6, 7 and 8, which are the arguments
         // passed as null or false.
         AnalyticsLogger.TabSurface(sizeModifier, null, null, selected, spec, arrangement, null, false, null, (Function1) content, composerImpl, flags << 3 & 0x1c00 | 0x30000, 454);
         usedModifier = defaultModifier;
      } else {
         composerImpl.skipToGroupEnd();
         usedModifier = modifier;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart passes the original changed and defaults masks and the modifier actually
         // used, which is Modifier.Companion once the body has run.
         scope.updateScope(new TabRowUpdate(tabs, usedModifier, selected, onClick, changed, defaults, 2));
      }

   }

   public static final void StatusIcon(Modifier modifier, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(618002228);
      // OR-ing 6 fills the modifier slot, so (flags & 3) != 2 holds only when bit 0 of changed
      // forces recomposition. The body never reads the passed modifier.
      int flags = changed | 6;
      Modifier usedModifier;
      if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
         ProvidableCompositionLocal localDensity = LocalsKt.LOCAL_DENSITY;
         // Converts -4 and TabSpacing (25) to pixels at the current density; at density 2 these
         // become -8 and 50.
         float offsetPx = (((Density) composerImpl.consume(localDensity)).getDensity() * -4.0F);
         float spacingPx = (((Density) composerImpl.consume(localDensity)).getDensity() * TabSpacing);
         // The four Animatables and the origin state take consecutive remembered slots and are
         // read in this fixed order. Each Animatable starts at 0 with a visibility threshold of
         // 0.01.
         Object remembered = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (remembered == empty) {
            remembered = AnimatableKt.Animatable(0.0F, 0.01F);
            composerImpl.updateRememberedValue(remembered);
         }

         Animatable firstAnimatable = (Animatable) remembered;
         Object remembered2 = composerImpl.rememberedValue();
         if (remembered2 == empty) {
            remembered2 = AnimatableKt.Animatable(0.0F, 0.01F);
            composerImpl.updateRememberedValue(remembered2);
         }

         Animatable secondAnimatable = (Animatable) remembered2;
         Object remembered3 = composerImpl.rememberedValue();
         if (remembered3 == empty) {
            remembered3 = AnimatableKt.Animatable(0.0F, 0.01F);
            composerImpl.updateRememberedValue(remembered3);
         }

         Animatable thirdAnimatable = (Animatable) remembered3;
         Object remembered4 = composerImpl.rememberedValue();
         if (remembered4 == empty) {
            remembered4 = AnimatableKt.Animatable(0.0F, 0.01F);
            composerImpl.updateRememberedValue(remembered4);
         }

         Animatable fourthAnimatable = (Animatable) remembered4;
         Object rememberedOrigin = composerImpl.rememberedValue();
         if (rememberedOrigin == empty) {
            // The origin is built from fractions 0.5 and 1.0 and held in state with structural
            // equality, so writing an equal origin does not count as a change.
            long packed = ColorResolver.packedOrigin(0.5F, 1.0F);
            rememberedOrigin = SnapshotStateKt.mutableStateOf(new TransformOrigin(packed), SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(rememberedOrigin);
         }

         MutableState origin = (MutableState) rememberedOrigin;
         // The effect block is rebuilt when any Animatable instance or either pixel value changes,
         // and | keeps every changed call running.
         boolean invalid = composerImpl.changedInstance(secondAnimatable) | composerImpl.changed(offsetPx) | composerImpl.changed(spacingPx) | composerImpl.changedInstance(fourthAnimatable) | composerImpl.changedInstance(firstAnimatable) | composerImpl.changedInstance(thirdAnimatable);
         Object effect = composerImpl.rememberedValue();
         if (invalid || effect == empty) {
            DelayedStartCoroutine coroutine = new DelayedStartCoroutine(secondAnimatable, offsetPx, spacingPx, fourthAnimatable, firstAnimatable, thirdAnimatable, origin, null);
            composerImpl.updateRememberedValue(coroutine);
            effect = coroutine;
         }

         // Keyed on Unit.INSTANCE, so the effect launches once when this call enters composition.
         // A rebuilt block is remembered but does not restart a running effect.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composerImpl, 6);
         Painter painter = ImageResourceLoader.painterResource(2131232018, composerImpl, 6);
         usedModifier = Modifier.Companion;
         Modifier sizeModifier = UiBuilders.paddingSymmetric(usedModifier, 24.0F, 19.0F);
         // The layer block captures the four Animatables and the origin. It is rebuilt only when
         // an Animatable instance changes, because origin stays the same remembered state object.
         boolean layerInvalid = composerImpl.changedInstance(firstAnimatable) | composerImpl.changedInstance(secondAnimatable) | composerImpl.changedInstance(fourthAnimatable) | composerImpl.changedInstance(thirdAnimatable);
         Object layerBlock = composerImpl.rememberedValue();
         if (layerInvalid || layerBlock == empty) {
            SwitchedLambda lambda = new SwitchedLambda(firstAnimatable, secondAnimatable, fourthAnimatable, thirdAnimatable, origin, 3);
            composerImpl.updateRememberedValue(lambda);
            layerBlock = lambda;
         }

         AttemptRunner.Icon(painter, null, StageStatus.graphicsLayer(sizeModifier, (Function1) layerBlock), null, null, 0.0F, null, composerImpl, 56, 120);
      } else {
         composerImpl.skipToGroupEnd();
         usedModifier = modifier;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // As in TabRow, the restart receives Modifier.Companion once the body has run.
         scope.updateScope(new StatusIconUpdate(usedModifier, changed, 13));
      }

   }

   public static final void TabLabel(int index, int changed, Composer composer, Modifier modifier, String text) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-1176177527);
      // All three parameters are compared on every call, whatever bits the caller passed: index in
      // slot 0, modifier in slot 1 and text in slot 2 (bits 7 to 9).
      int flags = changed | (composerImpl.changed(index) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16) | (composerImpl.changed(text) ? 256 : 128);
      ScopeUpdateScope scope;
      TabLabelUpdate update;
      // 0x93 picks bit 0 and the low bit of each of the three slots, and 0x92 (146) means all
      // three are unchanged and nothing is forced.
      if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
         TabVariant.Companion.getClass();
         TabVariant variant = index != 1 ? index != 2 ? index != 3 ? null : TabVariant.THIRD : TabVariant.SECOND : TabVariant.FIRST;
         // An unmapped index ends the restart group before returning, which keeps group starts and
         // ends balanced, and nothing is emitted.
         if (variant == null) {
            scope = composerImpl.endRestartGroup();
            if (scope != null) {
               update = new TabLabelUpdate(text, index, modifier, changed, 2);
               scope.updateScope(update);
               return;
            }
            return;
         }

         float width = variant.width;
         // Emits one layout node that measures like a top-start box. On first composition the node
         // is created, and afterwards the existing one is reused. Each property is applied between
         // startReusableNode and endNode.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.TOP_START, false);
         int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materializedModifier = FetchHandler.materializeModifier(composerImpl, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 factory = ComposeNodeKeys.Constructor;
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SetMeasurePolicy, measurePolicy);
         ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SetResolvedCompositionLocals, localMap);
         ImageResourceLoader.setCompositeKeyHash(composerImpl, hashCode, ComposeNodeKeys.SetCompositeKeyHash);
         ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.ReconcileNode);
         ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SetModifier, materializedModifier);
         long color = ColorPalette.DEFAULT;
         Modifier defaultModifier = Modifier.Companion;
         // flags >> 6 & 0xe moves text's slot (bits 7 to 9) into slot 0 (bits 1 to 3), which is
         // text's place in ImagePlaceholder. 0xd80 fills slots 2 and 3, the fixed 1.0 and the
         // color.
         TextComposables.ImagePlaceholder(text, UiBuilders.paddingUniform(defaultModifier, width), 1.0F, color, 0.0F, composerImpl, flags >> 6 & 0xe | 0xd80, 16);
         // The icon's padding starts from the variant width minus 2, so a width of 10 gives 8. The
         // variant's horizontal and vertical padding are applied after that.
         AttemptRunner.Icon(ImageResourceLoader.painterResource(variant.iconRes, composerImpl, 0), null, UiBuilders.paddingSymmetric(UiBuilders.withOptionalPadding(defaultModifier, 0.0F, 0.0F, 0.0F, width - 2.0F, 7), variant.horizontalPadding, variant.verticalPadding), null, null, 0.0F,
               null, composerImpl, 56, 120);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }
      update = new TabLabelUpdate(text, index, modifier, changed, 3);
      scope.updateScope(update);
   }

   public static final void TabIcon(int index, int changed, Composer composer, Modifier modifier, boolean selected) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(324491508);
      // The slots are index (bits 1 to 3), selected (bits 4 to 6) and modifier (bits 7 to 9), and
      // each is compared on every call.
      int flags = (composerImpl.changed(index) ? 4 : 2) | changed | (composerImpl.changed(selected) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128);
      if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
         TabVariant.Companion.getClass();
         TabVariant variant;
         if (index != 1) {
            if (index != 2) {
               if (index != 3) {
                  variant = null;
               } else {
                  variant = TabVariant.THIRD;
               }
            } else {
               variant = TabVariant.SECOND;
            }
         } else {
            variant = TabVariant.FIRST;
         }

         // An unmapped index closes the group early, with update tag 0 instead of the 1 used after
         // the body.
         if (variant == null) {
            ScopeUpdateScope scope = composerImpl.endRestartGroup();
            if (scope != null) {
               scope.updateScope(new TabIconUpdate(index, selected, modifier, changed, 0));
               return;
            }
            return;
         }

         // selected picks between two drawables. Only the variant's width is used, as uniform
         // padding on the caller's modifier.
         AttemptRunner.Icon(ImageResourceLoader.painterResource(selected ? 2131231795 : 2131231796, composerImpl, 0), null, UiBuilders.paddingUniform(modifier, variant.width), null, null, 0.0F, null, composerImpl, 56, 120);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TabIconUpdate(index, selected, modifier, changed, 1));
      }

   }
}
