/*
 * Draws one day of a scheduled login bonus inside a box layout: an icon chosen by the day, an
 * optional highlight image with border and background, and a badge for the day and index. The box
 * node is emitted by hand through the composer, so node creation, property updates, children and
 * endNode must stay in this order.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.service.data.ScheduledLoginBonus;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.graphics.Shape;

public final class ScheduledLoginDayIcon implements Function3 {
    /**
     * day picks the icon and the badge; highlighted adds the overlay image; index goes to
     * DayBadge.
     */
    public final ScheduledLoginBonus.ScheduledLoginDays day;
    public final boolean highlighted;
    public final int index;

    public ScheduledLoginDayIcon(ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays, boolean z, int i) {
        this.day = scheduledLoginDays;
        this.highlighted = z;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope contentScope = (BoxScope) obj;
        Composer composerApi = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // contentScope is only checked for null; alignment inside the box goes through
        // BoxScopeInstance directly.
        contentScope.getClass();
        // z is false only when the mask's bits 0 and 4 (17) equal 16; with bit 0, shouldExecute
        // decides whether to draw again or keep the last output via skipToGroupEnd.
        boolean z = (intValue & 17) != 16;
        int i2 = intValue & 1;
        ComposerImpl composer = (ComposerImpl) composerApi;
        if (composer.shouldExecute(z, i2)) {
            MeasurePolicy layoutPolicy = ComposeHelpers.boxMeasurePolicy(ObjectPool.defaultAlignment, false);
            // The key hash, local map and materialized modifier are gathered before the node
            // starts because they are written into it right after creation or reuse.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierBase = Modifier.Companion;
            Modifier materialized = FetchHandler.materialize(composer, modifierBase);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeKeys.constructor;
            // Emits the box node that holds the day icon and its overlays.
            composer.startReusableNode();
            // While inserting, a new node is built with nodeConstructor; on recomposition the
            // existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, local map, key hash, reuse hook and modifier on the node
            // before any child is emitted.
            ImageResourceLoader.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, layoutPolicy);
            ImageResourceLoader.updateNode(composer, ComposeNodeKeys.setLocalMap, localValueMap);
            ImageResourceLoader.updateKeyHash(composer, hashCode, ComposeNodeKeys.setKeyHash);
            ImageResourceLoader.applyUpdate(composer, ComposeNodeKeys.onReuse);
            ImageResourceLoader.updateNode(composer, ComposeNodeKeys.setModifier, materialized);
            int[] iArr = ScheduledLoginDaysMappings.$SwitchMap$tv$quasalia$service$data$ScheduledLoginBonus$ScheduledLoginDays;
            ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays = this.day;
            int i3;
            // The switch map turns the day's ordinal into a case number: cases 1 and 2 share one
            // drawable, 3 and 4 another, and any other case, including 0 for an unmapped day, uses
            // a third.
            int i5 = iArr[scheduledLoginDays.ordinal()];
            if (i5 == 1 || i5 == 2) {
                i3 = 2131231902;
            } else if (i5 == 3 || i5 == 4) {
                i3 = 2131231904;
            } else {
                i3 = 2131231900;
            }
            Painter painter = ImageResourceLoader.painterResource(i3, composer, 0);
            // The icon is drawn unscaled (ContentScale None) with offsetOf(0, 11) applied.
            Modifier paddedModifier = LoginBonusDayNames.offsetOf(modifierBase, 0.0f, 11.0f);
            ContentScale fixedScale = ContentScale.Companion.getNone();
            ImageKt.Image(painter, "", paddedModifier, null, fixedScale, 0.0f, null, composer, 25016, 104);
            // Highlighted days add a second image filling the box at overlayAlignment, with a 0.5
            // border at half alpha and a colored background, both in roundShape.
            if (this.highlighted) {
                // Different group keys for the highlighted and plain paths keep their slots apart;
                // the single endReplaceGroup closes whichever started.
                composer.startReplaceGroup(-1500280625);
                Painter painter2 = ImageResourceLoader.painterResource(2131231780, composer, 6);
                Alignment boxAlignment = ObjectPool.overlayAlignment;
                Modifier alignedModifier = UiBuilders.fill(BoxScopeInstance.INSTANCE.align(modifierBase, boxAlignment), 1.0f);
                long borderColor = ColorValue.withAlpha(0.5f, ColorResolver.colorResource(2131100643, composer));
                Shape shape = AppContainer.roundShape;
                ImageKt.Image(painter2, "", ObjectCleanupHelper.background(PreconditionChecks.border(0.5f, borderColor, alignedModifier, shape), ColorResolver.colorResource(2131099727, composer), shape), null, fixedScale, 0.0f, null, composer, 24632, 104);
            } else {
                composer.startReplaceGroup(-1509183515);
            }
            composer.endReplaceGroup();
            // The badge is emitted last, so inside the box it sits above both images.
            LoginBonusDayKt.DayBadge(scheduledLoginDays, this.index, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
