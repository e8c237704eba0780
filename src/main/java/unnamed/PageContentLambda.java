/*
 * A composable content lambda that emits one layout node. It builds a modifier chain from the
 * captured values: surface styling with a resolved background colour and shadow, clickable
 * handling with the captured shape and flags, and a lambda element. It then creates or reuses the
 * node, sets its measure policy, composition locals, key hash and modifier, and composes the
 * captured content inside it. When the composer reports nothing changed, the whole group is
 * skipped.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class PageContentLambda implements Function2 {
    public final float $border;
    public final ComposableBlock $content;
    public final boolean $enableClip;
    public final float $shadowElevation;
    public final ContentParams $shape;
    public final long $time;
    public final ActionCreator $timeStyle;
    public final Producer $timeTransform;
    public final Modifier $timeWithTransform;

    public PageContentLambda(Modifier modifier2, ActionCreator actionCreator, long j, float f, ContentParams contentParams, boolean z, Producer producer, float f2, ComposableBlock composableBlock) {
        this.$timeWithTransform = modifier2;
        this.$timeStyle = actionCreator;
        this.$time = j;
        this.$border = f;
        this.$shape = contentParams;
        this.$enableClip = z;
        this.$timeTransform = producer;
        this.$shadowElevation = f2;
        this.$content = composableBlock;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is the boxed change-flags int from the composer.
        draw((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void draw(Composer composer, int i) {
        // z is true unless the low two bits of i equal 2. For example, i = 2 gives false and i = 3
        // gives true. It is passed with i & 1 to decide whether the body runs.
        boolean z = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(z, i & 1)) {
            LayoutHolder2 options = ConstantsHolder.defaultOptions;
            // Chaining with Modifier.Companion adds no elements, so the captured modifier starts
            // the chain unchanged.
            Modifier drawFrequency = this.$timeWithTransform.then(Modifier.Companion);
            // The background colour is resolved from $time and $border through the composer before
            // it is used.
            long backgroundColorArgb = SurfaceStyling.resolveColor(this.$time, this.$border, composerImpl);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(LocalsKt.localDensity);
            // The shadow elevation is converted to pixels with the current density, so the surface
            // shadow scales with the screen.
            Modifier performEffect = SurfaceStyling.applySurface(density.toPx(this.$shadowElevation), backgroundColorArgb, drawFrequency, this.$timeStyle);
            IndicationSpec boxColors = DefaultSpecs2.create(0.0f, 7, false);
            // The clickable layer wraps the styled surface and uses the captured shape, indication
            // spec, $enableClip and $timeTransform.
            Modifier dImage = BitmapUtils2.clickable(performEffect, this.$shape, boxColors, this.$enableClip, null, this.$timeTransform, 24);
            ModifierLambdas lambda = new ModifierLambdas(25);
            Modifier setting = dImage.then(new LambdaElement(lambda));
            // Every node this lambda emits uses the same box measure policy.
            MeasurePolicy tapGestureCallback = ComposeHelpers.boxMeasurePolicy(PaidKey.DEFAULT, true);
            // The key hash and locals are captured before the node starts, so they describe the
            // current composition position.
            int cse = LiveRoomUtils.composerKeyHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // The modifier is materialized against the composer before it is stored on the node.
            Modifier absolute = FetchHandler.materialize(composerImpl, setting);
            ComposeUiNode.Companion.getClass();
            Function0 egl = ComposeNodeKeys.nodeFactory;
            // Every setter below acts on the node opened here, so they must run between
            // startReusableNode and endNode.
            composerImpl.startReusableNode();
            // While inserting, a new node is built from the factory. Otherwise the existing node
            // is reused and only changed values are written.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(egl);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.measurePolicySetter, tapGestureCallback);
            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.localMapSetter, localMap);
            Function2 illegalStateException = ComposeNodeKeys.keyHashSetter;
            // The key hash is written on insertion or when it differs from the remembered value,
            // which avoids redundant writes on recomposition.
            if (composerImpl.getInserting()|| !EqualityChecks.isEqual(composerImpl.rememberedValue(), cse)) {
                ContextStringJoiner.applyKeyHash(cse, composerImpl, cse, illegalStateException);
            }
            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.modifierSetter, absolute);
            // Child content is composed after the node's own properties are set, so it becomes the
            // node's children.
            this.$content.invoke(composerImpl, 0);
            composerImpl.endNode();
        } else {
            // Skipping keeps the previously emitted node and children as they are.
            composerImpl.skipToGroupEnd();
        }
    }
}
