/*
 * Compose restart lambda that stores up to five arguments plus an int of changed bits. When
 * invoked with a Composer, it calls one of ten composable functions again with those arguments,
 * chosen by kind. The five slots are plain Objects, so each constructor decides which argument
 * lands in which slot, and invoke casts them back per kind. A slot mix-up only shows as a
 * ClassCastException at invoke time. The Integer second argument is only null-checked; the changed
 * mask is rebuilt from flags instead.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatusType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 each name one composable, and any other value
     * runs the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed bits of the original call. Most branches OR in the lowest bit and pass the result
     * through ColorResolver.updateChangedFlags.
     */
    public final int flags;

    /**
     * General form. flags comes first and kind second, the reverse of the other constructors, and
     * the objects fill first to fifth in order. The default branch needs this form because it
     * keeps a ValueItem, not a Function0, in second.
     */
    public ComposeLambda3(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flags = i;
    }

    /**
     * Stores the Function0 in second and the Modifier in fifth, which shifts obj2 and obj3 into
     * third and fourth.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, Function0 function0, Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.second = function0;
        this.fifth = modifier2;
        this.flags = i;
    }

    /**
     * Like the constructor above, except that the fourth object goes to fifth. Both constructors
     * still put the Function0 in second.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, Object obj4, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.second = function0;
        this.flags = i;
    }

    /**
     * Always builds kind 2. The lists go to first and fifth, the three callbacks to second, third
     * and fourth, and flags holds the first int.
     */
    public ComposeLambda3(int i, List list, List list2, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.kind = 2;
        this.flags = i;
        this.first = list;
        this.fifth = list2;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Every field is read into a local up front, and each branch casts only the slots its
        // constructor filled.
        int i = this.kind;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        int i2 = this.flags;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.fifth;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (i) {
            case 0:
                MessageActionsState messageActionsState = (MessageActionsState) obj7;
                Function0 function0 = (Function0) obj6;
                Function0 function02 = (Function0) obj4;
                Function0 function03 = (Function0) obj3;
                Function0 function04 = (Function0) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments go in slot order: first, second, third, fourth, fifth.
                SharedComposeUtils.MessageActionsPanel(messageActionsState, function0, function02, function03, function04, composer, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 1:
                LiveBattleRequestStatusType liveBattleRequestStatusType = (LiveBattleRequestStatusType) obj7;
                Modifier modifier22 = (Modifier) obj5;
                Function0 function05 = (Function0) obj6;
                Function0 function06 = (Function0) obj4;
                Function0 function07 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Modifier from fifth is passed second, before the three callbacks.
                TimeoutUtils.RequestStatusContent(liveBattleRequestStatusType, modifier22, function05, function06, function07, composer2, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 2:
                List list = (List) obj7;
                List list2 = (List) obj5;
                Function0 function09 = (Function0) obj6;
                Function0 function010 = (Function0) obj4;
                Function0 function011 = (Function0) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, flags goes to ItemListsContent as a plain first
                // argument, and the changed mask is built from 1 alone.
                int changedFlags = ColorResolver.updateChangedFlags(1);
                BroadcastDispatcher.ItemListsContent(i2, list, list2, function09, function010, function011, composer3, changedFlags);
                break;
            case 3:
                HomeFragment homeFragment = (HomeFragment) obj7;
                Modifier modifier23 = (Modifier) obj5;
                Painter painter = (Painter) obj4;
                Function0 function012 = (Function0) obj6;
                String str = (String) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // addActionButton takes the mask and Composer first, then the callback, Modifier,
                // Painter and text.
                homeFragment.addActionButton(ColorResolver.updateChangedFlags(i2 | 1), composer4, function012, modifier23, painter, str);
                break;
            case 4:
                AdState adState = (AdState) obj7;
                Function0 function013 = (Function0) obj6;
                Function1 function1 = (Function1) obj4;
                Function1 function12 = (Function1) obj3;
                Modifier modifier24 = (Modifier) obj5;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The two Function1 callbacks from third and fourth go before the Function0 from
                // second.
                CoroutineRunner.AdStateContent(adState, function1, function12, function013, modifier24, composer5, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 5:
                String str2 = (String) obj7;
                Function0 function014 = (Function0) obj6;
                Painter painter2 = (Painter) obj4;
                String str3 = (String) obj5;
                Modifier modifier25 = (Modifier) obj3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Modifier for this kind sits in fourth, and the label string in fifth.
                BitmapUtils2.ImageWithLabel(str2, painter2, modifier25, str3, function014, composer6, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 6:
                String str4 = (String) obj7;
                Function0 function015 = (Function0) obj6;
                Modifier modifier26 = (Modifier) obj5;
                String str6 = (String) obj4;
                String str7 = (String) obj3;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                BigIntValue.LabeledTexts(str4, str6, str7, function015, modifier26, composer7, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 7:
                ComposableLambda composableLambda = (ComposableLambda) obj7;
                RankBadgeLayout rankBadgeLayout = (RankBadgeLayout) obj5;
                Function0 function016 = (Function0) obj6;
                ComposableLambda composableLambda2 = (ComposableLambda) obj4;
                ComposableLambda composableLambda3 = (ComposableLambda) obj3;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The three ComposableLambdas come first, then the RankBadgeLayout from fifth and
                // the callback from second.
                RankUiKt.RankBadge(composableLambda, composableLambda2, composableLambda3, rankBadgeLayout, function016, composer8, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            case 8:
                DisplayItem displayItem = (DisplayItem) obj7;
                Function0 function017 = (Function0) obj6;
                Function1 function13 = (Function1) obj5;
                Modifier modifier27 = (Modifier) obj4;
                Function1 function14 = (Function1) obj3;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Modifier for this kind sits in third, not fifth.
                CoroutineUtils.DisplayItemContent(displayItem, modifier27, function14, function13, function017, composer9, ColorResolver.updateChangedFlags(i2 | 1));
                break;
            default:
                ListenerRegistry listenerRegistry = (ListenerRegistry) obj7;
                ValueItem valueItem = (ValueItem) obj6;
                ValueItemHandler valueItemHandler = (ValueItemHandler) obj5;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // third and fourth are passed through uncast as Objects; this.third holds the same
                // value as the local obj4.
                ValueItemViews.ValueItemContent(listenerRegistry, valueItem, this.third, obj3, valueItemHandler, composer10, ColorResolver.updateChangedFlags(i2 | 1));
                break;
        }
        return unit;
    }

    /**
     * Kind 1 form. The status goes to first, the Modifier to fifth, and the three callbacks to
     * second, third and fourth.
     */
    public ComposeLambda3(LiveBattleRequestStatusType liveBattleRequestStatusType, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.first = liveBattleRequestStatusType;
        this.fifth = modifier2;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.flags = i;
    }
}
