/*
 * A two-argument Compose callback that takes a Composer and an Integer of changed flags and picks
 * its body by mode. Mode 0 renders a message list with reply and dismiss actions taken from a
 * DirectMessageDialogFragment. Mode 1 renders a superfan ranking, and any other mode draws a
 * themed label. The three Object fields hold different types in each mode and are cast inside
 * invoke, so constructor arguments that don't fit the mode throw ClassCastException. timeUs goes
 * to both renderers and is the label's fallback text size.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DirectMessageLambda implements Function2 {
    /**
     * Holds the message list in mode 0, the item list in mode 1, and the label text otherwise.
     */
    public final Object payload;
    /**
     * Holds a DirectMessageUser in mode 0, a Modifier in mode 1, and a SizeRange, possibly null,
     * otherwise.
     */
    public final Object user;
    public final long timeUs;
    /**
     * Holds a DirectMessageDialogFragment in mode 0, a Function1 in mode 1, and a PaddingSpec
     * otherwise.
     */
    public final Object navigator;
    // Selects which body invoke runs.
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj1) {
    	int mode = this.mode;
    	boolean z = false;
    	Unit unit = Unit.INSTANCE;
        Object navigator = this.navigator;
        Object user = this.user;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                DirectMessageDialogFragment dialogFragment = (DirectMessageDialogFragment) navigator;
                Composer composer = (Composer) obj;
                DirectMessageUser directMessageUser = (DirectMessageUser) user;
                ArrayList messages = (ArrayList) payload;
                int i = (Integer) obj1;
                // z is false only when the low two bits of the flags equal 2. Together with bit 0,
                // this lets shouldExecute skip the body, and skipToGroupEnd runs instead.
                if ((i & 3) != 2) {
                    z = true;
                }
                final int $changed = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, $changed)) {
                    boolean changed = composerImpl.changedInstance(dialogFragment);
                    Object obj2 = composerImpl.rememberedValue();
                    final Object DEFAULT_POOL = ComposeDefaults.DEFAULT_POOL;
                    // The onReply lambda is rebuilt only when the fragment instance changed or
                    // nothing has been remembered yet, which shows as the slot holding
                    // ComposeDefaults.DEFAULT_POOL. Otherwise the remembered lambda is reused
                    // across recompositions.
                    if (changed || obj2 == DEFAULT_POOL) {
                        obj2 = new ReceiverLambda(0, dialogFragment, DirectMessageDialogFragment.class, "onReply", "onReply()V", 0, 5);
                        composerImpl.updateRememberedValue(obj2);
                    }
                    final Function0 onReply = (Function0) obj2;
                    // The same remember step for dismiss uses the next slot. Remembered values are
                    // matched by position, so the two reads must stay in this order.
                    changed = composerImpl.changedInstance(dialogFragment);
                    obj2 = composerImpl.rememberedValue();
                    if (changed || obj2 == DEFAULT_POOL) {
                        obj2 = new ReceiverLambda(0, dialogFragment, DirectMessageDialogFragment.class, "dismiss", "dismiss()V", 0, 6);
                        composerImpl.updateRememberedValue(obj2);
                    }
                    AttemptRunner.render(messages, directMessageUser, timeUs, onReply, (Function0) obj2, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function1 function1 = (Function1) navigator;
                Composer composer = (Composer) obj;
                Modifier modifier2 = (Modifier) user;
                List items = (List) payload;
                ((Integer) obj1).getClass();
                SuperfanRankContent.render(ColorResolver.resolve(385), timeUs, composer, function1, modifier2, items);
                return unit;
            }
        }
        // Any mode other than 0 and 1 reaches this label body.
        String str = (String) payload;
        SizeRange sizeRange = (SizeRange) user;
        PaddingSpec paddingSpec = (PaddingSpec) navigator;
        Composer composer = (Composer) obj;
        int i = (Integer) obj1;
        if ((i & 3) != 2) {
            z = true;
        }
        final int $changed = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(z, $changed)) {
            gdc textUnit = null;
            Integer stepCount;
            if (sizeRange != null) {
                stepCount = sizeRange.getStepCount();
            } else {
                stepCount = null;
            }
            // The two branches open replace groups with different keys, so the composer keeps them
            // apart when stepCount switches between null and a value.
            if (stepCount == null) {
                composerImpl.startReplaceGroup(-363598477);
                composerImpl.endReplaceGroup();
            } else {
                int steps = stepCount;
                composerImpl.startReplaceGroup(1235197006);
                // The step count becomes a text size through the MagnifierParams read from the
                // composition local.
                long size = ((MagnifierParams) composerImpl.consume(LocalsKt.magnifierParams)).toTextSize(steps);
                composerImpl.endReplaceGroup();
                textUnit = new gdc(size);
            }
            // With no SizeRange or no step count, timeUs is the size passed into the
            // TextLayoutInput.
            long l = textUnit != null ? textUnit.a : timeUs;
            ThemedComponents.ThemedLabel(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, new TextLayoutInput(0L, l, paddingSpec, 0L, null, 0, 0L, null, null, 16777209), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }

    public DirectMessageLambda(int i, long j, Function1 function1, Modifier modifier2, List list) {
        // The int argument is not stored; this constructor always builds the mode 1 form.
        this.mode = 1;
        this.payload = list;
        this.timeUs = j;
        this.user = modifier2;
        this.navigator = function1;
    }

    public DirectMessageLambda(Serializable callback, Object context, long j, Object callbackCaller, int i) {
        // mode comes from i. callback goes to payload, context to user, and callbackCaller to
        // navigator.
        this.mode = i;
        this.payload = callback;
        this.user = context;
        this.timeUs = j;
        this.navigator = callbackCaller;
    }
}
