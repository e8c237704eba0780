/*
 * Several composable lambdas share one Function3 and are chosen by kind. Each case casts the
 * receiver, the Composer and the boxed change flags, then emits one piece of UI. Most cases first
 * ask ComposerImpl.shouldExecute and call skipToGroupEnd when no work is needed; case 1 and the
 * default case never skip. Cases 1, 2 and 7 build a layout node by hand between startNode and
 * endNode. The default case returns an extended Modifier instead of Unit.
 */
package unnamed;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.RowKt;

public final class IntBuilder implements Function3 {
   /**
    * Picks the branch that invoke runs. Values 0 to 9 each have their own case, and any other
    * value falls to the Modifier branch.
    */
   public final int kind;

   public IntBuilder(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
      int i = this.kind;
      // Modifier.Companion is the empty modifier; several cases start their modifier chains from
      // this variable.
      Modifier shape = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      switch(i) {
         case 0: {
            LazyItemScopeImpl holder = (LazyItemScopeImpl)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            // getClass only forces a NullPointerException when the receiver is null; the holder is
            // not used otherwise.
            holder.getClass();
            // needsUpdate is false only when bit 0x10 is set and bit 0x01 is clear. For example,
            // flags 16 allow skipping, while flags 17 or 0 give true and force the body to run.
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               AnalyticsLogger.render(6, 0, impl, UiBuilders.withOptionalPadding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 16.0f, 5));
            } else {
               // When shouldExecute declines, the output recorded earlier for this group is kept
               // instead of being emitted again.
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            // The flags are unboxed but never read and shouldExecute is not called, so this case
            // runs its whole body every time it is invoked.
            InviteUsers scope = (InviteUsers)receiver;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            scope.getClass();
            // Each helper wraps the result of the inner call, so the chain goes background at 0.8
            // alpha, then squareSize 35, then withDefaultPadding 15.
            Modifier modifier = UiBuilders.withDefaultPadding(UiBuilders.squareSize(ObjectCleanupHelper.background(shape, ColorValue.withAlpha(0.8f, ColorResolver.resolve(2131100524, composer)), LayoutFactory.rounded(5.0f)), 35.0f), 15.0f, 0.0f, 2);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(PreconditionChecks.DEFAULT_ARRANGEMENT, PaidKey.ROW_ALIGNMENT, composer, 54);
            ComposerImpl impl = (ComposerImpl)composer;
            // The composite key hash marks this position in the composition and is stored on the
            // node below through setKey.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.FACTORY;
            // Everything emitted before the matching endNode becomes a child of this Row node:
            // here the image, the element placed at width 2, and the label.
            impl.startNode();
            // getInserting is true the first time this slot is composed, so a fresh node is built
            // from the factory; on later compositions the existing node is reused.
            if(impl.getInserting()) {
               impl.createNode(factory);
            }
            else {
               impl.useNode();
            }

            // These updates target the node just started, so they must stay after createNode or
            // useNode and before the first child is emitted.
            ImageResourceLoader.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(composer, ComposeNodeKeys.SET_LOCALS, locals);
            ImageResourceLoader.setKey(composer, hashCode, ComposeNodeKeys.SET_KEY);
            ImageResourceLoader.apply(composer, ComposeNodeKeys.INIT);
            ImageResourceLoader.set(composer, ComposeNodeKeys.SET_MODIFIER, materialized);
            AttemptRunner.drawImage(ImageResourceLoader.load(2131231750, composer, 6), null, null, null, Pools.DEFAULT_SCALE, 0.0f, null, composer, 24632, 108);
            NoOpAction.place(composer, UiBuilders.width(shape, 2.0f));
            String text = NoticeUiKt.getString(2131953284, composer);
            // The font size is converted through the Density read from LocalsKt.PARAMS, so 13
            // follows the density of the current composition.
            long fontSize = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.PARAMS), 13.0f);
            ThemedComponents.ThemedLabel(text, null, ColorValue.DEFAULT_COLOR, fontSize, null, PaddingSpec.DEFAULT, null, 0L, null, new TextDirSpec(3), 0L, 0, false, 0, 0, null, composer, 1573248, 0, 261034);
            impl.endNode();
            return unit;
         }
         case 2: {
            LazyItemScopeImpl holder = (LazyItemScopeImpl)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            holder.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               Modifier modifier = UiBuilders.squareSize(shape, 87.0f);
               // Box measure policy with propagateMinConstraints set to false, reused from a cache
               // when one matches.
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.BOX_ALIGNMENT, false);
               int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = FetchHandler.materialize(impl, modifier);
               ComposeUiNode.Companion.getClass();
               Function0 factory = ComposeNodeKeys.FACTORY;
               impl.startNode();
               if(impl.getInserting()) {
                  impl.createNode(factory);
               }
               else {
                  impl.useNode();
               }

               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
               ImageResourceLoader.setKey(impl, hashCode, ComposeNodeKeys.SET_KEY);
               ImageResourceLoader.apply(impl, ComposeNodeKeys.INIT);
               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
               // The only child placed inside the 87-square box node.
               AnalyticsLogger.render(0, 1, impl, null);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            LazyItemScopeImpl holder = (LazyItemScopeImpl)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            holder.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               // Emitted only when shouldExecute allows it; this case builds no node of its own
               // around the indicator.
               ProgressKt.indicator(null, 1.0f, ColorResolver.resolve(2131100893, impl), impl, 48, 1);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Transformer2 transformer = (Transformer2)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            transformer.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               StreamerRankComposables.MessageText(0, impl);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            ColumnScope columnScope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            columnScope.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               String text = NoticeUiKt.getString(2131953734, impl);
               long color = ColorResolver.resolve(2131099914, impl);
               ThemedComponents.ThemedLabel(text, null, color, MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.PARAMS), 14.0f), null, PaddingSpec.DEFAULT, null, 0L, null, new TextDirSpec(3), 0L, 0, false, 0, 0, null, impl, 1572864, 0, 261034);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            // The receiver is unboxed as a Long, so a null or non-Long receiver throws here.
            long value = (Long)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            // When bits 1 and 2 are both clear, the caller did not say whether the value changed,
            // so the composer is asked. The answer sets 4 for changed or 2 for the same.
            if ((flags & 6) == 0) {
               flags |= (((ComposerImpl)composer).changed(value) ? 4 : 2);
            }

            // Skipping here needs bit 0x10 plus the "same" bit 2, with bit 0x01 clear. For
            // example, flags 16 with an unchanged value become 18, so needsUpdate is false; a
            // changed value gives 20, and the row runs.
            boolean needsUpdate = (flags & 0x13) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               // Masking with 0xe passes on only bits 1 to 3, which carry the change state of the
               // value.
               ComposeMedalUiUtils.AmountRow(value, null, impl, flags & 0xe);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            LazyItemScopeImpl holder = (LazyItemScopeImpl)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            holder.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               Modifier modifier = UiBuilders.squareSize(shape, 87.0f);
               MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.BOX_ALIGNMENT, false);
               int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = FetchHandler.materialize(impl, modifier);
               ComposeUiNode.Companion.getClass();
               Function0 factory = ComposeNodeKeys.FACTORY;
               impl.startNode();
               if(impl.getInserting()) {
                  impl.createNode(factory);
               }
               else {
                  impl.useNode();
               }

               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
               ImageResourceLoader.setKey(impl, hashCode, ComposeNodeKeys.SET_KEY);
               ImageResourceLoader.apply(impl, ComposeNodeKeys.INIT);
               ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
               // The node is set up the same way as in case 2, but its child is an indicator
               // coloured from a resource.
               IndicatorKt.show(null, ColorResolver.resolve(2131099941, impl), 0.0f, 0L, 0, 0.0f, impl, 0, 61);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            LazyItemScopeImpl holder = (LazyItemScopeImpl)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            holder.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               String text = NoticeUiKt.getString(2131951801, impl);
               long color = ColorValue.DEFAULT_COLOR;
               long fontSize = MagnifierParams.dpToSp((Density) impl.consume(LocalsKt.PARAMS), 11.0f);
               // Two backgrounds are layered: the default colour with DEFAULT_SHAPE and padding
               // 10, then a resolved colour with corner values 3, 3, 0 and 0. These are followed
               // by padding 4 and full width.
               ThemedComponents.ThemedLabel(text, UiBuilders.fillWidth(UiBuilders.withDefaultPadding(ObjectCleanupHelper.background(UiBuilders.withDefaultPadding(ObjectCleanupHelper.background(shape, color, AppContainer.DEFAULT_SHAPE), 10.0f, 0.0f, 2), ColorResolver.resolve(2131099702, impl), LayoutFactory.roundedCorners(3.0f, 3.0f, 0.0f, 0.0f, 12)), 0.0f, 4.0f, 1), 1.0f), color, fontSize, null, PaddingSpec.DEFAULT, null, 0L, null, new TextDirSpec(3), 0L, 0, false, 0, 0, null, impl, 1573248, 0, 261032);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            ViewModelHolder2 holder = (ViewModelHolder2)receiver;
            Composer composer = (Composer)composerArg;
            int flags = ((Integer)flagsArg).intValue();
            holder.getClass();
            boolean needsUpdate = (flags & 0x11) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(needsUpdate, flags & 1)) {
               // Places a single element with uniform padding 15 over a resolved background
               // colour; it has no text or children.
               NoOpAction.place(impl, ObjectCleanupHelper.background(UiBuilders.paddingUniform(shape, 15.0f), ColorResolver.resolve(2131100524, impl), LayoutFactory.DEFAULT_SHAPE));
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // This branch acts as a Modifier extension. It takes a Modifier and returns it
            // extended, so its caller must use the result as a Modifier rather than Unit.
            Modifier modifier = (Modifier)receiver;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            modifier.getClass();
            ComposerImpl impl = (ComposerImpl)composer;
            // startReplaceGroup and endReplaceGroup must stay paired, and the constant is the
            // group key for this branch.
            impl.startReplaceGroup(-1713491201);
            // Appends an outline of width 1 and a fixed colour background, both shaped with
            // roundedPercent(50), after whatever the incoming modifier already holds.
            Modifier combined = modifier.then(ObjectCleanupHelper.background(PreconditionChecks.outline(1.0f, ColorResolver.resolve(2131100628, impl), shape, LayoutFactory.roundedPercent(50)), ColorKt.Color(4294440951L), LayoutFactory.roundedPercent(50)));
            impl.endReplaceGroup();
            return combined;
         }
      }
   }
}
