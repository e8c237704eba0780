/*
 * A Compose content lambda that emits one layout node using BoxKt.maybeCachedBoxMeasurePolicy and
 * composes the stored body inside it; kind selects the modifier the node gets. Every kind follows
 * the same order. It decides from the changed flags whether to run, builds the modifier, and takes
 * the measure policy, key and composition locals. It then opens a reusable node, creates or reuses
 * it, sets the policy and locals, and updates the key when needed. Finally it sets the modifier,
 * invokes body and closes the node. When the group is skipped, only skipToGroupEnd runs and body
 * is not invoked.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class PipelineLambda implements Function2 {
   /**
    * Chooses the modifier chain: kinds 0 to 2 add modifiers, kinds 3 to 5 use the empty modifier,
    * and any other value labels the node and propagates minimum constraints.
    */
   public final int kind;
   /**
    * The content composed inside the emitted node; it is always invoked with changed flags 0.
    */
   public final Function2 body;

   public PipelineLambda(int kind, Function2 body) {
      this.kind = kind;
      this.body = body;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // shape holds Modifier.Companion, the empty modifier that every chain starts from.
      Modifier shape = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      Function2 body = this.body;
      switch(kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // The changed argument must be a Number. Its low two bits equal 2 only when no parameter
         // changed, so changed 2 gives shouldCompose false, while 0, 1 and 3 give true.
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         // Only bit 0 is passed on with shouldCompose: it is 0 for changed 2 and 1 for changed 3.
         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         // shouldExecute combines these two values with the composer's own state, so a false
         // shouldCompose does not by itself force a skip.
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            // Kind 0 applies SMALL_PADDING through UiBuilders.applyInsetsModifier and then appends
            // a ColorElement built from ObjectPool.CENTER.
            Modifier modifier = UiBuilders.applyInsetsModifier(shape, ComposeUtils2.SMALL_PADDING);
            Alignment.Horizontal center = ObjectPool.CENTER;
            modifier = modifier.then(new ColorElement(center));
            // The false argument means minimum constraints are not passed on to the children; only
            // the default kind passes true.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            // The key and locals are read before the node opens. The key is later compared with
            // rememberedValue to decide whether the node needs an update.
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            modifier = FetchHandler.composedModifier(composerImpl, modifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            // startReusableNode is paired with the endNode after body, and createNode or useNode
            // must come between them.
            composerImpl.startReusableNode();
            // While inserting, a new node is built from ComposeNodeKeys.nodeFactory; on
            // recomposition the existing node is reused instead.
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            // The measure policy and locals are set on every run before the key update, and the
            // modifier is set after it.
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            // The key update runs when inserting or when the remembered value differs from the
            // current key, so an unchanged key during recomposition skips it.
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            // Passing 0 as the changed flags gives (0 & 3) != 2, so a body built with this same
            // check computes shouldCompose as true.
            body.invoke(composerImpl, 0);
            // Closes the node opened above, and whatever body emitted becomes its children.
            composerImpl.endNode();
         } else {
            // Skipping leaves the node created by an earlier run and its content as they are.
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            // Kind 1 differs from kind 0 only in where it starts and in its padding: it begins
            // from a new ScaleSettings(1.0F, false) instead of the empty modifier and uses
            // LARGE_PADDING.
            Modifier modifier = UiBuilders.applyInsetsModifier(new ScaleSettings(1.0F, false), ComposeUtils2.LARGE_PADDING);
            Alignment.Horizontal center = ObjectPool.CENTER;
            modifier = modifier.then(new ColorElement(center));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            // The measure policy, key and locals are taken exactly as in kind 0, so only the
            // modifier distinguishes the two nodes.
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            modifier = FetchHandler.composedModifier(composerImpl, modifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            // Kind 2 has no inset or ColorElement; its modifier comes from
            // SizeModifiers.sizeInDefaults with TextBindingAdapter.defaultSize, 0.0F and 2.
            Modifier modifier = SizeModifiers.sizeInDefaults(shape, TextBindingAdapter.defaultSize, 0.0F, 2);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            modifier = FetchHandler.composedModifier(composerImpl, modifier);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // Kinds 3, 4 and 5 are identical: the empty modifier goes straight to composedModifier
            // without any additions.
            Modifier modifier = FetchHandler.composedModifier(composerImpl, shape);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // Same steps as kind 3, with no modifier of its own.
            Modifier modifier = FetchHandler.composedModifier(composerImpl, shape);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, false);
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            // Kind 5 also matches kind 3 step for step.
            Modifier modifier = FetchHandler.composedModifier(composerImpl, shape);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         boolean shouldCompose;
         if ((changed & 3) != 2) {
            shouldCompose = true;
         } else {
            shouldCompose = false;
         }

         changed &= 1;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.shouldExecute(shouldCompose, changed)) {
            // The default kind tags the empty modifier with the label Container before
            // composedModifier runs.
            Modifier labelled = CoroutineUtils.labelled(shape, "Container");
            // Only this kind passes true, so the minimum constraints that reach the node are
            // passed on to its children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.DEFAULT_ALIGNMENT, true);
            int key = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = FetchHandler.composedModifier(composerImpl, labelled);
            Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeFactory);
            } else {
               composerImpl.useNode();
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.measurePolicy, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.locals, locals);
            Function1 reconcile = ComposeNodeKeys.reconcile;
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), key)) {
               ContextStringJoiner.updateNode(key, composerImpl, key, reconcile);
            }

            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.modifier, modifier);
            body.invoke(composerImpl, 0);
            composerImpl.endNode();
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
