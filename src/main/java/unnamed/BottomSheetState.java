/*
 * Holds the state of a sheet that settles at Hidden, PartiallyExpanded or Expanded, and leaves
 * drag position, anchors and animation to a gk instance built in the constructor. Each public move
 * first asks confirmValueChange whether its target is allowed. A false answer returns Unit without
 * animating. Allowed moves go through animateTo, which captures the current offset and hands the
 * target, an offset state and an ldb block to the draggable state's c method. A result equal to
 * the coroutine suspended marker is passed back as is; any other result becomes Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSheetState {
    public final boolean skipPartiallyExpanded;
    public final Function1 confirmValueChange;
    public ws animationSpec;
    public final gk anchoredDraggableState;
    public hg4 expandedOffsetState;
    public hg4 hiddenOffsetState;

    public BottomSheetState(boolean skipPartiallyExpanded, Function0 positionProvider, Function0 velocityProvider, odb initialValue, Function1 confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        // Rejects a sheet that would start in a state it is configured to skip. The throw null
        // stops construction from going on even if the helper returns normally.
        if (skipPartiallyExpanded && initialValue == odb.PartiallyExpanded) {
            ConfigurableDispatcher.throwIllegalArgument("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            throw null;
        }
        this.animationSpec = kdb.a;
        // The draggable state gets the same confirmValueChange callback that the public methods
        // consult, plus the velocity provider as given and the position provider wrapped in an
        // fm1.
        this.anchoredDraggableState = new gk(initialValue, new fm1(11, positionProvider), velocityProvider, new rza(this, 9), confirmValueChange);
        this.expandedOffsetState = kw7.O0();
        this.hiddenOffsetState = kw7.O0();
    }

    public static Object animateTo(BottomSheetState bottomSheetState, odb target, hg4 offsetState, z0c continuation) {
        // The offset is read once, before c is called, and the ldb block captures it together with
        // the offset state passed in by the caller.
        float currentOffset = ((plb) bottomSheetState.anchoredDraggableState.m).k();
        gk draggableState = bottomSheetState.anchoredDraggableState;
        ldb animateBlock = new ldb(bottomSheetState, currentOffset, offsetState, null);
        Object c = draggableState.c(target, os8.Default, animateBlock, continuation);
        return c == jb2.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    public final Object expand(z0c continuation) {
        if (((Boolean) this.confirmValueChange.invoke(odb.Expanded)).booleanValue()) {
            Object result = animateTo(this, odb.Expanded, this.expandedOffsetState, continuation);
            return result == jb2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(z0c continuation) {
        if (((Boolean) this.confirmValueChange.invoke(odb.Hidden)).booleanValue()) {
            Object result = animateTo(this, odb.Hidden, this.hiddenOffsetState, continuation);
            return result == jb2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Any settled value other than Hidden counts as visible, so a partially expanded sheet is
        // visible.
        return ((wlb) ((hs8) this.anchoredDraggableState.g)).getValue() != odb.Hidden;
    }

    public final Object partialExpand(z0c continuation) {
        if (!this.skipPartiallyExpanded) {
            if (((Boolean) this.confirmValueChange.invoke(odb.PartiallyExpanded)).booleanValue()) {
                Object result = animateTo(this, odb.PartiallyExpanded, this.hiddenOffsetState, continuation);
                return result == jb2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached only when skipPartiallyExpanded is true, and before confirmValueChange is ever
        // consulted, so the callback never sees this target.
        ConfigurableDispatcher.throwIllegalState("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        return null;
    }

    public final Object show(z0c continuation) {
        odb target;
        // Prefer the partially expanded anchor when the sheet has one
        if (this.anchoredDraggableState.f().a.containsKey(odb.PartiallyExpanded)) {
            target = odb.PartiallyExpanded;
        } else {
            target = odb.Expanded;
        }
        // With only Hidden and Expanded anchors the target becomes Expanded, and
        // confirmValueChange is asked about that chosen target rather than PartiallyExpanded.
        if (((Boolean) this.confirmValueChange.invoke(target)).booleanValue()) {
            Object result = animateTo(this, target, this.expandedOffsetState, continuation);
            return result == jb2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
