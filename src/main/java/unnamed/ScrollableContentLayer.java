/*
 * A composable body, invoked as a Function2 of composer and change flags, that emits one full-size
 * box node and fills it with two calls. The sixteen constructor values are kept as given and
 * forwarded. The scrim color, dismiss callback, a visibility flag and properties.c go to bi8.c,
 * and the remaining values go to bi8.b. The visibility flag is false only when the sheet state's
 * current value is Hidden.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollableContentLayer implements Function2 {
   public final long scrimColor;
   public final Function0 onDismissRequest;
   public final mdb sheetState;
   public final ci8 properties;
   public final AnimationRunner animationRunner;
   public final CoroutineScope scope;
   public final Function1 handler;
   public final Modifier modifier;
   public final float dimension;
   public final boolean enabled;
   public final ActionCreator actionCreator;
   public final long containerColor;
   public final long contentColor;
   public final Function2 topContent;
   public final Function2 extraContent;
   public final ComposableLambda content;

   public ScrollableContentLayer(long scrimColor, Function0 onDismissRequest, mdb sheetState, ci8 properties, AnimationRunner animationRunner, CoroutineScope scope, Function1 handler, Modifier modifier, float dimension, boolean enabled, ActionCreator actionCreator, long containerColor, long contentColor, Function2 topContent, Function2 extraContent, ComposableLambda content) {
      this.scrimColor = scrimColor;
      this.onDismissRequest = onDismissRequest;
      this.sheetState = sheetState;
      this.properties = properties;
      this.animationRunner = animationRunner;
      this.scope = scope;
      this.handler = handler;
      this.modifier = modifier;
      this.dimension = dimension;
      this.enabled = enabled;
      this.actionCreator = actionCreator;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.topContent = topContent;
      this.extraContent = extraContent;
      this.content = content;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composerBase = (Composer)first;
      int flags = ((Number)second).intValue();
      // Only the low two bits of flags decide shouldRun. For example, flags 2 gives 2 & 3 = 2 and
      // so false, while flags 3 or 0 gives true. Bit 0 is passed on separately as changed.
      boolean shouldRun = (flags & 3) != 2;
      int changed = flags & 1;
      ComposerImpl composer = (ComposerImpl)composerBase;
      if (composer.shouldExecute(shouldRun, changed)) {
         Modifier sized = UiBuilders.withFillPadding(UiBuilders.fillSize(Modifier.Companion, 1.0F));
         Object remembered = composer.rememberedValue();
         // DEFAULT_POOL marks an empty remembered slot, so the ValueHolder is created only on
         // first composition and the same object is reused on later recompositions.
         if (remembered == ComposeDefaults.DEFAULT_POOL) {
            remembered = new ValueHolder(4);
            composer.updateRememberedValue(remembered);
         }

         // The remembered holder becomes the callback of the full-size padded modifier, so that
         // callback stays the same object across recompositions.
         Modifier withCallback = ModifierHelper.withCallback(sized, false, (Function1)remembered);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.c, false);
         int hash = LiveRoomUtils.getCurrentCompositeKeyHash(composer);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier resolved = FetchHandler.resolveModifier(composer, withCallback);
         Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
         composer.startReusableNode();
         // Inserting means this node is new, so it is created from CONSTRUCTOR. Otherwise the
         // existing node is reused and only its properties are updated below.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ImageResourceLoader.update(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
         ImageResourceLoader.update(composer, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
         Function2 setHashKey = ComposeNodeKeys.SET_HASH_KEY;
         // The hash key is written only for a new node, or when the stored value differs from the
         // current composite hash, which avoids setting it again needlessly.
         if (composer.getInserting()|| !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            StringBuilders.initNodeIfNeeded(hash, composer, hash, setHashKey);
         }

         ImageResourceLoader.update(composer, ComposeNodeKeys.SET_MODIFIER, resolved);
         mdb state = this.sheetState;
         boolean visible = (odb) ((k23)state.d.j).getValue() != odb.Hidden;
         // Called before bi8.b inside the same node, so its output comes first among the box's
         // children.
         bi8.c(this.scrimColor, this.onDismissRequest, visible, this.properties.c, composer, 0);
         bi8.b(this.animationRunner, this.scope, this.onDismissRequest, this.handler, this.modifier, state, this.dimension, this.enabled, this.actionCreator, this.containerColor, this.contentColor, 0.0F, this.topContent, this.extraContent, this.content, composer, 70);
         // Closes the node opened by startReusableNode; the two calls must stay paired on this
         // path.
         composer.endNode();
      } else {
         // Skipping leaves the earlier output of this group untouched.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
