/*
 * Composes one box layout node whose modifier comes from a callback over a ValueSource, then runs
 * BitmapUtils2.d inside it with timeoutMillis, scope and onFrame. The callback is kept in the
 * composer's remembered slot and rebuilt only when the value source changes, so recompositions
 * reuse it. Node creation follows a fixed order: start the node, create or reuse it, set measure
 * policy, locals, key hash and modifier, run the content, then end the node.
 */
package unnamed;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final ValueSource context;
    public final long timeoutMillis;
    public final edc scope;
    public final Function2 onFrame;

    public ComposeContentLambda(MutableValueSource valueSource, long timeoutMillis, edc style, Function2 content) {
        this.context = valueSource;
        this.timeoutMillis = timeoutMillis;
        this.scope = style;
        this.onFrame = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When the changed flags allow skipping, skipToGroupEnd leaves the whole node untouched.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ValueSource valueSource = this.context;
            boolean changed = composerImpl.changed(valueSource);
            Object remembered = composerImpl.rememberedValue();
            // A new ValueSourceCallback with argument 8 is remembered on first composition, when
            // the slot still holds ComposeDefaults.DEFAULT_POOL, or when changed reports a
            // different valueSource.
            if (changed || remembered == ComposeDefaults.DEFAULT_POOL) {
                remembered = new ValueSourceCallback(valueSource, 8);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 callback = (Function1) remembered;
            // The remembered callback becomes the node's modifier through LandmarkGeometry.L.
            Modifier modifier = LandmarkGeometry.L(Modifier.Companion, callback);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.c, false);
            int compositeKeyHash = LiveRoomUtils.I(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.z0(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeNodeFactory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.U(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.U(composerImpl, ComposeNodeKeys.f, localMap);
            Function2 keySetter = ComposeNodeKeys.j;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                StringBuilders.o(compositeKeyHash, composerImpl, compositeKeyHash, keySetter);
            }
            ImageResourceLoader.U(composerImpl, ComposeNodeKeys.d, materialized);
            // Runs as the box content, with changed flags 0.
            BitmapUtils2.d(this.timeoutMillis, this.scope, this.onFrame, composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
