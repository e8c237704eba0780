/*
 * Implements several three-argument composable bodies in one class, chosen by kind: cases 0 to 3
 * draw content for a captured label, item key string, drawable or RemoteAction icon, and any other
 * kind turns a Modifier into an animated graphics layer. The first argument is the item value, the
 * second the Composer and the third a packed int of change flags. Cases 0 to 3 return Unit after
 * either running their content or calling skipToGroupEnd, while the default case returns the new
 * Modifier.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda6 implements Function3 {
    /**
     * Selects the branch in invoke; 0 to 3 are explicit and every other value takes the Modifier
     * branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: LabelHolder, String, Drawable, RemoteAction or ListenerRegistry,
     * and a mismatched non-null value fails with ClassCastException at the cast.
     */
    public final Object captured;

    public ComposeContentLambda6(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        int i2;
        int i3 = this.kind;
        int i4 = 2;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.captured;
        boolean z = false;
        switch (i3) {
            case 0:
                long j = ((ColorValue) obj).value;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Empty bits 6 mean the caller gave no change status for the color, so the
                // composer is asked: i4 stays 2 when unchanged and becomes 4 when changed, and
                // either is OR-ed in.
                if ((intValue & 6) == 0) {
                    if (((ComposerImpl) composer).changed(j)) {
                        i4 = 4;
                    }
                    i2 = intValue | i4;
                } else {
                    i2 = intValue;
                }
                // Execution is requested unless the masked flags equal 18 exactly; for example
                // caller flags 16 with an unchanged color give i2 = 18 and z false, while a
                // changed color gives 20 and z true.
                if ((i2 & 19) != 18) {
                    z = true;
                }
                if (((ComposerImpl) composer).shouldExecute(z, i2 & 1)) {
                    // Shifting left by 3 and masking with 112 moves the color's flag bits into the
                    // next argument's slot, so i2 = 4 forwards 32.
                    ComposeStyleKt.ThemeTint(((LabelHolder) obj4).label, j, (ComposerImpl) composer, (i2 << 3) & 112);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                ItemKey itemKey = (ItemKey) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    // Bit 8 picks changedInstance over changed for comparing the key; both paths
                    // OR in 4 when changed and 2 otherwise.
                    if ((intValue2 & 8) == 0) {
                        if (((ComposerImpl) composer2).changed(itemKey)) {
                            i = 4;
                        } else {
                            i = 2;
                        }
                        i2 = intValue2 | i;
                    } else {
                        if (((ComposerImpl) composer2).changedInstance(itemKey)) {
                            i4 = 4;
                        }
                        i2 = intValue2 | i4;
                    }
                } else {
                    i2 = intValue2;
                }
                if ((i2 & 19) != 18) {
                    z = true;
                }
                if (((ComposerImpl) composer2).shouldExecute(z, i2 & 1)) {
                    // Only the key's own flag bits (mask 14) are forwarded, together with a fixed
                    // flag constant; the content is a keyed composable lambda wrapping the
                    // captured string.
                    SurfaceFactory.create(itemKey, null, 0.0f, null, 0L, 0L, ObjectCleanupUtil.composableLambda(-999924215, new NamedLambda((String) obj4, 3), (ComposerImpl) composer2), (ComposerImpl) composer2, (i2 & 14) | 805306368);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            case 2:
                long j2 = ((ColorValue) obj).value;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // No composer check is made on the color here; the content runs unless bit 16 is
                // set and bit 0 is clear, so flags 16 give z false.
                if ((intValue3 & 17) != 16) {
                    z = true;
                }
                if (((ComposerImpl) composer3).shouldExecute(z, intValue3 & 1)) {
                    UtilityHub.instance.renderDrawable((Drawable) obj4, (ComposerImpl) composer3, 48);
                    break;
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    break;
                }
            case 3:
                long j3 = ((ColorValue) obj).value;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                if (((ComposerImpl) composer4).shouldExecute(z, intValue4 & 1)) {
                    // Same rule as the drawable case, but draws the icon taken from the captured
                    // RemoteAction.
                    UtilityHub.instance.renderIcon(((RemoteAction) obj4).getIcon(), (ComposerImpl) composer4, 48);
                    break;
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                    break;
                }
            default:
                Modifier modifier2 = (Modifier) obj;
                int intValue5 = ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
                // Each startReplaceGroup in this branch is matched by an endReplaceGroup before
                // the return, keeping the composer's groups balanced.
                composerImpl.startReplaceGroup(-1498516085);
                Holder spatialSpec = MotionSchemeUtils.rememberSpec(MotionToken.FastSpatial, composerImpl);
                Holder effectsSpec = MotionSchemeUtils.rememberSpec(MotionToken.FastEffects, composerImpl);
                ListenerRegistry listenerRegistry = (ListenerRegistry) obj4;
                ValueConverter converter = ValueConverters.FLOAT;
                Object value = listenerRegistry.getValue();
                MutableState mutableState = listenerRegistry.state;
                boolean booleanValue = ((Boolean) value).booleanValue();
                composerImpl.startReplaceGroup(-1553362193);
                // Scale endpoint is 1.0 for true and 0.8 for false; the next pair reads the state
                // value the same way to give the other endpoint.
                Float f = booleanValue ? Float.valueOf(1.0f) : Float.valueOf(0.8f);
                composerImpl.endReplaceGroup();
                boolean booleanValue2 = ((Boolean) ((MutableState) mutableState).getValue()).booleanValue();
                composerImpl.startReplaceGroup(-1553362193);
                Float f2 = booleanValue2 ? Float.valueOf(1.0f) : Float.valueOf(0.8f);
                composerImpl.endReplaceGroup();
                listenerRegistry.refresh();
                composerImpl.startReplaceGroup(386845748);
                composerImpl.endReplaceGroup();
                // This animation moves between the two scale values with the fast spatial spec;
                // the second one moves between 1.0 and 0.0 with the fast effects spec.
                ValueItem animateValue = AnimationHelper.animateValue(listenerRegistry, f, f2, spatialSpec, converter, composerImpl, 196608);
                boolean booleanValue3 = ((Boolean) listenerRegistry.getValue()).booleanValue();
                composerImpl.startReplaceGroup(2073045083);
                Float f3 = booleanValue3 ? Float.valueOf(1.0f) : Float.valueOf(0.0f);
                composerImpl.endReplaceGroup();
                boolean booleanValue4 = ((Boolean) ((MutableState) mutableState).getValue()).booleanValue();
                composerImpl.startReplaceGroup(2073045083);
                Float f4 = booleanValue4 ? Float.valueOf(1.0f) : Float.valueOf(0.0f);
                composerImpl.endReplaceGroup();
                listenerRegistry.refresh();
                composerImpl.startReplaceGroup(-281714272);
                composerImpl.endReplaceGroup();
                ValueItem animateValue2 = AnimationHelper.animateValue(listenerRegistry, f3, f4, effectsSpec, converter, composerImpl, 196608);
                float floatValue = ((Number) animateValue.getValue()).floatValue();
                float floatValue2 = ((Number) animateValue.getValue()).floatValue();
                float floatValue3 = ((Number) animateValue2.getValue()).floatValue();
                // The scale animation feeds both of the first two arguments and the fade animation
                // the third, so those two arguments always carry the same value.
                Modifier graphicsLayer = LandmarkGeometry.graphicsLayer(modifier2, floatValue, floatValue2, floatValue3, 0.0f, null, 131064);
                composerImpl.endReplaceGroup();
                return graphicsLayer;
        }
        // Cases 0 to 3 break out to here and return Unit.
        return unit;
    }
}
